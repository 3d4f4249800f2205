/*
 * Checks that NoDoubleClickListener passes one click and drops a second one within a second, using
 * the time it keeps in the view's R.id.fx tag.
 */
package app.popup;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import movie.free.hd.asia.R;
import testing.AppTest;

public class NoDoubleClickListenerTest extends AppTest {
    private int clicks;

    @Test
    public void secondClickWithinTheWindowIsDropped() {
        View view = new View(RuntimeEnvironment.getApplication());
        view.setOnClickListener((NoDoubleClickListener) v -> clicks++);

        view.performClick();
        view.performClick();
        assertEquals(1, clicks);

        // a click more than a second after the last forwarded one passes again
        view.setTag(R.id.fx, System.currentTimeMillis() - 1001L);
        view.performClick();
        // 1001 ms is just over the one-second window, so the third click counts.
        assertEquals(2, clicks);
    }
}
