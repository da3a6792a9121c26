/* Stand-in for the Umeng one-key login SDK's auth page settings (see UMVerifyHelper): the builder
 * keeps each value under its setter's name; no auth page is drawn, since no token can be had. */
package com.umeng.umverify.view;

import java.util.HashMap;
import java.util.List;
import java.util.Arrays;
import java.util.Map;

public class UMAuthUIConfig {
    private final Map<String, List<Object>> values = new HashMap<>();

    public static class Builder {
        private final UMAuthUIConfig config = new UMAuthUIConfig();

        public Builder setAppPrivacyColor(int v0, int v1) {
            config.values.put("setAppPrivacyColor", Arrays.<Object>asList(v0, v1));
            return this;
        }

        public Builder setAppPrivacyOne(String v0, String v1) {
            config.values.put("setAppPrivacyOne", Arrays.<Object>asList(v0, v1));
            return this;
        }

        public Builder setAppPrivacyTwo(String v0, String v1) {
            config.values.put("setAppPrivacyTwo", Arrays.<Object>asList(v0, v1));
            return this;
        }

        public Builder setAuthPageActIn(String v0, String v1) {
            config.values.put("setAuthPageActIn", Arrays.<Object>asList(v0, v1));
            return this;
        }

        public Builder setAuthPageActOut(String v0, String v1) {
            config.values.put("setAuthPageActOut", Arrays.<Object>asList(v0, v1));
            return this;
        }

        public Builder setCheckboxHidden(boolean v0) {
            config.values.put("setCheckboxHidden", Arrays.<Object>asList(v0));
            return this;
        }

        public Builder setLightColor(boolean v0) {
            config.values.put("setLightColor", Arrays.<Object>asList(v0));
            return this;
        }

        public Builder setLogBtnBackgroundPath(String v0) {
            config.values.put("setLogBtnBackgroundPath", Arrays.<Object>asList(v0));
            return this;
        }

        public Builder setLogBtnHeight(int v0) {
            config.values.put("setLogBtnHeight", Arrays.<Object>asList(v0));
            return this;
        }

        public Builder setLogBtnOffsetY(int v0) {
            config.values.put("setLogBtnOffsetY", Arrays.<Object>asList(v0));
            return this;
        }

        public Builder setLogBtnText(String v0) {
            config.values.put("setLogBtnText", Arrays.<Object>asList(v0));
            return this;
        }

        public Builder setLogBtnToastHidden(boolean v0) {
            config.values.put("setLogBtnToastHidden", Arrays.<Object>asList(v0));
            return this;
        }

        public Builder setLogoHeight(int v0) {
            config.values.put("setLogoHeight", Arrays.<Object>asList(v0));
            return this;
        }

        public Builder setLogoImgPath(String v0) {
            config.values.put("setLogoImgPath", Arrays.<Object>asList(v0));
            return this;
        }

        public Builder setLogoOffsetY(int v0) {
            config.values.put("setLogoOffsetY", Arrays.<Object>asList(v0));
            return this;
        }

        public Builder setLogoWidth(int v0) {
            config.values.put("setLogoWidth", Arrays.<Object>asList(v0));
            return this;
        }

        public Builder setNavColor(int v0) {
            config.values.put("setNavColor", Arrays.<Object>asList(v0));
            return this;
        }

        public Builder setNavReturnHidden(boolean v0) {
            config.values.put("setNavReturnHidden", Arrays.<Object>asList(v0));
            return this;
        }

        public Builder setNavText(String v0) {
            config.values.put("setNavText", Arrays.<Object>asList(v0));
            return this;
        }

        public Builder setNumFieldOffsetY(int v0) {
            config.values.put("setNumFieldOffsetY", Arrays.<Object>asList(v0));
            return this;
        }

        public Builder setPageBackgroundPath(String v0) {
            config.values.put("setPageBackgroundPath", Arrays.<Object>asList(v0));
            return this;
        }

        public Builder setPrivacyBefore(String v0) {
            config.values.put("setPrivacyBefore", Arrays.<Object>asList(v0));
            return this;
        }

        public Builder setScreenOrientation(int v0) {
            config.values.put("setScreenOrientation", Arrays.<Object>asList(v0));
            return this;
        }

        public Builder setSloganOffsetY(int v0) {
            config.values.put("setSloganOffsetY", Arrays.<Object>asList(v0));
            return this;
        }

        public Builder setSloganText(String v0) {
            config.values.put("setSloganText", Arrays.<Object>asList(v0));
            return this;
        }

        public Builder setSloganTextColor(int v0) {
            config.values.put("setSloganTextColor", Arrays.<Object>asList(v0));
            return this;
        }

        public Builder setSloganTextSize(int v0) {
            config.values.put("setSloganTextSize", Arrays.<Object>asList(v0));
            return this;
        }

        public Builder setStatusBarColor(int v0) {
            config.values.put("setStatusBarColor", Arrays.<Object>asList(v0));
            return this;
        }

        public Builder setStatusBarUIFlag(int v0) {
            config.values.put("setStatusBarUIFlag", Arrays.<Object>asList(v0));
            return this;
        }

        public Builder setSwitchAccHidden(boolean v0) {
            config.values.put("setSwitchAccHidden", Arrays.<Object>asList(v0));
            return this;
        }

        public Builder setSwitchAccText(String v0) {
            config.values.put("setSwitchAccText", Arrays.<Object>asList(v0));
            return this;
        }

        public Builder setSwitchAccTextSize(int v0) {
            config.values.put("setSwitchAccTextSize", Arrays.<Object>asList(v0));
            return this;
        }

        public Builder setSwitchOffsetY(int v0) {
            config.values.put("setSwitchOffsetY", Arrays.<Object>asList(v0));
            return this;
        }

        public Builder setVendorPrivacyPrefix(String v0) {
            config.values.put("setVendorPrivacyPrefix", Arrays.<Object>asList(v0));
            return this;
        }

        public Builder setVendorPrivacySuffix(String v0) {
            config.values.put("setVendorPrivacySuffix", Arrays.<Object>asList(v0));
            return this;
        }

        public Builder setWebNavReturnImgPath(String v0) {
            config.values.put("setWebNavReturnImgPath", Arrays.<Object>asList(v0));
            return this;
        }

        public Builder setWebNavTextColor(int v0) {
            config.values.put("setWebNavTextColor", Arrays.<Object>asList(v0));
            return this;
        }

        public Builder setWebNavTextSize(int v0) {
            config.values.put("setWebNavTextSize", Arrays.<Object>asList(v0));
            return this;
        }

        public UMAuthUIConfig create() {
            return config;
        }
    }
}
