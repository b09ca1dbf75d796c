/*
 * Declares inject for AddFriendActivity and is installed in ActivityComponent, so the activity is
 * filled from bindings visible at activity scope.
 */
package app.inject.friend;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import torvoza.mi.tplayer.ui.friend.AddFriendActivity;

@OriginatingElement(
    topLevelClass = AddFriendActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AddFriendInjector {
  void inject(AddFriendActivity activity);
}
