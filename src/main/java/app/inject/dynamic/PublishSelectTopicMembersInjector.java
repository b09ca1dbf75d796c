/*
 * Static setter that Dagger's generated code calls to store a TopicPresenter in
 * PublishSelectTopicActivity's presenter field, as named in the annotation.
 */
package app.inject.dynamic;

import app.presenter.TopicPresenter;

import dagger.internal.InjectedFieldSignature;

import torvoza.mi.tplayer.ui.dynamic.PublishSelectTopicActivity;

public final class PublishSelectTopicMembersInjector {
  @InjectedFieldSignature("torvoza.mi.tplayer.ui.dynamic.PublishSelectTopicActivity.presenter")
  public static void injectPresenter(PublishSelectTopicActivity instance, TopicPresenter presenter) {
    instance.presenter = presenter;
  }
}
