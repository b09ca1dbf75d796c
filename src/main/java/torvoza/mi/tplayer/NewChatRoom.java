/*
 * Runs a lobby screen that pairs a ViewPager of fragments with three overlapping header buttons.
 * Two buttons switch pages and the third opens a room-creation dialog. Each page change calls
 * PlayAnim to scale, lift and slide the buttons so the one for the selected page is full size and
 * drawn in front. Horizontal spacing depends on buttonWidth, which is measured only after layout,
 * so the post() runnable and the page listener share it through fields. initView sets up the title
 * bar and the help and search buttons, and asks for a room cover when none is stored.
 */
package torvoza.mi.tplayer;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.android.materialsearchview.MaterialSearchView;
import com.google.gson.Gson;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;
import java.util.List;

import torvoza.mi.tplayer.activity.BaseActivity;
import torvoza.mi.tplayer.ui.web.WebActivity;
import torvoza.mi.tplayer.activity.RoomSettingActivity;
import torvoza.mi.tplayer.data.RoomSettingData;
import torvoza.mi.tplayer.newchatroom.NewChatHistoricalFragment;
import torvoza.mi.tplayer.newchatroom.NewChatWebFragment;
import torvoza.mi.tplayer.newchatroom.NewChatmovieFragment;
import torvoza.mi.tplayer.view.CreateRoomDialog;
import torvoza.mi.tplayer.view.EditDialog;
import torvoza.mi.tplayer.view.colordialog.PromptDialog;

