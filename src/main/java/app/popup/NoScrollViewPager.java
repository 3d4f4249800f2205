/*
 * A ViewPager that ignores swipes while noScroll is true, which is the default, and that always
 * switches pages without animation.
 */
package app.popup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public final class NoScrollViewPager extends ViewPager {
    public boolean noScroll = true;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false lets touch events pass to child views instead of starting a page drag.
        return this.noScroll ? false : super.onInterceptTouchEvent(event);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Not consuming the event means no drag can start, so pages change only through
        // setCurrentItem.
        return this.noScroll ? false : super.onTouchEvent(event);
    }

    // Page changes never animate.
    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, false);
    }

    @Override
    public final void setCurrentItem(int item, boolean smoothScroll) {
        // The smoothScroll argument is dropped, so even callers that ask for animation get an
        // instant jump.
        super.setCurrentItem(item, false);
    }

    public final boolean getNoScroll() {
        return this.noScroll;
    }

    public final void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }
}
