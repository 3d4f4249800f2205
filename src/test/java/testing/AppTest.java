package testing;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.work.impl.WorkManagerImpl;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import com.google.gson.Gson;

import java.time.Duration;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import app.host.CommonFragmentActivity;
import unnamed.RemoteConfig;
import unnamed.Video;

/**
 * A test of the app, which reaches the server stand-in through its "app.server" setting.
 */
@RunWith(AppTestRunner.class)
public abstract class AppTest {
    /**
     * Each test's Application starts its own WorkManager on first use and its own event bus, and
     * starts without the server's configuration or the shared file roots of an earlier test.
     */
    @Before
    public void forgetWorkManager() throws ReflectiveOperationException {
        for (String name : new String[] {"sDelegatedInstance", "sDefaultInstance"}) {
            Field field = WorkManagerImpl.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        RemoteConfig.INSTANCE.getValues().clear();
        // each test's files lie in a folder of its own
        Field paths = FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((java.util.Map<?, ?>) paths.get(null)).clear();
    }

    /** The player's decoder: each media plays for a minute, after the delay. */
    protected static void decoder(int preparationDelay) {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, preparationDelay));
    }

    /** Opens CommonFragmentActivity with the page type and the extras, as the app starts it. */
    protected static CommonFragmentActivity openPage(int type, Intent extras) {
        Intent intent = new Intent(extras).setClass(RuntimeEnvironment.getApplication(), CommonFragmentActivity.class);
        return Robolectric.buildActivity(CommonFragmentActivity.class, intent.putExtra("type", type)).setup().get();
    }

    /** The video page (type 26) of the video, as the app opens it. */
    protected static CommonFragmentActivity openVideoPage(String id, long source, String title) {
        Video video = new Video();
        video.setId(id);
        video.setSource(source);
        video.setTitle(title);
        return openPage(26, new Intent().putExtra("video", new Gson().toJson(video)));
    }

    /** The activity's window, once the main looper has run what is due. */
    protected static View screen(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getWindow().getDecorView();
    }

    /** The shown popup of the type in the activity's window. */
    protected static <T extends View> T popup(Activity activity, Class<T> type) {
        T popup = find(screen(activity), type);
        assertNotNull(type.getSimpleName(), popup);
        return popup;
    }

    /** The page CommonFragmentActivity shows. */
    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T page(CommonFragmentActivity activity) {
        return (T) activity.getSupportFragmentManager().getPrimaryNavigationFragment();
    }

    /** Pulls the list down: the layout's refresh listener runs as it does after the gesture. */
    protected static void pullToRefresh(SwipeRefreshLayout layout) {
        try {
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            layout.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The shown view under root whose text is the given one, or null. */
    protected static TextView findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view of the type under root, depth first. */
    protected static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Runs the main looper until the condition holds, while network calls finish. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("condition not reached");
    }
}
