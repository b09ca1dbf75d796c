/*
 * Shows another user's profile, chosen by the integer "idData" intent extra, and lets the viewer
 * follow, unfollow, chat with or send a friend request to that user. onCreate binds views and
 * registers with EventBus in initView, builds the two-page pager in initViewPager, and then
 * initData sends command 115 through ServiceManager.CommonAPI. initData fills the header and the
 * profile fragment from the parsed UserInfoData. That parsed response is kept in UserData, which
 * the friend and follow buttons read and the follow callbacks update, so those buttons do nothing
 * until a load has returned. When Constants.IsManager is set, an extra button asks for
 * confirmation and then sends the account-state command.
 */
package torvoza.mi.tplayer.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import com.google.android.material.appbar.AppBarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import torvoza.mi.tplayer.R;
import torvoza.mi.tplayer.activity.fragment.About_Fragment;
import torvoza.mi.tplayer.activity.fragment.UserDataFragment;
import torvoza.mi.tplayer.application.XiaoqiApplication;
import torvoza.mi.tplayer.base.CallBackBase;
import torvoza.mi.tplayer.bean.MessageInfo;
import torvoza.mi.tplayer.data.CallServiceData;
import torvoza.mi.tplayer.data.CommonNoData;
import torvoza.mi.tplayer.data.ServiceCMD;
import torvoza.mi.tplayer.data.UserInfoData;
import torvoza.mi.tplayer.service.ServiceManager;
import torvoza.mi.tplayer.utils.DialogCreator;
import torvoza.mi.tplayer.utils.ToastUtil;
import torvoza.mi.tplayer.view.WjHeadImgView;
import torvoza.mi.tplayer.wxapi.Constants;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class AboutOther extends BaseActivity {
    TextView nickname;
    TextView signature;
    public ImageView UserSexIV;
    TextView movie_record_btn;
    RequestOptions requestOptions;
    TextView relationship_attention;
    TextView relationship_fans;
    WjHeadImgView head_photo;
    public TextView ageTV, UIdTV;

    TextView messageCount, attentionBtn;
    ImageButton setting_btn;
    Button btn_AddFriend, btn_AddAttention;
    /**
     * Null until the command-115 response is parsed. The friend and follow click handlers return
     * early while it or its data is null, and the follow callbacks write the new attention value
     * back into it.
     */
    public UserInfoData UserData;
    private AppBarLayout appbar;
    private TabLayout tabLayout;
    private ViewPager viewpager;
    private int mOffset = 0;
    UserDataFragment mUserDataFragment;
    /**
     * Holds only the manager confirmation dialog, which the listener built in initView cancels.
     * The loading dialogs in initData and in the follow handler are separate locals that shadow
     * this field.
     */
    Dialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_aboutme);
        // Defaults to 0 when the extra is absent. The same id is used in the profile request, in
        // both follow requests, in the feed fragment, and in the follow-list and fans-list
        // intents.
        userId = getIntent().getIntExtra("idData", 0);
        Log.d("sdfghfgshdj", "" + userId);
        // The order matters. initView looks up tabLayout, which initViewPager then links to the
        // pager. initViewPager creates mUserDataFragment, which the initData response handler
        // passes the result to.
        initView();
        initViewPager();
        initData();
        requestOptions = new RequestOptions().circleCrop().placeholder(R.mipmap.head2).error(R.mipmap.head2).diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop();
    }

    int userId;

    boolean isblack = false;
    boolean iswhite = true;

    boolean isMax = false;

    void initData() {
        // The data field is itself a JSON string, so its quotes are escaped. For userId 42 the
        // body is {"cmd":115,"data":"{\"userId\":42}","time":1,"sign":""}.
        String tostr = "{\"cmd\":115,\"data\":\"{\\\"userId\\\":" + userId + "}\",\"time\":1,\"sign\":\"\"}";
        // Stays on screen until one of the two callbacks dismisses it.
        final Dialog mDialog = DialogCreator.createLoadingDialog(AboutOther.this, AboutOther.this.getString(R.string.jmui_loading));
        mDialog.show();

        try {
            ServiceManager.CommonAPI(tostr, new CallBackBase() {
                @Override
                public void onNormalCallBack() {
                }

                @Override
                public void onComputeEnd(String jsonstrd) throws JSONException {
                    mDialog.dismiss();
                    Log.d("115json", jsonstrd);
                    Gson gson = new Gson();
                    // Gson maps the whole response onto UserInfoData. Code 0 fills the screen, and
                    // any other code shows the server's msg as a toast instead.
                    UserData = gson.fromJson(jsonstrd, UserInfoData.class);

                    if (UserData.code == 0) {
                        nickname.setText(UserData.data.nickname);
                        ageTV.setText("" + UserData.data.age);
                        // A positive cuteId is shown in preference to the account id. For example,
                        // cuteId 0 with userId 42 shows 42 after the prefix, while cuteId 7 shows
                        // 7.
                        if (UserData.data.cuteId > 0) {
                            UIdTV.setText("微ID:" + UserData.data.cuteId);
                        } else {
                            UIdTV.setText("微ID:" + UserData.data.userId);
                        }
                        if (signature != null) {
                            // A null or empty signature leaves whatever text the layout already
                            // shows.
                            if (UserData.data.signature != null && !UserData.data.signature.equals("")) {
                                signature.setText(UserData.data.signature);
                            }
                        }

                        //判断是否加过关注
                        if (UserData.data.attention == 1) {
                            // This label pairs with attention 1. The follow button's handler
                            // relies on the same value and toggles it between 0 and 1 after each
                            // successful request.
                            btn_AddAttention.setText("已关注");
                        } else {
                            btn_AddAttention.setText("关注");
                        }

                        //判断是否是朋友
                        if (UserData.data.isFirend == 1) {
                            // With isFirend 1, the friend button opens a chat. With any other
                            // value it opens the friend-request screen, matching the branch in its
                            // click handler.
                            btn_AddFriend.setText("发起聊天");
                        } else {
                            btn_AddFriend.setText("添加好友");
                        }

                        // Any other sex value, including null, shows the second icon.
                        if (UserData.data.sex != null && UserData.data.sex.equals("男")){
                            UserSexIV.setImageDrawable(getResources().getDrawable(R.mipmap.man));
                        }else {
                            UserSexIV.setImageDrawable(getResources().getDrawable(R.mipmap.woman));
                        }

                        // The count is appended straight after the localized label with no
                        // separator, so a label followed by 12 reads as one string.
                        relationship_attention.setText(getResources().getString(R.string.attention) + UserData.data.attentionNum);
                        relationship_attention.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent();
                                intent.setClass(AboutOther.this, FollowListActivity.class);
                                // Both list screens receive the viewed profile's id rather than
                                // the viewer's own id.
                                intent.putExtra("userId", AboutOther.this.userId);
                                startActivity(intent);
                            }
                        });

                        relationship_fans.setText(getResources().getString(R.string.fans) + UserData.data.fanNum);
                        relationship_fans.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent();
                                intent.setClass(AboutOther.this, MyfansActivity.class);
                                intent.putExtra("userId", AboutOther.this.userId);
                                startActivity(intent);
                            }
                        });
                        head_photo.SetHead(UserData.data.headImg, 0,UserData.data.vip_mode);
                        // Hands the whole parsed response to the profile page created in
                        // initViewPager.
                        mUserDataFragment.SetData(UserData);
                    } else {
                        ToastUtil.shortToast(AboutOther.this, UserData.msg);
                    }

                }

                @Override
                public void onErrorlCallBack(String errorMsg) {
                    // The dialog is dismissed on error as well, so a failed request does not leave
                    // the spinner up.
                    mDialog.dismiss();
                    ToastUtil.shortToast(AboutOther.this, errorMsg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // This pairs with the register call in initView. Unregistering before super.onDestroy
        // stops MessageEventBus from being delivered to a finished activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initView() {
        // EventBus rejects registration of a class with no @Subscribe method, so this call depends
        // on MessageEventBus staying in this class.
        EventBus.getDefault().register(this);
        appbar = findViewById(R.id.appbar);
        tabLayout = findViewById(R.id.tabs);
        setting_btn = findViewById(R.id.setting_btn);
        // Controls that the layout provides for other uses are hidden here, and the add-friend
        // area is made visible.
        setting_btn.setVisibility(View.GONE);
        nickname = findViewById(R.id.nickname);
        signature = findViewById(R.id.signature);
        UserSexIV = findViewById(R.id.about_sex);
        findViewById(R.id.MyFriend).setVisibility(View.GONE);
        findViewById(R.id.messageCount).setVisibility(View.GONE);
        ageTV = findViewById(R.id.ageTV);
        UIdTV = findViewById(R.id.UIdTV);
        relationship_attention = findViewById(R.id.relationship_attention);
        findViewById(R.id.relationship_down).setVisibility(View.GONE);
        findViewById(R.id.BanUrl).setVisibility(View.GONE);
        findViewById(R.id.addfriendView).setVisibility(View.VISIBLE);

        relationship_fans = findViewById(R.id.relationship_fans);
        head_photo = findViewById(R.id.head_photo);
        // The ban button is shown and wired only when IsManager is true. Otherwise it keeps the
        // visibility the layout gives it.
        if (Constants.IsManager){
            Button banBtn = findViewById(R.id.banBtn);
            banBtn.setVisibility(View.VISIBLE);
            banBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // One listener serves both buttons of the confirmation dialog and tells them
                    // apart by view id. Cancel closes the dialog. Commit sends the request and
                    // closes the dialog at once, without waiting for the reply.
                    View.OnClickListener l = new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            switch (view.getId()) {
                                case R.id.jmui_cancel_btn:
                                    mDialog.cancel();
                                    break;
                                case R.id.jmui_commit_btn:
                                    CallServiceData.UserinfoCallData userData = new CallServiceData.UserinfoCallData();
                                    userData.userId = userId;
                                    // The token is sent empty, so userId is the only value
                                    // identifying the target account in this payload.
                                    userData.token = "";
                                    CallServiceData callData = new CallServiceData();
                                    callData.cmd = ServiceCMD.EDIT_STATE_CMD;
                                    // data holds the JSON text of userData, so this payload nests
                                    // JSON inside a string in the same way as the hand-built
                                    // requests.
                                    callData.data = new Gson().toJson(userData);
                                    Log.d("to_json", new Gson().toJson(callData));
                                    try {
                                        ServiceManager.CommonAPI(new Gson().toJson(callData), new CallBackBase() {
                                            @Override
                                            public void onNormalCallBack() {

                                            }

                                            @Override
                                            public void onComputeEnd(String jsonstrd) throws JSONException {
                                                Log.d("to_json", jsonstrd);
                                                CommonNoData banResult = new Gson().fromJson(jsonstrd, CommonNoData.class);
                                                // A null parse result and a non-zero code are both
                                                // treated as failure and show the failure toast.
                                                if (banResult != null && banResult.code == 0) {
                                                    Toast.makeText(AboutOther.this, "封号成功", Toast.LENGTH_SHORT).show();
                                                } else {
                                                    Toast.makeText(AboutOther.this, "封号失败", Toast.LENGTH_SHORT).show();
                                                }
                                            }

                                            @Override
                                            public void onErrorlCallBack(String errorMsg) {
                                                // Transport errors are only logged, and no toast
                                                // appears for them.
                                                Log.d("to_json", errorMsg);
                                            }
                                        });
                                    } catch (Exception e) {
                                        Log.d("to_json", e.toString());
                                    }
                                    mDialog.cancel();
                                    break;
                            }
                            mDialog.cancel();
                        }
                    };
                    // Assigned to the field so that the listener above, which runs later, can
                    // cancel this dialog.
                    mDialog = DialogCreator.createDialog(AboutOther.this, "是否封号?", l);
                    // Width is 80% of the screen width, for example 864 px on a 1080 px wide
                    // display, and height wraps the content. This is set on the window before
                    // show.
                    mDialog.getWindow().setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
                    mDialog.show();
                }
            });
        }
        // This lookup searches the activity layout, so this button finishes the screen. It is
        // separate from the ban dialog listener's handling of the same id.
        findViewById(R.id.jmui_cancel_btn).setVisibility(View.VISIBLE);
        findViewById(R.id.jmui_cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btn_AddFriend = findViewById(R.id.AddFriend);
        btn_AddFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until a profile load has filled UserData.
                if (UserData == null || UserData.data == null) {
                    return;
                }
                if (UserData.data.isFirend == 1) {
                    // The chat screen gets the user's id, nickname and avatar so it can show the
                    // conversation header without another lookup.
                    Intent intent = new Intent(AboutOther.this, New_ChatActivity.class);
                    intent.putExtra("UserId", userId);
                    intent.putExtra("UserName", UserData.data.nickname);
                    intent.putExtra("HeadImg", UserData.data.headImg);
                    startActivityForResult(intent, 1);
                } else {
                    Intent intent = new Intent(AboutOther.this, VerificationActivity.class);
                    intent.putExtra("UserId", userId);
                    startActivity(intent);
                    overridePendingTransition(R.anim.anim_slide_in, R.anim.anim_none);
                }

            }
        });


        btn_AddAttention = findViewById(R.id.AddAttention);
        btn_AddAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Created before the null check because both response callbacks below capture it.
                Gson gson = new Gson();
                if (UserData == null || UserData.data == null) {
                    return;
                }


                // attention 0 sends status 1 to follow, and any other value sends status 2 to
                // unfollow. On code 0, the label and UserData.data.attention change together, so
                // the next tap takes the other branch.
                if (UserData.data.attention == 0) {
                    //关注他
                    String tostr = "{\"cmd\":203,\"data\":\"{\\\"status\\\":1,\\\"userId\\\":" + userId + "}\",\"time\":1,\"sign\":\"\"}";
                    final Dialog mDialog = DialogCreator.createLoadingDialog(AboutOther.this, AboutOther.this.getString(R.string.jmui_loading));
                    mDialog.show();

                    try {
                        ServiceManager.CommonAPI(tostr, new CallBackBase() {
                            @Override
                            public void onNormalCallBack() {

                            }

                            @Override
                            public void onComputeEnd(String jsonstrd) throws JSONException {
                                mDialog.dismiss();

                                // Only code 0 is acted on. For any other code the label and state
                                // stay as they were and no message is shown.
                                CommonNoData saveLogin = gson.fromJson(jsonstrd, CommonNoData.class);
                                if (saveLogin.code == 0) {
                                    btn_AddAttention.setText("已关注");
                                    UserData.data.attention = 1;
                                }

                            }

                            @Override
                            public void onErrorlCallBack(String errorMsg) {
                                mDialog.dismiss();
                                ToastUtil.shortToast(AboutOther.this, errorMsg);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    //取消关注
                    String tostr = "{\"cmd\":203,\"data\":\"{\\\"status\\\":2,\\\"userId\\\":" + userId + "}\",\"time\":1,\"sign\":\"\"}";
                    final Dialog mDialog = DialogCreator.createLoadingDialog(AboutOther.this, AboutOther.this.getString(R.string.jmui_loading));
                    mDialog.show();

                    try {
                        ServiceManager.CommonAPI(tostr, new CallBackBase() {
                            @Override
                            public void onNormalCallBack() {

                            }

                            @Override
                            public void onComputeEnd(String jsonstrd) throws JSONException {
                                mDialog.dismiss();
                                CommonNoData saveLogin = gson.fromJson(jsonstrd, CommonNoData.class);
                                // This mirrors the follow branch. A successful unfollow resets
                                // attention to 0, so the next tap follows again.
                                if (saveLogin.code == 0) {
                                    btn_AddAttention.setText("关注");
                                    UserData.data.attention = 0;
                                }

                            }

                            @Override
                            public void onErrorlCallBack(String errorMsg) {
                                mDialog.dismiss();
                                ToastUtil.shortToast(AboutOther.this, errorMsg);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            }
        });
    }

    /**
     * Reads from the shared UserInfoData.getInstance() object rather than from UserData. It
     * returns early while signature is unbound, that is, before initView has run.
     */
    public void RefreshData() {
        if (signature == null)
            return;
        if (messageCount != null) {
            // The badge text is the size of XiaoqiApplication.FriendRequestList. The badge is
            // hidden when the list is empty, so a count of 0 never shows.
            messageCount.setText(XiaoqiApplication.FriendRequestList.size() + "");
            if (XiaoqiApplication.FriendRequestList.size() == 0) {
                messageCount.setVisibility(View.GONE);
            } else {
                messageCount.setVisibility(View.VISIBLE);
            }
        }

        if (signature != null) {
            if (UserInfoData.getInstance().data.signature != null && !UserInfoData.getInstance().data.signature.equals("")) {
                signature.setText(UserInfoData.getInstance().data.signature);
            }
        }
        if (relationship_attention != null) {
            relationship_attention.setText(getResources().getString(R.string.attention) + UserInfoData.getInstance().data.attentionNum);
        }

        if (relationship_fans != null) {
            relationship_fans.setText(getResources().getString(R.string.fans) + UserInfoData.getInstance().data.fanNum);
        }


        // The nickname and avatar are refreshed from the same shared instance as the counters
        // above.
        nickname.setText(UserInfoData.getInstance().data.nickname);
        head_photo.SetHead(UserInfoData.getInstance().data.headImg, 0, UserInfoData.getInstance().data.vip_mode);
    }

    /**
     * Runs on the main thread because it changes views. Any posted MessageInfo causes the
     * friend-request list size to be read again, and the event's own contents are not used.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEventBus(MessageInfo myevent) {
        if (messageCount == null)
            return;
        messageCount.setText(XiaoqiApplication.FriendRequestList.size() + "");
        if (XiaoqiApplication.FriendRequestList.size() == 0) {
            messageCount.setVisibility(View.GONE);
        } else {
            messageCount.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a two-page adapter with the profile page first and the activity page second. It then
     * links the pager to both the support TabLayout and a second custom TabLayout.
     */
    public void initViewPager() {
        viewpager = findViewById(R.id.aboutme_view_pager);
        About_Fragment watchHistoryList = new About_Fragment();
        // The feed fragment gets the viewed user's id before it is attached. This needs userId to
        // have been read from the intent already, which onCreate does first.
        watchHistoryList.userId = userId;

        mUserDataFragment = new UserDataFragment();

        Adapter_Page pagerAdapter_h = new Adapter_Page(getSupportFragmentManager());
        pagerAdapter_h.addFragment(mUserDataFragment, "资料");
        pagerAdapter_h.addFragment(watchHistoryList, "动态");


        viewpager.setAdapter(pagerAdapter_h);
        tabLayout.setupWithViewPager(viewpager);


        viewpager.setCurrentItem(0);

        pagerAdapter_h.notifyDataSetChanged();

        CoordinatorLayout mCoordinatorLayout = findViewById(R.id.mCoordinatorLayout);

        // The custom TabLayout's internal mTabs list is indexed directly, so it needs at least two
        // tabs, which the two addFragment calls supply. The selected first tab is drawn larger, at
        // 35 px against 15 px.
        com.antiless.support.widget.TabLayout mTabLayout = findViewById(R.id.newchatroomTL);
        mTabLayout.setupWithViewPager(viewpager);
        mTabLayout.mTabs.get(0).mView.mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 35.0f);
        mTabLayout.mTabs.get(1).mView.mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 15.0f);
        mTabLayout.setTabTextColors(Color.parseColor("#ee98b5"), Color.parseColor("#AD95D0"));
    }

    /**
     * Fragments and titles are kept in two parallel lists, and addFragment appends to both
     * together. Position i therefore means the same page in getItem and getPageTitle, and getCount
     * is the shared size.
     */
    class Adapter_Page extends FragmentPagerAdapter {

        private final List<Fragment> mFragments = new ArrayList<>();
        private final List<String> mFragmentTitles = new ArrayList<>();

        public Adapter_Page(FragmentManager fm) {
            super(fm);
        }

        public void addFragment(Fragment fragment, String title) {
            mFragments.add(fragment);
            mFragmentTitles.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitles.get(position);
        }
    }


}
