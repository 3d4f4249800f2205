/*
 * Smoothly scrolls the fragment's list back to position 0 when clicked. onClick hands the event to
 * ClickDebouncer. onNoDoubleClick sets the fragment's shared smoothScroller to target 0 and starts
 * it on the list's layout manager.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.popup.NoDoubleClickListener;

import ggg.dd.databinding.FragmentYouguoVideoBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollToTopClickListener implements NoDoubleClickListener {
    public final VideoListFragment fragment;

    public ScrollToTopClickListener(VideoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        NoDoubleClickListener.ClickDebouncer.debounceClick(this, view);
    }

    @Override
    public final void onNoDoubleClick(View view) {
        VideoListFragment fragment = this.fragment;
        RecyclerView.SmoothScroller scroller = fragment.smoothScroller;
        // If smoothScroller is unset, the Kotlin uninitialized-property error is thrown instead of
        // scrolling.
        if (scroller != null) {
            scroller.setTargetPosition(0);
            RecyclerView.LayoutManager layoutManager = ((FragmentYouguoVideoBinding) fragment.getBinding()).recyclerView.getLayoutManager();
            // A null layout manager makes the click do nothing, although the target has already
            // been set to 0.
            if (layoutManager != null) {
                ListSmoothScroller smoothScroller = fragment.smoothScroller;
                if (smoothScroller == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("smoothScroller");
                    throw null;
                }
                layoutManager.startSmoothScroll(smoothScroller);
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("smoothScroller");
        throw null;
    }
}
