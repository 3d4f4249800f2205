/*
 * Stand-in for Play's in-app update library, which needs the Play Store: one process-wide
 * manager. It answers "no update" unless a test sets another answer.
 */
package com.google.android.play.core.appupdate;

import android.content.Context;

public class AppUpdateManagerFactory {
    private static final AppUpdateManager manager = new AppUpdateManager();

    public static AppUpdateManager create(Context context) {
        return manager;
    }
}
