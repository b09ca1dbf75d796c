// Stand-in for Cling (org.fourthline.cling, not served): the Android service that runs the UPnP stack, here
// Cling's served fork jUPnP on this machine's loopback network (AndroidUpnpServiceConfiguration); a client binds
// to it and adds its local devices to the registry, which answers searches and actions from control points. One stack
// serves the process, as one service instance does on Android.
package org.fourthline.cling.android;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import org.jupnp.UpnpService;
import org.jupnp.UpnpServiceImpl;
import org.jupnp.registry.Registry;

public class AndroidUpnpServiceImpl extends Service {
    protected static UpnpService upnpService;
    protected final Binder binder = new LocalBinder();

    @Override
    public void onCreate() {
        super.onCreate();
        if (upnpService == null) {
            upnpService = new UpnpServiceImpl(new AndroidUpnpServiceConfiguration());
            upnpService.startup();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        upnpService.shutdown();
        upnpService = null;
        super.onDestroy();
    }

    protected class LocalBinder extends Binder implements AndroidUpnpService {
        @Override
        public Registry getRegistry() {
            return upnpService.getRegistry();
        }
    }
}
