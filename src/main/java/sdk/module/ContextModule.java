/*
 * Carries the Context that Sdk.install copies into Sdk.context.
 */
package sdk.module;

import android.content.Context;

/**
 * 提供弹出提示所用的 Context
 */
public class ContextModule {
    public final Context context;

    public ContextModule(Context context) {
        this.context = context;
    }
}
