// Stand-in for the file-selector module (not served): keeps the host application for the module.
package choose.lm.com.fileselector.base;

import android.app.Application;

public class MyApplication {
    private static Application sInstance;

    public static void setInstance(Application application) {
        sInstance = application;
    }

    public static Application getInstance() {
        return sInstance;
    }
}
