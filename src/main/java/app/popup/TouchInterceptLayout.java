/*
 * Lets a scrollable first child keep drags along an enclosing ViewPager2's paging axis while it
 * can still scroll that way, and hands the drag to the pager otherwise. It never claims events
 * beyond FrameLayout's default. onInterceptTouchEvent only toggles
 * requestDisallowInterceptTouchEvent on the parent, which passes the request up to the pager. The
 * pager is looked up on every event, and later moves are measured from the down point saved on
 * ACTION_DOWN.
 */
package app.popup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

/**
 * 事件拦截布局：
 * - 当滑动方向与 ViewPager2 的方向一致且子视图可以处理滚动时，禁止父层 ViewPager2 拦截事件，由子视图处理；
 * - 当滑动方向垂直于 ViewPager2 方向，或子视图不可滚动时，不阻止父层拦截，把事件传递给下层 ViewPager2。
 */
public final class TouchInterceptLayout extends FrameLayout {

    public float downX;
    public float downY;
    /**
     * The distance in pixels a finger must travel before a move counts as a drag, scaled for the
     * screen density.
     */
    public int touchSlop;

    public TouchInterceptLayout(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }
    public TouchInterceptLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    /**
     * Only the first child is checked for scrolling. With no children, nothing counts as
     * scrollable.
     */
    private View getChild(){
        return getChildCount() > 0 ? getChildAt(0): null;
    }

    /**
     * Walks up the ancestors until it finds a ViewPager2, or returns null on reaching a parent
     * that is not a View.
     */
    private ViewPager2 getParentViewPager() {
        ViewParent parent = getParent();
        View p = parent instanceof View ? (View) parent : null;
        while (p != null && !(p instanceof ViewPager2)) {
            ViewParent gp = p.getParent();
            p = gp instanceof View ? (View) gp : null;
        }
        return p instanceof ViewPager2 ? (ViewPager2) p : null;
    }

    public boolean canScrollInDirection(int orientation, float deltaDirection) {
        // The sign is flipped because a finger moving right or down reveals content to the left or
        // above. So a delta of -1 asks canScroll*(1), and a delta of 1 asks canScroll*(-1).
        int direction = -(int)Math.signum(deltaDirection); // canScroll* 的参数：1 表示滚动到右/下，-1 表示左/上
        switch (orientation) {
            case ViewPager2.ORIENTATION_HORIZONTAL: {
                View child = getChild();
                return child != null && child.canScrollHorizontally(direction);
            }
            case ViewPager2.ORIENTATION_VERTICAL: {
                View child = getChild();
                return child != null && child.canScrollVertically(direction);
            }
            default:
                // Any orientation other than the two ViewPager2 constants is rejected.
                throw new IllegalArgumentException();
        }
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        ViewPager2 vp = getParentViewPager();
        // Outside a ViewPager2, the layout behaves as a plain FrameLayout.
        if (vp == null) return super.onInterceptTouchEvent(e);

        int orientation = vp.getOrientation();
        boolean canScrollDownOrToRight = canScrollInDirection(orientation, -1f);
        boolean canScrollUpOrLeft = canScrollInDirection(orientation, 1f);
        // If the child can scroll neither way, the gesture is left to the pager and no down point
        // is recorded.
        if (!canScrollDownOrToRight && !canScrollUpOrLeft) {
            return super.onInterceptTouchEvent(e);
        }

        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = e.getX();
                downY = e.getY();
                // 按下时禁止父层拦截后续事件
                getParent().requestDisallowInterceptTouchEvent(true);
                break;

            case MotionEvent.ACTION_MOVE:
                // Deltas are measured from the down point, not from the previous move.
                float dx = e.getX() - downX;
                float dy = e.getY() - downY;
                boolean slopTriggered = false;
                boolean isHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL;

                // Movement along the paging axis is halved before the comparison. Take a
                // horizontal pager with dx 40 and dy 30: absDx is 20 and absDy is 30. With a slop
                // of 16 the move counts as a drag, but 20 < 30 makes it a cross-axis drag, so the
                // pager is not blocked.
                float scaleX = isHorizontal ? 0.5f: 1f;
                float scaleY = isHorizontal ? 1f: 0.5f;

                float absDx = Math.abs(dx * scaleX);
                float absDy = Math.abs(dy * scaleY);
                if (absDx > touchSlop || absDy > touchSlop) {
                    slopTriggered = true;
                }
                if (slopTriggered) {
                    boolean isMainDirection =
                            (isHorizontal ? absDx >= absDy : absDy > absDx);
                    if (!isMainDirection) {
                        // 滑动方向是副方向：不拦截（让父处理）
                        getParent().requestDisallowInterceptTouchEvent(false);
                    } else {
                        // 主方向滑动：决定是否由子视图消费
                        float delta = isHorizontal ? dx: dy;
                        // The raw delta is passed so its sign picks the edge. It is nonzero here,
                        // because the main-axis distance has passed the slop.
                        boolean childCanHandle = canScrollInDirection(orientation, delta);
                        if (childCanHandle) {
                            getParent().requestDisallowInterceptTouchEvent(true);
                        } else {
                            // 子视图不能处理，允许父处理（父将接管后续事件）
                            getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                // Until the slop is reached, the disallow set on ACTION_DOWN stays in force. Up
                // and cancel events change nothing here.
                break;

        }

        return super.onInterceptTouchEvent(e); // true = we take it, false = pass to child
    }
}
