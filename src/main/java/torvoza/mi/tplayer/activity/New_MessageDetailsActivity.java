/*
 * Shows one community post with its author, time, text and images, a like button, a follow button,
 * a comment box and a two-page pager listing the post's comments and likes. The post comes from
 * the "data" intent extra, or, if that is absent, from a cmd 226 request keyed by the "cid" extra.
 * Either way the code binds the views, then calls initView, initViewPager and initDataView in that
 * order, and all three read the shared data field. Each server call is a hand-built JSON envelope
 * passed to ServiceManager.CommonAPI. Its callbacks write the result back into data and the views
 * only when the response code is 0.
 */
package torvoza.mi.tplayer.activity;

import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.appbar.AppBarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import torvoza.mi.tplayer.R;
import torvoza.mi.tplayer.activity.fragment.Comment_Fragment;
import torvoza.mi.tplayer.activity.fragment.Zan_Fragment;
import torvoza.mi.tplayer.base.CallBackBase;
import torvoza.mi.tplayer.bean.NavBean;
import torvoza.mi.tplayer.data.CommonNoData;
import torvoza.mi.tplayer.data.CommunityMessageData;
import torvoza.mi.tplayer.data.CommunityMessageRelpyData;
import torvoza.mi.tplayer.data.UserInfoData;
import torvoza.mi.tplayer.service.ServiceManager;
import torvoza.mi.tplayer.utils.DialogCreator;
import torvoza.mi.tplayer.utils.JImageShowUtil;
import torvoza.mi.tplayer.utils.JMatrixUtil;
import torvoza.mi.tplayer.utils.TimeUtil;
import torvoza.mi.tplayer.utils.ToastUtil;
import torvoza.mi.tplayer.utils.dialog.ProgressWheel;
import torvoza.mi.tplayer.view.CommentDialogFragment;
import torvoza.mi.tplayer.view.CreateRoomDialog;
import torvoza.mi.tplayer.view.CustomGridView;
import torvoza.mi.tplayer.view.WjHeadImgView;
import torvoza.mi.tplayer.wxapi.Constants;

import org.json.JSONException;

/**
 * Registers itself as the comment dialog's send listener, so sendComment runs when the user
 * submits text in the dialog that showCommentInputDialog opens.
 */
