/*
 * Builds the home screen that hosts two room-list pages in a ViewPager, plus toolbar actions for
 * clearing the cache, room settings, messaging login, creating a room, filtering and searching.
 * onCreateView inflates the layout once and wires every click listener. It then calls initView,
 * initViewPager and initListener in that order, and registers with EventBus. The Adapter_Page
 * inner class keeps the RoomListFragment and MultipleRoomListFragment fields pointing at the page
 * instances the ViewPager actually shows. The filter dialog writes its criteria straight into
 * those fields' public members. The app bar offset listener animates the toolbar buttons between a
 * full-size and a shrunken layout, tracked by isMax.
 */
package torvoza.mi.tplayer.activity.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.appbar.AppBarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.antiless.support.widget.TabLayout;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.wang.avi.AVLoadingIndicatorView;
import com.wooplr.spotlight.SpotlightView;
import com.xiaomi.mimc.MIMCUser;
import com.xiaomi.mimc.common.MIMCConstant;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import torvoza.mi.tplayer.R;
import torvoza.mi.tplayer.activity.RoomSettingActivity;
import torvoza.mi.tplayer.activity.SearchContentActivity;
import torvoza.mi.tplayer.base.FiltCallBack;
import torvoza.mi.tplayer.data.RoomData;
import torvoza.mi.tplayer.data.UserInfoData;
import torvoza.mi.tplayer.m3u8downloader.utils.MD5Utils;
import torvoza.mi.tplayer.m3u8downloader.utils.MUtils;
import torvoza.mi.tplayer.mimc.NetWorkUtils;
import torvoza.mi.tplayer.mimc.UserManager;
import torvoza.mi.tplayer.utils.DeleteUtils;
import torvoza.mi.tplayer.utils.DialogCreator;
import torvoza.mi.tplayer.view.RoomFiltDialog;
import torvoza.mi.tplayer.ui.dialog.SelectAppDialog;
import torvoza.mi.tplayer.wxapi.Constants;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Caches its root view in the view field, so a later onCreateView on the same instance returns
 * that view without rebuilding listeners or pages.
 */
public class New_MainFragment extends BaseFragment {

    private AppBarLayout appbar;
    private com.google.android.material.tabs.TabLayout tabLayout;
    private ViewPager viewpager;
    private int mOffset = 0;
    View view;
    /**
     * Replaced by Adapter_Page.instantiateItem with the instance the pager uses, so filter changes
     * reach the visible list rather than a detached copy.
     */
    New_RoomListFragment RoomListFragment;
    New_MultipleRoomListFragment MultipleRoomListFragment;

