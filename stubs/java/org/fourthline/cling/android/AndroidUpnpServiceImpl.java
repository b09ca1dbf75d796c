// Stand-in for Cling (org.fourthline.cling, not served): the Android service that holds the UPnP
// registry; a client binds to it and adds its local devices.
package org.fourthline.cling.android;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import org.fourthline.cling.registry.Registry;

public class AndroidUpnpServiceImpl extends Service {
    protected final Registry registry = new Registry();
    protected final Binder binder = new LocalBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    protected class LocalBinder extends Binder implements AndroidUpnpService {
        @Override
        public Registry getRegistry() {
            return registry;
        }
    }
}
