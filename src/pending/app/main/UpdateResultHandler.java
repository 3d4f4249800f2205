package app.main;

import android.app.Activity;

import movie.free.hd.asia.R;

import timber.log.Timber;

import unnamed.AppConfig;
import unnamed.ToastUtils;
import unnamed.UpdateInfo;
import unnamed.iw5;
import unnamed.ud;
import unnamed.vd;
import unnamed.xl1;
import unnamed.zg2;

/**
 * Handles the update-info result. It always returns iw5.a, whatever the outcome.
 */
public final class UpdateResultHandler extends zg2 implements xl1 {
    public final UpdateInfo updateInfo;
    public final MainActivity mainActivity;
    public final vd updateManager;
    public final InstallStateListener stateListener;

    @Override
    public final Object invoke(Object obj) {
        ud appUpdateResult = (ud) obj;
        timber.log.Timber.Forest forest = Timber.Forest;
        int intValue = appUpdateResult.a;
        forest.getClass();
        // Later branches call dismissLoading again under the same flag.
        if (updateInfo.getNoNeedUpdateShowToast()) {
            mainActivity.dismissLoading();
        }
        int intValue2 = appUpdateResult.b;
        // When the flag is set, 0 shows the network error and 1 shows the latest-version message.
        // With 2, the update flow starts whatever the flag; 3 does nothing.
        if (intValue2 != 0) {
            if (intValue2 != 1) {
                if (intValue2 != 2) {
                    if (intValue2 != 3 && updateInfo.getNoNeedUpdateShowToast()) {
                        mainActivity.dismissLoading();
                    }
                } else {
                    if (updateInfo.getNoNeedUpdateShowToast()) {
                        mainActivity.dismissLoading();
                    }
                    // A missing c defaults to -1, and the value is not used further.
                    Number num = appUpdateResult.c;
                    if (num == null) {
                        num = -1;
                    }

                    num.intValue();
                    Activity lastActivity = AppConfig.INSTANCE.getLastActivity();
                    // Without a tracked activity, no listener is registered and no flow starts.
                    if (lastActivity != null) {
                        // The listener is registered before the flow starts, so no state is
                        // missed.
                        updateManager.d(stateListener);
                        updateManager.a(appUpdateResult, lastActivity);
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
        return iw5.a;

    }

    public UpdateResultHandler(UpdateInfo updateInfo, MainActivity mainActivity, vd updateManager, InstallStateListener stateListener) {
        super(1);
        this.updateInfo = updateInfo;
        this.mainActivity = mainActivity;
        this.updateManager = updateManager;
        this.stateListener = stateListener;
    }
}
