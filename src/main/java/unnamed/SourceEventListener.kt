package unnamed

import app.popup.MediaSourcePopup

/** The cast devices found go on the sources popup's device list, on the main thread. */
class SourceEventListener(private val popup: MediaSourcePopup) : CastSupport.DeviceListener {
    override fun onDeviceAdded(device: ServiceItem) {
        popup.post { if (!popup.hdAdapter.data.contains(device)) popup.hdAdapter.addData(device) }
    }

    override fun onDeviceRemoved(device: ServiceItem) {
        popup.post { popup.hdAdapter.remove(device) }
    }
}
