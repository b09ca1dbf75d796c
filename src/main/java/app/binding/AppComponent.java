/*
 * Builds the app's object graph by hand in the form Dagger Hilt expects, at three levels. The
 * singleton level lazily creates one ApiService and three repositories. The activity level and the
 * fragment level build presenters over those repositories and pass them to static field injectors.
 * Control runs from newBuilder through setAppModule and build, then retainedComponentBuilder,
 * activityComponentBuilder and fragmentComponentBuilder, each of which yields the next level down.
 * The lower levels are inner classes, so each presenter they build reaches this AppComponent's
 * repositories through AppComponent.this, and the memoized fields are the only state they share.
 */
package app.binding;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.chat.inject.ChatInfoPresenterInjector;
import app.chat.inject.HxAutoChatPresenterInjector;
import app.chat.inject.HxChatFragment;
import app.chat.inject.HxChatFragmentPresenterInjector;
import app.chat.inject.HxChatPresenterInjector;
import app.inject.dialog.AddMovieDialogMembersInjector;
import app.inject.dialog.CommentReplyDialogMembersInjector;
import app.inject.dialog.CreateRoomDialogMembersInjector;
import app.inject.dialog.InviteFriendDialogMembersInjector;
import app.inject.dynamic.DynamicDetailMembersInjector;
import app.inject.dynamic.DynamicTopicMembersInjector;
import app.inject.dynamic.PublishMembersInjector;
import app.inject.dynamic.PublishSelectAddressMembersInjector;
import app.inject.dynamic.PublishSelectTopicMembersInjector;
import app.inject.dynamic2.DynamicCommentFieldInjector;
import app.inject.dynamic2.DynamicPraiseFieldInjector;
import app.inject.friend.AddFriendFieldInjector;
import app.inject.friend.ApplyFriendFieldInjector;
import app.inject.home.HomeFieldInjector;
import app.inject.home.fragment.HomeMsgFieldInjector;
import app.inject.home.fragment.HomeMyFieldInjector;
import app.inject.home.fragment.HomeRoomFieldInjector;
import app.login.BindPhoneActivityPresenterInjector;
import app.login.LoginActivityPresenterInjector;
import app.login.RegisterActivityPresenterInjector;
import app.login.ResetPasswordActivityPresenterInjector;
import app.msg.PraiseNotifyActivityPresenterInjector;
import app.msg.ReplyNotifyActivityPresenterInjector;
import app.msg.SystemNotifyActivityPresenterInjector;
import app.my.ChangeImageWallPresenterInjector;
import app.my.ChangeMyInfoPresenterInjector;
import app.my.MyCasePresenterInjector;
import app.my.MyFansPresenterInjector;
import app.my.MyFriendPresenterInjector;
import app.my.MyTagPresenterInjector;
import app.my.SignPresenterInjector;
import app.player.adapter.PlayerPresenterInjector;
import app.inject.room.RoomSettingActivityMembersInjector;
import app.inject.room.fragment.WebNavListFragmentMembersInjector;
import app.inject.search.fragment.SearchDynamicFragmentMembersInjector;
import app.inject.search.fragment.SearchRoomFragmentMembersInjector;
import app.inject.search.fragment.SearchTopicFragmentMembersInjector;
import app.inject.search.fragment.SearchUserFragmentMembersInjector;
import app.setting.inject.AboutActivityMembersInjector;
import app.setting.inject.AccountSafeActivityMembersInjector;
import app.setting.inject.SettingActivityMembersInjector;
import app.splash.inject.SplashActivityMembersInjector;
import app.user.inject.UserInfoActivityMembersInjector;
import app.user.inject.UserInfoSettingActivityMembersInjector;
import app.user.fragment.inject.UserDynamicFragmentMembersInjector;

import app.net.ApiService;
import app.di.ServiceModule;
import app.presenter.AddMoviePresenter;
import app.presenter.AddRequestPresenter;
import app.presenter.ApplyPresenter;
import app.presenter.AutoMessagePresenter;
import app.presenter.AvatarPresenter;
import app.presenter.LoginPresenter3;
import app.presenter.CaseFansPresenter;
import app.presenter.CommentPresenter;
import app.presenter.CreateRoomPresenter;
import app.presenter.DynamicListPresenter;
import app.presenter.DynamicPresenter;
import app.presenter.FollowPresenter;
import app.presenter.UserListPresenter2;
import app.presenter.ImageUploadPresenter;
import app.presenter.JoinRoomPresenter;
import app.presenter.LoginPresenter;
import app.presenter.LogoutPresenter;
import app.presenter.PraiseNotifyPresenter;
import app.presenter.PraisePresenter;
import app.presenter.PublishPresenter;
import app.presenter.RegisterPresenter;
import app.presenter.PraiseNotifyPresenter2;
import app.presenter.RoomEntryPresenter;
import app.presenter.RoomListPresenter;
import app.presenter.RoomPresenter;
import app.presenter.RoomSettingsPresenter;
import app.presenter.RoomUpdatePresenter;
import app.presenter.LoginPresenter2;
import app.presenter.StartupPresenter;
import app.presenter.SystemNotifyPresenter;
import app.presenter.TagPresenter;
import app.presenter.TopicPresenter;
import app.presenter.UnreadCountPresenter;
import app.presenter.UserActionPresenter;
import app.presenter.UserInfoPresenter;
import app.presenter.UserListPresenter;
import app.presenter.WebNavPresenter;
import app.data.api.DynamicRepository;
import app.data.api.RoomRepository;
import app.data.api.UserRepository;

import com.common.data.mvp.presenter.SignPresenter;

import java.util.Collections;
import java.util.Set;

