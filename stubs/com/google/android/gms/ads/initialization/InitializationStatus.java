/* Stand-in for the Mobile Ads SDK's initialisation result. */
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
