/*
 * Builds a two-page forum screen: a view pager holding a New_BBS_Attention_Fragment and a
 * New_BBSAll_Fragment, bound to two tab strips, under a collapsing app bar whose offset drives a
 * shrink-and-slide animation of the send, search and filter buttons. onCreateView inflates the
 * layout once and runs initView before initViewPager, because initViewPager binds the tab layout
 * that initView looks up. The filter dialog's callback writes sex and age bounds into the child
 * fragment selected in newchatroomTL and asks its refresh layout to reload. The pager adapter
 * replaces its fragment references with the ones the FragmentManager actually hosts, so those
 * writes reach the pages on screen.
 */
package torvoza.mi.tplayer.activity.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.appbar.AppBarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import com.antiless.support.widget.TabLayout;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import torvoza.mi.tplayer.R;
import torvoza.mi.tplayer.activity.SearchContentActivity;
import torvoza.mi.tplayer.activity.SendMessageActivity;
import torvoza.mi.tplayer.base.FiltCallBack;
import torvoza.mi.tplayer.view.DynamicFiltDialog;

public class New_BBSFragment extends BaseFragment {

    Button SendMessage;
    ImageButton filterBtn;
    ImageButton SearchMovie;
    View view;
    private AppBarLayout appbar;
    private int mOffset = 0;
    boolean isblack = false;
    boolean iswhite = true;
    /**
     * True while the bar counts as fully expanded. It starts false, so the first callback at
     * offset 0 plays the expand animation, and each branch plays only when this flag changes.
     */
    boolean isMax = false;


