/* Stand-in for the Unity Ads SDK's initialisation listener. */
package com.unity3d.ads;

public interface IUnityAdsInitializationListener {
    void onInitializationComplete();
}
