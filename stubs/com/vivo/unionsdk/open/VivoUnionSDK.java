/* Stand-in for vivo's game SDK: the game service is not rebuilt, so initSdk does nothing. */
package com.vivo.unionsdk.open;

import android.content.Context;

public class VivoUnionSDK {
    public static void initSdk(Context context, String appId, boolean debug) {
    }
}
