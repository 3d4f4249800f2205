package unnamed;

import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

/**
 * An ad provider of one ad platform.
 */
public interface BannerAd {
    /** Whether an ad is loaded and ready to show. */
    boolean isLoaded();

    /** Shows the loaded banner in the container. */
    void show(FragmentActivity activity, FrameLayout container);

    /** Loads a banner of the size into the container. */
    void load(FragmentActivity activity, FrameLayout container, AdSize size);

    void destroy(FrameLayout container);
}
