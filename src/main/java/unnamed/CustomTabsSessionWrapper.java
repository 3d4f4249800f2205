/*
 * Holds a custom-tabs service binder with its callback and component. It sends named commands to
 * the service as postMessage calls, one at a time under a shared lock.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.os.Bundle;
import android.os.RemoteException;

public final class CustomTabsSessionWrapper {
    public final TabsServiceBinder service;
    public final TabsCallback callback;
    public final PendingIntent sessionId;
    public final ComponentName componentName;
    public final Object lock = new Object();

    public CustomTabsSessionWrapper(TabsServiceBinder service, TabsCallback callback, ComponentName componentName) {
        this.service = service;
        this.callback = callback;
        this.componentName = componentName;
        this.sessionId = null;
    }

    /**
     * Returns the service's result code, or -2 when the remote call throws RemoteException; the
     * session id is attached only when it is set.
     */
    public final int sendCommand(String commandName) {
        Bundle bundle = new Bundle();
        if (sessionId != null) {
            bundle.putParcelable("android.support.customtabs.extra.SESSION_ID", sessionId);
        }
        synchronized (lock) {
            try {
                return service.postMessage(callback, commandName, bundle);
            } catch (RemoteException e) {
                return -2;
            }
        }
    }
}
