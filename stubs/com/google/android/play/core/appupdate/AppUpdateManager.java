/*
 * Stand-in for Play's update manager. The answer's availability is a field a test may set
 * (0 unknown, 1 no update, 2 update available, 3 update in progress); the default is 1. A started
 * flexible flow reports DOWNLOADING, then DOWNLOADED, to the registered listeners.
 */
package com.google.android.play.core.appupdate;

import android.app.Activity;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.tasks.Task;

import java.util.ArrayList;
import java.util.List;

public class AppUpdateManager {
    public int updateAvailability = 1;
    public final List<InstallStateUpdatedListener> listeners = new ArrayList<>();
    public boolean updateCompleted;

    AppUpdateManager() {
    }

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        return new Task<>(new AppUpdateInfo(updateAvailability));
    }

    public void registerListener(InstallStateUpdatedListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(InstallStateUpdatedListener listener) {
        listeners.remove(listener);
    }

    public boolean startUpdateFlowForResult(AppUpdateInfo info, int updateType, Activity activity, int requestCode) {
        for (int status : new int[] {InstallState.DOWNLOADING, InstallState.DOWNLOADED}) {
            for (InstallStateUpdatedListener listener : new ArrayList<>(listeners)) {
                listener.onStateUpdate(new InstallState(status));
            }
        }
        return true;
    }

    public void completeUpdate() {
        updateCompleted = true;
    }
}
