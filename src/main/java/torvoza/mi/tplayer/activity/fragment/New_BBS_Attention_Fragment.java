/*
 * Shows a paged, pull-to-refresh feed of community posts and lets the user act on each post. The
 * RefreshLayout listeners send command 214 through ServiceManager.CommonAPI with the page number
 * and the age and sex filters. A refresh replaces the shared mCommunityMessageData model, and a
 * load-more appends to its data list. Adapter_Diary renders that list as rows that can hold video,
 * a movie cover or an image grid, and it sends like (205) and delete (211) requests that change
 * the same model. mImageAdapter fills each row's image grid and opens the image browser on a tap.
 */
package torvoza.mi.tplayer.activity.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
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
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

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

import java.util.ArrayList;
import java.util.List;

import torvoza.mi.tplayer.R;
import torvoza.mi.tplayer.activity.AboutOther;
import torvoza.mi.tplayer.activity.JBrowseImgActivity;
import torvoza.mi.tplayer.activity.New_MessageDetailsActivity;
import torvoza.mi.tplayer.base.CallBackBase;
import torvoza.mi.tplayer.data.CommonNoData;
import torvoza.mi.tplayer.data.CommunityMessageData;
import torvoza.mi.tplayer.data.UserInfoData;
import torvoza.mi.tplayer.service.ServiceManager;
import torvoza.mi.tplayer.utils.JImageShowUtil;
import torvoza.mi.tplayer.utils.JMatrixUtil;
import torvoza.mi.tplayer.utils.TimeUtil;
import torvoza.mi.tplayer.utils.ToastUtil;
import torvoza.mi.tplayer.utils.VideoUtils;
import torvoza.mi.tplayer.utils.dialog.ProgressWheel;
import torvoza.mi.tplayer.view.CreateRoomDialog;
import torvoza.mi.tplayer.view.CustomGridView;
import torvoza.mi.tplayer.view.WjHeadImgView;
import torvoza.mi.tplayer.view.popmenu.DropPopMenu;
import torvoza.mi.tplayer.view.popmenu.MenuItem;
import torvoza.mi.tplayer.wxapi.Constants;

import org.json.JSONException;

public class New_BBS_Attention_Fragment extends Fragment{

