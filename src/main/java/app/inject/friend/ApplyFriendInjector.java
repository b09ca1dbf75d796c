/*
 * Declares inject for ApplyFriendActivity and is installed in ActivityComponent, so the activity
 * is filled from bindings available at activity scope.
 */
package app.inject.friend;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import torvoza.mi.tplayer.ui.friend.ApplyFriendActivity;

@OriginatingElement(
    topLevelClass = ApplyFriendActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ApplyFriendInjector {
  void inject(ApplyFriendActivity activity);
}
