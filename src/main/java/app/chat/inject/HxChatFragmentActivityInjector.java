/*
 * Hilt entry point, installed in the fragment component, that BaseHiltFragment uses to fill the
 * injected fields of an HxChatFragment.
 */
package app.chat.inject;

@dagger.hilt.InstallIn(value = { dagger.hilt.android.components.FragmentComponent.class })
@dagger.hilt.codegen.OriginatingElement(topLevelClass = app.chat.inject.HxChatFragment.class)
@dagger.hilt.internal.GeneratedEntryPoint()
public abstract interface HxChatFragmentActivityInjector {
    public abstract void inject(app.chat.inject.HxChatFragment hxChatFragment);
}
