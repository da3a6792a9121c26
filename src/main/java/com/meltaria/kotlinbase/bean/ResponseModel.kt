package com.meltaria.kotlinbase.bean

//公共响应数据：code、msg 及数据
data class ResponseModel<T>(val code: Int, val msg: String, val data: T?)
