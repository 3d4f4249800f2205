package app.main;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

import timber.log.Timber;


/**
 * Follows install states from the manager it was created with.
 */
public final class InstallStateListener implements InstallStateUpdatedListener {
    public final AppUpdateManager updateManager;

    @Override
    public final void onStateUpdate(InstallState installState) {
        timber.log.Timber.Forest forest = Timber.Forest;
        installState.toString();
        forest.getClass();
        int c = installState.installStatus();
        // For state 2 the two values are read but not used.
        if (c == 2) {
            installState.bytesDownloaded();
            installState.totalBytesToDownload();
        } else if (c == 11) {
            // The listener removes itself before completing the update, so it gets no further states.
            updateManager.unregisterListener(this);
            updateManager.completeUpdate();
        }
    }

    public InstallStateListener(AppUpdateManager appUpdateManager) {
        this.updateManager = appUpdateManager;
    }
}