import torvoza.mi.tplayer.MyApp;
import torvoza.mi.tplayer.ui.chat.ChatInfoActivity;
import torvoza.mi.tplayer.ui.chat.HxAutoChatActivity;
import torvoza.mi.tplayer.ui.chat.HxChatActivity;
import torvoza.mi.tplayer.ui.dialog.AddMovieDialogActivity;
import torvoza.mi.tplayer.ui.dialog.CommentReplyDialog;
import torvoza.mi.tplayer.ui.dialog.CreateRoomDialogActivity;
import torvoza.mi.tplayer.ui.dialog.InviteFriendDialog;
import torvoza.mi.tplayer.ui.dynamic.DynamicDetailActivity;
import torvoza.mi.tplayer.ui.dynamic.DynamicTopicActivity;
import torvoza.mi.tplayer.ui.dynamic.PublishActivity;
import torvoza.mi.tplayer.ui.dynamic.PublishSelectAddressActivity;
import torvoza.mi.tplayer.ui.dynamic.PublishSelectTopicActivity;
import torvoza.mi.tplayer.ui.dynamic.fragment.DynamicCommentFragment;
import torvoza.mi.tplayer.ui.dynamic.fragment.DynamicPraiseFragment;
import torvoza.mi.tplayer.ui.friend.AddFriendActivity;
import torvoza.mi.tplayer.ui.friend.ApplyFriendActivity;
import torvoza.mi.tplayer.ui.home.HomeActivity;
import torvoza.mi.tplayer.ui.home.fragment.HomeMsgFragment;
import torvoza.mi.tplayer.ui.home.fragment.HomeMyFragment;
import torvoza.mi.tplayer.ui.home.fragment.HomeRoomFragment;
import torvoza.mi.tplayer.ui.login.BindPhoneActivity;
import torvoza.mi.tplayer.ui.login.LoginActivity;
import torvoza.mi.tplayer.ui.login.RegisterActivity;
import torvoza.mi.tplayer.ui.login.ResetPasswordActivity;
import torvoza.mi.tplayer.ui.msg.PraiseNotifyActivity;
import torvoza.mi.tplayer.ui.msg.ReplyNotifyActivity;
import torvoza.mi.tplayer.ui.msg.SystemNotifyActivity;
import torvoza.mi.tplayer.ui.my.ChangeImageWallActivity;
import torvoza.mi.tplayer.ui.my.ChangeMyInfoActivity;
import torvoza.mi.tplayer.ui.my.MyCaseActivity;
import torvoza.mi.tplayer.ui.my.MyFansActivity;
import torvoza.mi.tplayer.ui.my.MyFriendActivity;
import torvoza.mi.tplayer.ui.my.MyTagActivity;
import torvoza.mi.tplayer.ui.my.SignActivity;
import torvoza.mi.tplayer.ui.player.WjPlayerActivity;
import torvoza.mi.tplayer.ui.room.AddMovieActivity;
import torvoza.mi.tplayer.ui.room.RoomSettingActivity;
import torvoza.mi.tplayer.ui.room.fragment.WebNavListFragment;
import torvoza.mi.tplayer.ui.search.SearchActivity;
import torvoza.mi.tplayer.ui.search.fragment.SearchDynamicFragment;
import torvoza.mi.tplayer.ui.search.fragment.SearchRoomFragment;
import torvoza.mi.tplayer.ui.search.fragment.SearchTopicFragment;
import torvoza.mi.tplayer.ui.search.fragment.SearchUserFragment;
import torvoza.mi.tplayer.ui.setting.AboutActivity;
import torvoza.mi.tplayer.ui.setting.AccountSafeActivity;
import torvoza.mi.tplayer.ui.setting.SettingActivity;
import torvoza.mi.tplayer.ui.splash.SplashActivity;
import torvoza.mi.tplayer.ui.user.UserInfoActivity;
import torvoza.mi.tplayer.ui.user.UserInfoSettingActivity;
import torvoza.mi.tplayer.ui.user.ftagment.UserDynamicFragment;

/**
 * Application dependency graph: provides the shared repositories and injects
 * presenters into activities, fragments and dialogs.
 */
public final class AppComponent extends SingletonComponent {
  /**
   * Holds either this field's own MemoizedSentinel placeholder or, once getHttpService has run,
   * the ApiService. The field is volatile, so a thread that reads a non-sentinel value also sees
   * the fully built service. Each of the four lazy fields has a separate sentinel object, and that
   * object doubles as the field's lock.
   */
  public volatile Object httpService = new dagger.internal.MemoizedSentinel();

  /**
   * Uses the same sentinel-then-instance scheme as httpService. getDynamicRepository fills it on
   * first use, and every presenter built over the dynamic repository afterwards shares it, such as
   * CommentPresenter, PraisePresenter and TopicPresenter.
   */
  public volatile Object dynamicRepository = new dagger.internal.MemoizedSentinel();

  /**
   * Filled by getUserRepository. Most presenters here are built over the user repository,
   * including LoginPresenter, LogoutPresenter, SignPresenter and UserInfoPresenter, so they all
   * share this one instance.
   */
  public volatile Object userRepository = new dagger.internal.MemoizedSentinel();

  /**
   * Filled by getRoomRepository and shared by RoomListPresenter, JoinRoomPresenter, RoomPresenter,
   * CreateRoomPresenter, AddMoviePresenter and the other room-side presenters.
   */
  public volatile Object roomRepository = new dagger.internal.MemoizedSentinel();

  /**
   * Supplies the application Context passed to each repository constructor. It is set once by the
   * constructor, normally from AppComponentBuilder.build, which refuses to run without a module.
   */
  public final dagger.hilt.android.internal.modules.ApplicationContextModule appModule;

  public AppComponent(dagger.hilt.android.internal.modules.ApplicationContextModule appModuleParam) {
    // The constructor only stores the module, so no service or repository exists until one of the
    // getters is first called.
    this.appModule = appModuleParam;
  }

  @Override
  public void inject(MyApp application) {
  }

  public static AppComponentBuilder newBuilder() {
    // Each call returns a new, empty builder; setAppModule must be called on it before build, or
    // build throws.
    return new AppComponentBuilder();
  }

