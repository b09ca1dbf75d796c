package sdk.module;

import android.content.Context;

/**
 * 提供应用Context
 */
public class ContextModule {
    public final Context context;

    public ContextModule(Context context) {
        this.context = context.getApplicationContext();
    }
}
