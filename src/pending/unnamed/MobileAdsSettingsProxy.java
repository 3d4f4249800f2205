package unnamed;

import android.os.IBinder;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

/**
 * Binder client for IMobileAdsSettingManager. Each method writes its arguments into a parcel in a
 * fixed order and sends a fixed transaction code. Both the codes and the write order must match
 * the service's side of the interface. Changing either one sends a call to a different remote
 * method or misreads its arguments.
 */
public final class MobileAdsSettingsProxy extends BinderProxyBase implements MobileAdsSettingManager {
    public MobileAdsSettingsProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IMobileAdsSettingManager");
    }

    @Override
    public final void setOption(String value) {
        Parcel data = obtainData();
        data.writeString(value);
        transactVoid(18, data);
    }

    @Override
    public final void setSettings(SettingsParcel settings) {
        Parcel data = obtainData();
        ParcelCodec.writeParcelable(data, settings);
        transactVoid(14, data);
    }

    @Override
    public final void setFloatValue(float value) {
        Parcel data = obtainData();
        data.writeFloat(value);
        transactVoid(2, data);
    }

    @Override
    public final void setClientListener(ClientListener listener) {
        Parcel data = obtainData();
        ParcelCodec.writeInterface(data, listener);
        transactVoid(12, data);
    }

    @Override
    public final void setAdapterListener(AdapterListener listener) {
        Parcel data = obtainData();
        ParcelCodec.writeInterface(data, listener);
        transactVoid(16, data);
    }

    @Override
    public final void sendWrapped(String value, WrappedObject wrapped) {
        Parcel data = obtainData();
        data.writeString(null);
        ParcelCodec.writeInterface(data, wrapped);
        transactVoid(6, data);
    }

    @Override
    public final void setFlag(boolean flag) {
        Parcel data = obtainData();
        ClassLoader classLoader = ParcelCodec.classLoader;
        // The boolean crosses the binder as an int, 1 for true and 0 for false.
        data.writeInt(flag ? 1 : 0);
        transactVoid(17, data);
    }

    @Override
    public final String getStringValue() {
        // The string is read before recycle, because a recycled parcel can no longer be read.
        Parcel reply = transactForReply(9, obtainData());
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override
    public final void signal() {
        transactVoid(15, obtainData());
    }

    @Override
    public final void register(String value) {
        Parcel data = obtainData();
        data.writeString(value);
        transactVoid(10, data);
    }

    @Override
    public final List getStatusEntries() {
        Parcel reply = transactForReply(13, obtainData());
        // The list is built from the reply using StatusEntry.CREATOR before the reply is recycled.
        ArrayList<StatusEntry> createTypedArrayList = reply.createTypedArrayList(StatusEntry.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void start() {
        transactVoid(1, obtainData());
    }

    @Override
    public final void setEnabled(boolean enabled) {
        Parcel data = obtainData();
        ClassLoader classLoader = ParcelCodec.classLoader;
        data.writeInt(enabled ? 1 : 0);
        transactVoid(4, data);
    }

    @Override
    public final void openWrapped(WrappedObject wrapped, String value) {
        Parcel data = obtainData();
        ParcelCodec.writeInterface(data, wrapped);
        data.writeString(value);
        transactVoid(5, data);
    }

    @Override
    public final void setConfigurationListener(ConfigurationListener listener) {
        Parcel data = obtainData();
        ParcelCodec.writeInterface(data, listener);
        transactVoid(11, data);
    }
}
