/*
 * Shows a paged feed of community posts in a RecyclerView inside a pull-to-refresh layout. Refresh
 * and load-more both send command 201 with the current page, a page size of 20 and the age and sex
 * filter fields. Refresh replaces the shared mCommunityMessageData, load-more appends to it, and
 * each successful response increments NowPage. Adapter_Diary binds every row from that shared list
 * and wires the like, detail, profile, team-up, image-banner and drop-down menu actions, several
 * of which send more commands through ServiceManager.CommonAPI and then edit the list in place.
 * mImageAdapter is a grid adapter over image paths that records its ImageViews, so a tap can open
 * the image browser with their on-screen bounds.
 */
package torvoza.mi.tplayer.activity.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.utils.L;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.List;

import torvoza.mi.tplayer.R;
import torvoza.mi.tplayer.activity.AboutOther;
import torvoza.mi.tplayer.activity.JBrowseImgActivity;
import torvoza.mi.tplayer.activity.New_MessageDetailsActivity;
import torvoza.mi.tplayer.base.CallBackBase;
import torvoza.mi.tplayer.bean.CustomViewsInfo;
import torvoza.mi.tplayer.data.CallServiceData;
import torvoza.mi.tplayer.data.CommonNoData;
import torvoza.mi.tplayer.data.CommunityMessageData;
import torvoza.mi.tplayer.data.ServiceCMD;
import torvoza.mi.tplayer.data.UserInfoData;
import torvoza.mi.tplayer.service.ServiceManager;
import torvoza.mi.tplayer.utils.DialogCreator;
import torvoza.mi.tplayer.utils.JImageShowUtil;
import torvoza.mi.tplayer.utils.JMatrixUtil;
import torvoza.mi.tplayer.utils.TimeUtil;
import torvoza.mi.tplayer.utils.ToastUtil;
import torvoza.mi.tplayer.utils.dialog.ProgressWheel;
import torvoza.mi.tplayer.view.CreateRoomDialog;
import torvoza.mi.tplayer.view.CustomGridView;
import torvoza.mi.tplayer.view.WjHeadImgView;
import torvoza.mi.tplayer.view.popmenu.DropPopMenu;
import torvoza.mi.tplayer.view.popmenu.MenuItem;
import torvoza.mi.tplayer.wxapi.Constants;

import org.json.JSONException;

/**
 * 全部帖子
 */
public class New_BBSAll_Fragment extends Fragment {

    /**
     * Next page to request. Refresh resets it to 1 and each successful response increments it, so
     * after a refresh it is 2 and the first load-more asks for page 2. A failed request leaves it
     * unchanged, so the same page is asked for again.
     */
    int NowPage = 1;
    /**
     * The one list model read by the adapter on every bind. Refresh swaps in a new object and
     * load-more appends to its data list. getItemCount returns 0 while this or its data list is
     * null.
     */
    CommunityMessageData mCommunityMessageData = new CommunityMessageData();
    private RecyclerView mRecyclerView;
    public RefreshLayout mRefreshLayout;
    Adapter_Diary mAdapter;

