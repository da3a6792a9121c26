package com.meltaria.kotlinbase.bean

 //公共响应数据
 class SimpleResponseEntity {
 }
