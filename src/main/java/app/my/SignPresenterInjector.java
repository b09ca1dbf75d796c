/*
 * Sets SignActivity's presenter field to the given SignPresenter. The annotation names the target
 * field for Dagger's field injection.
 */
package app.my;

import com.common.data.mvp.presenter.SignPresenter;

import dagger.internal.InjectedFieldSignature;

import torvoza.mi.tplayer.ui.my.SignActivity;

public final class SignPresenterInjector {
  @InjectedFieldSignature("torvoza.mi.tplayer.ui.my.SignActivity.presenter")
  public static void injectPresenter(SignActivity instance, SignPresenter presenter) {
    instance.presenter = presenter;
  }
}
