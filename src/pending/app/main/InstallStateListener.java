package app.main;

import com.google.android.play.core.install.InstallState;

import timber.log.Timber;

import unnamed.v62;
import unnamed.vd;

/**
 * Follows install states from the manager it was created with.
 */
public final class InstallStateListener implements v62 {
    public final vd updateManager;

    @Override
    public final void a(Object obj) {
        InstallState installState = (InstallState) obj;
        timber.log.Timber.Forest forest = Timber.Forest;
        installState.toString();
        forest.getClass();
        int c = installState.c();
        // For state 2 the two values are read but not used.
        if (c == 2) {
            installState.a();
            installState.e();
        } else if (c == 11) {
            // The listener removes itself before calling b(), so it gets no further states.
            updateManager.e(this);
            updateManager.b();
        }
    }

    public InstallStateListener(vd appUpdateManager) {
        this.updateManager = appUpdateManager;
    }
}
