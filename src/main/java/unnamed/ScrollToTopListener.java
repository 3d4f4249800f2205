/*
 * A click handler that smooth-scrolls the movie home fragment's recycler view back to position 0.
 */
package unnamed;

import android.view.View;

import app.popup.NoDoubleClickListener;
import ggg.dd.databinding.FragmentMovieHomeBinding;

/**
 * Scrolls a movie list back to its first movie.
 */
public final class ScrollToTopListener implements NoDoubleClickListener {
    public final MovieHomeFragment fragment;

    public ScrollToTopListener(MovieHomeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * getBinding() is cast to FragmentMovieHomeBinding to reach the recyclerView.
     */
    @Override
    public void onNoDoubleClick(View view) {
        ((FragmentMovieHomeBinding) fragment.getBinding()).recyclerView.smoothScrollToPosition(0);
    }
}