public class New_MessageDetailsActivity  extends BaseActivity implements CommentDialogFragment.CommentDialogSendListener{
    boolean isMax = false;
    ImageView zan_IMG;
    CommunityMessageRelpyData RelpyData;
    /**
     * The post on screen. Every click handler and callback reads or changes it, and it stays null
     * while the cmd 226 request is pending.
     */
    CommunityMessageData.MessageClass data;
    /**
     * Holds the comment and like pages that initViewPager adds. The same adapter instance feeds
     * the ViewPager and, through it, both tab layouts.
     */
    Adapter_Page adapter = new Adapter_Page(getSupportFragmentManager());
    private ViewPager viewpager;
    private TabLayout tabLayout;
    private AppBarLayout appbar;
    public ImageView MovieIMG;
ImageButton filterBtn,SearchMovie;
    public RelativeLayout TogetherBtn,MovieView;
    public CustomGridView gridview;
    public LinearLayout follow;
    WjHeadImgView head_photo;
    TextView followtext;
    TextView nameTV,timeTV,contentTV;
    ImageView moreImg;
    /**
     * The comment input dialog opened most recently. sendComment sends nothing while this is null
     * and dismisses it after a successful send.
     */
    CommentDialogFragment dialogFragment;
    private SparseArray<NavBean> mNavs;
    /**
     * Kept as a field so sendComment can append a newly posted reply to this page without
     * reloading it.
     */
    Comment_Fragment mComment_Fragment = new Comment_Fragment();
    public TextView depictTV;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_messagedetails);
        // A missing "data" extra gives null and takes the fetch branch below, and a missing "cid"
        // extra falls back to 0.
        data = (CommunityMessageData.MessageClass) getIntent().getSerializableExtra("data");
        int cid = getIntent().getIntExtra("cid",0);
        if (data == null){
            Gson gson = new Gson();
            String time = "226";


            // The server expects an envelope whose "data" member is itself a JSON string with
            // escaped quotes. For example, cid 15 gives
            // {"cmd":226,"data":"{\"cId\":15}","time":1,"sign":""}.
            String append = "{\"cmd\":" + time +
                    ",\"data\":" + "\"{\\\"cId\\\":"+cid+"}\"" +
                    ",\"time\":" + "1" +
                    ",\"sign\":" + "\"\"" +
                    "}";
            Log.d("route2262", append);
            try {
                ServiceManager.CommonAPI(append, new CallBackBase() {
                    @Override
                    public void onNormalCallBack() {

                    }

                    @Override
                    public void onComputeEnd(String data1) throws JSONException {
                        // The parameter is named data1 so it does not hide the data field, which
                        // the success branch assigns.
                        CommunityMessageData.ContentData data2 = gson.fromJson(data1, CommunityMessageData.ContentData.class);
                        Log.d("route2262",data1);

                        // Only a response code of 0 binds the screen. Any other code, or the error
                        // callback, leaves the views unbound and data still null, and shows why.
                        if (data2.code == 0){
                            // Assigned before the view setup below, because initViewPager and
                            // initDataView both dereference data.
                            data = data2.data;
                            filterBtn = (ImageButton) findViewById(R.id.filterBtn);
                            SearchMovie = (ImageButton)findViewById(R.id.SearchMovie);
                            MovieView = (RelativeLayout)findViewById(R.id.MovieView);
                            gridview = (CustomGridView) findViewById(R.id.gridview);

                            MovieIMG = (ImageView)findViewById(R.id.MovieIMG);
                            depictTV = (TextView)findViewById(R.id.depictTV);
                            TogetherBtn = (RelativeLayout)findViewById(R.id.TogetherBtn);
                            // The order matters: initView binds nameTV, zan_IMG and the other
                            // header views that initDataView writes to, and initViewPager sets the
                            // pages' cId from data.
                            initView();
                            initViewPager();
                            initDataView();
                        } else {
                            ToastUtil.shortToast(New_MessageDetailsActivity.this, data2.msg);
                        }

                    }

                    @Override
                    public void onErrorlCallBack(String error) {
                        ToastUtil.shortToast(New_MessageDetailsActivity.this, error);
                    }
                });
            } catch (Exception e) {
                // Any exception from the request call is only printed, so the screen stays unbound
                // and data stays null.
                e.printStackTrace();
            }

        }else {
            // Same view binding and init order as the successful fetch branch, used when the post
            // arrived in the intent.
            filterBtn = (ImageButton) findViewById(R.id.filterBtn);
            SearchMovie = (ImageButton)findViewById(R.id.SearchMovie);
            MovieView = (RelativeLayout)findViewById(R.id.MovieView);
            gridview = (CustomGridView) findViewById(R.id.gridview);

            MovieIMG = (ImageView)findViewById(R.id.MovieIMG);
            depictTV = (TextView)findViewById(R.id.depictTV);
            TogetherBtn = (RelativeLayout)findViewById(R.id.TogetherBtn);
            initView();
            initViewPager();
            initDataView();
        }

    }
    /**
     * Fills the header from data. The like icon is switched to the selected image only when isLike
     * is 1, and otherwise keeps the image from the layout.
     */
    void initDataView(){
        if (data.isLike == 1){
            zan_IMG.setImageResource(R.mipmap.zan_sel);
        }
        nameTV.setText(data.nickname);
        timeTV.setText(TimeUtil.getTimeFormatText(data.createTime));

            // contentTyp 4 uses the card layout: content goes to depictTV, title to contentTV, and
            // the first image path to MovieIMG, with the grid hidden. Every other type shows
            // content in contentTV and uses the image grid. The card branch needs imgPath to hold
            // at least one entry.
            if (data.contentTyp == 4) {
                RequestOptions mRequestOptions= new RequestOptions().placeholder(R.mipmap.image_error).error(R.mipmap.image_error)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                MovieView.setVisibility(View.VISIBLE);
                depictTV.setVisibility(View.VISIBLE);
                depictTV.setText(data.content);
                contentTV.setText(data.title);
                gridview.setVisibility(View.GONE);
                ArrayList<String> mImagePath = data.imgPath;
                // A path containing "http" is loaded as is, and any other path gets
                // Constants.baseUrl in front. For example, "img/a.png" loads baseUrl +
                // "img/a.png".
                if(mImagePath.get(0).contains("http")) {
                    Glide.with(this).load(mImagePath.get(0)).apply(mRequestOptions).into(MovieIMG);

                }else {
                    Glide.with(this).load(Constants.baseUrl+mImagePath.get(0)).apply(mRequestOptions).into(MovieIMG);

                }
            } else {

                MovieView.setVisibility(View.GONE);
                depictTV.setVisibility(View.GONE);
            gridview.setVisibility(View.VISIBLE);
            contentTV.setText(data.content);

        }
        // The listener reads data when tapped, not when it is attached, so it sees the list after
        // the filtering further down in this method.
        TogetherBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This reads imgPath.get(0) at tap time, or passes an empty path when the list is
                // empty after the filtering below.
                new CreateRoomDialog(New_MessageDetailsActivity.this,data.resource,data.title,data.imgPath.isEmpty() ? "" : data.imgPath.get(0)).show();
            }
        });
        head_photo.SetHead(data.headImg,data.userId,data.vip_mode);
        System.out.println("headImg"+ Constants.baseUrl+data.headImg);
        // attention 0 shows "Follow" (关注), and any other value shows "Following" (已关注). The follow
        // handler in initView keeps the same mapping.
        if (data.attention == 0){
            followtext.setText("关注");
        }else {
            followtext.setText("已关注");
        }
        // mImagePath refers to the same list object as data.imgPath, so the removals below also
        // change what the Together button and startBrowse see.
        ArrayList<String> mImagePath = data.imgPath;
        for (int i = 0; i < mImagePath.size(); i++) {
            // Entries whose path contains this file name are removed. The i-- makes the loop check
            // the element that shifted into slot i. For example, with ["a","X","X","b"], removing
            // index 1 and stepping back to 0 means the next pass checks the second "X" at index 1.
            if(mImagePath.get(i).contains("59b09b9575bbb3047042aa510daab120.png")){
                mImagePath.remove(i);
                i--;
            }
            }
        // The grid adapter receives the filtered list. Its getView override creates every cell, so
        // the from/to arrays passed here do not affect what is drawn.
        mImageAdapter m = new mImageAdapter(New_MessageDetailsActivity.this, mImagePath, R.layout.gridview_item, new String[]{"image", "text"},
                new int[]{R.id.image, R.id.text});
        gridview.setAdapter(m);


    }

    /**
     * Binds the header views and attaches the like, follow and comment click handlers. Every
     * handler reads data when clicked, so it must be non-null before any tap.
     */
    private void initView(){
        initTitle(true, true, "", "动态", false, "");
        appbar = (AppBarLayout) findViewById(R.id.appbar);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        nameTV = (TextView) findViewById(R.id.NameTV);
        timeTV =(TextView) findViewById(R.id.TimeTV);
        contentTV = (TextView) findViewById(R.id.contentTV);

        head_photo = (WjHeadImgView)findViewById(R.id.head_photo);
        follow = (LinearLayout)findViewById(R.id.follow);
        followtext = (TextView) findViewById(R.id.followtext);

        moreImg = (ImageView)findViewById(R.id.MordBtn);
        zan_IMG = (ImageView)findViewById(R.id.zan_img);
        new CommunityMessageData();
        zan_IMG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Gson gson = new Gson();
                String time = "205";
                String append ="";
                // Records the intent at tap time: true means like, false means unlike. The
                // callback compares it with the state at response time, so two quick taps that
                // both send "like" add only one to likeNum.
                final boolean liking = New_MessageDetailsActivity.this.data.isLike != 1;
                // An already-liked post sends status 2, and any other post sends status 1. Both
                // cases send typ 1 for the post's cId and author userId.
                if (New_MessageDetailsActivity.this.data.isLike == 1){
                    append = "{\"cmd\":" + time +
                            ",\"data\":" + "\"{\\\"cId\\\":"+New_MessageDetailsActivity.this.data.cId+
                            ",\\\"ouserId\\\":"+New_MessageDetailsActivity.this.data.userId+
                            ",\\\"status\\\":"+"2"+
                            ",\\\"typ\\\":"+"1}\"" +
                            ",\"time\":" + "1" +
                            ",\"sign\":" + "\"\"" +
                            "}";
                }else {
                    append = "{\"cmd\":" + time +
                            ",\"data\":" + "\"{\\\"cId\\\":"+New_MessageDetailsActivity.this.data.cId+
                            ",\\\"ouserId\\\":"+New_MessageDetailsActivity.this.data.userId+
                            ",\\\"status\\\":"+"1"+
                            ",\\\"typ\\\":"+"1}\"" +
                            ",\"time\":" + "1" +
                            ",\"sign\":" + "\"\"" +
                            "}";
                }

                Log.d("205json", append);
                try {
                    ServiceManager.CommonAPI(append, new CallBackBase() {
                        @Override
                        public void onNormalCallBack() {

                        }

                        @Override
                        public void onComputeEnd(String data) throws JSONException {
                            Log.d("205json",data);
                            CommonNoData result = gson.fromJson(data,CommonNoData.class);
                            if (result.code == 0){
                                // Only a response that still matches the current state flips it.
                                // For example, with isLike 0 and liking true, isLike becomes 1,
                                // likeNum goes up by one and the selected icon is shown.
                                if (liking && New_MessageDetailsActivity.this.data.isLike == 0) {
                                    New_MessageDetailsActivity.this.data.isLike =1;

                                    // likeNum is updated only inside data. No view in this class
                                    // displays it.
                                    New_MessageDetailsActivity.this.data.likeNum = New_MessageDetailsActivity.this.data.likeNum + 1;
                                    zan_IMG.setImageDrawable(getResources().getDrawable(R.mipmap.zan_sel));
                                }else if (!liking && New_MessageDetailsActivity.this.data.isLike != 0) {
                                    New_MessageDetailsActivity.this.data.isLike =0;
                                    zan_IMG.setImageDrawable(getResources().getDrawable(R.mipmap.zan));
                                    New_MessageDetailsActivity.this.data.likeNum = New_MessageDetailsActivity.this.data.likeNum - 1;

                                }
                            }

                        }

                        // A failed request leaves isLike, likeNum and the icon unchanged.
                        @Override
                        public void onErrorlCallBack(String error) {

                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Toggles following of the post's author using cmd 203. attention 0 sends status 1 and, on
        // success, sets attention to 1 and the "Following" label. Otherwise it sends status 2 and
        // sets attention back to 0.
        follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Gson gson = new Gson();
                if (data.attention == 0){
                    String time2 = "203";
                    // The inner object is written with pre-escaped quotes so it can sit between
                    // the quotes of the envelope. For example, userId 7 gives
                    // {\"status\":1,\"userId\":7}.
                    String data2 ="{\\\"status\\\":"+"1"+
                            ",\\\"userId\\\":" +data.userId + "}";

                    String append2 = "{\"cmd\":" + time2 +
                            ",\"data\":" + "\""+data2+"\"" +
                            ",\"time\":" + "1" +
                            ",\"sign\":" + "\"\"" +
                            "}";
                    // The loading dialog is dismissed when the request ends.
                    final Dialog loadingDialog = DialogCreator.createLoadingDialog(New_MessageDetailsActivity.this, getString(R.string.jmui_loading));
                    loadingDialog.show();
                    try {
                        ServiceManager.CommonAPI(append2, new CallBackBase() {
                            @Override
                            public void onNormalCallBack() {

                            }

                            @Override
                            public void onComputeEnd(String data1) throws JSONException {
                                loadingDialog.dismiss();
                                CommonNoData commonData = gson.fromJson(data1, CommonNoData.class);
                                // A non-zero code dismisses the dialog but leaves the label and
                                // attention as they were.
                                if (commonData.code == 0) {

                                    followtext.setText("已关注");
                                    data.attention = 1;
                                }

                            }

                            @Override
                            public void onErrorlCallBack(String error) {
                                loadingDialog.dismiss();
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else {
                    String time = "203";
                    // Mirror of the follow branch, with status 2 instead of 1.
                    String data1 ="{\\\"status\\\":"+"2"+
                            ",\\\"userId\\\":" +data.userId + "}";

                    String append = "{\"cmd\":" + time +
                            ",\"data\":" + "\""+data1+"\"" +
                            ",\"time\":" + "1" +
                            ",\"sign\":" + "\"\"" +
                            "}";
                    final Dialog loadingDialog = DialogCreator.createLoadingDialog(New_MessageDetailsActivity.this, getString(R.string.jmui_loading));
                    loadingDialog.show();
                    try {
                        ServiceManager.CommonAPI(append, new CallBackBase() {
                            @Override
                            public void onNormalCallBack() {

                            }

                            @Override
                            public void onComputeEnd(String data2) throws JSONException {
                                loadingDialog.dismiss();
                                CommonNoData commonData = gson.fromJson(data2, CommonNoData.class);
                                if (commonData.code == 0) {

                                    followtext.setText("关注");
                                    data.attention = 0;
                                }

                            }

                            @Override
                            public void onErrorlCallBack(String error) {
                                loadingDialog.dismiss();
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        });
        //评论button
        RelativeLayout rl_comment = (RelativeLayout) findViewById(R.id.comment_btn);
        // The comment button and the comment text both open the input dialog with an empty name,
        // which selects the default hint.
        rl_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCommentInputDialog("");
            }
        });
        TextView text_comment = (TextView) findViewById(R.id.comment_text);
        text_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCommentInputDialog("");
            }
        });
    }

    /**
     * Called by CommentDialogFragment with the typed text. It posts the text with cmd 206 for the
     * current post and its author.
     */
    @Override
    public void sendComment(CommentDialogFragment dialogFragment, String msgContent) {
        if (this.dialogFragment != null) {
            Gson gson = new Gson();
            String time = "206";
            // the message is JSON-escaped inside the data object, and the data object again as a string
            String content = "{\"cId\":" + data.cId +
                    ",\"lzuserid\":" + data.userId +
                    ",\"content\":" + gson.toJson(msgContent) + "}";
            // gson.toJson(content) turns the inner JSON into a quoted, escaped string. For
            // example, cId 3, userId 7 and text hi give
            // "data":"{\"cId\":3,\"lzuserid\":7,\"content\":\"hi\"}".
            String append ="{\"cmd\":" + time +
                    ",\"data\":" + gson.toJson(content) +
                    ",\"time\":" + "1" +
                    ",\"sign\":" + "\"\"" +
                    "}";
            final Dialog loadingDialog = DialogCreator.createLoadingDialog(this, getString(R.string.jmui_loading));
            loadingDialog.show();
            try {
                ServiceManager.CommonAPI(append, new CallBackBase() {
                    @Override
                    public void onNormalCallBack() {

                    }

                    @Override
                    public void onComputeEnd(String data) throws JSONException {
                        Log.d("206json",data);
                        CommonNoData.CommonIntData data1 = gson.fromJson(data, CommonNoData.CommonIntData.class);
                        // The loading dialog is dismissed before the code is checked, so it closes
                        // on both success and failure.
                        loadingDialog.dismiss();
                        if (data1.code == 0){
                            // Builds the new reply locally from the id the server returned
                            // (data1.data as ccId), the sent text and the current user's profile,
                            // so the comment page shows it at once.
                            CommunityMessageRelpyData.CommentClass commentClass = new CommunityMessageRelpyData.CommentClass();
                            commentClass.cId = New_MessageDetailsActivity.this.data.cId;
                            commentClass.ccId = data1.data;
                            commentClass.content = msgContent;
                            commentClass.userId = UserInfoData.getInstance().data.userId;
                            commentClass.headImg = UserInfoData.getInstance().data.headImg;
                            commentClass.nickname = UserInfoData.getInstance().data.nickname;
                            commentClass.sex=UserInfoData.getInstance().data.sex;
                            // Dismissed only on success, so after a failed send the input dialog
                            // stays open.
                            New_MessageDetailsActivity.this.dialogFragment.dismiss();
                            mComment_Fragment.AddRelpy(commentClass);

                        }else {
                            ToastUtil.shortToast(New_MessageDetailsActivity.this,data1.msg);
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onErrorlCallBack(String error) {
                        ToastUtil.shortToast(New_MessageDetailsActivity.this,error);
                        loadingDialog.dismiss();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    private void showCommentInputDialog(String mUserName) {
        String hint;
        if (TextUtils.isEmpty(mUserName)) {
            hint = "我有一个大胆的想法!";
        } else {
            hint = mUserName;
        }
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        Fragment prev = getFragmentManager().findFragmentByTag("InputDialogFragment");
        if (prev != null) {
            ft.remove(prev);
        }
        dialogFragment = CommentDialogFragment.newInstance(hint);
        dialogFragment.show(ft, "InputDialogFragment");
        // The listener is set on the new instance, so sendComment only ever receives callbacks
        // from the dialog stored in dialogFragment.
        dialogFragment.setDialogListener(this);
    }
    /**
     * Gives both pages the post's cId before adding them: comments at index 0 and likes at index
     * 1. It then attaches two tab layouts to the same pager.
     */
    private void initViewPager() {

        viewpager = (ViewPager) findViewById(R.id.bbs_view_pager);
        mComment_Fragment.Cid = data.cId;
        Zan_Fragment zan_fragment = new Zan_Fragment();
        zan_fragment.Cid = data.cId;
        adapter.addFragment(mComment_Fragment, "评论");
        adapter.addFragment(zan_fragment, "赞");
        viewpager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewpager);
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorPrimary));
        viewpager.setCurrentItem(0);

        CoordinatorLayout mCoordinatorLayout=((CoordinatorLayout)findViewById(R.id.mCoordinatorLayout));
        final com.antiless.support.widget.TabLayout newchatroomTL = (com.antiless.support.widget.TabLayout) findViewById(R.id.newchatroomTL);
        newchatroomTL.setupWithViewPager(viewpager);
        // Unit 0 is pixels (TypedValue.COMPLEX_UNIT_PX). The selected tab is drawn at 35px and the
        // other at 15px. Indexing mTabs 0 and 1 relies on the pager having exactly the two pages
        // added above.
        newchatroomTL.mTabs.get(0).mView.mTextView.setTextSize(0, 35);
        newchatroomTL.mTabs.get(1).mView.mTextView.setTextSize(0, 15);
        newchatroomTL.setTabTextColors(Color.parseColor("#ee98b5"),Color.parseColor("#AD95D0"));
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swaps the 35px and 15px sizes so the selected tab's text is larger. The text
                // colors are set to the same pair in both cases.
                switch (position) {
                    case 0:
                        newchatroomTL.mTabs.get(0).mView.mTextView.setTextSize(0, 35);
                        newchatroomTL.mTabs.get(1).mView.mTextView.setTextSize(0, 15);
                        newchatroomTL.setTabTextColors(Color.parseColor("#ee98b5"),Color.parseColor("#AD95D0"));
                        break;
                    case 1:
                        newchatroomTL.mTabs.get(0).mView.mTextView.setTextSize(0, 15);
                        newchatroomTL.mTabs.get(1).mView.mTextView.setTextSize(0, 35);
                        newchatroomTL.setTabTextColors(Color.parseColor("#ee98b5"),Color.parseColor("#AD95D0"));
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Keeps fragments and titles in two parallel lists, so the title at index i belongs to the
     * fragment at index i. addFragment must run before the adapter is set on the pager.
     */
    class Adapter_Page extends FragmentPagerAdapter {
        private final List<androidx.fragment.app.Fragment> mFragments = new ArrayList<>();
        private final List<String> mFragmentTitles = new ArrayList<>();

        public Adapter_Page(FragmentManager manager) {
            super(manager);

        }

        public void addFragment(androidx.fragment.app.Fragment fragment, String title) {
            mFragments.add(fragment);
            mFragmentTitles.add(title);
        }

        @Override
        public androidx.fragment.app.Fragment getItem(int position) {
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

    /**
     * A SimpleAdapter built with a null data list, with the count, item and view methods
     * overridden to read image paths from listItem instead. It also records each position's image
     * view for startBrowse.
     */
    class mImageAdapter extends SimpleAdapter {

        private LayoutInflater listContainer; // adaptee
        ArrayList<String> listItem;
        List<ImageView> imgS=new ArrayList<ImageView>();
        private Context context;
        List<Rect> rects = new ArrayList<Rect>();
        public mImageAdapter(Context context, ArrayList<String> mListItems,
                             int resource, String[] from, int[] to) {
            super(context, null, resource, from, to);
            listContainer = LayoutInflater.from(context); // adaptee 创建视图容器并设置上下文
            this.context = context;
            this.listItem = mListItems;
        }


        public int getCount() {

            // A null list counts as zero cells, so getView is never called for it.
            return listItem == null ? 0 : listItem.size();
        }

        /**
         * 获取某一位置的数据
         */
        public Object getItem(int position) {
            return listItem.get(position);
        }

        /**
         * 获取唯一标识
         */
        public long getItemId(int position) {
            return position;
        }

        /**
         * android绘制每一列的时候都要调用这个方法，convertView参数表示每一列的视图对象，我们可以通过
         * convertView参数对不同的列表项进行处理
         *
         * @param mPosition         列表项的位置
         * @param convertView 为每一项创建一个view
         */
        public View getView(final int mPosition, View convertView, ViewGroup parent) {

            final ListItemView mListItemView;
            ImageView mImageView;
            // View holder pattern: a new cell is inflated and its holder stored as the tag, and a
            // reused cell gets its holder back from the tag.
            if (convertView == null) {
                convertView = listContainer.inflate(R.layout.gridview_item,
                        null);

                mListItemView = new ListItemView();


                mImageView = (ImageView) convertView.findViewById(R.id.image);
                mListItemView.mimageView = mImageView;
                final ProgressWheel progress_wheel = (ProgressWheel) convertView.findViewById(R.id.progress_wheel);
                mListItemView.progress_wheel = progress_wheel;
                convertView.setTag(mListItemView);
            } else {
                mListItemView = (ListItemView) convertView.getTag();
            }
            // imgS keeps, at index mPosition, the image view last given for that position,
            // whether inflated or reused, as startBrowse reads imgS.get(i) for image i.
            while (imgS.size() <= mPosition) imgS.add(null);
            imgS.set(mPosition, mListItemView.mimageView);


            // bind data
            mListItemView.mimageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 点击放大按钮
                    startBrowse(mPosition, listItem);

                }

            });
            RequestOptions mRequestOptions = new RequestOptions()
                    .placeholder(R.mipmap.default_error).error(R.mipmap.default_error)
                    .centerCrop()
                    .priority(Priority.NORMAL);
            // A null or empty path skips the load and leaves the spinner at whatever state the
            // reused cell had. Grid paths always get Constants.baseUrl in front, with no "http"
            // check.
            if (listItem.get(mPosition) != null
                    && !listItem.get(mPosition).equals("")) {
                mListItemView.progress_wheel.setVisibility(View.VISIBLE);
                final ListItemView finalHolder = mListItemView;
                Glide.with(New_MessageDetailsActivity.this).load(
                        Constants.baseUrl + listItem.get(mPosition))
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                                // Returning false lets Glide apply the error drawable from
                                // mRequestOptions after the spinner is hidden.
                                finalHolder.progress_wheel.setVisibility(View.GONE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                                finalHolder.progress_wheel.setVisibility(View.GONE);
                                return false;
                            }
                        }).apply(mRequestOptions)
                        .into(mListItemView.mimageView);

            }
            return convertView;
        }

        /**
         * Loads each path into the image view recorded for its index and collects that view's
         * drawable bounds. It then opens the browser at the tapped position with those bounds.
         * This needs imgS to hold a view for every index of imgPath, and rects is rebuilt on each
         * call.
         */
        private void startBrowse(int mPosition, ArrayList<String> imgPath) {
            rects = new ArrayList<Rect>();
            for (int i =0; i <imgPath.size(); i++) {
                JImageShowUtil.displayImage(Constants.baseUrl+imgPath.get(i),imgS.get(i));
                Rect bounds = JMatrixUtil.getDrawableBoundsInView(imgS.get(i));
                rects.add(bounds);
            }
            JBrowseImgActivity.start(
                    New_MessageDetailsActivity.this, imgPath, mPosition, rects);
        }


        /**
         * Holder stored as each cell's tag, so a reused cell finds its image view and spinner
         * without calling findViewById again.
         */
        class ListItemView { // 自定义控件集合
            public TextView txtName;
            public ImageView mimageView;
            public ProgressWheel progress_wheel;
        }
    }
}
