/* Stand-in for the DLNA cast library's notice of the devices known: each listener is told of each. */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class RegistryNotifyTask implements Runnable {
    private final Collection<ServiceItem> devices;
    private final List<CastSupport.DeviceListener> listeners;

    public RegistryNotifyTask(Collection<ServiceItem> devices, CastSupport.DeviceListener listener, int kind) {
        this(devices, Collections.singletonList(listener), kind);
    }

    public RegistryNotifyTask(Collection<ServiceItem> devices, List<CastSupport.DeviceListener> listeners, int kind) {
        this.devices = devices;
        this.listeners = listeners;
    }

    @Override
    public void run() {
        for (CastSupport.DeviceListener listener : listeners) {
            for (ServiceItem device : devices) {
                listener.onDeviceAdded(device);
            }
        }
    }
}
