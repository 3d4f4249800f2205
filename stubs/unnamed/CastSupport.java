/*
 * Stand-in for the DLNA cast library, a device that can't be had here: the media a device is
 * handed, and the listener of the devices found. With no device on the network, none is found
 * unless a test adds one (see EventManager).
 */
package unnamed;

public final class CastSupport {
    private CastSupport() {
    }

    /** A media to cast: its address, id, name and sizes. */
    public interface Media {
        long getBitrate();

        long getDurationMillSeconds();

        String getId();

        String getName();

        long getSize();

        String getUri();
    }

    /** Told of each device found, and of each device gone. */
    public interface DeviceListener {
        void onDeviceAdded(ServiceItem device);

        void onDeviceRemoved(ServiceItem device);
    }
}