    private ViewPager viewpager;
    /**
     * Assigned in initViewPager and reassigned by Adapter_Page.instantiateItem to the instances
     * the pager really shows.
     */
    New_BBSAll_Fragment BBSAll_Fragment;
    New_BBS_Attention_Fragment BBS_Attention_Fragment;
    TabLayout newchatroomTL;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept in a field and reused, so a later onCreateView on the same
        // instance returns the same tree without binding listeners or building the pager again.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_bbs, container, false);
            SendMessage = (Button) view.findViewById(R.id.SendMessage);
            filterBtn = (ImageButton) view.findViewById(R.id.filterBtn);
            SearchMovie = (ImageButton) view.findViewById(R.id.SearchMovie);
            // Must run first: it assigns tabLayout, which initViewPager binds to the pager.
            initView();
            initViewPager();
        }
        return view;
    }

    private com.google.android.material.tabs.TabLayout tabLayout;

    private void initView() {
        appbar = (AppBarLayout) view.findViewById(R.id.appbar);
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the bar is fully expanded and grows more negative as it
                // collapses. Buttons shrink only past 199 px and grow back only at exactly 0, so
                // offsets from 1 to 199 change nothing and the state cannot flicker around a
                // single threshold.
                if (Math.abs(verticalOffset) > 199) {
                    //关闭状态
                    if (isMax) {
                        isMax = false;
                        // Over 150 ms SendMessage halves in size and moves 24 px right and 22 px
                        // up, while the search and filter buttons slide left by the same amount.
                        AnimatorSet animSet = new AnimatorSet();
                        ObjectAnimator animator1 = ObjectAnimator
                                .ofFloat(SendMessage, "scaleX", 1.0f, 0.5f);
                        ObjectAnimator animator2 = ObjectAnimator
                                .ofFloat(SendMessage, "scaleY", 1.0f, 0.5f);
                        ObjectAnimator animator3 = ObjectAnimator.ofFloat(SendMessage,
                                "translationX", 0.0f, 24.0f);
                        ObjectAnimator animator4 = ObjectAnimator.ofFloat(SendMessage,
                                "translationY", 0.0f, -22.0f);
                        // The end value is read when the animator is built, not when it runs. With
                        // SendMessage at translation 0 it is minus 40 dp, e.g. -120 px at density
                        // 3.
                        ObjectAnimator animator5 = ObjectAnimator.ofFloat(SearchMovie,
                                "translationX", 0.0f, SendMessage.getTranslationX() - DensityUtil.dp2px(40));
                        ObjectAnimator animator6 = ObjectAnimator.ofFloat(filterBtn,
                                "translationX", 0.0f, SendMessage.getTranslationX() - DensityUtil.dp2px(40));

                        animSet.playTogether(animator1, animator2, animator3, animator4,animator5,animator6);
                        animSet.setDuration(150).start();
                        animSet.addListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                // The flag flips when the set starts, so offsets during the
                                // animation start no further set.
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
                        // Reverses the collapse: SendMessage returns to full size and zero
                        // translation, and the two image buttons slide back to 0.
                        AnimatorSet animSet = new AnimatorSet();
                        ObjectAnimator animator1 = ObjectAnimator
                                .ofFloat(SendMessage, "scaleX", 0.5f, 1.0f);
                        ObjectAnimator animator2 = ObjectAnimator
                                .ofFloat(SendMessage, "scaleY", 0.5f, 1.0f);
                        ObjectAnimator animator3 = ObjectAnimator.ofFloat(SendMessage,
                                "translationX", 24.0f, 0.0f);
                        ObjectAnimator animator4 = ObjectAnimator.ofFloat(SendMessage,
                                "translationY", -22.0f, 0.0f);
                        // The start value is read now, while SendMessage still holds its collapsed
                        // 24 px translation, so it is 24 px minus 40 dp, e.g. 24 - 120 = -96 px at
                        // density 3.
                        ObjectAnimator animator5 = ObjectAnimator.ofFloat(SearchMovie,
                                "translationX",  SendMessage.getTranslationX() - DensityUtil.dp2px(40),0.0f);
                        ObjectAnimator animator6 = ObjectAnimator.ofFloat(filterBtn,
                                "translationX",  SendMessage.getTranslationX() - DensityUtil.dp2px(40),0.0f);

                        animSet.playTogether(animator1, animator2, animator3, animator4,animator5,animator6);
                        animSet.setDuration(150).start();
                        animSet.addListener(new Animator.AnimatorListener() {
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

        filterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new dialog is made on each click. It is captured as final so the callback can
                // dismiss it.
                final DynamicFiltDialog dialog = new DynamicFiltDialog(getActivity());
                dialog.callback = new FiltCallBack() {
                    @Override
                    public void onRoomCallBack(int screenClassification, int packageId,
                                               String Sex, int MinAge, int MaxAge) {

                        // Positions follow the add order in initViewPager: 0 is the attention
                        // fragment, 1 the all fragment. screenClassification and packageId are
                        // ignored. At any other position nothing is stored and the dialog stays
                        // open.
                        if (newchatroomTL.getSelectedTabPosition() == 0 ) {
                            BBS_Attention_Fragment.Sex = Sex;
                            BBS_Attention_Fragment.MinAge = MinAge;
                            BBS_Attention_Fragment.MaxAge = MaxAge;
                            // mRefreshLayout is null until that child has built its view. In that
                            // case the values are still stored, but no refresh is started.
                            if(BBS_Attention_Fragment.mRefreshLayout!=null) {
                                BBS_Attention_Fragment.mRefreshLayout.autoRefresh();
                            }
                            dialog.dismiss();
                        } else if (newchatroomTL.getSelectedTabPosition() == 1) {
                            BBSAll_Fragment.Sex =Sex;
                            BBSAll_Fragment.MinAge = MinAge;
                            BBSAll_Fragment.MaxAge = MaxAge;
                            if(BBSAll_Fragment.mRefreshLayout!=null) {
                                BBSAll_Fragment.mRefreshLayout.autoRefresh();
                            }
                            dialog.dismiss();
                        }
                   }
                };
                dialog.show();
            }
        });
        SearchMovie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast below requires the host context to be an Activity.
                // overridePendingTransition is called after startActivity so the new screen slides
                // in while the current one keeps still.
                Intent intent = new Intent(getContext(), SearchContentActivity.class);
                (getContext()).startActivity(intent);
                ((Activity)getContext()).overridePendingTransition(R.anim.anim_slide_in, R.anim.anim_none);
            }
        });
        // Must be assigned here, before initViewPager calls setupWithViewPager on it.
        tabLayout = (com.google.android.material.tabs.TabLayout) view.findViewById(R.id.tabs);
        SendMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), SendMessageActivity.class);
                (getContext()).startActivity(intent);
                ((Activity) getContext()).overridePendingTransition(R.anim.anim_slide_in, R.anim.anim_none);
            }
        });
    }

    private void initViewPager() {
        BBSAll_Fragment = new New_BBSAll_Fragment();
        BBS_Attention_Fragment = new New_BBS_Attention_Fragment();
        viewpager = (ViewPager) view.findViewById(R.id.bbs_view_pager);
        // The child FragmentManager ties the two pages to this fragment's lifecycle rather than to
        // the activity's.
        Adapter_Page adapter_detail = new Adapter_Page(getChildFragmentManager());


        // The add order fixes positions 0 and 1, and both the filter callback and instantiateItem
        // depend on those positions.
        adapter_detail.addFragment(BBS_Attention_Fragment, "关注");
        adapter_detail.addFragment(BBSAll_Fragment, "全部");
        viewpager.setAdapter(adapter_detail);
        tabLayout.setupWithViewPager(viewpager);
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorPrimary));

        // Opens on the second page, the all fragment.
        viewpager.setCurrentItem(1);

         CoordinatorLayout mCoordinatorLayout = (CoordinatorLayout)view. findViewById(R.id.mCoordinatorLayout);

        newchatroomTL = (TabLayout) view.findViewById(R.id.newchatroomTL);

        // Both tab strips follow the same pager and show the same titles. The filter callback
        // reads the selected position from this one.
        newchatroomTL.setupWithViewPager(viewpager);
        // Unselected tabs use the purple-grey color and the selected tab uses white.
        newchatroomTL.setTabTextColors(Color.parseColor("#AD95D0"), Color.parseColor("#ffffff"));

    }
    /**
     * Keeps fragments and titles in two parallel lists that addFragment always extends together,
     * so every position has both.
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
        public Object instantiateItem(ViewGroup container, int position) {
            // If the FragmentManager already holds a fragment for this position, for example after
            // state restore, super returns that one and skips getItem. Storing it in the list and
            // in the outer fields keeps the filter writing to the page actually shown. The casts
            // assume the add order of initViewPager.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            mFragments.set(position, fragment);
            if (position == 0) {
                BBS_Attention_Fragment = (New_BBS_Attention_Fragment) fragment;
            } else if (position == 1) {
                BBSAll_Fragment = (New_BBSAll_Fragment) fragment;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // Two pages once initViewPager has added both. Before that the count is 0.
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles come from the same index as mFragments, so both tab strips label each page
            // with the title passed to addFragment.
            return mFragmentTitles.get(position);
        }
    }
}
