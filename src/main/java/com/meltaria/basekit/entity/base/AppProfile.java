/*
 * Keeps one process-wide set of app, device and network identifiers, reached only through
 * getInstance, which returns the same lazily created object on every call. Every field starts as
 * an empty string. Every getter except getAppUid turns a null or empty value into an empty string,
 * so callers can concatenate or send the results without null checks. Setters store the value as
 * given.
 */
package com.meltaria.basekit.entity.base;

import android.text.TextUtils;

public class AppProfile {

    private String AppUid = "";
    private String AppToken = "";
    private String AppTempToken = "";
    private String AppVersionCode = "";
    private String AppVersionName = "";
    private String AppApiVersion = "";

    private String AppDeviceID = "";// 设备ID
    private String AppDeviceModel = "";// 手机型号
    private String AppSystemVersion = "";// 系统版本

    private String AppNetworkType = "";//网络类别

    /**
     * Unlike the other getters, this returns the field unfiltered, so passing null to setAppUid
     * makes it return null.
     */
    public String getAppUid() {
        return AppUid;
    }

    public void setAppUid(String appUid) {
        AppUid = appUid;
    }

    public String getAppToken() {
        // TextUtils.isEmpty is true for both null and a zero-length string, so setAppToken(null)
        // still yields "" here.
        return TextUtils.isEmpty(AppToken) ? "" : AppToken;
    }

    public void setAppToken(String appToken) {
        AppToken = appToken;
    }

    public String getAppTempToken() {
        return TextUtils.isEmpty(AppTempToken) ? "" : AppTempToken;
    }

    public void setAppTempToken(String appTempToken) {
        AppTempToken = appTempToken;
    }

    public String getAppVersionCode() {
        return TextUtils.isEmpty(AppVersionCode) ? "" : AppVersionCode;
    }

    public void setAppVersionCode(String appVersionCode) {
        AppVersionCode = appVersionCode;
    }

    public String getAppVersionName() {
        return TextUtils.isEmpty(AppVersionName) ? "" : AppVersionName;
    }

    public void setAppVersionName(String appVersionName) {
        AppVersionName = appVersionName;
    }

    public String getAppApiVersion() {
        return TextUtils.isEmpty(AppApiVersion) ? "" : AppApiVersion;
    }

    public void setAppApiVersion(String appApiVersion) {
        AppApiVersion = appApiVersion;
    }

    public String getAppDeviceID() {
        return TextUtils.isEmpty(AppDeviceID) ? "" : AppDeviceID;
    }

    public void setAppDeviceID(String appDeviceID) {
        AppDeviceID = appDeviceID;
    }

    public String getAppDeviceModel() {
        return TextUtils.isEmpty(AppDeviceModel) ? "" : AppDeviceModel;
    }

    public void setAppDeviceModel(String appDeviceModel) {
        AppDeviceModel = appDeviceModel;
    }

    public String getAppSystemVersion() {
        return TextUtils.isEmpty(AppSystemVersion) ? "" : AppSystemVersion;
    }

    public void setAppSystemVersion(String appSystemVersion) {
        AppSystemVersion = appSystemVersion;
    }

    public String getAppNetworkType() {
      return   TextUtils.isEmpty(AppNetworkType) ? "" : AppNetworkType;
    }

    public void setAppNetworkType(String appNetworkType) {
        AppNetworkType = appNetworkType;
    }

    /**
     * The holder class is initialized on the first getInstance call. The JVM runs class
     * initialization once under its own lock, so the single instance is created lazily and only
     * once, even with concurrent callers.
     */
    private static class AppProfileHolder {
        private static final AppProfile instance = new AppProfile();
    }

    private AppProfile() {
    }

    public static AppProfile getInstance() {
        return AppProfileHolder.instance;
    }


}
