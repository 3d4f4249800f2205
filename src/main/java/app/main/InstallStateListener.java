/*
 * Finishes an in-app update once its download is done: each install status report is checked, and
 * only the DOWNLOADED status makes the held AppUpdateManager install the update.
 */
package app.main;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

public final class InstallStateListener implements InstallStateUpdatedListener {
    /**
     * The manager this listener is registered with; it is used both to unregister the listener and
     * to complete the install.
     */
    public final AppUpdateManager updateManager;

    @Override
    public final void onStateUpdate(InstallState installState) {
        int status = installState.installStatus();
        // Other statuses, such as pending, downloading or failed, are ignored, and the listener
        // stays registered until a download completes.
        if (status == InstallState.DOWNLOADED) {
            // The listener removes itself before completing the update, so it gets no further states.
            updateManager.unregisterListener(this);
            updateManager.completeUpdate();
        }
    }

    public InstallStateListener(AppUpdateManager appUpdateManager) {
        this.updateManager = appUpdateManager;
    }
}
