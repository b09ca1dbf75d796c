/*
 * Assigns a CommentPresenter to DynamicCommentFragment's praisePresenter field. The annotation
 * names that field in full, and the argument is stored as given with no null check.
 */
package app.inject.dynamic2;

import app.presenter.CommentPresenter;

import dagger.internal.InjectedFieldSignature;

import torvoza.mi.tplayer.ui.dynamic.fragment.DynamicCommentFragment;

public final class DynamicCommentFieldInjector {
  @InjectedFieldSignature("torvoza.mi.tplayer.ui.dynamic.fragment.DynamicCommentFragment.praisePresenter")
  public static void injectPraisePresenter(DynamicCommentFragment instance, CommentPresenter praisePresenter) {
    instance.praisePresenter = praisePresenter;
  }
}
