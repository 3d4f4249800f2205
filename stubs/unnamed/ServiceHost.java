/*
 * Stand-in for the DLNA cast library's control point: its registry of the devices found. A test
 * adds devices; adding one tells the manager's listeners.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ServiceHost {
    private final Registry registry = new Registry();

    public Registry getRegistry() {
        return registry;
    }

    public static final class Registry {
        private final List<ServiceItem> devices = new ArrayList<>();

        public Collection<ServiceItem> getAll() {
            return new ArrayList<>(devices);
        }

        /** The devices whose names hold the filter's text. */
        public Collection<ServiceItem> query(Object filter) {
            List<ServiceItem> found = new ArrayList<>();
            for (ServiceItem device : devices) {
                if (device.getName().contains(String.valueOf(filter))) {
                    found.add(device);
                }
            }
            return found;
        }

        public void add(ServiceItem device) {
            devices.add(device);
            EventManager manager = EventManager.Holder.INSTANCE;
            synchronized (manager.lock) {
                for (CastSupport.DeviceListener listener : manager.listeners) {
                    listener.onDeviceAdded(device);
                }
            }
        }
    }
}
