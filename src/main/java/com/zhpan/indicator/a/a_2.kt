/*
 * Declares an annotation for value parameters and fields, retained only in source.
 */
package com.zhpan.indicator.a

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD)

annotation class a_2
