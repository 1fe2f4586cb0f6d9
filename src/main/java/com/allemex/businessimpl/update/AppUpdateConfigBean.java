/*
 * Serializable holder for the app-config response: a config version, a config URL and, in
 * LatestVersion, the newest version string per platform. HSUpdate reads only the Android string to
 * decide whether an update exists.
 */
package com.allemex.businessimpl.update;

import java.io.Serializable;

public class AppUpdateConfigBean implements Serializable {

    private String configVersion;
    private String configUrl;
    private LatestVersion latestVersions;

    public String getConfigVersion() {
        return configVersion;
    }

    public void setConfigVersion(String configVersion) {
        this.configVersion = configVersion;
    }

    public String getConfigUrl() {
        return configUrl;
    }

    public void setConfigUrl(String configUrl) {
        this.configUrl = configUrl;
    }

    public LatestVersion getLatestVersions() {
        return latestVersions;
    }

    public void setLatestVersions(LatestVersion latestVersions) {
        this.latestVersions = latestVersions;
    }

    /**
     * Either string stays null until set; HSUpdate treats a null or empty Android value as no
     * update available.
     */
    public static class LatestVersion implements Serializable {

        private String iOS;
        private String Android;

        public String getiOS() {
            return iOS;
        }

        public void setiOS(String iOS) {
            this.iOS = iOS;
        }

        public String getAndroid() {
            return Android;
        }

        public void setAndroid(String Android) {
            this.Android = Android;
        }
    }
}