public class NewChatRoom extends BaseActivity {
    MaterialSearchView searchHolder;
    /**
     * Index of the most recently selected page, written in onPageSelected.
     */
    int LastPage = 0;
    /**
     * Width of UrlRecord in pixels; stays 0 until the post() runnable measures it, so offsets
     * computed before then collapse to -marginLeft steps.
     */
    float buttonWidth = 0;
    /**
     * Scale for buttons whose page is not selected; it also shrinks buttonWidth when spacing the
     * buttons.
     */
    float Ratio = 0.9f;
    /**
     * Subtracted from each scaled width so neighbouring buttons overlap; with width 200 one step
     * is 200*0.9-30 = 150 pixels.
     */
    float marginLeft = 30;
    Bitmap img;
    /**
     * The adapter keeps this same list, so the order of adds fixes each fragment's page index.
     */
    List<Fragment> listfragment;
    Dialog mDialog = null;
    Gson gson = new Gson();
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_chat_room);
//创建适配器，将视图容器传入
        listfragment = new ArrayList<>();//传递的参数
        NewChatWebFragment FGWeb = new NewChatWebFragment();
        NewChatmovieFragment FGMovie = new NewChatmovieFragment();
        NewChatHistoricalFragment FGHistorical = new NewChatHistoricalFragment();
        listfragment.add(FGWeb);//0
        listfragment.add(FGHistorical);//1
        final ViewPager newchatroomVP = (ViewPager) findViewById(R.id.newchatroomVP);
        FragmentManager fragmentManager = getSupportFragmentManager();//获得fragment管理者
        // Page count and contents come straight from listfragment.
        ContentPagerAdapter contentPagerAdapter = new ContentPagerAdapter(fragmentManager, listfragment);//导入适配器
        newchatroomVP.setAdapter(contentPagerAdapter);
        final RelativeLayout UrlNav = (RelativeLayout) findViewById(R.id.UrlNav);
        final RelativeLayout UrlRecord = (RelativeLayout) findViewById(R.id.UrlRecord);
        final RelativeLayout Create_Room = (RelativeLayout) findViewById(R.id.Create_Room);
        UrlNav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                newchatroomVP.setCurrentItem(0);
            }
        });

        UrlRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                newchatroomVP.setCurrentItem(2);//设置跳到第几个页
            }
        });

        Create_Room.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EditDialog editDialog = new EditDialog(NewChatRoom.this);
                // Builds a room-creation dialog with three empty strings and shows it.
                CreateRoomDialog createRoomDialog = new CreateRoomDialog(NewChatRoom.this, "", "", "");
                createRoomDialog.show();
            }
        });

        // post() defers this until after layout, when getWidth() returns the measured width
        // instead of 0. It sets the starting pose: UrlRecord and Create_Room shrink to Ratio and
        // drop by 10, one and two steps to the right; with width 200 that puts them at x 150 and
        // 300.
        UrlRecord.post(new Runnable() {
            @Override
            public void run() {
                buttonWidth = UrlRecord.getWidth();
                System.out.println("buttonWidth==" + buttonWidth);
                PlayAnim(UrlRecord, 1f, Ratio, 0, 10, 0, buttonWidth * Ratio - marginLeft);
                PlayAnim(Create_Room, 1f, Ratio, 0, 10, 0, buttonWidth * Ratio - marginLeft + buttonWidth * Ratio - marginLeft);
            }
        });
        newchatroomVP.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {//会在滑动结束后，调用此方法
                // position是从0开始的选中的页
                switch (position) {
                    case 0:
                        // Brought to front so the selected button draws over the overlapping
                        // neighbours.
                        UrlNav.bringToFront();
                        PlayAnim(UrlNav, Ratio, 1, UrlNav.getTranslationY(), 0, UrlNav.getTranslationX(), 0);
                        PlayAnim(UrlRecord, 1f, Ratio, UrlRecord.getTranslationY(), 10, UrlRecord.getTranslationX(), buttonWidth * Ratio - marginLeft);
                        PlayAnim(Create_Room, 1f, Ratio, Create_Room.getTranslationY(), 10, Create_Room.getTranslationX(), buttonWidth * Ratio - marginLeft + buttonWidth * Ratio - marginLeft);
                        LastPage = 0;
                        break;
                    case 1:
                        UrlRecord.bringToFront();
                        PlayAnim(UrlNav, 1, Ratio, UrlNav.getTranslationY(), 10, UrlNav.getTranslationX(), 0);
                        // UrlRecord stays one step right and only grows back to full size.
                        PlayAnim(UrlRecord, Ratio, 1, UrlRecord.getTranslationY(), 0, UrlRecord.getTranslationX(), buttonWidth * Ratio - marginLeft);
                        PlayAnim(Create_Room, 1f, Ratio, Create_Room.getTranslationY(), 10, Create_Room.getTranslationX(), buttonWidth * Ratio - marginLeft + buttonWidth * Ratio - marginLeft);
                        LastPage = 1;
                        break;
                    case 2:
                        UrlRecord.bringToFront();
                        PlayAnim(UrlNav, 1, Ratio, UrlNav.getTranslationY(), 10, UrlNav.getTranslationX(), 0);
                        // On this page UrlRecord slides to two steps and Create_Room to three, so
                        // both move one step further right than on page 1.
                        PlayAnim(UrlRecord, Ratio, 1, UrlRecord.getTranslationY(), 0, UrlRecord.getTranslationX(), buttonWidth * Ratio - marginLeft + buttonWidth * Ratio - marginLeft);
                        PlayAnim(Create_Room, 1f, Ratio, Create_Room.getTranslationY(), 10, Create_Room.getTranslationX(), buttonWidth * Ratio - marginLeft + buttonWidth * Ratio - marginLeft + buttonWidth * Ratio - marginLeft);
                        LastPage = 2;
                        break;
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // 搜索框架调用
        searchHolder = (MaterialSearchView) findViewById(R.id.searchHolder);
        // Runs after searchHolder is assigned, which the search button's listener uses when
        // clicked.
        initView();
    }

    /**
     * Serves fragments from the shared list by position; the ViewPager asks only for positions
     * below getCount().
     */
    public static class ContentPagerAdapter extends FragmentPagerAdapter {
        List<Fragment> fragments;

        public ContentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;

        }

        @Override
        public Fragment getItem(int position) {
            // A position outside the list throws IndexOutOfBoundsException.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Fixed titles for positions 0 to 2; any other position gets an empty title.
            return position == 0 ? "网址导航" : position == 1 ? "电影1列表" : position == 2 ? "历史记录" : "";
        }
    }

    /**
     * Starts up to four separate 150 ms animations, one per property, each only when the view is
     * not already within 0.002 of its target. Callers pass the current translations as from
     * values, so moves start where the view is, while scale starts from the given value.
     */
    private void PlayAnim(View view, float scalefromX, float scaletoX, float fromY, float toY, float fromX, float toX) { //线条动画处理区
        // Because scale starts from scalefromX, skipping a view already at its target stops it
        // snapping back and re-animating; for example, a button already at scale 1 is left alone.
        if (Math.abs(view.getScaleX() - scaletoX) > 0.002f) {
            AnimatorSet animatorSet = new AnimatorSet();
            ObjectAnimator Controller = ObjectAnimator.ofFloat(view, "scaleX", scalefromX, scaletoX);
            animatorSet.playTogether(Controller);
            animatorSet.setDuration(150);
            animatorSet.start();
        }
        // Y scale uses the same from and to values as X, so the view scales evenly on both axes.
        if (Math.abs(view.getScaleY() - scaletoX) > 0.002f) {
            AnimatorSet animatorSet = new AnimatorSet();
            ObjectAnimator Controller = ObjectAnimator.ofFloat(view, "scaleY", scalefromX, scaletoX);
            animatorSet.playTogether(Controller);
            animatorSet.setDuration(150);
            animatorSet.start();
        }
        if (Math.abs(view.getTranslationY() - toY) > 0.002f) {
            AnimatorSet animatorSet3 = new AnimatorSet();
            ObjectAnimator Controller3 = ObjectAnimator.ofFloat(view, "translationY", fromY, toY);
            animatorSet3.playTogether(Controller3);
            animatorSet3.setDuration(150);
            animatorSet3.start();
        }
        if (Math.abs(view.getTranslationX() - toX) > 0.002f) {
            AnimatorSet animatorSet4 = new AnimatorSet();
            ObjectAnimator Controller4 = ObjectAnimator.ofFloat(view, "translationX", fromX, toX);
            animatorSet4.playTogether(Controller4);
            animatorSet4.setDuration(150);
            animatorSet4.start();
        }
    }

    private void initView() {
        // SearchBtn below is not declared in this class, so it is inherited from BaseActivity.
        initTitle(true, true, "", "大厅", false, "", true);

        ImageButton question = (ImageButton) findViewById(R.id.QuestionBtn);
        question.setVisibility(View.VISIBLE);
        question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewChatRoom.this, WebActivity.class).putExtra("url", "https://www.company.example/web/article.html");
                startActivity(intent);
            }
        });
        SearchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchHolder.showSearch();
            }
        });
        // The prompt appears when there are no settings data, no image, or an empty image string;
        // the order of checks avoids reading img on null data.
        if (RoomSettingData.getInstance().data == null ||RoomSettingData.getInstance().data.img==null|| RoomSettingData.getInstance().data.img.equals("")) {
            PromptDialog mPromptDialog = new PromptDialog(this);
            mPromptDialog.setDialogType(4)
                    .setAnimationEnable(true)
                    .setTitleText("提示")
                    .setContentText("去设置一张漂亮的房间封面吧!")
                    .setExitListener("我不", new PromptDialog.OnPositiveListener() {
                        @Override
                        public void onClick(PromptDialog dialog) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveListener("好呢!", new PromptDialog.OnPositiveListener() {
                        @Override
                        public void onClick(PromptDialog dialog) {
                            // overridePendingTransition must follow startActivity to apply the
                            // slide-in animation; the dialog is dismissed after the activity
                            // starts.
                            startActivity(new Intent(NewChatRoom.this, RoomSettingActivity.class));
                           overridePendingTransition(R.anim.anim_slide_in,R.anim.anim_none);
                            dialog.dismiss();
                        }
                    }).show();
        }
    }
}
