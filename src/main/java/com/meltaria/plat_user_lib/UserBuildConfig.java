/*
 * Holds fixed build constants for the user library, describing a non-debug release build with
 * version code 106 and name 1.0.3.
 */
package com.meltaria.plat_user_lib;

public final class UserBuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.meltaria.plat_user_lib";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 106;
    public static final String VERSION_NAME = "1.0.3";
}
