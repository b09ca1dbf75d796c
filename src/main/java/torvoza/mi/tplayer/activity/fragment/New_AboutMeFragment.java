/*
 * Builds the signed-in user's own profile screen from the shared UserInfoData singleton: nickname,
 * age, ID, signature, sex icon, avatar, follow and fan counts, and a badge showing pending friend
 * requests. onCreateView inflates the layout once and caches it. initView then fills the header
 * and wires buttons to other activities, and initViewPager sets up a two-page pager, profile data
 * then posts, driven by two tab bars. RefreshData copies the singleton back into the existing
 * views, and an EventBus subscription keeps the badge current. The subscription is registered in
 * initView and released in onDestroy; initView and initViewPager both stop early when the user
 * data is null.
 */
package torvoza.mi.tplayer.activity.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.appbar.AppBarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import torvoza.mi.tplayer.R;
import torvoza.mi.tplayer.activity.BanUrlManager_Activity;
import torvoza.mi.tplayer.activity.ContactsActivity;
import torvoza.mi.tplayer.activity.DownloadVideoActivity;
import torvoza.mi.tplayer.activity.MyfansActivity;
import torvoza.mi.tplayer.ui.my.ChangeMyInfoActivity;
import torvoza.mi.tplayer.activity.FollowListActivity;
import torvoza.mi.tplayer.application.XiaoqiApplication;
import torvoza.mi.tplayer.bean.MessageInfo;
import torvoza.mi.tplayer.data.UserInfoData;
import torvoza.mi.tplayer.utils.ToastUtil;
import torvoza.mi.tplayer.view.WjHeadImgView;
import torvoza.mi.tplayer.wxapi.Constants;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class New_AboutMeFragment extends BaseFragment {

    /**
     * Cached root view; it stays non-null after the first inflate, so later onCreateView calls
     * skip setup.
     */
    View view;
    private ViewPager viewpager;
    private AppBarLayout appbar;
    private TabLayout tabLayout;
    WjHeadImgView head_photo;
    TextView  relationship_attention;
    TextView  relationship_fans;
    TextView  relationship_down;
    public TextView UIdTV;
    public ImageView UserSexIV;
    public TextView ageTV;
    ImageButton  setting_btn;
    TextView messageCount;
    RequestOptions requestOptions;
    TextView signature;
    boolean isblack =false;
    boolean iswhite =true;
    TextView attentionBtn;
    TextView movie_record_btn;
    boolean isMax=false;
    TextView nickname;

    /**
     * Created in initViewPager; RefreshData pushes the singleton's data into it.
     */
    UserDataFragment mUserDataFragment;
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
         // Later calls return the same View object instead of inflating again, so initView and
         // initViewPager run once per fragment instance, in that order.
         if(view==null){
             view = inflater.inflate(R.layout.fragment_aboutme, container, false);
              initView();
             initViewPager();
         }
        return view;
    }
    @Override
    public void onDestroy() {
        // Pairs with the single register call in initView, so each instance is unregistered
        // exactly once.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private  void  initView(){
        // Registration comes before the null-data check, so the register in this method always has
        // a matching unregister in onDestroy.
        EventBus.getDefault().register(this);
        // With no profile loaded, a toast is shown and every view is left unbound; signature stays
        // null, which RefreshData checks for.
        if(UserInfoData.getInstance().data==null){
            ToastUtil.shortToast(getContext(),"数据异常请重启APP");
            return;
        }
        appbar = view.findViewById(R.id.appbar);
        tabLayout = view.findViewById(R.id.tabs);
        setting_btn=view.findViewById(R.id.setting_btn);
        nickname=view.findViewById(R.id.nickname);
        nickname.setText(UserInfoData.getInstance().data.nickname);

        signature=view.findViewById(R.id.signature);
        UserSexIV=view.findViewById(R.id.about_sex);
        ageTV=view.findViewById(R.id.ageTV);
        UIdTV=view.findViewById(R.id.UIdTV);
        ageTV.setText(UserInfoData.getInstance().data.age+"");
        // A positive cuteId is preferred; otherwise the plain userId is shown, e.g. cuteId 0 and
        // userId 123 display "微ID:123".
        if(UserInfoData.getInstance().data.cuteId>0)
            UIdTV.setText("微ID:"+UserInfoData.getInstance().data.cuteId+"");
        else
            UIdTV.setText("微ID:"+UserInfoData.getInstance().data.userId+"");
        // A null or empty signature leaves the layout's default text in place.
        if(signature!=null&&UserInfoData.getInstance().data.signature!=null&&!UserInfoData.getInstance().data.signature.equals(""))
            signature.setText(UserInfoData.getInstance().data.signature+"");
        setting_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent =new Intent(getContext(), ChangeMyInfoActivity.class);
                // Opens the edit screen with request code 102; calling overridePendingTransition
                // right after startActivityForResult applies the slide-in animation to that
                // launch.
                startActivityForResult(intent,102);
                getActivity().overridePendingTransition(R.anim.anim_slide_in, R.anim.anim_none);
            }
        });
        TextView MyFriend=view.findViewById(R.id.MyFriend);
        MyFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent =new Intent(getContext(), ContactsActivity.class);
                startActivityForResult(intent,1);
                ((Activity)getContext()).overridePendingTransition(R.anim.anim_slide_in, R.anim.anim_none);
            }
        });
        // Only the exact value "男" selects the man icon; null or any other value falls through to
        // the woman icon.
        if(UserInfoData.getInstance().data.sex!=null&&UserInfoData.getInstance().data.sex.equals("男"))
            UserSexIV.setImageDrawable(getResources().getDrawable(R.mipmap.man));
         else
            UserSexIV.setImageDrawable(getResources().getDrawable(R.mipmap.woman));


        messageCount=view.findViewById(R.id.messageCount);
        // The badge counts the application-wide FriendRequestList and is hidden entirely when the
        // count is zero.
        messageCount.setText(XiaoqiApplication.FriendRequestList.size()+"");
        if(XiaoqiApplication.FriendRequestList.size()==0)
            messageCount.setVisibility(View.GONE);
        else
            messageCount.setVisibility(View.VISIBLE);
        relationship_attention=view.findViewById(R.id.relationship_attention);
        // The count is appended directly to the string resource with no separator.
        relationship_attention.setText(getResources().getString(R.string.attention)+UserInfoData.getInstance().data.attentionNum);
        System.out.println(getResources().getString(R.string.attention)+UserInfoData.getInstance().data.attentionNum);
        relationship_attention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent();
                intent.setClass(getActivity(), FollowListActivity.class);
                startActivity(intent);
            }
        });
        relationship_fans=view.findViewById(R.id.relationship_fans);
        relationship_fans.setText(getResources().getString(R.string.fans)+UserInfoData.getInstance().data.fanNum);
        relationship_fans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent();
                intent.setClass(getActivity(), MyfansActivity.class);
                startActivity(intent);
            }
        });
        relationship_down=view.findViewById(R.id.relationship_down);
        relationship_down.setText(getResources().getString(R.string.downlabel));
        relationship_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent();
                intent.setClass(getActivity(), DownloadVideoActivity.class);
                startActivity(intent);
            }
        });
        TextView BanUrlLabel = view.findViewById(R.id.BanUrl);
        // IsManager is read once, at view setup; when false the label is hidden and gets no click
        // listener.
        if(Constants.IsManager)
        {
            BanUrlLabel.setVisibility(View.VISIBLE);
            BanUrlLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent();
                    intent.setClass(getActivity(), BanUrlManager_Activity.class);
                    startActivity(intent);
                }
            });
        }
        else {
            BanUrlLabel.setVisibility(View.GONE);
        }
        //头像
        head_photo = view.findViewById(R.id.head_photo);
        // SetHead takes the image, the user's id and the vip mode together.
        head_photo.SetHead(UserInfoData.getInstance().data.headImg,UserInfoData.getInstance().data.userId,UserInfoData.getInstance().data.vip_mode);
    }

    public void RefreshData()

    {
        // signature is assigned only after initView passes its null-data check, so this guard
        // makes refresh a no-op before setup or when setup was skipped.
        if(signature==null)
            return;
        if(messageCount!=null) {
            messageCount.setText(XiaoqiApplication.FriendRequestList.size() + "");
            if (XiaoqiApplication.FriendRequestList.size() == 0)
                messageCount.setVisibility(View.GONE);
            else
                messageCount.setVisibility(View.VISIBLE);
        }
        // Relies on initViewPager having run, which onCreateView guarantees by calling it right
        // after initView.
        mUserDataFragment.SetData(UserInfoData.getInstance());
        if(ageTV!=null)
            ageTV.setText(UserInfoData.getInstance().data.age+"");
        if(signature!=null&&UserInfoData.getInstance().data.signature!=null&&!UserInfoData.getInstance().data.signature.equals(""))
            signature.setText(UserInfoData.getInstance().data.signature+"");
        if(relationship_attention!=null)
             relationship_attention.setText(getResources().getString(R.string.attention)+UserInfoData.getInstance().data.attentionNum);
        if(relationship_fans!=null)
            relationship_fans.setText(getResources().getString(R.string.fans)+UserInfoData.getInstance().data.fanNum);
        if(UserInfoData.getInstance().data.sex!=null&&UserInfoData.getInstance().data.sex.equals("男"))
            UserSexIV.setImageDrawable(getResources().getDrawable(R.mipmap.man));
        else
            UserSexIV.setImageDrawable(getResources().getDrawable(R.mipmap.woman));

        nickname.setText(UserInfoData.getInstance().data.nickname);
        head_photo.SetHead(UserInfoData.getInstance().data.headImg,UserInfoData.getInstance().data.userId,UserInfoData.getInstance().data.vip_mode);
    }
    private int mOffset = 0;


    //EventBus 消息回调，刷新好友请求数
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEventBus(MessageInfo info){
        // Delivered on the main thread because of ThreadMode.MAIN; the event's contents are
        // ignored and the count is read again from the shared list.
        messageCount.setText(XiaoqiApplication.FriendRequestList.size()+"");
        if(XiaoqiApplication.FriendRequestList.size()==0)
            messageCount.setVisibility(View.GONE);
        else
            messageCount.setVisibility(View.VISIBLE);
    }

    /**
     * The pager is bound to two tab bars, the Material one held in the field and a second one from
     * the antiless library found below.
     */
    public void initViewPager() {
        if(UserInfoData.getInstance().data==null)
            return;
        viewpager =  view.findViewById(R.id.aboutme_view_pager);
        // The posts page is given the current user's id so it shows this user's own entries.
        About_Fragment mAbout_Fragment=new About_Fragment();
        mAbout_Fragment.userId=UserInfoData.getInstance().data.userId;
        mUserDataFragment=new UserDataFragment();
        mUserDataFragment.isMe = true;
        // The pages are managed by this fragment's child manager.
        Adapter_Page adapter_page=new Adapter_Page(getChildFragmentManager());
        // Insertion order fixes the page indices: 0 is the data page and 1 is the posts page,
        // which the text sizes further down depend on.
        adapter_page.addFragment(mUserDataFragment, "资料");
        adapter_page.addFragment(mAbout_Fragment, "动态");
        viewpager.setAdapter(adapter_page);
        tabLayout.setupWithViewPager(viewpager);
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorPrimary));
        viewpager.setCurrentItem(0);
        adapter_page.notifyDataSetChanged();
        CoordinatorLayout mCoordinatorLayout= view.findViewById(R.id.mCoordinatorLayout);
        // This local tabLayout shadows the field, so the calls that follow act on the library's
        // tab bar, not the Material one.
        com.antiless.support.widget.TabLayout tabLayout=view.findViewById(R.id.newchatroomTL);
        tabLayout.setupWithViewPager(viewpager);
        // Reaches into the library bar's internal tab list by index; these sizes are applied once
        // here and this method does not change them when the selection moves.
        tabLayout.mTabs.get(0).mView.mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 35);
        tabLayout.mTabs.get(1).mView.mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 15);
        // The two colors are passed straight to the library bar.
        tabLayout.setTabTextColors(Color.parseColor("#ee98b5"),Color.parseColor("#AD95D0"));
    }

    /**
     * Pager adapter backed by two parallel lists, where index i in each holds the page and its
     * title.
     */
    class Adapter_Page extends FragmentPagerAdapter {
        /** Fragment列表 */
        private final List<Fragment> mFragments = new ArrayList<>();
        /** Fragment 的标题 列表*/
        private final List<String> mFragmentTitles = new ArrayList<>();

        public Adapter_Page(FragmentManager fm) {
            super(fm);
        }

        /**
         * 添加一个fragment 和 标题
         * @param fragment
         * @param title
         */
        public void addFragment(Fragment fragment, String title) {
            // Appending to both lists together keeps them the same length, so getItem and
            // getPageTitle agree for every position.
            mFragments.add(fragment);
            mFragmentTitles.add(title);
        }
        @Override
        public int getCount() {
            // The page count is simply the number of added fragments, two in initViewPager.
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when the child manager has no fragment for
            // that position yet, so the prebuilt instances are handed out as they are.
            return mFragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Supplies the tab labels that setupWithViewPager reads for both tab bars.
            return mFragmentTitles.get(position);
        }
    }

}
