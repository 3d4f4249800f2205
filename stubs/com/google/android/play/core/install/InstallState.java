/* Stand-in for Play's install state of a flexible update. */
package com.google.android.play.core.install;

public class InstallState {
    public static final int DOWNLOADING = 2;
    public static final int DOWNLOADED = 11;
    private final int status;

    public InstallState(int status) {
        this.status = status;
    }

    public int installStatus() {
        return status;
    }
}
