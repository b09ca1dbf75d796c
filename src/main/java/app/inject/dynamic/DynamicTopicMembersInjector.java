/*
 * Static setter that Dagger's generated code calls to store a DynamicListPresenter in
 * DynamicTopicActivity's presenter field, as named in the annotation.
 */
package app.inject.dynamic;

import app.presenter.DynamicListPresenter;

import dagger.internal.InjectedFieldSignature;

import torvoza.mi.tplayer.ui.dynamic.DynamicTopicActivity;

public final class DynamicTopicMembersInjector {
  @InjectedFieldSignature("torvoza.mi.tplayer.ui.dynamic.DynamicTopicActivity.presenter")
  public static void injectPresenter(DynamicTopicActivity instance,
      DynamicListPresenter presenter) {
    instance.presenter = presenter;
  }
}
