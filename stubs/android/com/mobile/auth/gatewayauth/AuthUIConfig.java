/*
 * Stand-in for the carrier one-click login SDK (com.mobile.auth.gatewayauth), a sign-in service
 * that can't be had here: the look of its login page, kept as given.
 */
package com.mobile.auth.gatewayauth;

import java.util.HashMap;
import java.util.Map;

public class AuthUIConfig {
    public final Map<String, Object> values;

    private AuthUIConfig(Map<String, Object> values) {
        this.values = values;
    }

    public static class Builder {
        private final Map<String, Object> values = new HashMap<>();

        private Builder put(String key, Object value) {
            values.put(key, value);
            return this;
        }

        public Builder setAppPrivacyOne(String name, String url) { return put("privacyOne", name + " " + url); }
        public Builder setPrivacyState(boolean checked) { return put("privacyState", checked); }
        /**
         * The base colour is dropped and only the second colour is kept, whereas the SDK uses the
         * first for the privacy text and the second for the agreement links.
         */
        public Builder setAppPrivacyColor(int base, int color) { return put("privacyColor", color); }
        public Builder setSwitchAccHidden(boolean hidden) { return put("switchAccHidden", hidden); }
        public Builder setLogBtnToastHidden(boolean hidden) { return put("logBtnToastHidden", hidden); }
        public Builder setStatusBarColor(int color) { return put("statusBarColor", color); }
        public Builder setLightColor(boolean light) { return put("lightColor", light); }
        public Builder setWebNavTextSizeDp(int size) { return put("webNavTextSize", size); }
        public Builder setVendorPrivacyPrefix(String prefix) { return put("vendorPrivacyPrefix", prefix); }
        public Builder setVendorPrivacySuffix(String suffix) { return put("vendorPrivacySuffix", suffix); }
        public Builder setPageBackgroundPath(String path) { return put("pageBackground", path); }
        public Builder setLogoImgPath(String path) { return put("logo", path); }
        public Builder setLogBtnBackgroundPath(String path) { return put("logBtnBackground", path); }

        public AuthUIConfig create() {
            return new AuthUIConfig(values);
        }
    }
}
