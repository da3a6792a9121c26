/*
 * Persists one device id in private shared preferences and keeps the first id saved; it is reached
 * through the lazy singleton, whose first access fixes the preferences handle.
 */
package com.meltaria.basekit.utinity.common

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import com.meltaria.basekit.base.mvp.BaseApplication

class DeviceIdStore private constructor() {
    private val sharedPreName: String = "dtk_device_id"
    private val deviceIdKey: String = "dtk_device_id_key"

    /**
     * Read once at construction; if BaseApplication has no context then, this stays null, so
     * getDeviceId returns null and saveDeviceId writes nothing.
     */
    private var sharedPreferences: SharedPreferences? =
        BaseApplication.getContext()?.applicationContext?.getSharedPreferences(sharedPreName, Context.MODE_PRIVATE)

    fun getSharedPreName(): String {
        return sharedPreName
    }

    fun getDeviceId(): String? {
        return sharedPreferences?.getString(deviceIdKey, "")
    }

    fun getDeviceIdKey(): String {
        return deviceIdKey
    }

    // 只在尚未保存过设备 id 时写入
    fun saveDeviceId(id: String) {
        // Writes only when the stored id is null or "": saveDeviceId("a") then saveDeviceId("b")
        // leaves "a" stored.
        if (TextUtils.isEmpty(getDeviceId())) {
            sharedPreferences?.edit()?.putString(deviceIdKey, id)?.apply()
        }
    }

    companion object {
        val lazyInstance: DeviceIdStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            DeviceIdStore()
        }
    }
}