    /**
     * Holds the cache-clear confirmation dialog so the button handler created with it can close
     * it; each tap on ClearBtn replaces it.
     */
    private Dialog mDialog;
    ImageButton filterBtn;
    ImageButton SearchMovie;
    Button OpenRoom;
    ImageButton LoginBtn;
    private SelectAppDialog selectAPPDialog;
    TabLayout newchatroomTL;
    AVLoadingIndicatorView avi_Login;
    boolean isblack = false;
    boolean iswhite = true;
    /**
     * Created lazily on the first login tap and reused afterwards, so repeated taps call login on
     * the same object.
     */
    MIMCUser user = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflation, listener wiring and EventBus registration happen only on the first call for
        // this fragment instance.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_main, container, false);
            View ClearBtn = view.findViewById(R.id.ClearBtn);
            ClearBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // One listener serves both dialog buttons and tells them apart by view id.
                    View.OnClickListener positiveText = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            switch (v.getId()) {
                                case R.id.jmui_cancel_btn:
                                    mDialog.cancel();
                                    break;
                                case R.id.jmui_commit_btn:
                                    // Skips the reset when no room list has loaded yet. An empty
                                    // list resets nothing but still clears the cache folders
                                    // below.
                                    if (RoomData.getInstance().data != null && RoomData.getInstance().data.list != null) {
                                        for (int i = 0; i < RoomData.getInstance().data.list.size(); i++) {
                                            SharedPreferences.Editor editor = UserInfoData.userSettings.edit();
                                            // The key is "CanPlayTime" plus the MD5 of each room's
                                            // resource. Writing 0 replaces any saved value for
                                            // every room currently in RoomData.
                                            editor.putFloat("CanPlayTime" + MD5Utils.encode(RoomData.getInstance().data.list.get(i).resource), 0);
                                            editor.commit();
                                        }
                                    }
                                    // Removes the weiju subfolder of the app's internal cache
                                    // directory.
                                    DeleteUtils.delete(getContext().getCacheDir().getAbsolutePath() + File.separator + "weiju");
                                    // Clears the subdirectories of the m3u8Downloader folder under
                                    // the image-loader cache directory.
                                    deleteFolderFile(StorageUtils.getCacheDirectory(getContext()).getPath() + "/m3u8Downloader", true);
                                    mDialog.cancel();
                                    break;
                            }
                            // Runs after the switch, so any click routed here closes the dialog,
                            // including ids neither case matches.
                            mDialog.cancel();
                        }
                    };
                    mDialog = DialogCreator.createDialog(getContext(), "是否确定清空缓存?", positiveText);
                    // Sets the width to 80% of the screen and the height to fit the content. On a
                    // 1080 px wide display the width is (int)(1080 * 0.8) = 864 px.
                    mDialog.getWindow().setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
                    mDialog.show();
                }
            });
            View RoomSetting = view.findViewById(R.id.RoomSetting);
            RoomSetting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getContext(), RoomSettingActivity.class));
                    ((Activity) getContext()).overridePendingTransition(R.anim.anim_slide_in, R.anim.anim_none);
                }
            });
            // Attaches the one-time spotlight guide to the room settings button just wired above.
            InitGuide(RoomSetting);
            avi_Login = (AVLoadingIndicatorView) view.findViewById(R.id.avi_Login);
            avi_Login.setVisibility(View.GONE);
            LoginBtn = (ImageButton) view.findViewById(R.id.LoginBtn);
            LoginBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!NetWorkUtils.isNetwork(getContext())) {
                        Toast.makeText(getContext(), "网络不可用", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The user id is "Weiju" followed by the stored userId, so
                    // UserInfoData.getInstance().data must be loaded before the first tap.
                    if (user == null) {
                        user = UserManager.getInstance().newMIMCUser("Weiju" + UserInfoData.getInstance().data.userId);
                    }
                    // The spinner is shown only when a user object exists. The network check above
                    // returns early with a toast before any user is created.
                    if (user != null) {
                        avi_Login.setVisibility(View.VISIBLE);
                        user.login();
                    }
                }
            });
            OpenRoom = (Button) view.findViewById(R.id.OpenRoom);
            OpenRoom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    createRoom();
                }
            });
            filterBtn = (ImageButton) view.findViewById(R.id.filterBtn);
            SearchMovie = (ImageButton) view.findViewById(R.id.SearchMovie);
            // Both title adjustments read build-wide values from Constants. The second appends a
            // space to whatever text the first left in place.
            if (Constants.baseUrl.contains("9089")) {
                TextView TitleText = (TextView) view.findViewById(R.id.TitleText);
                TitleText.setText("首 页");
            }
            if (Constants.SocketPort == 9088) {
                TextView TitleText = (TextView) view.findViewById(R.id.TitleText);
                TitleText.setText(TitleText.getText() + " ");
            }
            // Each tap builds a fresh RoomFiltDialog, whose callback applies the chosen criteria
            // to one list page and then dismisses it.
            filterBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RoomFiltDialog dialog = new RoomFiltDialog(getActivity());
                    dialog.callback = new FiltCallBack() {
                        @Override
                        public void onRoomCallBack(int isPwd, int select, String Sex, int MinAge, int MaxAge) {
                            // Tab 0 and tab 1 match the order the pages are added in
                            // initViewPager, two-person rooms first. The isPwd, Sex and age bounds
                            // are copied before autoRefresh so the reload uses them. The select
                            // argument is not passed on.
                            if (newchatroomTL.getSelectedTabPosition() == 0) {
                                RoomListFragment.isPwd = isPwd;
                                RoomListFragment.Sex = Sex;
                                RoomListFragment.MinAge = MinAge;
                                RoomListFragment.MaxAge = MaxAge;
                                if (RoomListFragment.mRefreshLayout != null)
                                    RoomListFragment.mRefreshLayout.autoRefresh();
                            } else if (newchatroomTL.getSelectedTabPosition() == 1) {
                                MultipleRoomListFragment.isPwd = isPwd;
                                MultipleRoomListFragment.Sex = Sex;
                                MultipleRoomListFragment.MinAge = MinAge;
                                MultipleRoomListFragment.MaxAge = MaxAge;
                                if (MultipleRoomListFragment.mRefreshLayout != null)
                                    MultipleRoomListFragment.mRefreshLayout.autoRefresh();
                            }
                            // Dismisses the dialog even when the selected tab is neither 0 nor 1,
                            // in which case no list changes.
                            dialog.dismiss();
                        }
                    };
                    dialog.show();
                }
            });
            SearchMovie.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), SearchContentActivity.class);
                    getContext().startActivity(intent);
                    ((Activity) getContext()).overridePendingTransition(R.anim.anim_slide_in, R.anim.anim_none);
                }
            });

            // initView must run before initViewPager, because initViewPager uses tabLayout, which
            // initView looks up.
            initView();
            initViewPager();
            initListener();
            // Registers the subscriber method MessageEventBus. Being inside the null-view guard,
            // this runs once per fragment instance.
            EventBus.getDefault().register(this);
        }
        return view;
    }

    /**
     * Builds the app-selection dialog once and shows it through the child fragment manager under a
     * fixed tag on every tap.
     */
    private void createRoom() {
        if (selectAPPDialog == null) {
            selectAPPDialog = new SelectAppDialog();
        }
        selectAPPDialog.show(getChildFragmentManager(), "SelectAppDialog");
    }

    /**
     * Shows a spotlight overlay on the given view with a heading and subtitle. The guide is keyed
     * by the usage id "createroom" and can be closed by touch or the back button.
     */
    public void InitGuide(View view) {
        new SpotlightView.Builder(getActivity())
                .usageId("createroom") //UNIQUE ID
                .introAnimationDuration(400)
                .enableRevealAnimation(true)
                .performClick(true)
                .fadeinTextDuration(400)
                .headingTvColor(Color.parseColor("#eb273f"))
                .headingTvSize(32)
                .headingTvText("ROOM")
                .subHeadingTvColor(Color.parseColor("#ffffff"))
                .subHeadingTvSize(16)
                .subHeadingTvText("点我设置房间封面,还有倍速播放哦!")
                .maskColor(Color.parseColor("#dc000000"))
                .target(view)
                .lineAnimDuration(400)
                .lineAndArcColor(Color.parseColor("#eb273f"))
                .dismissOnTouch(true)
                .dismissOnBackPress(true)
                .enableDismissAfterShown(true)
                .show();
    }

    /**
     * Only child directories are cleared, through MUtils.clearDir. Plain files directly inside
     * filePath are left in place.
     */
    public void deleteFolderFile(String filePath, boolean deleteThisPath) {
        try {
            File file = new File(filePath);
            // listFiles returns null when the path is missing or is not a directory. The length
            // read below then throws, and the catch prints the trace, so nothing is cleared.
            File[] ChildFile = file.listFiles();//获取子目录下的所有目录和文件
            for (int i = 0; i < ChildFile.length; i++) {
                if (!ChildFile[i].isFile()) {
                    Log.d("files=", ChildFile[i].getName());
                    MUtils.clearDir(ChildFile[i]);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the main thread for each posted OnlineStatus; only the ONLINE value is tested.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEventBus(MIMCConstant.OnlineStatus status) {
        if (status == MIMCConstant.OnlineStatus.ONLINE) {
            ImageButton button = LoginBtn;
        }
    }

    private void initView() {

        // The offset listener reports 0 when the bar is fully expanded and grows more negative as
        // it collapses, hence the Math.abs checks.
        appbar = (AppBarLayout) view.findViewById(R.id.appbar);
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Shrink the buttons once the app bar has collapsed, restore them when fully expanded
                if (Math.abs(verticalOffset) > 199) {
                    // isMax flips when an animation starts. Offsets between 1 and 199 px start
                    // nothing, which keeps the two states from toggling while the bar moves.
                    if (isMax) {
                        isMax = false;
                        AnimatorSet set = new AnimatorSet();
                        // All six animations share the 150 ms duration set below. SearchMovie and
                        // filterBtn move to OpenRoom's current translationX minus 40 dp, read when
                        // the animators are built. With OpenRoom still at 0, they both end at
                        // -dp2px(40).
                        set.playTogether(
                                ObjectAnimator.ofFloat(OpenRoom, "scaleX", new float[]{1, 0.5f}),
                                ObjectAnimator.ofFloat(OpenRoom, "scaleY", new float[]{1, 0.5f}),
                                ObjectAnimator.ofFloat(OpenRoom, "translationX", new float[]{0, 24f}),
                                ObjectAnimator.ofFloat(OpenRoom, "translationY", new float[]{0, -22f}),
                                ObjectAnimator.ofFloat(SearchMovie, "translationX", new float[]{0, OpenRoom.getTranslationX() - DensityUtil.dp2px(40f)}),
                                ObjectAnimator.ofFloat(filterBtn, "translationX", new float[]{0, OpenRoom.getTranslationX() - DensityUtil.dp2px(40f)})
                        );
                        // The collapse branch runs only after the expand branch has set isMax to
                        // true.
                        set.setDuration(150).start();
                        set.addListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        });
                    }
                } else if (Math.abs(verticalOffset) < 1) {
                    if (!isMax) {
                        isMax = true;
                        AnimatorSet set = new AnimatorSet();
                        // The expand animation starts SearchMovie and filterBtn from their current
                        // translationX, so it returns them to 0 even if the collapse animation did
                        // not finish.
                        set.playTogether(
                                ObjectAnimator.ofFloat(OpenRoom, "scaleX", new float[]{0.5f, 1}),
                                ObjectAnimator.ofFloat(OpenRoom, "scaleY", new float[]{0.5f, 1}),
                                ObjectAnimator.ofFloat(OpenRoom, "translationX", new float[]{24f, 0}),
                                ObjectAnimator.ofFloat(OpenRoom, "translationY", new float[]{-22f, 0}),
                                ObjectAnimator.ofFloat(SearchMovie, "translationX", new float[]{SearchMovie.getTranslationX(), 0}),
                                ObjectAnimator.ofFloat(filterBtn, "translationX", new float[]{filterBtn.getTranslationX(), 0})
                        );
                        set.setDuration(150).start();
                        set.addListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        });
                    }
                }
            }
        });
        // Stored for initViewPager, which binds it to the pager.
        tabLayout = (com.google.android.material.tabs.TabLayout) view.findViewById(R.id.tabs);
    }

    /**
     * Starts false, so no collapse animation plays until an offset below 1 has run the expand
     * branch and set it true.
     */
    boolean isMax = false;

    private void initViewPager() {

        viewpager = (ViewPager) view.findViewById(R.id.view_pager);
        // The child fragment manager scopes the page fragments to this fragment, so they are saved
        // and restored with it.
        Adapter_Page adapter = new Adapter_Page(getChildFragmentManager());
        RoomListFragment = new New_RoomListFragment();
        MultipleRoomListFragment = new New_MultipleRoomListFragment();
        adapter.addFragment(RoomListFragment, "两人房");
        adapter.addFragment(MultipleRoomListFragment, "四人房");
        viewpager.setAdapter(adapter);

        // Binding to the pager creates one tab per adapter page, titled from getPageTitle.
        tabLayout.setupWithViewPager(viewpager);
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorPrimary));
        // Opens on the second page, the four-person rooms.
        viewpager.setCurrentItem(1);
        final CoordinatorLayout mCoordinatorLayout = (CoordinatorLayout) view.findViewById(R.id.mCoordinatorLayout);
        newchatroomTL = (TabLayout) view.findViewById(R.id.newchatroomTL);
        // Both tab layouts follow the same pager and stay in step. The filter reads its target
        // from newchatroomTL's selected position.
        newchatroomTL.setupWithViewPager(viewpager);
        newchatroomTL.setTabTextColors(Color.parseColor("#AD95D0"), Color.parseColor("#ffffff"));
    }

    private void initListener() {

    }

    /**
     * Keeps page fragments and titles in two parallel lists filled in matching order by
     * addFragment, so index i in both describes the same page.
     */
    class Adapter_Page extends FragmentPagerAdapter {
        private final List<Fragment> mFragments = new ArrayList<>();
        private final List<String> mFragmentTitles = new ArrayList<>();

        public Adapter_Page(FragmentManager fm) {
            super(fm);
        }

        /**
         * Pages must be added before the adapter is set on the ViewPager, since getCount reads the
         * list size.
         */
        public void addFragment(Fragment fragment, String title) {
            mFragments.add(fragment);
            mFragmentTitles.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // FragmentPagerAdapter reuses a fragment the manager already holds for this position,
            // for example after a restore. Its result can then differ from the object passed to
            // addFragment.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // Stores the instance actually in use, so getItem and the outer fields agree with what
            // the pager displays.
            mFragments.set(position, fragment);
            if (position == 0) {
                RoomListFragment = (New_RoomListFragment) fragment;
            } else if (position == 1) {
                MultipleRoomListFragment = (New_MultipleRoomListFragment) fragment;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // Returns 2 once initViewPager has added both pages.
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Page titles come from the same index as the fragment list, so position 0 is the
            // two-person tab.
            return mFragmentTitles.get(position);
        }
    }

}
