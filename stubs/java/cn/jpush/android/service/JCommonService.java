// Stand-in for the JPush SDK (not served; plain): the SDK's service that an app subclasses; it offers
// no binding.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
