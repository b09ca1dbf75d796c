package app.binding;

import dagger.Subcomponent;
import dagger.hilt.android.scopes.FragmentScoped;

import app.chat.inject.HxChatFragmentActivityInjector;
import app.inject.dialog.CommentReplyDialogEntryPoint;
import app.inject.dialog.InviteFriendDialogEntryPoint;
import app.inject.dynamic2.DynamicCommentInjector;
import app.inject.dynamic2.DynamicPraiseInjector;
import app.inject.home.fragment.HomeMsgInjector;
import app.inject.home.fragment.HomeMyInjector;
import app.inject.home.fragment.HomeRoomInjector;
import app.inject.room.fragment.WebNavListFragmentEntryPoint;
import app.inject.search.fragment.SearchDynamicFragmentEntryPoint;
import app.inject.search.fragment.SearchRoomFragmentEntryPoint;
import app.inject.search.fragment.SearchTopicFragmentEntryPoint;
import app.inject.search.fragment.SearchUserFragmentEntryPoint;
import app.user.fragment.inject.UserDynamicFragmentInjector;

/**
 * <pre>
 *
 *    desc   : Fragment
 * </pre>
 */
@Subcomponent(
    modules = {
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentModule.class,
        ViewWithFragmentComponentModule.class
    }
)
@FragmentScoped
public abstract class FragmentComponent implements dagger.hilt.android.components.FragmentComponent,
    dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
    dagger.hilt.internal.GeneratedComponent,
    HxChatFragmentActivityInjector,
    CommentReplyDialogEntryPoint,
    InviteFriendDialogEntryPoint,
    DynamicCommentInjector,
    DynamicPraiseInjector,
    HomeMsgInjector,
    HomeMyInjector,
    HomeRoomInjector,
    WebNavListFragmentEntryPoint,
    SearchDynamicFragmentEntryPoint,
    SearchRoomFragmentEntryPoint,
    SearchTopicFragmentEntryPoint,
    SearchUserFragmentEntryPoint,
    UserDynamicFragmentInjector {
}
