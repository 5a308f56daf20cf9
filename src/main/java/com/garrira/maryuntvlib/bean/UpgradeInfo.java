package com.garrira.maryuntvlib.bean;

/**
 * Upgrade settings: "T" in versionMandatoryUpgrade makes the upgrade mandatory, versionDescInfo is
 * HTML.
 */
public class UpgradeInfo {
    private String versionMandatoryUpgrade;
    private String downloadPath;
    private String versionDescInfo;

    public String getVersionMandatoryUpgrade() {
        return versionMandatoryUpgrade;
    }

    public String getDownloadPath() {
        return downloadPath;
    }

    public String getVersionDescInfo() {
        return versionDescInfo;
    }
}
