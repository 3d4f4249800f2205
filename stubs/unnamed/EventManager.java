/*
 * Stand-in for the DLNA cast library's device manager: the control point (host) and the listeners
 * of the devices found. No control point runs here, so host stays null and no device is found,
 * unless a test sets a host with devices.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class EventManager {
    public static final class Holder {
        public static final EventManager INSTANCE = new EventManager();
    }

    public ServiceHost host;
    public Object filter;
    public final List<CastSupport.DeviceListener> listeners = new ArrayList<>();
    public final Object lock = new Object();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Looks for devices again: each device the host knows is told to the listeners. */
    public void search() {
        if (host != null) {
            synchronized (lock) {
                new RegistryNotifyTask(host.getRegistry().getAll(), new ArrayList<>(listeners), 3).run();
            }
        }
    }
}
