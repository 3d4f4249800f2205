package unnamed;

import android.view.animation.Animation;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;

/**
 * A part of a player's controls, as the feed's overlays name their callbacks: each of the player's
 * calls reaches the overlay under the name it implements.
 */
public interface ControlComponent extends IControlComponent {
    void onScreenModeChanged(int screenMode);

    void updateProgress(int duration, int position);

    default void attachControlWrapper(ControlWrapper controlWrapper) {
        setControlWrapper(controlWrapper);
    }

    default void setControlWrapper(ControlWrapper controlWrapper) {
    }

    default void animateControls(boolean show, Animation animation) {
        animateBottomBar(show, animation);
    }

    default void animateBottomBar(boolean show, Animation animation) {
    }

    default void onLockChanged(boolean locked) {
    }

    @Override
    default void attach(ControlWrapper controlWrapper) {
        attachControlWrapper(controlWrapper);
    }

    @Override
    default void onVisibilityChanged(boolean isVisible, Animation animation) {
        animateControls(isVisible, animation);
    }

    @Override
    default void onPlayerStateChanged(int playerState) {
        onScreenModeChanged(playerState);
    }

    @Override
    default void setProgress(int duration, int position) {
        updateProgress(duration, position);
    }

    @Override
    default void onLockStateChanged(boolean isLocked) {
        onLockChanged(isLocked);
    }
}
