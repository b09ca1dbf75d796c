/*
 * Runs a three-page search screen: a ViewPager holds a post fragment, a room fragment and a
 * friend-wall fragment, and two tab strips are both linked to it. The filter button and the
 * keyboard search action read the selected position of newchatroomTL to pick the target fragment.
 * They write filter values or the search text into that fragment's public fields and then call
 * autoRefresh on its refresh layout, so each fragment reloads with the new values. The fragment
 * fields are created in initViewPager and replaced by Adapter_Page.instantiateItem with the
 * instances the pager actually shows.
 */
package torvoza.mi.tplayer.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import com.google.android.material.appbar.AppBarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.antiless.support.widget.TabLayout;

import java.util.ArrayList;
import java.util.List;

import torvoza.mi.tplayer.R;
import torvoza.mi.tplayer.activity.fragment.New_SearchBBS_Fragment;
import torvoza.mi.tplayer.activity.fragment.New_Search_RoomListFragment;
import torvoza.mi.tplayer.activity.fragment.Search_Friend_Fragment;
import torvoza.mi.tplayer.base.FiltCallBack;
import torvoza.mi.tplayer.view.DynamicFiltDialog;
import torvoza.mi.tplayer.view.RoomFiltDialog;

public class SearchContentActivity extends BaseActivity {

    private AppBarLayout appbar;
    private ViewPager viewpager;
    private com.google.android.material.tabs.TabLayout tabLayout;
    private int mOffset = 0;

    boolean isblack = false;
    boolean iswhite = true;
    ImageButton FilterBtn;
    /**
     * Index of the page shown first, read from the "DefaultSelect" intent extra (0 when absent)
     * and applied in initViewPager.
     */
    int DefaultSelect = 0;
    boolean isMax = false;

