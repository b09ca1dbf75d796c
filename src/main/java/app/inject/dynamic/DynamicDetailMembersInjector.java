/*
 * Static setter that Dagger's generated code calls to store a DynamicPresenter in
 * DynamicDetailActivity's presenter field, as named in the annotation.
 */
package app.inject.dynamic;

import app.presenter.DynamicPresenter;

import dagger.internal.InjectedFieldSignature;

import torvoza.mi.tplayer.ui.dynamic.DynamicDetailActivity;

public final class DynamicDetailMembersInjector {
  @InjectedFieldSignature("torvoza.mi.tplayer.ui.dynamic.DynamicDetailActivity.presenter")
  public static void injectPresenter(DynamicDetailActivity instance, DynamicPresenter presenter) {
    instance.presenter = presenter;
  }
}