    /**
     * Filter values are read each time a request string is built, so a change takes effect on the
     * next refresh or load-more. With the defaults the request carries minage 0, maxage 100 and an
     * empty sex value.
     */
    public int MinAge;
    public int MaxAge = 100;
    public String Sex = "";

    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the layout params on the root of the XML are not
        // applied.
        View view = inflater.inflate(R.layout.fragment_bbs_all, null);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.Reclistview);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        /**
         * 下拉刷新控件
         */
        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        // Makes the list content slide down with the refresh header as it is pulled.
        mRefreshLayout.setEnableHeaderTranslationContent(true);//下拉时内容跟随头部移动
        setThemeColor(R.color.jmui_jpush_blue, R.color.jmui_jpush_blue);//刷新主题色与状态栏颜色
        mRefreshLayout.autoRefresh();
        // Must run after mRecyclerView is assigned, because initList sets the adapter on it.
        initList();
        // One Gson instance is captured by both the refresh and load-more listeners.
        Gson mGson = new Gson();
        /**
         * 设置下拉刷新监听事件
         */
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // A refresh always starts again from the first page, whatever was loaded before.
                NowPage=1;
                // The inner data field is a JSON string embedded in the outer JSON, which is why
                // its quotes are escaped. With NowPage 1, MinAge 0, MaxAge 100 and Sex "" it reads
                // {"page":1,"pageSize":20,"minage":0,"maxage":100,"sex":""}.
                String route="{\"cmd\":201,\"data\":\"{\\\"page\\\":"+NowPage+",\\\"pageSize\\\":20,\\\"minage\\\":"+MinAge+",\\\"maxage\\\":"+MaxAge+",\\\"sex\\\":\\\""+Sex+"\\\"}\",\"time\":1,\"sign\":\"\"}";
                Log.d("201route",route);
                try {
                    ServiceManager.CommonAPI(route, new CallBackBase() {
                        @Override
                        public void onComputeEnd(String json) throws JSONException {
                            System.out.println("201json"+json);
                            // Replaces the whole model instead of merging. The adapter reads this
                            // field on each bind, so the notify below shows only the fresh first
                            // page.
                            mCommunityMessageData = mGson.fromJson(json, CommunityMessageData.class);
                            mAdapter.notifyDataSetChanged();
                            // Page 1 is now loaded, so the next load-more asks for page 2.
                            NowPage++;
                            refreshlayout.finishRefresh();
                        }

                        @Override
                        public void onNormalCallBack() {

                        }

                        @Override
                        public void onErrorlCallBack(String json) {
                            // On error only the header animation is ended. The list and NowPage
                            // stay as they were.
                            refreshlayout.finishRefresh();
                        }
                    });

                }catch (Exception e){
                    // Exceptions thrown while starting the request are only printed.
                    e.printStackTrace();
                }
            }
        });
        /**
         * 上拉加载更多监听事件
         */
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                /**
                 * 翻页
                 */
                String route="{\"cmd\":201,\"data\":\"{\\\"page\\\":"+NowPage+",\\\"pageSize\\\":20,\\\"minage\\\":"+MinAge+",\\\"maxage\\\":"+MaxAge+",\\\"sex\\\":\\\""+Sex+"\\\"}\",\"time\":1,\"sign\":\"\"}";

                // Uses the same filter fields as refresh, with the current NowPage, so each call
                // fetches the page after the last one that loaded.
                try {
                    ServiceManager.CommonAPI(route, new CallBackBase() {
                        @Override
                        public void onComputeEnd(String json) throws JSONException {
                            // Parsed into a local object so the rows already shown are kept. Only
                            // its rows are copied into the shared list.
                            CommunityMessageData data = mGson.fromJson(json, CommunityMessageData.class);

                            // Appends in server order. If 20 rows are shown and page 2 returns 20
                            // more, they take positions 20 to 39.
                            for (int i=0;i<data.data.size();i++){
                                Log.d(""+i,i+"");
                                mCommunityMessageData.data.add(data.data.get(i));
                            }

                            // Advanced only here on success, so an error or exception makes the
                            // next pull repeat the same page.
                            NowPage++;
                            mAdapter.notifyDataSetChanged();
                            // Ends the footer animation through the field, which is the same
                            // layout passed to this listener.
                            mRefreshLayout.finishLoadMore();
                        }

                        @Override
                        public void onNormalCallBack() {

                        }

                        @Override
                        public void onErrorlCallBack(String json) {
                            // Failure only ends the footer animation. Nothing is appended and
                            // NowPage does not move.
                            mRefreshLayout.finishLoadMore();
                        }
                    });
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        return view;
    }

    /**
     * Creates the adapter once. It holds no copy of the rows and always reads
     * mCommunityMessageData, so swapping that field needs only a notify.
     */
    private void initList() {
        /**
         * RecyclerView的适配器
         */
        mAdapter = new Adapter_Diary();
        mRecyclerView.setAdapter(mAdapter);
    }
    /**
     * accentColor and white become the refresh header's primary colors. primaryColor is applied to
     * the status bar.
     */
    private void setThemeColor(@ColorRes int accentColor, @ColorRes int primaryColor) {
        mRefreshLayout.setPrimaryColorsId(accentColor, android.R.color.white);
        //设置状态栏颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            window.setStatusBarColor(ContextCompat.getColor(getContext(), primaryColor));
        }
    }
    /**
     * Binds each row from mCommunityMessageData.data by adapter position. Its listeners read the
     * list again when clicked instead of copying the row.
     */
    class Adapter_Diary extends
            RecyclerView.Adapter<Adapter_Diary.ViewHolder> {

        /**
         * One dialog field shared by all rows. It holds the most recent delete confirmation, which
         * its button handler cancels through this field.
         */
        Dialog mDialog;

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.gallery_item, parent, false);
            return new ViewHolder(view);
        }

        /**
         * Click listeners set here capture this position and look the row up when clicked. After
         * each removal, notifyDataSetChanged rebinds the rows so their listeners get current
         * positions.
         */
        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            /**
             * 设置头像
             */
            holder.mhead_photo.SetHead(mCommunityMessageData.data.get(position).headImg,mCommunityMessageData.data.get(position).userId,mCommunityMessageData.data.get(position).vip_mode);
            /**
             * 设置名字
             */
            holder.mNameTV.setText(mCommunityMessageData.data.get(position).nickname);
            /**
             * 设置时间
             */
            holder.mTimeTV.setText(TimeUtil.getTimeFormatText(mCommunityMessageData.data.get(position).createTime));
            /**
             * 设置评论数量
             */

            holder.commentNumTv.setText(mCommunityMessageData.data.get(position).commentNum+"");
            // Counts come from the row model. The like handler below edits likeNum locally, so
            // this text matches after a rebind.
            holder.likeNumTV.setText(mCommunityMessageData.data.get(position).likeNum+"");

            RequestOptions options;
            /**
             * contentTyp 为 4 时显示封面卡片
             */
            if (mCommunityMessageData.data.get(position).contentTyp==4){
                // The cover uses an error image as both placeholder and failure image, and caches
                // in every form on disk.
                options = new RequestOptions()
                        .placeholder(R.mipmap.image_error)
                        .error(R.mipmap.image_error)
                        .diskCacheStrategy(DiskCacheStrategy.ALL) ;//缓存全尺寸;

                // For content type 4 the title goes in the main text view, the content in the
                // description view, and the image banner is hidden. The cover card then shows the
                // first image.
                holder.MovieView.setVisibility(View.VISIBLE);
                holder.depictTV.setVisibility(View.VISIBLE);
                holder.depictTV.setText(mCommunityMessageData.data.get(position).content);
                holder.mContentTV.setText(mCommunityMessageData.data.get(position).title);
                holder.ImgBanner.setVisibility(View.GONE);
                /**
                 * 加载封面
                 */
                List<String> imgStr = mCommunityMessageData.data.get(position).imgPath;
                // A null or empty image list skips loading and falls to the clear branch.
                if(imgStr!=null&&imgStr.size()>0){
                    holder.gallery_item_progress_wheel.setVisibility(View.VISIBLE);
                    // Paths containing "http" are loaded as given. Any other path is treated as
                    // relative and prefixed with Constants.baseUrl, so "a/b.jpg" becomes baseUrl +
                    // "a/b.jpg".
                    if (imgStr.get(0).contains("http")){
                        Glide.with(getContext())
                                .load(imgStr.get(0))
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        holder.gallery_item_progress_wheel.setVisibility(View.GONE);
                                        // Returning false lets Glide go on to put the result or
                                        // the error image into the target. The listener only hides
                                        // the spinner.
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        holder.gallery_item_progress_wheel.setVisibility(View.GONE);
                                        return false;
                                    }

                                })
                                .apply(options)
                                .into(holder.MovieIMG);
                    }else {
                        Glide.with(getContext())
                                .load(Constants.baseUrl+imgStr.get(0))
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        holder.gallery_item_progress_wheel.setVisibility(View.GONE);
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        holder.gallery_item_progress_wheel.setVisibility(View.GONE);
                                        return false;
                                    }

                                })
                                .apply(options)
                                .into(holder.MovieIMG);
                    }

                }else {
                    // Holders are recycled, so without this clear a row with no images could keep
                    // the previous post's cover or a pending load into it.
                    Glide.with(getContext()).clear(holder.MovieIMG);
                    holder.gallery_item_progress_wheel.setVisibility(View.GONE);
                }

            }else {
                // Every other content type hides the cover card and shows the post content in the
                // main text view.
                holder.MovieView.setVisibility(View.GONE);
                holder.depictTV.setVisibility(View.GONE);
                holder.mContentTV.setText(mCommunityMessageData.data.get(position).content);
            }
            /**
             * 初始化点赞状态
             */
            System.out.println("isLike==="+mCommunityMessageData.data.get(position).isLike);
            // Only 0 shows the plain icon. Any other value shows the selected one.
            if (mCommunityMessageData.data.get(position).isLike==0){
                holder.icon_like.setImageDrawable(getResources().getDrawable(R.mipmap.zan));
            }else {
                holder.icon_like.setImageDrawable(getResources().getDrawable(R.mipmap.zan_sel));
            }


            /**
             * 设置性别
             */
            if (mCommunityMessageData!=null&&mCommunityMessageData.data!=null){
                // Only the exact value "男" shows the man icon. A null or any other value shows the
                // woman icon.
                if (mCommunityMessageData.data.get(position).sex==null||!mCommunityMessageData.data.get(position).sex.equals("男")){
                    holder.SexIV.setImageDrawable(getResources()
                            .getDrawable(R.mipmap.woman));
                }else {
                    holder.SexIV.setImageDrawable(getResources()
                            .getDrawable(R.mipmap.man));
                }
            }
            /*
             * 将缩略图设置到播放器封面（未被执行）
             */
            final Bitmap[] img = new Bitmap[1];
            Runnable runnable=new Runnable() {
                @Override
                public void run() {
                    if(img[0]!=null){
                        holder.mvideoplayer.thumbImageView.setImageBitmap(img[0]);
                    }
                }
            };
            // A null or empty video path hides the player. Otherwise the player is set up with an
            // empty title, using the same "http"-or-baseUrl rule as the cover.
            if (mCommunityMessageData.data.get(position).videoPath==null||mCommunityMessageData.data.get(position).videoPath.equals("")){
                holder.mvideoplayer.setVisibility(View.GONE);
            }else {
                holder.mvideoplayer.setVisibility(View.VISIBLE);
                if (mCommunityMessageData.data.get(position).videoPath.contains("http")){
                    holder.mvideoplayer.setUp(mCommunityMessageData.data.get(position).videoPath
                            , "", 0);

                    Runnable networkTask = new Runnable() {
                        @Override
                        public void run() {
                            System.out.println("i am new Runnable(){xxx}");
                        }
                    };
                    // 建立线程
                    Thread thread = new Thread(networkTask);
                    thread.start();
                }else {
                    holder.mvideoplayer.setUp(Constants.baseUrl+mCommunityMessageData.data.get(position).videoPath
                            , "", 0);


                    Runnable networkTask = new Runnable() {
                        @Override
                        public void run() {
                            System.out.println("i am new Runnable(){xxx}");
                        }
                    };
                    // 建立线程
                    Thread thread = new Thread(networkTask);
                    thread.start();

                }
            }


            /**
             * 组队
             */
            holder.TogetherBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The team-up dialog gets the post's resource and title and its first image
                    // path, or an empty string when there are no images.
                    List<String> paths = mCommunityMessageData.data.get(position).imgPath;
                    new CreateRoomDialog(getActivity(),mCommunityMessageData.data.get(position).resource,mCommunityMessageData.data.get(position).title,paths!=null&&!paths.isEmpty()?paths.get(0):"").show();
                }
            });
            /**
             * 点赞
             */
            holder.icon_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Gson mGson = new Gson();
                    String route;
                    // The direction is fixed at tap time: true when isLike is anything other than
                    // 1. The response handler checks it again against the current state.
                    final boolean liking = mCommunityMessageData.data.get(position).isLike != 1;
                    // status 2 asks to remove the like and status 1 to add it. Both send the post
                    // cId and the author's id as ouserId.
                    if (mCommunityMessageData.data.get(position).isLike==1){
                        route="{\"cmd\":205,\"data\":\"{\\\"cId\\\":"+mCommunityMessageData.data.get(position).cId+",\\\"ouserId\\\":"+mCommunityMessageData.data.get(position).userId+",\\\"status\\\":2,\\\"typ\\\":1}\",\"time\":1,\"sign\":\"\"}";
                    }else {
                        route="{\"cmd\":205,\"data\":\"{\\\"cId\\\":"+mCommunityMessageData.data.get(position).cId+",\\\"ouserId\\\":"+mCommunityMessageData.data.get(position).userId+",\\\"status\\\":1,\\\"typ\\\":1}\",\"time\":1,\"sign\":\"\"}";
                    }
                    try {
                        ServiceManager.CommonAPI(route, new CallBackBase() {
                            @Override
                            public void onNormalCallBack() {

                            }

                            @Override
                            public void onErrorlCallBack(String json) {

                            }

                            @Override
                            public void onComputeEnd(String json) throws JSONException {
                                // Logs the raw response through the imported
                                // universal-image-loader logger.
                                L.d(json);
                                CommonNoData mCommonNoData = mGson.fromJson(json, CommonNoData.class);
                                // Only code 0 changes local state. Other codes, and the empty
                                // error callback, leave the icon and count as they were.
                                if (mCommonNoData.code == 0) {
                                    //点赞变色
                                    if (liking&&mCommunityMessageData.data.get(position).isLike==0){
                                        mCommunityMessageData.data.get(position).isLike=1;
                                        mCommunityMessageData.data.get(position).likeNum+=1;
                                        holder.icon_like.setImageDrawable(getResources().getDrawable(R.mipmap.zan_sel));
                                        holder.likeNumTV.setText(mCommunityMessageData.data.get(position).likeNum+"");
                                    }else if (!liking&&mCommunityMessageData.data.get(position).isLike!=0){
                                        mCommunityMessageData.data.get(position).isLike=0;
                                        holder.icon_like.setImageDrawable(getResources()
                                                .getDrawable(R.mipmap.zan));
                                        mCommunityMessageData.data.get(position).likeNum-=1;
                                        holder.likeNumTV.setText(mCommunityMessageData.data.get(position).likeNum+"");
                                    }

                                }
                            }
                        });

                    }catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
            /**
             * 点击item进文章详情
             */
            holder.layoutanim.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The row object is put in the intent as extra "data", so its type must be one
                    // putExtra accepts as a Serializable or Parcelable.
                    Intent mIntent = new Intent(getContext(),New_MessageDetailsActivity.class);
                    mIntent.putExtra("data",mCommunityMessageData.data.get(position));
                    // Started from the activity with request code 1, so the result reaches the
                    // hosting activity's onActivityResult.
                    getActivity().startActivityForResult(mIntent,1);
                    getActivity().overridePendingTransition( R.anim.anim_slide_in, R.anim.anim_none );
                }
            });
            /**
             * 头像
             */
            holder.mhead_photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the author's profile, passing their userId under "idData".
                    Intent mIntent = new Intent(getContext(),AboutOther.class);
                    mIntent.putExtra("idData",mCommunityMessageData.data.get(position).userId);
                    startActivity(mIntent);
                }
            });

            // The same path list feeds a new grid adapter on every bind and the banner below.
            ArrayList<String> imgStr = mCommunityMessageData.data.get(position).imgPath;
            holder.adapter = new mImageAdapter(getContext(), imgStr,
                    R.layout.gridview_item, new String[]{"image", "text"},
                    new int[]{R.id.image, R.id.text});

            // The banner is shown only for content types other than 4 that have at least one
            // image. Type 4 has already shown its first image on the cover card.
            if (mCommunityMessageData.data.get(position).contentTyp!=4&&imgStr!=null&&imgStr.size()>0){
                holder.ImgBanner.setVisibility(View.VISIBLE);
                List<CustomViewsInfo> imgData = new ArrayList<>();
                for (int i=0;i<imgStr.size();i++){
                    // Each path is wrapped for XBanner, one page per image and in the same order.
                    imgData.add(new CustomViewsInfo(imgStr.get(i)));
                }
                // Set data
                holder.ImgBanner.setBannerData(R.layout.layout_custom_view, imgData);
                // Called for each banner page. It loads the page's URL into the ImageView with id
                // tv inside the custom layout.
                holder.ImgBanner.loadImage((banner, model, view, index) -> {

                    ImageView viewById = (ImageView) view.findViewById(R.id.tv);

                    RequestOptions options1 = new RequestOptions()
                            .placeholder(R.mipmap.image_error)
                            .error(R.mipmap.image_error)
                            .centerCrop()
                            .priority(Priority.NORMAL);
                    CustomViewsInfo mCustomViewsInfo = (CustomViewsInfo) model;
                    String urlStr;

                    // A null or empty URL starts no load for that page.
                    if (mCustomViewsInfo.getXBannerUrl()!=null&&!mCustomViewsInfo.getXBannerUrl().equals("")){
                        // The same "http"-or-baseUrl rule as the cover, applied to each page's own
                        // URL.
                        if (mCustomViewsInfo.getXBannerUrl().contains("http")){
                            urlStr=mCustomViewsInfo.getXBannerUrl();
                        }else {
                            urlStr=Constants.baseUrl+mCustomViewsInfo.getXBannerUrl();
                        }
                        Glide.with(getContext())
                                .load(urlStr)
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        return false;
                                    }

                                })
                                .apply(options1)
                                .into(viewById);
                    }
                });

                // A banner tap opens a full-screen preview of all the post's images, starting at
                // the tapped page.
                holder.ImgBanner.setOnItemClickListener((banner, model, view, position2) -> {
                    List<ImageInfo> imageInfoList = new ArrayList<>();
                    for (String url: imgStr){
                        ImageInfo feedImageInfo  = new ImageInfo();
                        // Whether to prefix baseUrl is decided once from the first path and
                        // applied to every URL in the list.
                        if (imgStr.get(0).contains("http")){
                            feedImageInfo.setOriginUrl(url);
                            feedImageInfo.setThumbnailUrl(url);
                        }else {
                            feedImageInfo.setOriginUrl(Constants.baseUrl+url);
                            feedImageInfo.setThumbnailUrl(Constants.baseUrl+url);
                        }
                        imageInfoList.add(feedImageInfo);
                    }
                    // The preview opens at the tapped index over the whole list and can be closed
                    // by dragging.
                    ImagePreview
                            .getInstance()
                            .setContext(getActivity())
                            .setIndex(position2)
                            .setEnableDragClose(true)
                            .setImageInfoList(imageInfoList) // 多张
                            .start();
                });
            }else
                holder.ImgBanner.setVisibility(View.GONE);


            // A new menu is built on every bind, because its entries depend on this row's author.
            // See getMenuList.
            holder.mDropPopMenu = new DropPopMenu(getContext());
            holder.mDropPopMenu.setMenuList(getMenuList(mCommunityMessageData.data.get(position).userId));
            holder.mDropPopMenu.setOnItemClickListener((parent, view1, index, id, item) -> {
                // Actions are chosen by matching the title text, so these strings must stay
                // identical to those in getMenuList.
                if (item.itemTitle.equals("删除")){
                    if (Constants.IsManager){
                        // The post object and author id are captured before the async request, so
                        // later removal targets the same object even if list positions shift
                        // meanwhile.
                        final Object post = mCommunityMessageData.data.get(position);
                        final int authorId = mCommunityMessageData.data.get(position).userId;
                        // Command 218 is the manager delete, keyed only by cId.
                        String route="{\"cmd\":218,\"data\":\"{\\\"cId\\\":"+mCommunityMessageData.data.get(position).cId+"}\",\"time\":1,\"sign\":\"\"}";
                        Log.d("218route",route);
                        try {
                            ServiceManager.CommonAPI(route, new CallBackBase() {
                                @Override
                                public void onComputeEnd(String json) throws JSONException {
                                    Log.d("218route",json);
                                    CommonNoData mCommonNoData = new Gson().fromJson(json, CommonNoData.class);
                                    // After a successful delete a confirm dialog opens. Both
                                    // buttons remove the row and reload. Only the commit button
                                    // also sends the account-state command for the author.
                                    if (mCommonNoData.code==0){
                                        mDialog = DialogCreator.createDialog(getContext(), "是否封号?",// 提示的文字
                                                new View.OnClickListener() {
                                                    public void onClick(View v) {
                                                        switch (v.getId()) {
                                                            case R.id.jmui_commit_btn:
                                                                // The row is removed by the post captured when the
                                                                // menu was used. autoRefresh then reloads from page
                                                                // 1, which replaces the list again.
                                                                mCommunityMessageData.data.remove(post);
                                                                mAdapter.notifyDataSetChanged();
                                                                mRefreshLayout.autoRefresh();
                                                                Toast.makeText(getContext(),"刪除成功",Toast.LENGTH_SHORT).show();
                                                                /**
                                                                 * 发送封号消息
                                                                 */
                                                                CallServiceData mCallServiceData = new CallServiceData();
                                                                // The request holds only the author's userId. It is
                                                                // serialized into a JSON string placed in the data
                                                                // field of the EDIT_STATE_CMD request.
                                                                CallServiceData.UserinfoCallData uuu = new CallServiceData.UserinfoCallData();
                                                                uuu.userId = authorId;
                                                                mCallServiceData.cmd= ServiceCMD.EDIT_STATE_CMD;
                                                                mCallServiceData.data =new Gson().toJson(uuu);
                                                                Log.d("to_json", new Gson().toJson(mCallServiceData));
                                                                try {
                                                                    ServiceManager.CommonAPI(new Gson().toJson(mCallServiceData), new CallBackBase() {
                                                                        @Override
                                                                        public void onNormalCallBack() {
                                                                            // In this callback and the error callback, json is
                                                                            // the earlier 218 response captured from the
                                                                            // enclosing method, not anything from this call.
                                                                            Log.d("to_json", json);
                                                                        }

                                                                        @Override
                                                                        public void onErrorlCallBack(String error) {
                                                                            Log.d("to_json", json);
                                                                        }

                                                                        @Override
                                                                        public void onComputeEnd(String json) throws JSONException {
                                                                            Log.d("to_json", json);
                                                                        }
                                                                    });

                                                                }catch (Exception mE){
                                                                    Log.d("to_json", mE.toString());
                                                                }
                                                                mDialog.cancel();
                                                                break;
                                                            case R.id.jmui_cancel_btn:
                                                                mCommunityMessageData.data.remove(post);
                                                                mAdapter.notifyDataSetChanged();
                                                                mRefreshLayout.autoRefresh();
                                                                Toast.makeText(getContext(),"刪除成功",Toast.LENGTH_SHORT).show();
                                                                mDialog.cancel();
                                                                break;
                                                        }
                                                        // Runs after either case, and for any other view id
                                                        // it is the only action taken.
                                                        mDialog.cancel();
                                                    }
                                                });
                                        // 调整dialog背景大小
                                        mDialog.getWindow().setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
                                        mDialog.show();
                                    }else {
                                        // A non-zero code shows the server's msg field, parsed
                                        // from the same response again.
                                        ToastUtil.shortToast(getContext(),new Gson().fromJson(json, CommonNoData.class).msg);
                                    }

                                }

                                @Override
                                public void onNormalCallBack() {

                                }

                                @Override
                                public void onErrorlCallBack(String json) {

                                }
                            });

                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }else {
                        // Without manager rights, delete only acts when the logged-in userId
                        // equals the post's author. Otherwise the tap does nothing.
                        if (UserInfoData.getInstance().data.userId==mCommunityMessageData.data.get(position).userId){
                            final Object post = mCommunityMessageData.data.get(position);
                            Gson mGson = new Gson();
                            String route;
                            // Command 211 is the author's own delete, also keyed by cId.
                            route="{\"cmd\":211,\"data\":\"{\\\"cId\\\":"+mCommunityMessageData.data.get(position).cId+"}\",\"time\":1,\"sign\":\"\"}";
                            Log.d("211route",route);

                            try {
                                ServiceManager.CommonAPI(route, new CallBackBase() {
                                    @Override
                                    public void onComputeEnd(String json) throws JSONException {
                                        Log.d("json",json);
                                        CommonNoData mCommonNoData = new Gson().fromJson(json, CommonNoData.class);
                                        if (mCommonNoData.code==0) {
                                            // Removes the captured object, not the index, then
                                            // reloads from page 1 and replaces the list anyway.
                                            mCommunityMessageData.data.remove(post);
                                            mAdapter.notifyDataSetChanged();
                                            mRefreshLayout.autoRefresh();
                                            Toast.makeText(getContext(),"刪除成功",Toast.LENGTH_SHORT).show();
                                        }else {
                                            ToastUtil.shortToast(getContext(),new Gson().fromJson(json, CommonNoData.class).msg);
                                        }

                                    }

                                    @Override
                                    public void onNormalCallBack() {

                                    }

                                    @Override
                                    public void onErrorlCallBack(String json) {

                                    }
                                });

                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }
                }else if (item.itemTitle.equals("举报")){
                    // Report only shows a toast and sends no request.
                    Toast.makeText(getContext(),"举报已提交,我们会尽速审核内容",Toast.LENGTH_SHORT).show();
                }
            });
            /**
             * 下拉菜单
             */
            holder.gallery_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens this row's menu anchored to the tapped view.
                    holder.mDropPopMenu.show(view);
                }
            });

        }

        /**
         * Managers get both delete and report. The post's author gets only delete, and everyone
         * else gets only report. Every item has id 1, so the click handler tells them apart by
         * title.
         */
        private List<MenuItem> getMenuList(int UserId){
            List<MenuItem> menuList = new ArrayList<>();
            MenuItem menuItem;
            if (Constants.IsManager){
                menuItem= new MenuItem(1, "删除");
                menuList.add(menuItem);
                menuItem= new MenuItem(1, "举报");
                menuList.add(menuItem);
            }else {
                if (UserInfoData.getInstance().data.userId==UserId){
                    menuItem= new MenuItem(1, "删除");
                    menuList.add(menuItem);
                }else {
                    menuItem= new MenuItem(1, "举报");
                    menuList.add(menuItem);
                }
            }

            return menuList;
        }

        @Override
        public int getItemCount() {
            // Returns 0 instead of failing when the model or its row list is null.
            if(mCommunityMessageData!=null&&mCommunityMessageData.data!=null){
                return mCommunityMessageData.data.size();
            }
            return 0;
        }

        /**
         * Looks up every child view once when a row is inflated. Binding then only sets values and
         * listeners.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            public WjHeadImgView mhead_photo;
            public TextView mNameTV;
            public TextView mTimeTV;
            public TextView mContentTV;
            public JzvdStd mvideoplayer;
            public ImageView SexIV;
            public TextView commentNumTv;
            public TextView likeNumTV;
            public ImageView icon_like;
            public LinearLayout layoutanim;
            public CustomGridView gridview;
            public XBanner ImgBanner;
            public ImageView gallery_select;
            public RelativeLayout MovieView;
            public ImageView MovieIMG;
            public TextView depictTV;
            /**
             * 组队玩游戏
             */
            public RelativeLayout TogetherBtn;
            /**
             * 加载封面imgProgress
             */
            public ProgressWheel gallery_item_progress_wheel;
            /**
             * Both are replaced on each bind of this holder.
             */
            public mImageAdapter adapter;
            DropPopMenu mDropPopMenu;
            public ViewHolder(View view) {
                super(view);
                mContentTV = (TextView) view.findViewById(R.id.contentTV);
                mhead_photo = view.findViewById(R.id.head_photo);
                mNameTV = view.findViewById(R.id.NameTV);
                mTimeTV = view.findViewById(R.id.TimeTV);
                mvideoplayer = view.findViewById(R.id.videoplayer);
                SexIV = (ImageView) view.findViewById(R.id.gallery_sex);
                commentNumTv = view.findViewById(R.id.commentNumTv);
                likeNumTV = view.findViewById(R.id.likeNumTV);
                icon_like=view.findViewById(R.id.icon_like);
                layoutanim=view.findViewById(R.id.layoutanim);
                gridview = view.findViewById(R.id.gridview);
                ImgBanner = view.findViewById(R.id.ImgBanner);
                gallery_select = (ImageView) view.findViewById(R.id.gallery_select);
                MovieView = (RelativeLayout) view.findViewById(R.id.MovieView);
                MovieIMG= (ImageView) view.findViewById(R.id.MovieIMG);
                depictTV = (TextView) view.findViewById(R.id.depictTV);
                TogetherBtn = (RelativeLayout) view.findViewById(R.id.TogetherBtn);
                gallery_item_progress_wheel = (ProgressWheel) view.findViewById(R.id.gallery_item_progress_wheel);
            }
        }
    }
    /**
     * A grid adapter over image paths. SimpleAdapter gets null data, and count, item, id and view
     * all come from listItem through the overrides below.
     */
    class mImageAdapter extends SimpleAdapter {
        private LayoutInflater listContainer;           //视图容器
        private Context context;
        ArrayList<String> listItem;
        public mImageAdapter(Context context, ArrayList<String> listItem,
                             int resource, String[] from, int[] to) {

            super(context, null, resource, from, to);
            this.listContainer = LayoutInflater.from(context); //创建视图容器并设置上下文
            this.context = context;
            this.listItem = listItem;

        }
        /**
         * A null list gives an empty grid.
         */
        public int getCount(){
            if(listItem==null){
                return 0;
            }
            return listItem.size();
        }
        /**
         * 获取条目
         */
        public Object getItem(int position) {
            return listItem.get(position);
        }

        /**
         * 获取条目下标
         */
        public long getItemId(int position) {

            return position;

        }
        /**
         * imgS maps grid position to the ImageView last bound there, and rects holds the bounds
         * measured for the browser.
         */
        List<ImageView> imgS = new ArrayList<ImageView>();
        List<Rect> rects = new ArrayList<>();
        public View getView(final int mPosition, View convertView, ViewGroup parent) {
            final ListItemView  listItemView;
            if (convertView == null) {
                convertView = listContainer.inflate(R.layout.gridview_item, null);
                listItemView = new ListItemView();
                listItemView.mimageView = (ImageView)convertView.findViewById(R.id.image);
                listItemView.progress_wheel = (ProgressWheel)convertView.findViewById(R.id.progress_wheel);
                convertView.setTag(listItemView);
            }else {
                listItemView = (ListItemView)convertView.getTag();
            }
            while (imgS.size() <= mPosition) imgS.add(null);
            imgS.set(mPosition, listItemView.mimageView);
            // Each tap passes its own position and the whole path list to the browser.
            listItemView.mimageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startBrowse(mPosition,listItem);
                }
            });

            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.noimage)
                    .error(R.mipmap.noimage)
                    .centerCrop()
                    .priority(Priority.NORMAL);
            /**
             * 加载出错显示已有图片
             */
            if (listItem.get(mPosition)!=null&&!listItem.get(mPosition).equals("")){
                listItemView.progress_wheel.setVisibility(View.VISIBLE);
                Glide.with(getContext())
                        .load(Constants.baseUrl+listItem.get(mPosition))
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // Returning false after hiding the spinner lets Glide still show
                                // the error image in the target.
                                listItemView.progress_wheel.setVisibility(View.GONE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                listItemView.progress_wheel.setVisibility(View.GONE);
                                return false;
                            }

                        })
                        .apply(options)
                        .into(listItemView.mimageView);
            }

            return convertView;
        }
        /**
         * Requires getView to have run for every position, because imgS.get(i) is read for each
         * URL. Each image is loaded into its recorded view and its drawable bounds are measured,
         * then the browser opens at the tapped index with the matching list of rects.
         */
        private void startBrowse(int position,ArrayList<String> urlList) {
            rects = new ArrayList<>();
            for (int i=0;i<urlList.size();i++){
                JImageShowUtil.displayImage(Constants.baseUrl+urlList.get(i),imgS.get(i));
                rects.add(JMatrixUtil.getDrawableBoundsInView(imgS.get(i)));
            }
            JBrowseImgActivity.start(getContext(), urlList, position, rects);
        }
        /**
         * Kept as the convertView tag, so a recycled grid cell reuses its child views without
         * looking them up again.
         */
        class ListItemView{
            public ImageView mimageView;//图片
            public TextView txtName;//标题
            public ProgressWheel progress_wheel;
        }
    }

}
