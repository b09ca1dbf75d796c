package torvoza.mi.tplayer.ui.room;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import ui.base.Presenter;
import ui.base.BaseView;

import e.a.b.b.c.a;
import e.a.c.b;
import e.a.c.d_2;

import app.inject.room.RoomSettingActivityEntryPoint;

import torvoza.mi.tplayer.ui.base.BaseAppActivity;

public abstract class Hilt_RoomSettingActivity<V extends ViewDataBinding, P extends Presenter<? extends BaseView>> extends BaseAppActivity<V, P> implements b<Object> {
  /**
   * Volatile so a thread that skips the lock never sees a partly built instance.
   */
  public volatile a componentManager;

  public final Object componentLock = new Object();

  /**
   * Lazily creates the component manager using double-checked locking.
   */
  public final a componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          // If creation throws, the field stays null and the next call retries.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public a createComponentManager() {
    return new a(this);
  }

  public void inject() {
    RoomSettingActivityEntryPoint entryPoint = (RoomSettingActivityEntryPoint) i();
    d_2.a(this);

    // Only RoomSettingActivity may extend this class; any other subclass fails this cast.
    entryPoint.inject(((RoomSettingActivity)this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factoryFromActivity = e.a.b.b.b.a.a(this);
    if (factoryFromActivity != null){
      return factoryFromActivity;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  @Override
  public final Object i() {
    return componentManager().i();
  }

  @CallSuper
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    // 设置注入
    inject();
    // Inject first so fields are set before super.onCreate runs.
    super.onCreate(savedInstanceState);
  }
}
