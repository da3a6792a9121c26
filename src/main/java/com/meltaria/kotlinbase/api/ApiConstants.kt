/*
 * Empty nested interfaces whose companion objects reserve places for Public, Home and Mine
 * constants.
 */
package com.meltaria.kotlinbase.api

interface ApiConstants {

    interface IPublic {
        companion object {

        }
    }


    interface Home {
        companion object {

        }
    }

    interface Mine {
        companion object {

        }
    }

}
