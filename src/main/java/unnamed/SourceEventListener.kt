package unnamed

import app.popup.MediaSourcePopup

/** The cast devices found go on the sources popup's device list, on the main thread. */
class SourceEventListener(private val popup: MediaSourcePopup) : CastSupport.DeviceListener {
    override fun onDeviceAdded(device: ServiceItem) {
        popup.post { if (!popup.deviceAdapter.data.contains(device)) popup.deviceAdapter.addData(device) }
    }

    override fun onDeviceRemoved(device: ServiceItem) {
        popup.post { popup.deviceAdapter.remove(device) }
    }
}
