package unnamed;

import com.google.android.play.core.tasks.Task;

import movie.free.hd.asia.R;

/**
 * The end of an update check that could not reach the store; the case picks the use.
 */
public final class UpdateInfoSuccessListener implements Task.OnFailureListener {
    public final UpdateInfo updateInfo;
    public final AppBase app;
    public final int kind;

    public UpdateInfoSuccessListener(UpdateInfo updateInfo, AppBase app, int kind) {
        this.updateInfo = updateInfo;
        this.app = app;
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception e) {
        if (kind == 0 && updateInfo.getNoNeedUpdateShowToast()) {
            app.dismissLoading();
            ToastUtils.showError(app.getString(R.string.net_error));
        }
    }
}
