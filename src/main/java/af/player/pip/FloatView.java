/*
 * Turns a frame into a floating overlay window that the user can drag around the screen. The
 * constructor builds the window parameters, but adding the view to the window manager is left to
 * the caller, and it must happen before any drag can move the window. On a down event,
 * onInterceptTouchEvent saves where the finger landed, both on screen and inside the view. Once
 * the finger moves past the touch slop, the gesture is taken from the children and onTouchEvent
 * repositions the window on each move. The down handler writes downX, downY, offsetX and offsetY,
 * and the move handlers read them back.
 */
package af.player.pip;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.FrameLayout;

import movie.free.hd.asia.R;

import xyz.doikki.videoplayer.util.PlayerUtils;

@SuppressLint("ViewConstructor")
public class FloatView extends FrameLayout {
    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;

    public FloatView(Context context) {
        super(context);
        setBackgroundResource(R.drawable.l2);
        int padding = PlayerUtils.dp2px(getContext(), 1.0F);
        setPadding(padding, padding, padding, padding);

        windowManager = (WindowManager) getContext().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);

        layoutParams = new WindowManager.LayoutParams();
        // From API 26, TYPE_APPLICATION_OVERLAY is required for overlay windows, and
        // TYPE_SYSTEM_ALERT is used before that. Either type needs the overlay permission to be
        // granted before the view is added.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        layoutParams.format = PixelFormat.TRANSLUCENT;
        // A not-focusable window sends key input to the windows behind it, and touches outside its
        // bounds pass through to them.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.windowAnimations = R.style.ht;

        // With START|TOP gravity, x and y are pixel offsets from the top-left corner, which
        // matches how onTouchEvent computes them.
        layoutParams.gravity = Gravity.START | Gravity.TOP;
        int windowWidth = PlayerUtils.dp2px(getContext(), 250.0F);
        layoutParams.width = windowWidth;
        // The height keeps a 16:9 ratio using integer division. For example, 250 dp at density 2
        // gives 500 px, and 500*9/16 = 281 px.
        layoutParams.height = windowWidth * 9 / 16;
        // Field initializers run before this constructor body, so both offsets are still 0 and the
        // window first appears at the top-left corner.
        layoutParams.x = offsetX;
        layoutParams.y = offsetY;
    }

    public int downX;
    public int downY;
    public int offsetX = 0, offsetY = 0;

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                downX = (int) ev.getRawX();
                downY = (int) ev.getRawY();

                // Saves the finger's position inside the view, so the window can later be placed
                // at raw position minus offset and stay under the finger.
                offsetX = (int) ev.getX();
                // the window's y position is measured below the status bar
                int statusBarHeight = 0;
                int resourceId = getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
                if (resourceId > 0) {
                    statusBarHeight = getContext().getResources().getDimensionPixelSize(resourceId);
                }
                // For example, a 63 px status bar and a touch at y=40 give offsetY=103. A later
                // rawY of 500 then places the window at y=397.
                offsetY = (int) (ev.getY() + statusBarHeight);
            }
            break;
            case MotionEvent.ACTION_MOVE: {
                float xDiff = Math.abs(ev.getRawX() - downX);
                float yDiff = Math.abs(ev.getRawY() - downY);
                int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                // Returning true takes the rest of the gesture from the children. Movements within
                // the slop, such as taps, still reach them.
                if (xDiff > touchSlop || yDiff > touchSlop) {
                    return true;
                }
            }
            break;
        }
        return false;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE: {
                int rawX = (int) event.getRawX();
                int rawY = (int) event.getRawY();
                // For example, with offsetX=30, a finger at rawX=400 puts the window's left edge
                // at x=370.
                layoutParams.x = rawX - offsetX;
                layoutParams.y = rawY - offsetY;
                // This works only while the view is attached to windowManager.
                windowManager.updateViewLayout(this, layoutParams);
            }
            break;
        }
        return super.onTouchEvent(event);
    }
}
