/* Stand-in for vivo's ad SDK: what the app lets the ad SDK use. */
package com.vivo.mobilead.model;

public interface VCustomController {
    boolean isCanUseLocation();

    boolean isCanUsePhoneState();

    boolean isCanUseWifiState();

    boolean isCanUseWriteExternal();

    boolean isCanUseImsi();

    String getImei();

    VLocation getLocation();

    boolean isCanUseApplist();

    boolean isCanPersonalRecommend();
}
