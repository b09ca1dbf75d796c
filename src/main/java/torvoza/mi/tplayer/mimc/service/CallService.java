/*
 * Service that callers bind to and stop through the static helper. onBind hands out a plain Binder
 * with no methods of its own.
 */
package torvoza.mi.tplayer.mimc.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/**
 * Bound service of the old MIMC voice call.
 */
public class CallService extends Service {

    /**
     * Stops the service through any Context.
     */
    public static void stopService(Context context) {
        context.stopService(new Intent(context, CallService.class));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new Binder();
    }
}