    /**
     * Targets of the filter and search callbacks; instantiateItem may swap them for the instances
     * restored by the FragmentManager.
     */
    New_SearchBBS_Fragment bbsFragment;
    New_Search_RoomListFragment roomFragment;
    Search_Friend_Fragment FriendFragment ;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_content);
        // Read before initViewPager runs, because setCurrentItem there uses it.
        DefaultSelect = getIntent().getIntExtra("DefaultSelect", 0);
        FilterBtn = (ImageButton)findViewById(R.id.filterBtn);
        FilterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position 0 is the post page, 1 the room page, anything else the friend wall.
                // newchatroomTL is only assigned in initViewPager, later in onCreate, but that
                // happens before any click can arrive.
                if (newchatroomTL.getSelectedTabPosition() == 0){
                    final DynamicFiltDialog dialog  = new DynamicFiltDialog(SearchContentActivity.this);
                    dialog.callback = new FiltCallBack() {
                        @Override
                        public void onRoomCallBack(int pwd, int num, String sex, int min, int max) {
                            bbsFragment.Sex = sex;
                            bbsFragment.MinAge = min;
                            bbsFragment.MaxAge = max;
                            // The refresh layout may still be null if the fragment's view has not
                            // been created; the values are stored anyway and apply on its next
                            // load.
                            if(bbsFragment.mRefreshLayout != null)
                                bbsFragment.mRefreshLayout.autoRefresh();
                            dialog.dismiss();
                        }
                    };
                    dialog.show();
                }else if (newchatroomTL.getSelectedTabPosition() == 1){
                    final RoomFiltDialog Dialog = new RoomFiltDialog(SearchContentActivity.this);
                    // Only the room dialog shows the room-number control, and only this callback
                    // copies all five values, including pwd and num.
                    Dialog.RoomNum.setVisibility(View.VISIBLE);
                    Dialog.callback = new FiltCallBack() {
                        @Override
                        public void onRoomCallBack(int pwd, int num, String sex, int min, int max) {
                            roomFragment.isPwd = pwd;
                            roomFragment.Sex = sex;
                            roomFragment.MinAge = min;
                            roomFragment.Num = num;
                            roomFragment.MaxAge = max;
                            if(roomFragment.mRefreshLayout != null)
                                roomFragment.mRefreshLayout.autoRefresh();
                            Dialog.dismiss();
                        }
                    };
                    Dialog.show();
                }else {

                    // The friend wall reuses the post dialog type and, like it, keeps only sex and
                    // age.
                    final DynamicFiltDialog dialog = new DynamicFiltDialog(SearchContentActivity.this);
                    dialog.callback = new FiltCallBack() {
                        @Override
                        public void onRoomCallBack(int pwd, int num, String sex, int min, int max) {
                            FriendFragment.Sex = sex;
                            FriendFragment.MinAge = min;
                            FriendFragment.MaxAge = max;
                            if (FriendFragment.mRefreshLayout != null)
                                FriendFragment.mRefreshLayout.autoRefresh();
                            dialog.dismiss();
                        }
                    };
                    dialog.show();
                }

            }
        });

        findViewById(R.id.jmui_cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchContentActivity.this.finish();
            }
        });
        initView();
        initViewPager();
    }


    /**
     * Finds the app bar and the Material tab strip; the second strip, newchatroomTL, is found in
     * initViewPager.
     */
    private void initView() {
        appbar = (AppBarLayout) findViewById(R.id.appbar);
        tabLayout = (com.google.android.material.tabs.TabLayout) findViewById(R.id.tabs);
    }
   /**
    * Second tab strip, from another library; its selected position decides where filters and
    * search text go.
    */
   TabLayout newchatroomTL ;

    private void initViewPager() {
        viewpager = (ViewPager) findViewById(R.id.bbs_view_pager);

        // The order of the addFragment calls sets positions 0, 1 and 2, which the tab index checks
        // rely on.
        Adapter_Page viewPagerAdapter = new Adapter_Page(getSupportFragmentManager());


        bbsFragment = new New_SearchBBS_Fragment();

        roomFragment = new New_Search_RoomListFragment();

        FriendFragment = new Search_Friend_Fragment();
        //创建Fragment集合和标题
        viewPagerAdapter.addFragment(bbsFragment, "动态");
        viewPagerAdapter.addFragment(roomFragment, "房间");
        viewPagerAdapter.addFragment(FriendFragment, "交友墙");
        viewpager.setAdapter(viewPagerAdapter);


        tabLayout.setupWithViewPager(viewpager);
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorPrimary));
        // Runs after setAdapter so the page exists. For example, DefaultSelect 1 opens the room
        // page, and ViewPager clamps values past the last page.
        viewpager.setCurrentItem(DefaultSelect);


        CoordinatorLayout mCoordinatorLayout = (CoordinatorLayout) findViewById(R.id.mCoordinatorLayout);



        newchatroomTL = (TabLayout) findViewById(R.id.newchatroomTL);
        // Both strips follow the same pager, so their selected positions match the current page.
        newchatroomTL.setupWithViewPager(viewpager);
        // The first colour is for unselected tabs, the second for the selected tab.
        newchatroomTL.setTabTextColors(Color.parseColor("#AD95D0"),Color.parseColor("#ffffff"));
        final EditText SearchEdit = (EditText) findViewById(R.id.KeySearch);
        SearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 按下回车后关闭软键盘并按当前标签页搜索
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(SearchContentActivity.this.getWindow().getDecorView().getWindowToken()
                            , 0);
                    // The current text replaces the fragment's SearchText even when it is empty,
                    // and a refresh follows. Returning true consumes the action; any other action
                    // id returns false and gets the default handling.
                    if (newchatroomTL.getSelectedTabPosition() == 0){
                        bbsFragment.SearchText = SearchEdit.getText().toString();
                        if (bbsFragment.mRefreshLayout != null)
                            bbsFragment.mRefreshLayout.autoRefresh();
                    }else if (newchatroomTL.getSelectedTabPosition() == 1){
                        roomFragment.SearchText = SearchEdit.getText().toString();
                        if (roomFragment.mRefreshLayout != null)
                            roomFragment.mRefreshLayout.autoRefresh();
                    }else {
                        FriendFragment.SearchText = SearchEdit.getText().toString();
                        if (FriendFragment.mRefreshLayout != null)
                            FriendFragment.mRefreshLayout.autoRefresh();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Keeps fragments and titles in two lists that addFragment fills in step, so index i in one
     * always matches index i in the other.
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

            // FragmentPagerAdapter calls this only when no fragment is already stored for that
            // position.
            return mFragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After the activity is recreated, super returns the fragments the FragmentManager
            // restored, not the new ones made in initViewPager. Reassigning the fields keeps
            // filters and search aimed at the fragments on screen.
            Object item = super.instantiateItem(container, position);
            if (item instanceof New_SearchBBS_Fragment) {
                bbsFragment = (New_SearchBBS_Fragment) item;
            } else if (item instanceof New_Search_RoomListFragment) {
                roomFragment = (New_Search_RoomListFragment) item;
            } else if (item instanceof Search_Friend_Fragment) {
                FriendFragment = (Search_Friend_Fragment) item;
            }
            return item;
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