    private RecyclerView mRecyclerView;
    public RefreshLayout mRefreshLayout;
    /**
     * Created once in initList. It reads mCommunityMessageData on every bind, so a refresh that
     * swaps in a new model object is picked up by notifyDataSetChanged.
     */
    Adapter_Diary mAdapter;
    /**
     * Page to request next. A refresh resets it to 1, and each parsed reply moves it up by one.
     * For example, a refresh asks for page 1 and leaves it at 2, then a load-more asks for page 2
     * and leaves it at 3.
     */
    int NowPage = 1;
    /**
     * The model shared by the adapter, both refresh listeners and the row actions. Refresh
     * replaces it, while load-more and delete change its data list in place.
     */
    CommunityMessageData mCommunityMessageData = new CommunityMessageData();
    /**
     * The age and sex filters are read each time a request string is built, so new values take
     * effect on the next refresh or load-more. MinAge starts at 0 because it has no initializer.
     */
    public int MaxAge = 100;
    public int MinAge;
    public String Sex="";
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_bbs_all, null);
        mRecyclerView = (RecyclerView) v.findViewById(R.id.Reclistview);
        LinearLayoutManager manager=new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,false);
        mRecyclerView.setLayoutManager(manager);
        mRefreshLayout = (RefreshLayout) v.findViewById(R.id.refreshLayout);
        mRefreshLayout.setEnableHeaderTranslationContent(true);
        setThemeColor(R.color.jmui_jpush_blue, R.color.jmui_jpush_blue);
        mRefreshLayout.autoRefresh();
        initList();


        // One Gson instance, captured by both listener callbacks below.
        Gson gson=new Gson();

        //下拉刷新
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                NowPage = 1;
                // The request has two layers. The outer JSON object holds cmd 214, and its data
                // field is a string of escaped JSON. With the defaults and NowPage 1, that string
                // is {"page":1,"pageSize":20,"minage":0,"maxage":100,"sex":"..."}, with Sex placed
                // inside the quotes.
                String json = "{\"cmd\":" + 214 + ",\"data\":\"{\\\"page\\\":" + NowPage + ",\\\"pageSize\\\":20,"
                        + "\\\"minage\\\":" + MinAge + ",\\\"maxage\\\":" + MaxAge + ",\\\"sex\\\":"
                        + "\\\"" + Sex + "\\\"}\",\"time\":" + 1 + ",\"sign\":\"\"}";

                try {
                    ServiceManager.CommonAPI(json, new CallBackBase() {
                        @Override
                        public void onErrorlCallBack(String msg) {
                            // Stops the header animation on failure and shows the server message.
                            refreshlayout.finishRefresh();
                            ToastUtil.shortToast(getContext(), msg);
                        }

                        @Override
                        public void onNormalCallBack() {
                        }

                        @Override
                        public void onComputeEnd(String json) throws JSONException {
                            System.out.println("201json" + json);
                            // Replaces the whole model, so entries from earlier pages are dropped
                            // and the list restarts from page 1's entries.
                            mCommunityMessageData=gson.fromJson(json,CommunityMessageData.class);
                            mAdapter.notifyDataSetChanged();
                            // Advance only after the reply is parsed. An error reply leaves
                            // NowPage as it is.
                            NowPage += 1;
                            refreshlayout.finishRefresh();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        //上拉加载更多
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
                // Asks for whatever page NowPage holds after the last successful reply. The string
                // has the same layout as the refresh request.
                String json = "{\"cmd\":" + 214 + ",\"data\":\"{\\\"page\\\":" + NowPage + ",\\\"pageSize\\\":20,"
                        + "\\\"minage\\\":" + MinAge + ",\\\"maxage\\\":" + MaxAge + ",\\\"sex\\\":"
                        + "\\\"" + Sex + "\\\"}\",\"time\":" + 1 + ",\"sign\":\"\"}";
                try {
                    ServiceManager.CommonAPI(json, new CallBackBase() {
                        @Override
                        public void onErrorlCallBack(String msg) {
                            refreshLayout.finishLoadMore();
                            ToastUtil.shortToast(getContext(), msg);
                        }

                        @Override
                        public void onNormalCallBack() {
                        }

                        @Override
                        public void onComputeEnd(String json) throws JSONException {
                            CommunityMessageData mCommunityMessageData1;
                            mCommunityMessageData1=gson.fromJson(json,CommunityMessageData.class);
                            // The null check is part of the loop condition, so a reply with no
                            // data list adds nothing. NowPage still advances in that case.
                            for (int i=0;mCommunityMessageData1.data!=null&&i<mCommunityMessageData1.data.size();i++){
                                Log.d(i+"",i+"");
                                mCommunityMessageData.data.add(mCommunityMessageData1.data.get(i));
                            }
                            NowPage += 1;
                            mAdapter.notifyDataSetChanged();
                            mRefreshLayout.finishLoadMore();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return v;
    }

    private void initList() {
        mAdapter=new Adapter_Diary();
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Sets the refresh header colours, with white as the accent.
     */
    private void setThemeColor(int primaryColor, int statusBarColor) {
        mRefreshLayout.setPrimaryColorsId(primaryColor, android.R.color.white);
        // Window.setStatusBarColor exists only from API 21, so older devices keep their status bar
        // colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getActivity().getWindow().setStatusBarColor(ContextCompat.getColor(getContext(), statusBarColor));
        }
    }

    class Adapter_Diary extends RecyclerView.Adapter<Adapter_Diary.ViewHolder> {

        //这个方法用来返回我们的答应建Viewholder实例，在这个方法中，加载子项的布局并创建ViewHolder实例
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
            View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery_item,parent,false);
            return new ViewHolder(view);
        }

        //用于对RecyclerView子项进行赋值
        @Override
        public void onBindViewHolder(ViewHolder holder, final int position){
            // Every field of the row comes from data.get(position). The holder's views may still
            // show an earlier row, so each branch below sets or hides every view it touches.
            holder.mhead_photo.SetHead(mCommunityMessageData.data.get(position).headImg,mCommunityMessageData.data.get(position).userId,mCommunityMessageData.data.get(position).vip_mode);
            holder.mNameTV.setText(mCommunityMessageData.data.get(position).nickname);
            holder.mTimeTV.setText(TimeUtil.getTimeFormatText(mCommunityMessageData.data.get(position).createTime));
            holder.commentNumTv.setText("" + mCommunityMessageData.data.get(position).commentNum);
            holder.likeNumTV.setText("" + mCommunityMessageData.data.get(position).likeNum);
            // contentTyp 4 shows the movie layout: the title goes in mContentTV, the content in
            // depictTV, and the first image in imgPath becomes the cover in MovieIMG. The image
            // grid is hidden.
            if (mCommunityMessageData.data.get(position).contentTyp == 4) {
                RequestOptions mRequestOptions = new RequestOptions()
                        .placeholder(R.mipmap.image_error)
                        .error(R.mipmap.image_error)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                holder.MovieView.setVisibility(View.VISIBLE);
                holder.depictTV.setVisibility(View.VISIBLE);
                holder.depictTV.setText(mCommunityMessageData.data.get(position).content);
                holder.mContentTV.setText(mCommunityMessageData.data.get(position).title);
                holder.gridview.setVisibility(View.GONE);
                ArrayList<String> imgpath = mCommunityMessageData.data.get(position).imgPath;
                if (imgpath != null) {
                    if (imgpath.size() > 0) {
                        holder.gallery_item_progress_wheel.setVisibility(View.VISIBLE);
                        // A path containing "http" is loaded as given. Any other path is prefixed
                        // with Constants.baseUrl.
                        if (imgpath.get(0).contains("http")) {
                            Glide.with(getContext()).load(imgpath.get(0)).listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    holder.gallery_item_progress_wheel.setVisibility(View.GONE);
                                    // Returning false lets Glide still put the error drawable into
                                    // the target. The listener only hides the progress wheel.
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    holder.gallery_item_progress_wheel.setVisibility(View.GONE);
                                    return false;
                                }
                            }).apply(mRequestOptions).into(holder.MovieIMG);
                        } else {
                            Glide.with(getContext()).load(Constants.baseUrl + imgpath.get(0)).listener(new RequestListener<Drawable>() {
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
                            }).apply(mRequestOptions).into(holder.MovieIMG);
                        }
                    }
                }
            } else {
                // Non-movie rows show the image grid and put content, not title, in mContentTV.
                holder.MovieView.setVisibility(View.GONE);
                holder.depictTV.setVisibility(View.GONE);
                holder.gridview.setVisibility(View.VISIBLE);
                holder.mContentTV.setText(mCommunityMessageData.data.get(position).content);
            }

            System.out.println("isLike===" + mCommunityMessageData.data.get(position).isLike);
            // isLike 0 shows the plain icon, and any other value shows the selected icon.
            if (mCommunityMessageData.data.get(position).isLike == 0) {
                holder.icon_like.setImageDrawable(getResources().getDrawable(R.mipmap.zan));
            } else {
                holder.icon_like.setImageDrawable(getResources().getDrawable(R.mipmap.zan_sel));
            }
            if (mCommunityMessageData!=null&&mCommunityMessageData.data!=null) {
                // Only an exact match with "男" picks the man icon. Null or any other value picks
                // the woman icon.
                if (mCommunityMessageData.data.get(position).sex!=null&&mCommunityMessageData.data.get(position).sex.equals("男")) {
                    holder.SexIV.setImageDrawable(getResources().getDrawable(R.mipmap.man));
                } else {
                    holder.SexIV.setImageDrawable(getResources().getDrawable(R.mipmap.woman));
                }
            }

            // A one-element array lets the background thread hand the bitmap to updateThread. The
            // array object itself is also the view's tag, which marks which binding a thumbnail
            // belongs to.
            final Bitmap[] img=new Bitmap[1];
            final Runnable updateThread = new Runnable(){
                @Override
                public void run() {
                    // If the holder has been rebound since the thread started, the tag now holds a
                    // different array. The late thumbnail is then dropped instead of landing on
                    // another row.
                    if (img[0]!=null&&holder.mvideoplayer.thumbImageView.getTag()==img) {//在主线程中设置视频缩略图
                        holder.mvideoplayer.thumbImageView.setImageBitmap(img[0]);
                    }
            }
        };
            // The tag is set before the video check, so rows without video also cancel any
            // thumbnail still pending from an earlier binding.
            holder.mvideoplayer.thumbImageView.setTag(img);
            if (mCommunityMessageData.data.get(position).videoPath!=null&&!mCommunityMessageData.data.get(position).videoPath.equals("")){
                holder.mvideoplayer.setVisibility(View.VISIBLE);
                final String videoPath = mCommunityMessageData.data.get(position).videoPath;
                if (mCommunityMessageData.data.get(position).videoPath.contains("http")){
                    holder.mvideoplayer.setUp(mCommunityMessageData.data.get(position).videoPath,"",0);

                    final Runnable runnable = new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            System.out.println("i am new Runnable(){xxx}");
                            // Absolute URLs get a 640x360 thumbnail. The work runs off the main
                            // thread, and the result is applied through post on the player view.
                            img[0] =VideoUtils.createVideoThumbnailRBitmap(videoPath,640,360);
                            holder.mvideoplayer.post(updateThread);//切换到主线程更新缩略图
                        }
                    };
                    // Each bind of a video row starts a new thread.
                    new Thread(runnable).start();
                }else {
                    holder.mvideoplayer.setUp(Constants.baseUrl + mCommunityMessageData.data.get(position).videoPath,"",0);

                    final Runnable runnable = new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            System.out.println("i am new Runnable(){xxx}");
                            // Relative paths get a 1920x1080 thumbnail, built from videoPath with
                            // the same baseUrl prefix that setUp uses above.
                            img[0] =VideoUtils.createVideoThumbnailRBitmap(Constants.baseUrl + videoPath,1920,1080);
                            holder.mvideoplayer.post(updateThread);//切换到主线程更新缩略图
                        }
                    };
                    new Thread(runnable).start();
                }
            }else {
                holder.mvideoplayer.setVisibility(View.GONE);
            }
            holder.TogetherBtn.setOnClickListener(new View.OnClickListener() {//函数调用，设置按钮的触发事件
                @Override
                public void onClick(View v) {
                    // Passes the first image path, or an empty string when the entry has no
                    // images.
                    ArrayList<String> paths = mCommunityMessageData.data.get(position).imgPath;
                    new CreateRoomDialog(getActivity(), mCommunityMessageData.data.get(position).resource,mCommunityMessageData.data.get(position).title, (paths != null && !paths.isEmpty()) ? paths.get(0) : "").show();
                }
            });
            holder.icon_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Gson gson = new Gson();
                    String json = "";
                    // Captures the intended direction before the request is sent, so the reply
                    // applies only that change.
                    final boolean liking = mCommunityMessageData.data.get(position).isLike != 1;
                    if (mCommunityMessageData.data.get(position).isLike == 1) {
                        // status 2 is sent when the post is already liked and status 1 otherwise,
                        // both with typ 1.
                        json = "{\"cmd\":" + 205 + ",\"data\":\"{\\\"cId\\\":" + mCommunityMessageData.data.get(position).cId + ","
                                + "\\\"ouserId\\\":" + mCommunityMessageData.data.get(position).userId + ","
                                + "\\\"status\\\":" + 2 + ",\\\"typ\\\":" + 1 + "}\",\"time\":" + 1 + ",\"sign\":\"\"}";
                    } else {
                        json = "{\"cmd\":" + 205 + ",\"data\":\"{\\\"cId\\\":" + mCommunityMessageData.data.get(position).cId + ","
                                + "\\\"ouserId\\\":" + mCommunityMessageData.data.get(position).userId + ","
                                + "\\\"status\\\":" + 1 + ",\\\"typ\\\":" + 1 + "}\",\"time\":" + 1 + ",\"sign\":\"\"}";
                    }
                    try {
                        ServiceManager.CommonAPI(json, new CallBackBase() {
                            @Override
                            public void onErrorlCallBack(String msg) {
                            }

                            @Override
                            public void onNormalCallBack() {
                            }

                            @Override
                            public void onComputeEnd(String json) throws JSONException {
                                L.d(json);
                                CommonNoData commonNoData = gson.fromJson(json, CommonNoData.class);
                                // The model and views change only on code 0. On other codes or
                                // errors nothing changes.
                                if (commonNoData.code == 0) {
                                    // Both branches check that isLike still holds the old value,
                                    // so a second reply for the same change does not count twice.
                                    // For example, isLike 0 and likeNum 5 become 1 and 6. If
                                    // isLike held some value other than 0 or 1, liking is true but
                                    // nothing changes.
                                    if (liking && mCommunityMessageData.data.get(position).isLike == 0) {
                                        mCommunityMessageData.data.get(position).isLike = 1;
                                        mCommunityMessageData.data.get(position).likeNum = mCommunityMessageData.data.get(position).likeNum + 1;
                                        holder.icon_like.setImageDrawable(getResources().getDrawable(R.mipmap.zan_sel));
                                        holder.likeNumTV.setText("" + mCommunityMessageData.data.get(position).likeNum);
                                    } else if (!liking && mCommunityMessageData.data.get(position).isLike != 0) {
                                        mCommunityMessageData.data.get(position).isLike = 0;
                                        holder.icon_like.setImageDrawable(getResources().getDrawable(R.mipmap.zan));
                                        mCommunityMessageData.data.get(position).likeNum = mCommunityMessageData.data.get(position).likeNum - 1;
                                        holder.likeNumTV.setText("" + mCommunityMessageData.data.get(position).likeNum);
                                    }
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            holder.layoutanim.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent_me = new Intent(getContext(), New_MessageDetailsActivity.class);
                    intent_me.putExtra("data", mCommunityMessageData.data.get(position));
                    // The request is started on the host activity with code 1, so the result goes
                    // to the activity's onActivityResult, not to this fragment's.
                    getActivity().startActivityForResult(intent_me, 1);
                    //进入、退出特效动作
                    getActivity().overridePendingTransition(R.anim.anim_slide_in, R.anim.anim_none);
                }
            });




            holder.mhead_photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent mIntent = new Intent(getContext(), AboutOther.class);
                    // Sends the post author's userId as the "idData" extra.
                    mIntent.putExtra("idData", mCommunityMessageData.data.get(position).userId);
                    startActivity(mIntent);
                }
            });



            ArrayList<String> imgPath=mCommunityMessageData.data.get(position).imgPath;
            if (imgPath!=null) {
                // Removes in place any path containing that fixed file name. The i-- rechecks the
                // element that shifted into slot i, so [a, X, X, b] becomes [a, b]. Because the
                // entry's own list is changed, later binds find it already filtered.
                for (int i = 0; i < imgPath.size(); i++) {
                    if (imgPath.get(i).contains("59b09b9575bbb3047042aa510daab120.png")) {
                        imgPath.remove(i);
                        i--;
                    }
                }
                // Builds a new grid adapter on every bind. This happens only when imgPath is
                // non-null.
                holder.adapter = new mImageAdapter(getContext(), imgPath, R.layout.gridview_item, new String[]{"image", "text"}, new int[]{R.id.image, R.id.text});
                holder.gridview.setAdapter(holder.adapter);
            }

            // A new menu is built on every bind, so it matches the current row's author.
            holder.mDropPopMenu = new DropPopMenu(getContext());
            holder.mDropPopMenu.setMenuList(getMenuList(mCommunityMessageData.data.get(position).userId));
            holder.mDropPopMenu.setOnItemClickListener(new DropPopMenu.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> p, View v, int pos, long id, MenuItem menuItem) {
                    // Branches on the item title text, so these strings must match the ones
                    // getMenuList creates.
                    if (menuItem.itemTitle.equals("删除")){
                        // Ownership is checked again before any request is sent.
                        if (UserInfoData.getInstance().data.userId == mCommunityMessageData.data.get(position).userId) {
                            final Gson gson = new Gson();
                            String json = "{\"cmd\":" + 211 + ",\"data\":\"{\\\"cId\\\":" + mCommunityMessageData.data.get(position).cId + "}\",\"time\":" + 1 + ",\"sign\":\"\"}";
                            try {
                                ServiceManager.CommonAPI(json, new CallBackBase() {
                                    @Override
                                    public void onErrorlCallBack(String msg) {
                                    }

                                    @Override
                                    public void onNormalCallBack() {
                                    }

                                    @Override
                                    public void onComputeEnd(String json) throws JSONException {
                                        Log.d("json",json);
                                        CommonNoData commonNoData = gson.fromJson(json, CommonNoData.class);
                                        if (commonNoData.code == 0) {
                                            // Removes the entry locally so the row disappears at
                                            // once, then autoRefresh reloads from page 1 to resync
                                            // with the server.
                                            mCommunityMessageData.data.remove(position);
                                            mAdapter.notifyDataSetChanged();
                                            mRefreshLayout.autoRefresh();
                                            Toast.makeText(getContext(),"刪除成功",Toast.LENGTH_SHORT).show();
                                        }else {
                                            // Parses the reply a second time to show the server's
                                            // msg.
                                            ToastUtil.shortToast(getContext(), new Gson().fromJson(json, CommonNoData.class).msg);
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }else if (menuItem.itemTitle.equals("举报")){
                        // Reporting only shows a toast. No request is sent.
                        Toast.makeText(getContext(),"举报已提交,我们会尽速审核内容",Toast.LENGTH_SHORT).show();
                    }
                }
            });
            holder.gallery_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shows the menu last stored on this holder, which is the one from the latest
                    // bind.
                    holder.mDropPopMenu.show(v);
                }
            });
        }

        /**
         * Returns one item: "删除" when the post's userId equals the logged-in user's, otherwise
         * "举报".
         */
        private List<MenuItem> getMenuList(int userId) {
            List<MenuItem> mList = new ArrayList<MenuItem>();
            if (UserInfoData.getInstance().data.userId == userId) {
                mList.add(new MenuItem(1, "删除"));
            }else {
                mList.add(new MenuItem(1, "举报"));
            }
            return mList;
        }

        //用mCommunityMessageData.data的长度来决定列表项的数量
        @Override
        public int getItemCount(){
            // Returns 0 until a reply with a data list arrives, so the empty list binds nothing.
            if (mCommunityMessageData!=null&&mCommunityMessageData.data!=null) {
                return mCommunityMessageData.data.size();
            }
            return 0;
        }

        /**
         * Looks up each view of gallery_item once per inflated row. adapter and mDropPopMenu are
         * replaced on every bind.
         */
        class ViewHolder extends RecyclerView.ViewHolder{
            public TextView mNameTV;
            public TextView mContentTV;
            public WjHeadImgView mhead_photo;
            public TextView mTimeTV;
            public JzvdStd mvideoplayer;
            public ImageView SexIV;
            public TextView commentNumTv;
            public TextView likeNumTV;
            public ImageView icon_like;
            public LinearLayout layoutanim;
            public CustomGridView gridview;
            public mImageAdapter adapter;
            public ImageView gallery_select;
            DropPopMenu mDropPopMenu;
            public RelativeLayout MovieView;
            public ImageView MovieIMG;
            public TextView depictTV;
            public RelativeLayout TogetherBtn;
            public ProgressWheel gallery_item_progress_wheel;
            public ViewHolder(View view) {
                super(view);
                mContentTV = (TextView) view.findViewById(R.id.contentTV);
                mhead_photo = (WjHeadImgView) view.findViewById(R.id.head_photo);
                mNameTV = (TextView) view.findViewById(R.id.NameTV);
                mTimeTV = (TextView) view.findViewById(R.id.TimeTV);
                mvideoplayer = (JzvdStd) view.findViewById(R.id.videoplayer);
                SexIV = (ImageView) view.findViewById(R.id.gallery_sex);
                commentNumTv = (TextView) view.findViewById(R.id.commentNumTv);
                likeNumTV = (TextView) view.findViewById(R.id.likeNumTV);
                icon_like = (ImageView) view.findViewById(R.id.icon_like);
                layoutanim = (LinearLayout)view.findViewById(R.id.layoutanim);
                gridview = (CustomGridView) view.findViewById(R.id.gridview);
                gallery_select = (ImageView) view.findViewById(R.id.gallery_select);
                MovieView = (RelativeLayout) view.findViewById(R.id.MovieView);
                MovieIMG = (ImageView) view.findViewById(R.id.MovieIMG);
                depictTV = (TextView) view.findViewById(R.id.depictTV);
                TogetherBtn = (RelativeLayout) view.findViewById(R.id.TogetherBtn);
                gallery_item_progress_wheel = (ProgressWheel) view.findViewById(R.id.gallery_item_progress_wheel);
            }
        }
    }

    /**
     * Serves a list of image paths to a row's grid. The SimpleAdapter base is given a null data
     * list, and count, item and view are all taken from listItem by the overrides below.
     */
    class mImageAdapter extends SimpleAdapter {
        private Context context;
        private LayoutInflater listContainer;    // 视图容器
        ArrayList<String> listItem;
        /**
         * imgS is indexed by grid position and read by startBrowse. rects holds the screen bounds
         * computed for one browse call.
         */
        List<ImageView> imgS = new ArrayList<ImageView>();
        List<Rect> rects = new ArrayList<Rect>();
        public mImageAdapter(Context context, ArrayList<String> listItem, int resource, String[] from, int[] to) {
            super(context, null, resource, from, to);
            this.listContainer=LayoutInflater.from(context);
            this.context=context;
            this.listItem=listItem;
        }

        @Override
        public Object getItem(int position) {
            return listItem.get(position);
        }

        @Override
        public int getCount() {
            // A null list gives an empty grid.
            return listItem == null ? 0 : listItem.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Caches the child views in a ListItemView stored as the convert view's tag, so reused
            // views skip findViewById.
            final ListItemView holder;
            // 自定义视图
            if (convertView == null) {
                convertView = listContainer.inflate(R.layout.gridview_item, null);
                holder = new ListItemView();
                // 获取控件对象
                holder.mimageView = (ImageView) convertView.findViewById(R.id.image);
                // imgS keeps, at index position, the image view last given for that position,
                // whether inflated or reused. startBrowse reads imgS.get(i) as the view for
                // listItem i.
                holder.progress_wheel = (ProgressWheel) convertView.findViewById(R.id.progress_wheel);
                // 设置控件集到convertView
                convertView.setTag(holder);
            } else {
                holder = (ListItemView) convertView.getTag();
            }
            while (imgS.size() <= position) imgS.add(null);
            imgS.set(position, holder.mimageView);
            // The listener is replaced on each getView, so a reused view opens the browser at its
            // current position.
            holder.mimageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startBrowse(position,listItem);
                }
            });
            RequestOptions mRequestOptions = new RequestOptions()
                    .placeholder(R.mipmap.noimage)
                    .error(R.mipmap.noimage)
                    .centerCrop()
                    .priority(Priority.NORMAL);
            // A null or empty path starts no load, and the view keeps whatever it showed before.
            if (listItem.get(position)!=null&&!listItem.get(position).equals("")) {
                holder.progress_wheel.setVisibility(View.VISIBLE);
                final ListItemView finalHolder = holder;
                // Grid paths always get the Constants.baseUrl prefix, unlike the cover image,
                // which may be used as an absolute URL.
                Glide.with(getContext()).load(Constants.baseUrl + listItem.get(position)).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        finalHolder.progress_wheel.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        finalHolder.progress_wheel.setVisibility(View.GONE);
                        return false;
                    }
                }).apply(mRequestOptions).into(holder.mimageView);
            }
            return convertView;
        }

        /**
         * For each image, computes its on-screen bounds and passes them with the list and the
         * tapped position to JBrowseImgActivity. imgS needs at least list.size() entries. rects is
         * cleared and rebuilt on every call.
         */
        private void startBrowse(int position, ArrayList<String> list) {
            rects.clear();
            for (int i = 0; i < list.size(); i++) {
                // Each view is given its image before its drawable bounds are read, so the bounds
                // come from the image now set on that view.
                JImageShowUtil.displayImage(Constants.baseUrl+ list.get(i), imgS.get(i));
                Rect bounds= JMatrixUtil.getDrawableBoundsInView(imgS.get(i));
                rects.add(bounds);
            }
            JBrowseImgActivity.start(getContext(), list,position,rects);
        }

        /**
         * Per-view holder stored in the convert view's tag.
         */
        class ListItemView { // 自定义控件集合
            public TextView txtName;

            public ImageView mimageView;
            public ProgressWheel progress_wheel;
        }
    }


}
