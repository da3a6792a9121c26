package com.meltaria.kotlinbase.bean

//公共响应数据：无数据体，只有 code 和 msg
data class ResponseEmptyModel<T>(val code: Int, val msg: String)
