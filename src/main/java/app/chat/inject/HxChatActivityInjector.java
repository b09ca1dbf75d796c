/*
 * Hilt entry point, installed in the activity component, whose inject method fills the injected
 * fields of an HxChatActivity.
 */
package app.chat.inject;

@dagger.hilt.InstallIn(value = { dagger.hilt.android.components.ActivityComponent.class })
@dagger.hilt.codegen.OriginatingElement(topLevelClass = torvoza.mi.tplayer.ui.chat.HxChatActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint()
public abstract interface HxChatActivityInjector {
    public abstract void inject(torvoza.mi.tplayer.ui.chat.HxChatActivity hxChatActivity);
}
