/*
 * Static setter that Dagger's generated code calls to store a PublishPresenter in
 * PublishActivity's presenter field, as named in the annotation.
 */
package app.inject.dynamic;

import app.presenter.PublishPresenter;

import dagger.internal.InjectedFieldSignature;

import torvoza.mi.tplayer.ui.dynamic.PublishActivity;

public final class PublishMembersInjector {
  @InjectedFieldSignature("torvoza.mi.tplayer.ui.dynamic.PublishActivity.presenter")
  public static void injectPresenter(PublishActivity instance, PublishPresenter presenter) {
    instance.presenter = presenter;
  }
}
