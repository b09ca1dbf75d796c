package app.binding;

import dagger.Subcomponent;
import dagger.hilt.android.scopes.ActivityScoped;

import app.chat.inject.ChatInfoActivityInjector;
import app.chat.inject.HxAutoChatActivityInjector;
import app.chat.inject.HxChatActivityInjector;
import app.inject.dialog.AddMovieDialogEntryPoint;
import app.inject.dialog.CreateRoomDialogEntryPoint;
import app.inject.dynamic.DynamicDetailEntryPoint;
import app.inject.dynamic.DynamicTopicEntryPoint;
import app.inject.dynamic.PublishEntryPoint;
import app.inject.dynamic.PublishSelectAddressEntryPoint;
import app.inject.dynamic.PublishSelectTopicEntryPoint;
import app.inject.friend.AddFriendInjector;
import app.inject.friend.ApplyFriendInjector;
import app.inject.home.HomeInjector;
import app.login.BindPhoneActivityInjector;
import app.login.LoginActivityInjector;
import app.login.RegisterActivityInjector;
import app.login.ResetPasswordActivityInjector;
import app.msg.PraiseNotifyActivityInjector;
import app.msg.ReplyNotifyActivityInjector;
import app.msg.SystemNotifyActivityInjector;
import app.my.ChangeImageWallActivityInjector;
import app.my.ChangeMyInfoActivityInjector;
import app.my.MyCaseActivityInjector;
import app.my.MyFansActivityInjector;
import app.my.MyFriendActivityInjector;
import app.my.MyTagActivityInjector;
import app.my.SignActivityInjector;
import app.player.adapter.PlayerActivityEntryPoint;
import app.inject.room.AddMovieActivityEntryPoint;
import app.inject.room.RoomSettingActivityEntryPoint;
import app.inject.search.SearchActivityEntryPoint;
import app.setting.inject.AboutActivityInjector;
import app.setting.inject.AccountSafeActivityInjector;
import app.setting.inject.SettingActivityInjector;
import app.splash.inject.SplashActivityInjector;
import app.user.inject.UserInfoActivityInjector;
import app.user.inject.UserInfoSettingActivityInjector;

/**
 * <pre>
 *
 *    desc   : Activity
 * </pre>
 */
@Subcomponent(
    modules = {
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityModule.class,
        dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule.class,
        FragmentComponentModule.class,
        ViewComponentModule.class
    }
)
@ActivityScoped
public abstract class ActivityComponent implements
    dagger.hilt.android.components.ActivityComponent,
    dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
    dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    dagger.hilt.internal.GeneratedComponent,
    ChatInfoActivityInjector,
    HxAutoChatActivityInjector,
    HxChatActivityInjector,
    AddMovieDialogEntryPoint,
    CreateRoomDialogEntryPoint,

    DynamicDetailEntryPoint,
    DynamicTopicEntryPoint,
    PublishEntryPoint,
    PublishSelectAddressEntryPoint,
    PublishSelectTopicEntryPoint,

    AddFriendInjector,
    ApplyFriendInjector,

    HomeInjector,
    BindPhoneActivityInjector,
    LoginActivityInjector,
    RegisterActivityInjector,
    ResetPasswordActivityInjector,

    PraiseNotifyActivityInjector,
    ReplyNotifyActivityInjector,
    SystemNotifyActivityInjector,

    ChangeImageWallActivityInjector,
    ChangeMyInfoActivityInjector,
    MyCaseActivityInjector,
    MyFansActivityInjector,
    MyFriendActivityInjector,
    MyTagActivityInjector,
    SignActivityInjector,

    PlayerActivityEntryPoint,

    AddMovieActivityEntryPoint,
    RoomSettingActivityEntryPoint,

    SearchActivityEntryPoint,

    AboutActivityInjector,
    AccountSafeActivityInjector,
    SettingActivityInjector,

    SplashActivityInjector,
    UserInfoActivityInjector,
    UserInfoSettingActivityInjector {

}
