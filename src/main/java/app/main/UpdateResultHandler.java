/*
 * Turns the result of a Play in-app update info request into user feedback or a flexible update
 * flow. The UpdateInfo toast flag decides whether the loading indicator is dismissed and whether
 * messages are shown.
 */
package app.main;

import android.app.Activity;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import movie.free.hd.asia.R;

import unnamed.AppConfig;
import unnamed.ToastUtils;
import unnamed.UpdateInfo;

/**
 * Handles the update-info result. It always returns Unit, whatever the outcome.
 */
public final class UpdateResultHandler extends Lambda<Object> implements Function1<Object, Object> {
    public final UpdateInfo updateInfo;
    public final MainActivity mainActivity;
    public final AppUpdateManager updateManager;
    /**
     * Registered on updateManager only when an update is available, just before the flow starts;
     * it removes itself once the download completes.
     */
    public final InstallStateListener stateListener;

    @Override
    public final Object invoke(Object obj) {
        AppUpdateInfo appUpdateResult = (AppUpdateInfo) obj;
        // The indicator is dismissed up front when the flag is set, and several branches below
        // dismiss it again under the same flag.
        if (updateInfo.getNoNeedUpdateShowToast()) {
            mainActivity.dismissLoading();
        }
        // Availability follows Play Core's UpdateAvailability values. 0 (unknown) shows a network
        // error toast, 1 (not available) shows the latest-version toast, and 2 (available) starts
        // the flow. 3 (a developer-triggered update in progress) does nothing more.
        int availability = appUpdateResult.updateAvailability();
        if (availability != 0) {
            if (availability != 1) {
                if (availability != 2) {
                    if (availability != 3 && updateInfo.getNoNeedUpdateShowToast()) {
                        mainActivity.dismissLoading();
                    }
                } else {
                    if (updateInfo.getNoNeedUpdateShowToast()) {
                        mainActivity.dismissLoading();
                    }
                    Activity lastActivity = AppConfig.INSTANCE.getLastActivity();
                    // With no tracked activity, the flow is not started and the listener is never
                    // registered; otherwise the flexible flow runs with request code 0.
                    if (lastActivity != null) {
                        updateManager.registerListener(stateListener);
                        updateManager.startUpdateFlowForResult(appUpdateResult, AppUpdateType.FLEXIBLE, lastActivity, 0);
                    }
                }
            } else if (updateInfo.getNoNeedUpdateShowToast()) {
                mainActivity.dismissLoading();
                ToastUtils.showInfo(mainActivity.getString(R.string.app_is_last_version));
            }
        } else if (updateInfo.getNoNeedUpdateShowToast()) {
            mainActivity.dismissLoading();
            ToastUtils.showError(mainActivity.getString(R.string.net_error));
        }
        return Unit.INSTANCE;

    }

    public UpdateResultHandler(UpdateInfo updateInfo, MainActivity mainActivity, AppUpdateManager updateManager, InstallStateListener stateListener) {
        // Arity 1 matches the single AppUpdateInfo argument that invoke casts and reads.
        super(1);
        this.updateInfo = updateInfo;
        this.mainActivity = mainActivity;
        this.updateManager = updateManager;
        this.stateListener = stateListener;
    }
}
