/*
 * Keeps the last PlaybackParams set on a media player and returns them, so code that changes the
 * speed can read it back.
 */
package testing;

import android.media.MediaPlayer;
import android.media.PlaybackParams;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The decoder's playback speed, which Robolectric's media player does not keep. */
@Implements(MediaPlayer.class)
public class PlaybackSpeedShadow extends ShadowMediaPlayer {
    /**
     * Starts at speed 1, so a read before any set sees normal speed.
     */
    private PlaybackParams params = new PlaybackParams().setSpeed(1f);

    @Implementation
    protected PlaybackParams getPlaybackParams() {
        return params;
    }

    @Implementation
    protected void setPlaybackParams(PlaybackParams params) {
        this.params = params;
    }
}
