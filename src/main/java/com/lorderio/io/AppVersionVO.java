/*
 * Plain holder of the newest version's code, name, release notes, apk url and a force flag, read
 * and written without checks.
 */
package com.lorderio.io;

/**
 * Newest app version. versionCode is a decimal string that callers parse; null means no newer
 * version.
 */
public class AppVersionVO {
    /**
     * Kept as a String, so it must be parsed before comparing: as text "10" sorts before "9",
     * while as numbers 10 is newer.
     */
    private String versionCode;
    private String versionName;
    private String updateContent;
    /**
     * Download url of the apk.
     */
    private String apk;
    /**
     * A boolean, so an absent value reads as false.
     */
    private boolean forceUpdate;

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    public String getApk() {
        return apk;
    }

    public void setApk(String apk) {
        this.apk = apk;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }
}
