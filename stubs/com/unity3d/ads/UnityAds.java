/*
 * Stand-in for the Unity Ads SDK, which is not served here: initialising succeeds at once and
 * tells the listener; no ad is ever served.
 */
package com.unity3d.ads;

import android.content.Context;

public class UnityAds {
    public static void initialize(Context context, String gameId, boolean testMode, IUnityAdsInitializationListener listener) {
        listener.onInitializationComplete();
    }
}
