/*
 * Reads this app's own PackageInfo through the application context's PackageManager; any lookup
 * that throws prints the stack trace and returns a fallback instead of failing.
 */
package com.meltaria.basekit.utinity.common

import android.content.Context

object PackageInfoUtil {
    /**
     * 获取包名
     */
    fun getPackageName(ctx: Context): String {
        return try {
            val manager = ctx.applicationContext.packageManager
            // Flags 0 asks for no extra sections, since only the basic fields are read below.
            val info = manager.getPackageInfo(ctx.applicationContext.packageName, 0)
            info.packageName
        } catch (ex: Exception) {
            ex.printStackTrace()
            ""
        }
    }

    /**
     * 获取应用版本号
     *
     * @param ctx 手机的包名上下文
     * @return 版本号
     */
    fun getVersionCode(ctx: Context): Int {
        return try {
            val manager = ctx.applicationContext.packageManager
            val info = manager.getPackageInfo(ctx.applicationContext.packageName, 0)
            info.versionCode
        } catch (ex: Exception) {
            ex.printStackTrace()
            // 0 is the fallback when the lookup throws.
            0
        }
    }

    /**
     * 获取应用版本名称
     *
     * @param ctx 手机的包名上下文
     * @return 版本名称
     */
    fun getVersionName(ctx: Context): String {
        // A failed lookup returns an empty string, the same as getPackageName.
        return try {
            val manager = ctx.applicationContext.packageManager
            val info = manager.getPackageInfo(ctx.applicationContext.packageName, 0)
            // versionName can be null in PackageInfo, so null also maps to "".
            info.versionName ?: ""
        } catch (ex: Exception) {
            ex.printStackTrace()
            ""
        }
    }
}
