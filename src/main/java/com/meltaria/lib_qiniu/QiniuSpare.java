/*
 * Empty package-private class; it declares no members.
 */
package com.meltaria.lib_qiniu;

class QiniuSpare {}
