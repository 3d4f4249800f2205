/* Stand-in for Play's update types. */
package com.google.android.play.core.appupdate;

public class AppUpdateType {
    public static final int FLEXIBLE = 0;
}
