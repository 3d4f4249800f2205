package unnamed;

import java.io.File;

/**
 * Update checks and the navigation they lead to.
 */
public interface UpdateCallback {
    void openSplash();

    void checkUpdate(UpdateInfo updateInfo);

    void openAbout();

    void onDownloadFinished(String reason, File file);

    void onUpdateDismissed();

    void openCommonPage();

    void openUrl(String url);
}