  @Override
  public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // Returns a new ComponentBuilder on every call. ComponentBuilder is an inner class, so
    // whatever it builds keeps a reference to this AppComponent and its memoized repositories.
    return new ComponentBuilder();
  }

  // Lazily creates the instance once; the sentinel object marks "not created yet".
  public final ApiService getHttpService() {
    // This is double-checked locking. The volatile field is read once without a lock, and only if
    // it still holds the sentinel does the method lock that sentinel and read again.
    Object local = httpService;
    if (local instanceof dagger.internal.MemoizedSentinel) {
      // Locking the sentinel rather than this lets the four lazy fields be initialised
      // independently. Two threads racing for httpService meet on the same lock, and the second
      // finds the service already stored when it reads again.
      synchronized (local) {
        // The re-read inside the lock keeps creation to one success. A thread that waited on the
        // lock while another finished would otherwise build a second ApiService and overwrite the
        // first.
        local = httpService;
        if (local instanceof dagger.internal.MemoizedSentinel) {
          // provideService is reached only while the field still holds the sentinel. If it throws,
          // the field keeps the sentinel and the next caller tries again.
          local = ServiceModule.provideService();
          // reentrantCheck compares what the field holds now with the new instance. If a nested
          // call during creation already stored a different object, it throws
          // IllegalStateException instead of silently replacing it.
          dagger.internal.DoubleCheck.reentrantCheck(httpService, local);
          // This volatile write publishes the service. From then on every caller takes the
          // unlocked fast path and gets this same object.
          httpService = local;
        }
      }
    }
    // The field leaves the sentinel state only through the assignment above, so any non-sentinel
    // value here is the object provideService returned.
    return (ApiService) local;
  }

  public final DynamicRepository getDynamicRepository() {
    // Uses the same double-checked pattern as getHttpService, applied to dynamicRepository and its
    // own sentinel lock.
    Object local = dynamicRepository;
    if (local instanceof dagger.internal.MemoizedSentinel) {
      synchronized (local) {
        local = dynamicRepository;
        if (local instanceof dagger.internal.MemoizedSentinel) {
          // getHttpService runs while this field's lock is held, so whichever repository is
          // requested first also creates the ApiService. For example, if getUserRepository runs
          // first, the service is created inside it, and a later getRoomRepository and
          // getDynamicRepository reuse it; all three repositories hold the same ApiService.
          local = new DynamicRepository(getHttpService(), dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appModule));
          // If building the repository somehow re-entered this getter and stored a different
          // repository, the check throws rather than keeping two.
          dagger.internal.DoubleCheck.reentrantCheck(dynamicRepository, local);
          // Once stored, every later presenter built over the dynamic repository receives this
          // object.
          dynamicRepository = local;
        }
      }
    }
    return (DynamicRepository) local;
  }

  public final UserRepository getUserRepository() {
    // Uses the same double-checked pattern, applied to userRepository and its own sentinel.
    Object local = userRepository;
    if (local instanceof dagger.internal.MemoizedSentinel) {
      synchronized (local) {
        local = userRepository;
        if (local instanceof dagger.internal.MemoizedSentinel) {
          // Built from the shared ApiService and the application Context, exactly like the dynamic
          // repository; only the repository type differs.
          local = new UserRepository(getHttpService(), dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appModule));
          dagger.internal.DoubleCheck.reentrantCheck(userRepository, local);
          userRepository = local;
        }
      }
    }
    return (UserRepository) local;
  }

  public final RoomRepository getRoomRepository() {
    // Uses the same double-checked pattern, applied to roomRepository and its own sentinel.
    Object local = roomRepository;
    if (local instanceof dagger.internal.MemoizedSentinel) {
      synchronized (local) {
        local = roomRepository;
        if (local instanceof dagger.internal.MemoizedSentinel) {
          // Built from the same two inputs as the other repositories; the first room presenter to
          // be built triggers this.
          local = new RoomRepository(getHttpService(), dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appModule));
          dagger.internal.DoubleCheck.reentrantCheck(roomRepository, local);
          roomRepository = local;
        }
      }
    }
    return (RoomRepository) local;
  }

  /**
   * Collects the ApplicationContextModule before the component exists. Each build call creates a
   * separate AppComponent with its own lazy fields, so two builds never share repositories.
   */
  public static final class AppComponentBuilder {
    public dagger.hilt.android.internal.modules.ApplicationContextModule appModule;

    public AppComponentBuilder() {
    }

    public AppComponentBuilder setAppModule(dagger.hilt.android.internal.modules.ApplicationContextModule appModuleParam) {
      // A null module is rejected here with NullPointerException, so this setter can never store
      // null.
      dagger.internal.Preconditions.checkNotNull(appModuleParam);
      this.appModule = appModuleParam;
      // Returning the builder allows the chain newBuilder().setAppModule(module).build().
      return this;
    }

    public SingletonComponent build() {
      // Throws IllegalStateException naming ApplicationContextModule if setAppModule was never
      // called, so the component never starts with a null module.
      dagger.internal.Preconditions.checkBuilderRequirement(appModule, dagger.hilt.android.internal.modules.ApplicationContextModule.class);
      return new AppComponent(appModule);
    }
  }

  public final class ComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
    public ComponentBuilder() {
    }

    @Override
    public ActivityRetainedComponent build() {
      // Each build yields a new ActivityComponentBuilderHost, and nothing at this step is cached.
      // Hosts share state only through the enclosing AppComponent.
      return new ActivityComponentBuilderHost();
    }
  }

  /**
   * The retained level has no fields of its own; it only hands out activity builders. Those
   * builders are inner classes and can reach both this host and the outer AppComponent.
   */
  public final class ActivityComponentBuilderHost extends ActivityRetainedComponent {
    public ActivityComponentBuilderHost() {
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
      // Returns a fresh builder on each call, so an activity set on one builder never carries over
      // to another.
      return new ActivityComponentBuilder();
    }

    public final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
      /**
       * Set through activity or setActivity and checked by build before it is passed to the
       * ActivityComponent constructor.
       */
      public Activity activity;

      public ActivityComponentBuilder() {
      }

      @Override
      public dagger.hilt.android.internal.builders.ActivityComponentBuilder activity(Activity activityParam) {
        // This interface entry point delegates to setActivity, so the null check lives in one
        // place.
        setActivity(activityParam);
        return this;
      }

      public ActivityComponentBuilder setActivity(Activity activityParam) {
        // A null activity is rejected here with NullPointerException.
        dagger.internal.Preconditions.checkNotNull(activityParam);
        this.activity = activityParam;
        return this;
      }

      @Override
      public app.binding.ActivityComponent build() {
        // Throws IllegalStateException if no activity was set; otherwise each call creates a new
        // ActivityComponent.
        dagger.internal.Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new ActivityComponent(activity);
      }
    }

    /**
     * Routes each activity type to a helper that builds its presenter or presenters and hands them
     * to that screen's static injector. The overloads named inject and the injectXxxActivity
     * methods work the same way; each overrides a method of the base ActivityComponent.
     */
    public final class ActivityComponent extends app.binding.ActivityComponent {
      public ActivityComponent(Activity activityParam) {

      }

      @Override
      public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
        // Each call gives a new FragmentComponentBuilder. The fragment level is nested inside this
        // class, so it can call the private factories below, such as topicFactory.
        return new FragmentComponentBuilder();
      }

      @Override
      public Set<ViewModelProvider.Factory> getActivityViewModelFactory() {
        // No ViewModel factories are added at the activity level. The result is an empty,
        // immutable set rather than null, so callers can iterate it but not add to it.
        return Collections.emptySet();
      }

      @Override
      public void inject(ApplyFriendActivity activity) {
        // The public inject methods return nothing. The helpers they call return the same
        // instance, so those helpers can also be used in a chain.
        injectApplyFriend(activity);
      }

      @Override
      public void injectLoginActivity(LoginActivity activity) {
        injectLogin(activity);
      }

      @Override
      public void injectRegisterActivity(RegisterActivity activity) {
        injectRegister(activity);
      }

      @Override
      public void injectResetPasswordActivity(ResetPasswordActivity activity) {
        injectResetPassword(activity);
      }

      @Override
      public void inject(SearchActivity activity) {
      }

      @Override
      public void injectChangeMyInfoActivity(ChangeMyInfoActivity activity) {
        injectChangeMyInfo(activity);
      }

      @Override
      public void injectMyFriendActivity(MyFriendActivity activity) {
        injectMyFriend(activity);
      }

      @Override
      public void injectSettingActivity(SettingActivity activity) {
        injectSetting(activity);
      }

      @Override
      public void injectAboutActivity(AboutActivity activity) {
        injectAbout(activity);
      }

      @Override
      public void injectAccountSafeActivity(AccountSafeActivity activity) {
        injectAccountSafe(activity);
      }

      @Override
      public void injectMyFansActivity(MyFansActivity activity) {
        injectMyFans(activity);
      }

      @Override
      public void injectSystemNotifyActivity(SystemNotifyActivity activity) {
        injectSystemNotify(activity);
      }

      @Override
      public void injectPraiseNotifyActivity(PraiseNotifyActivity activity) {
        injectPraiseNotify(activity);
      }

      @Override
      public void injectReplyNotifyActivity(ReplyNotifyActivity activity) {
        injectReplyNotify(activity);
      }

      @Override
      public void inject(AddMovieDialogActivity activity) {
        injectAddMovieDialog(activity);
      }

      @Override
      public void inject(CreateRoomDialogActivity activity) {
        injectCreateRoom(activity);
      }

      @Override
      public void inject(ChatInfoActivity activity) {
        injectChatInfoActivity(activity);
      }

      @Override
      public void injectMyCaseActivity(MyCaseActivity activity) {
        injectMyCase(activity);
      }

      @Override
      public void inject(AddMovieActivity activity) {
      }

      @Override
      public void injectChangeImageWallActivity(ChangeImageWallActivity activity) {
        injectChangeImageWall(activity);
      }

      @Override
      public void injectMyTagActivity(MyTagActivity activity) {
        injectMyTag(activity);
      }

      @Override
      public void inject(WjPlayerActivity activity) {
        injectWjPlayer(activity);
      }

      @Override
      public void inject(HxAutoChatActivity activity) {
        injectHxAutoChat(activity);
      }

      @Override
      public void inject(HxChatActivity activity) {
        injectHxChat(activity);
      }

      @Override
      public void injectSignActivity(SignActivity activity) {
        injectSign(activity);
      }

      @Override
      public void inject(HomeActivity activity) {
        injectHome(activity);
      }

      @Override
      public void inject(RoomSettingActivity activity) {
        injectRoomSetting(activity);
      }

      @Override
      public void injectSplashActivity(SplashActivity activity) {
        injectSplash(activity);
      }

      @Override
      public void injectUserInfoSettingActivity(UserInfoSettingActivity activity) {
        injectUserInfoSetting(activity);
      }

      @Override
      public void injectUserInfoActivity(UserInfoActivity activity) {
        injectUserInfo(activity);
      }

      @Override
      public void inject(PublishActivity activity) {
        injectPublish(activity);
      }

      @Override
      public void inject(AddFriendActivity activity) {
        injectAddFriend(activity);
      }

      @Override
      public void inject(DynamicDetailActivity activity) {
        injectDynamicDetail(activity);
      }

      @Override
      public void inject(PublishSelectAddressActivity activity) {
        injectPublishSelectAddress(activity);
      }

      @Override
      public void inject(DynamicTopicActivity activity) {
        injectDynamicTopic(activity);
      }

      @Override
      public void inject(PublishSelectTopicActivity activity) {
        injectPublishSelectTopic(activity);
      }

      @Override
      public void injectBindPhoneActivity(BindPhoneActivity activity) {
        injectBindPhone(activity);
      }

      /**
       * A private pass-through to createTopicRepo that the fragment level uses. It returns a new
       * DynamicListPresenter on every call, exactly as the create method does.
       */
      private DynamicListPresenter topicFactory() {
        return createTopicRepo();
      }

      /**
       * A pass-through to createTopicSelectRepo, used by SearchTopicFragment to obtain a
       * TopicPresenter over the dynamic repository.
       */
      private TopicPresenter selectTopicFactory() {
        return createTopicSelectRepo();
      }

      /**
       * A pass-through to createUnreadCountRepo, used by HomeMsgFragment and HomeMyFragment.
       * HomeActivity calls the create method directly, and each route gives a separate instance.
       */
      private UnreadCountPresenter unreadCountFactory() {
        return createUnreadCountRepo();
      }

      /**
       * A pass-through to createFriendListRepo, used by InviteFriendDialog. MyFriendActivity gets
       * its UserListPresenter2 from the same create method directly.
       */
      private UserListPresenter2 chatInfoFactory() {
        return createFriendListRepo();
      }

      public final ApplyFriendActivity injectApplyFriend(ApplyFriendActivity instance) {
        // Each helper has the same shape: build one presenter, give it and the target to a static
        // injector, then return the same target. ApplyFriendActivity gets an ApplyPresenter over
        // the user repository.
        ApplyFriendFieldInjector.injectPresenter(instance, createFansRepo());
        return instance;
      }

      public final LoginActivity injectLogin(LoginActivity instance) {
        LoginActivityPresenterInjector.injectPresenter(instance, createLoginRepo());
        return instance;
      }

      public final RegisterActivity injectRegister(RegisterActivity instance) {
        RegisterActivityPresenterInjector.injectPresenter(instance, createRegisterRepo());
        return instance;
      }

      public final ResetPasswordActivity injectResetPassword(ResetPasswordActivity instance) {
        ResetPasswordActivityPresenterInjector.injectPresenter(instance, createResetRepo());
        return instance;
      }

      public final ChangeMyInfoActivity injectChangeMyInfo(ChangeMyInfoActivity instance) {
        ChangeMyInfoPresenterInjector.injectPresenter(instance, createInfoRepo());
        return instance;
      }

      public final MyFriendActivity injectMyFriend(MyFriendActivity instance) {
        MyFriendPresenterInjector.injectPresenter(instance, createFriendListRepo());
        return instance;
      }

      public final SettingActivity injectSetting(SettingActivity instance) {
        SettingActivityMembersInjector.injectPresenter(instance, createSettingRepo());
        return instance;
      }

      public final AboutActivity injectAbout(AboutActivity instance) {
        // AboutActivity and SplashActivity both get a StartupPresenter from createSplashRepo. Each
        // injection builds its own instance, so the two screens share only the user repository
        // beneath them.
        AboutActivityMembersInjector.injectPresenter(instance, createSplashRepo());
        return instance;
      }

      public final AccountSafeActivity injectAccountSafe(AccountSafeActivity instance) {
        // Two presenters are injected in this order: a LogoutPresenter into the main presenter
        // field, then a LoginPresenter3 through injectBindPresenter. Both are built over the one
        // user repository. BindPhoneActivity gets its own LoginPresenter3 the same way.
        AccountSafeActivityMembersInjector.injectPresenter(instance, createLogoutPresenter());
        AccountSafeActivityMembersInjector.injectBindPresenter(instance, createAuthRepo());
        return instance;
      }

      public final MyFansActivity injectMyFans(MyFansActivity instance) {
        // MyFansActivity and MyCaseActivity both receive a CaseFansPresenter through
        // injectPeoplePresenter, one instance per injection.
        MyFansPresenterInjector.injectPeoplePresenter(instance, createCaseRepo());
        return instance;
      }

      public final SystemNotifyActivity injectSystemNotify(SystemNotifyActivity instance) {
        SystemNotifyActivityPresenterInjector.injectPresenter(instance, createSystemRepo());
        return instance;
      }

      public final PraiseNotifyActivity injectPraiseNotify(PraiseNotifyActivity instance) {
        PraiseNotifyActivityPresenterInjector.injectPresenter(instance, createPraiseRepo());
        return instance;
      }

      public final ReplyNotifyActivity injectReplyNotify(ReplyNotifyActivity instance) {
        ReplyNotifyActivityPresenterInjector.injectPresenter(instance, createReplyRepo());
        return instance;
      }

      public final AddMovieDialogActivity injectAddMovieDialog(AddMovieDialogActivity instance) {
        // AddMovieDialogActivity gets an AddMoviePresenter built over the room repository.
        AddMovieDialogMembersInjector.injectPresenter(instance, createUserRepo());
        return instance;
      }

      public final CreateRoomDialogActivity injectCreateRoom(CreateRoomDialogActivity instance) {
        CreateRoomDialogMembersInjector.injectPresenter(instance, createRoomRepo());
        return instance;
      }

      public final ChatInfoActivity injectChatInfoActivity(ChatInfoActivity instance) {
        // ChatInfoActivity and UserInfoSettingActivity each get their own UserActionPresenter,
        // built over the dynamic repository.
        ChatInfoPresenterInjector.injectPresenter(instance, createMsgRepo());
        return instance;
      }

      public final MyCaseActivity injectMyCase(MyCaseActivity instance) {
        MyCasePresenterInjector.injectPeoplePresenter(instance, createCaseRepo());
        return instance;
      }

      public final ChangeImageWallActivity injectChangeImageWall(ChangeImageWallActivity instance) {
        ChangeImageWallPresenterInjector.injectPresenter(instance, createTagRepo());
        return instance;
      }

      public final MyTagActivity injectMyTag(MyTagActivity instance) {
        MyTagPresenterInjector.injectPresenter(instance, createMyTagRepo());
        return instance;
      }

      public final WjPlayerActivity injectWjPlayer(WjPlayerActivity instance) {
        // WjPlayerActivity gets a RoomPresenter over the room repository.
        PlayerPresenterInjector.injectPresenter(instance, createWjPlayerRepo());
        return instance;
      }

      public final HxAutoChatActivity injectHxAutoChat(HxAutoChatActivity instance) {
        HxAutoChatPresenterInjector.injectPresenter(instance, createAutoChatRepo());
        return instance;
      }

      public final HxChatActivity injectHxChat(HxChatActivity instance) {
        HxChatPresenterInjector.injectPresenter(instance, createHxChatRepo());
        return instance;
      }

      public final SignActivity injectSign(SignActivity instance) {
        SignPresenterInjector.injectPresenter(instance, createSignPresenter());
        return instance;
      }

      public final HomeActivity injectHome(HomeActivity instance) {
        // HomeActivity takes two presenters: a RoomEntryPresenter in its main field and an
        // UnreadCountPresenter in its message field. HomeMsgFragment and HomeMyFragment receive
        // further UnreadCountPresenter instances, so each of these holds a different one.
        HomeFieldInjector.injectPresenter(instance, createHomeRepo());
        HomeFieldInjector.injectMsgPresenter(instance, createUnreadCountRepo());
        return instance;
      }

      public final RoomSettingActivity injectRoomSetting(RoomSettingActivity instance) {
        RoomSettingActivityMembersInjector.injectPresenter(instance, createRoomSettingRepo());
        return instance;
      }

      public final SplashActivity injectSplash(SplashActivity instance) {
        SplashActivityMembersInjector.injectPresenter(instance, createSplashRepo());
        return instance;
      }

      public final UserInfoSettingActivity injectUserInfoSetting(UserInfoSettingActivity instance) {
        UserInfoSettingActivityMembersInjector.injectPresenter(instance, createMsgRepo());
        return instance;
      }

      public final UserInfoActivity injectUserInfo(UserInfoActivity instance) {
        // UserInfoActivity and HxChatActivity each get a FollowPresenter over the user repository.
        UserInfoActivityMembersInjector.injectPresenter(instance, createHxChatRepo());
        return instance;
      }

      public final PublishActivity injectPublish(PublishActivity instance) {
        // PublishActivity's PublishPresenter is built over the user repository, while the topic
        // picker used by PublishSelectTopicActivity works over the dynamic repository.
        PublishMembersInjector.injectPresenter(instance, createPublishRepo());
        return instance;
      }

      public final AddFriendActivity injectAddFriend(AddFriendActivity instance) {
        AddFriendFieldInjector.injectPresenter(instance, createFriendRepo());
        return instance;
      }

      public final DynamicDetailActivity injectDynamicDetail(DynamicDetailActivity instance) {
        DynamicDetailMembersInjector.injectPresenter(instance, createDynamicRepo());
        return instance;
      }

      public final PublishSelectAddressActivity injectPublishSelectAddress(PublishSelectAddressActivity instance) {
        // PublishSelectAddressActivity receives a RoomEntryPresenter, the same type HomeActivity
        // gets from createHomeRepo, but as a separate instance.
        PublishSelectAddressMembersInjector.injectPresenter(instance, createHomeRepo());
        return instance;
      }

      public final DynamicTopicActivity injectDynamicTopic(DynamicTopicActivity instance) {
        // This is the same DynamicListPresenter type that the fragment level gets through
        // topicFactory; here it is created directly.
        DynamicTopicMembersInjector.injectPresenter(instance, createTopicRepo());
        return instance;
      }

      public final PublishSelectTopicActivity injectPublishSelectTopic(PublishSelectTopicActivity instance) {
        PublishSelectTopicMembersInjector.injectPresenter(instance, createTopicSelectRepo());
        return instance;
      }

      public final BindPhoneActivity injectBindPhone(BindPhoneActivity instance) {
        BindPhoneActivityPresenterInjector.injectPresenter(instance, createAuthRepo());
        return instance;
      }

      /**
       * Each create method returns a new presenter every time it is called; nothing at this level
       * is cached. The return type, not the method name, tells which presenter is built. For
       * example, createResetRepo returns a RegisterPresenter, createRegisterRepo a
       * LoginPresenter2, and createTagRepo an ImageUploadPresenter.
       */
      public final LogoutPresenter createLogoutPresenter() {
        // Each presenter gets its repository through the static accessors at the end of the class,
        // with AppComponent.this passed in. The first presenter built therefore triggers lazy
        // creation of its repository and of the ApiService, and later presenters reuse both.
        return new LogoutPresenter(userRepositoryOf(AppComponent.this));
      }

      public final AddRequestPresenter createFriendRepo() {
        // AddRequestPresenter is built over the dynamic repository, not the user repository.
        return new AddRequestPresenter(dynamicRepositoryOf(AppComponent.this));
      }

      public final AddMoviePresenter createUserRepo() {
        return new AddMoviePresenter(roomRepositoryOf(AppComponent.this));
      }

      public final CaseFansPresenter createCaseRepo() {
        return new CaseFansPresenter(userRepositoryOf(AppComponent.this));
      }

      public final CreateRoomPresenter createRoomRepo() {
        return new CreateRoomPresenter(roomRepositoryOf(AppComponent.this));
      }

      public final DynamicPresenter createDynamicRepo() {
        return new DynamicPresenter(dynamicRepositoryOf(AppComponent.this));
      }

      public final DynamicListPresenter createTopicRepo() {
        return new DynamicListPresenter(dynamicRepositoryOf(AppComponent.this));
      }

      public final ApplyPresenter createFansRepo() {
        return new ApplyPresenter(userRepositoryOf(AppComponent.this));
      }

      public final UserListPresenter2 createFriendListRepo() {
        return new UserListPresenter2(userRepositoryOf(AppComponent.this));
      }

      public final RoomEntryPresenter createHomeRepo() {
        return new RoomEntryPresenter(roomRepositoryOf(AppComponent.this));
      }

      public final UnreadCountPresenter createUnreadCountRepo() {
        return new UnreadCountPresenter(userRepositoryOf(AppComponent.this));
      }

      public final AvatarPresenter createInfoRepo() {
        return new AvatarPresenter(userRepositoryOf(AppComponent.this));
      }

      public final RoomSettingsPresenter createSettingRepo() {
        // RoomSettingsPresenter is built over the user repository and goes to SettingActivity.
        // RoomSettingActivity instead gets a RoomUpdatePresenter over the room repository.
        return new RoomSettingsPresenter(userRepositoryOf(AppComponent.this));
      }

      public final RoomUpdatePresenter createRoomSettingRepo() {
        return new RoomUpdatePresenter(roomRepositoryOf(AppComponent.this));
      }

      public final LoginPresenter3 createAuthRepo() {
        return new LoginPresenter3(userRepositoryOf(AppComponent.this));
      }

      public final UserActionPresenter createMsgRepo() {
        // UserActionPresenter is one of the few activity-level presenters built over the dynamic
        // repository; the others are AddRequestPresenter, DynamicPresenter, DynamicListPresenter
        // and TopicPresenter.
        return new UserActionPresenter(dynamicRepositoryOf(AppComponent.this));
      }

      public final LoginPresenter createLoginRepo() {
        return new LoginPresenter(userRepositoryOf(AppComponent.this));
      }

      public final LoginPresenter2 createRegisterRepo() {
        return new LoginPresenter2(userRepositoryOf(AppComponent.this));
      }

      public final RegisterPresenter createResetRepo() {
        return new RegisterPresenter(userRepositoryOf(AppComponent.this));
      }

      public final PraiseNotifyPresenter createPraiseRepo() {
        return new PraiseNotifyPresenter(userRepositoryOf(AppComponent.this));
      }

      public final PraiseNotifyPresenter2 createReplyRepo() {
        return new PraiseNotifyPresenter2(userRepositoryOf(AppComponent.this));
      }

      public final TagPresenter createMyTagRepo() {
        return new TagPresenter(userRepositoryOf(AppComponent.this));
      }

      public final ImageUploadPresenter createTagRepo() {
        return new ImageUploadPresenter(userRepositoryOf(AppComponent.this));
      }

      public final RoomPresenter createWjPlayerRepo() {
        return new RoomPresenter(roomRepositoryOf(AppComponent.this));
      }

      public final AutoMessagePresenter createAutoChatRepo() {
        return new AutoMessagePresenter(userRepositoryOf(AppComponent.this));
      }

      public final FollowPresenter createHxChatRepo() {
        return new FollowPresenter(userRepositoryOf(AppComponent.this));
      }

      public final SignPresenter createSignPresenter() {
        return new SignPresenter(userRepositoryOf(AppComponent.this));
      }

      public final StartupPresenter createSplashRepo() {
        return new StartupPresenter(userRepositoryOf(AppComponent.this));
      }

      public final SystemNotifyPresenter createSystemRepo() {
        return new SystemNotifyPresenter(userRepositoryOf(AppComponent.this));
      }

      public final PublishPresenter createPublishRepo() {
        return new PublishPresenter(userRepositoryOf(AppComponent.this));
      }

      public final TopicPresenter createTopicSelectRepo() {
        return new TopicPresenter(dynamicRepositoryOf(AppComponent.this));
      }

      /**
       * Mirrors ActivityComponentBuilder one level down: it stores a required Fragment, and build
       * turns it into a new FragmentComponent.
       */
      public final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
        public Fragment fragment;

        public FragmentComponentBuilder() {
        }

        @Override
        public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragment(Fragment fragmentParam) {
          setFragment(fragmentParam);
          return this;
        }

        public FragmentComponentBuilder setFragment(Fragment fragmentParam) {
          // A null fragment is rejected here with NullPointerException.
          dagger.internal.Preconditions.checkNotNull(fragmentParam);
          this.fragment = fragmentParam;
          return this;
        }

        @Override
        public app.binding.FragmentComponent build() {
          // Throws IllegalStateException if no fragment was set; otherwise each call creates a new
          // FragmentComponent.
          dagger.internal.Preconditions.checkBuilderRequirement(fragment, Fragment.class);
          return new FragmentComponent(fragment);
        }
      }

      /**
       * Fragment-level dispatch. Because it sits inside ActivityComponent, it mixes its own create
       * methods with the activity level's factories, such as topicFactory, unreadCountFactory and
       * createInfoRepo.
       */
      public final class FragmentComponent extends app.binding.FragmentComponent {
        public FragmentComponent(Fragment fragmentParam) {

        }

        @Override
        public Set<ViewModelProvider.Factory> getFragmentViewModelFactory() {
          // As at the activity level, no ViewModel factories are added, and an empty immutable set
          // is returned.
          return Collections.emptySet();
        }

        @Override
        public void inject(SearchUserFragment fragment) {
          injectSearchUser(fragment);
        }

        @Override
        public void inject(SearchTopicFragment fragment) {
          injectSearchTopic(fragment);
        }

        @Override
        public void inject(SearchRoomFragment fragment) {
          injectSearchRoom(fragment);
        }

        @Override
        public void inject(HomeRoomFragment fragment) {
          injectHomeRoom(fragment);
        }

        @Override
        public void inject(InviteFriendDialog dialog) {
          injectInviteFriend(dialog);
        }

        @Override
        public void inject(HxChatFragment fragment) {
          injectHxChatFragment(fragment);
        }

        @Override
        public void inject(SearchDynamicFragment fragment) {
          injectSearchDynamic(fragment);
        }

        @Override
        public void inject(DynamicPraiseFragment fragment) {
          injectDynamicPraise(fragment);
        }

        @Override
        public void inject(DynamicCommentFragment fragment) {
          injectDynamicComment(fragment);
        }

        @Override
        public void inject(CommentReplyDialog dialog) {
          injectCommentReply(dialog);
        }

        @Override
        public void injectUserDynamicFragment(UserDynamicFragment fragment) {
          injectUserDynamic(fragment);
        }

        @Override
        public void inject(HomeMsgFragment fragment) {
          injectHomeMsg(fragment);
        }

        @Override
        public void inject(HomeMyFragment fragment) {
          injectHomeMy(fragment);
        }

        @Override
        public void inject(WebNavListFragment fragment) {
          injectWebNavList(fragment);
        }

        public final SearchUserFragment injectSearchUser(SearchUserFragment instance) {
          SearchUserFragmentMembersInjector.injectPresenter(instance, createSearchUserRepo());
          return instance;
        }

        public final SearchTopicFragment injectSearchTopic(SearchTopicFragment instance) {
          // SearchTopicFragment gets a TopicPresenter over the dynamic repository, the same type
          // PublishSelectTopicActivity receives.
          SearchTopicFragmentMembersInjector.injectPresenter(instance, selectTopicFactory());
          return instance;
        }

        public final SearchRoomFragment injectSearchRoom(SearchRoomFragment instance) {
          // SearchRoomFragment and HomeRoomFragment both get a RoomListPresenter from
          // createHomeRoomRepo, one instance each.
          SearchRoomFragmentMembersInjector.injectPresenter(instance, createHomeRoomRepo());
          return instance;
        }

        public final HomeRoomFragment injectHomeRoom(HomeRoomFragment instance) {
          HomeRoomFieldInjector.injectPresenter(instance, createHomeRoomRepo());
          return instance;
        }

        public final InviteFriendDialog injectInviteFriend(InviteFriendDialog instance) {
          // InviteFriendDialog gets a UserListPresenter2 over the user repository through
          // chatInfoFactory.
          InviteFriendDialogMembersInjector.injectPresenter(instance, chatInfoFactory());
          return instance;
        }

        public final HxChatFragment injectHxChatFragment(HxChatFragment instance) {
          // HxChatFragment gets a JoinRoomPresenter over the room repository.
          HxChatFragmentPresenterInjector.injectPresenter(instance, createJoinRoomRepo());
          return instance;
        }

        public final SearchDynamicFragment injectSearchDynamic(SearchDynamicFragment instance) {
          // SearchDynamicFragment, UserDynamicFragment and HomeMyFragment all get a
          // DynamicListPresenter through topicFactory, each a new instance.
          SearchDynamicFragmentMembersInjector.injectPresenter(instance, topicFactory());
          return instance;
        }

        public final DynamicPraiseFragment injectDynamicPraise(DynamicPraiseFragment instance) {
          // DynamicPraiseFragment gets a PraisePresenter over the dynamic repository.
          DynamicPraiseFieldInjector.injectPraisePresenter(instance, createDynamicPraiseRepo());
          return instance;
        }

        public final DynamicCommentFragment injectDynamicComment(DynamicCommentFragment instance) {
          // DynamicCommentFragment is injected through a method called injectPraisePresenter, but
          // the object it receives is a CommentPresenter.
          DynamicCommentFieldInjector.injectPraisePresenter(instance, createCommentRepo());
          return instance;
        }

        public final CommentReplyDialog injectCommentReply(CommentReplyDialog instance) {
          // CommentReplyDialog also gets a CommentPresenter, separate from the one
          // DynamicCommentFragment holds, though both sit on the same dynamic repository.
          CommentReplyDialogMembersInjector.injectPresenter(instance, createCommentRepo());
          return instance;
        }

        public final HomeMsgFragment injectHomeMsg(HomeMsgFragment instance) {
          HomeMsgFieldInjector.injectPresenter(instance, unreadCountFactory());
          return instance;
        }

        public final HomeMyFragment injectHomeMy(HomeMyFragment instance) {
          // Four presenters are injected in this order: UserInfoPresenter (user repository),
          // DynamicListPresenter (dynamic), UnreadCountPresenter (user) and AvatarPresenter
          // (user). Each injection creates four new presenters, so two HomeMyFragment instances
          // hold eight distinct presenters over the same two repositories.
          HomeMyFieldInjector.injectMyPresenter(instance, createHomeMyRepo());
          HomeMyFieldInjector.injectPresenter(instance, topicFactory());
          HomeMyFieldInjector.injectMsgPresenter(instance, unreadCountFactory());
          // createInfoRepo is an activity-level method; ChangeMyInfoActivity receives its
          // AvatarPresenter from it as well.
          HomeMyFieldInjector.injectInfoPresenter(instance, createInfoRepo());
          return instance;
        }

        public final UserDynamicFragment injectUserDynamic(UserDynamicFragment instance) {
          UserDynamicFragmentMembersInjector.injectPresenter(instance, topicFactory());
          return instance;
        }

        public final WebNavListFragment injectWebNavList(WebNavListFragment instance) {
          WebNavListFragmentMembersInjector.injectPresenter(instance, createWebNavRepo());
          return instance;
        }

        public final JoinRoomPresenter createJoinRoomRepo() {
          // Fragment-level create methods follow the same rule as the activity-level ones: a new
          // presenter on each call, over a shared repository.
          return new JoinRoomPresenter(roomRepositoryOf(AppComponent.this));
        }

        public final CommentPresenter createCommentRepo() {
          return new CommentPresenter(dynamicRepositoryOf(AppComponent.this));
        }

        public final PraisePresenter createDynamicPraiseRepo() {
          return new PraisePresenter(dynamicRepositoryOf(AppComponent.this));
        }

        public final RoomListPresenter createHomeRoomRepo() {
          return new RoomListPresenter(roomRepositoryOf(AppComponent.this));
        }

        public final UserInfoPresenter createHomeMyRepo() {
          return new UserInfoPresenter(userRepositoryOf(AppComponent.this));
        }

        public final UserListPresenter createSearchUserRepo() {
          // UserListPresenter is built over the dynamic repository, whereas UserListPresenter2 at
          // the activity level uses the user repository.
          return new UserListPresenter(dynamicRepositoryOf(AppComponent.this));
        }

        public final WebNavPresenter createWebNavRepo() {
          // WebNavListFragment gets a WebNavPresenter over the user repository.
          return new WebNavPresenter(userRepositoryOf(AppComponent.this));
        }
      }
    }
  }

  private static DynamicRepository dynamicRepositoryOf(AppComponent component) {
    // These static accessors take the component explicitly; the nested levels pass
    // AppComponent.this. Each call goes through the memoizing getter, so after first use it costs
    // only a volatile read.
    return component.getDynamicRepository();
  }

  private static UserRepository userRepositoryOf(AppComponent component) {
    // Every presenter built over the user repository goes through here, so the user repository and
    // ApiService are created by whichever of them comes first.
    return component.getUserRepository();
  }

  private static RoomRepository roomRepositoryOf(AppComponent component) {
    // Like the other accessors, this returns the one RoomRepository of the given component,
    // creating it on the first call.
    return component.getRoomRepository();
  }
}
