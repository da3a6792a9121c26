/*
 * Declares an empty singleton object with no members or constants.
 */
package com.meltaria.kotlinbase.api

object ApiKeyConstants {

}
