/* Stand-in for Play's update information: availability and staleness of the installed version. */
package com.google.android.play.core.appupdate;

public class AppUpdateInfo {
    private final int availability;

    AppUpdateInfo(int availability) {
        this.availability = availability;
    }

    public int updateAvailability() {
        return availability;
    }

    public Integer clientVersionStalenessDays() {
        return null;
    }
}
