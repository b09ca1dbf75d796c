/*
 * Shows one user's community posts in a pull-to-refresh list and lets the viewer like, open, share
 * into a room, delete or report each post. Pages come from ServiceManager.CommonAPI requests with
 * cmd 114, and the replies are parsed by Gson into the shared mCommunityMessageData. A refresh
 * replaces that model, and loading more appends to it. Adapter_Diary renders the model and changes
 * it in place for likes and deletes. For each post, mImageAdapter fills the image grid and records
 * each cell's ImageView, so that a tap can pass every image's on-screen bounds to
 * JBrowseImgActivity. userId must be set before the first refresh fires, because every page
 * request embeds it.
 */
package torvoza.mi.tplayer.activity.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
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
import torvoza.mi.tplayer.view.CreateRoomDialog;
import torvoza.mi.tplayer.view.CustomGridView;
import torvoza.mi.tplayer.view.WjHeadImgView;
import torvoza.mi.tplayer.view.popmenu.DropPopMenu;
import torvoza.mi.tplayer.view.popmenu.MenuItem;
import torvoza.mi.tplayer.wxapi.Constants;

import org.json.JSONException;

/**
 * The host sets the public userId before the view is created, and the rest of the state lives in
 * mCommunityMessageData.
 */
public class About_Fragment extends Fragment {

    private RecyclerView mRecyclerView;
    Adapter_Diary mAdapter;
    private RefreshLayout mRefreshLayout;
    TextView NoMesTV;
    LinearLayout NoMes;
    /**
     * This is the next page to request. A refresh sends page 1 and then sets it to 2, and each
     * successful load-more sends the current value and then advances it.
     */
    int NowPage = 1;
    /**
     * The value is inserted into the request JSON as a bare number.
     */
    public int userId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Because the parent is null, no layout params are applied to the root from a container
        // here.
        View view = inflater.inflate(R.layout.fragment_bbs_all, null);
        //设置布局管理器
        mRecyclerView=(RecyclerView)view.findViewById(R.id.Reclistview);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        //刷新
        mRefreshLayout = (RefreshLayout)view.findViewById(R.id.refreshLayout);
        mRefreshLayout.setEnableHeaderTranslationContent(true);
        // The same color resource is passed twice, so the refresh header and the status bar share
        // one color.
        setThemeColor(R.color.jmui_jpush_blue, R.color.jmui_jpush_blue);
        // Requests a refresh when the screen opens, and the first page then arrives through the
        // refresh listener set below.
        mRefreshLayout.autoRefresh();
        // The adapter reads mCommunityMessageData, which the field initializer has already
        // created, so the list starts with zero rows until data arrives.
        initList();
        NoMes = view.findViewById(R.id.NoMes);
        NoMesTV = view.findViewById(R.id.NoMesTV);
        NoMesTV.setText("哎呀什么都没有!快叫他说点什么吧!");
        // A single Gson instance is shared by the refresh and load-more callbacks.
        final Gson gson = new Gson();
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                NowPage = 1;
                // The inner data value is itself an escaped JSON string; with userId 42 it reads
                // {"page":1,"pageSize":20,"userId":42}.
                final String json = "{\"cmd\":114,\"data\":\"{\\\"page\\\":" + NowPage
                        + ",\\\"pageSize\\\":20"
                        + ",\\\"userId\\\":" + userId
                        + "}\",\"time\":1,\"sign\":\"\"}";
                try {
                    ServiceManager.CommonAPI(json, new CallBackBase() {
                        @Override
                        public void onComputeEnd(String json) throws JSONException {
                            System.out.println("201json"+json);
                            // This replaces the whole model, so every page loaded earlier is
                            // dropped in favor of this first page.
                            mCommunityMessageData= gson.fromJson(json,CommunityMessageData.class);
                            mAdapter.notifyDataSetChanged();
                            // The page becomes 2 after a refresh even when the reply has no posts.
                            NowPage++;
                            refreshlayout.finishRefresh();
                            // The empty-state panel appears when the list is missing or empty and
                            // is hidden otherwise.
                            if (mCommunityMessageData.data==null||mCommunityMessageData.data.size() == 0){
                                NoMes.setVisibility(View.VISIBLE);
                            }else {
                                NoMes.setVisibility(View.GONE);
                            }
                        }
                        @Override
                        public void onErrorlCallBack(String err) {
                            // A failed refresh only stops the spinner and leaves the current list
                            // on screen.
                            refreshlayout.finishRefresh();
                        }
                        @Override
                        public void onNormalCallBack() {
                        }
                    });
                }catch (Exception e){
                    // Failures while sending are printed and not reported to the user.
                    e.printStackTrace();
                }
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // This is the same request as the refresh, except that it asks for the current
                // NowPage instead of page 1.
                final String json = "{\"cmd\":114,\"data\":\"{\\\"page\\\":" + NowPage
                        + ",\\\"pageSize\\\":20"
                        + ",\\\"userId\\\":" + userId
                        + "}\",\"time\":1,\"sign\":\"\"}";
                try {
                    ServiceManager.CommonAPI(json, new CallBackBase() {
                        @Override
                        public void onComputeEnd(String json) throws JSONException {
                            // The reply is parsed into a separate object so that its posts can be
                            // appended to the existing model.
                            CommunityMessageData mCommunityMessageData2 = gson.fromJson(json,CommunityMessageData.class);
                            // The new page is appended to the current list, which must already be
                            // non-null. A response without data appends nothing.
                            for (int i=0;mCommunityMessageData2.data!=null&&i<mCommunityMessageData2.data.size();i++){
                                Log.d(i+"",i+"");
                                mCommunityMessageData.data.add(mCommunityMessageData2.data.get(i));
                            }
                            // The page advances whenever the reply carries a list, even an empty
                            // one. If the list is missing, the next load-more asks for the same
                            // page again.
                            if (mCommunityMessageData2.data!=null)
                                NowPage++;
                            mAdapter.notifyDataSetChanged();
                            mRefreshLayout.finishLoadMore();
                            if (mCommunityMessageData.data==null||mCommunityMessageData.data.size() == 0){
                                NoMes.setVisibility(View.VISIBLE);
                            }else {
                                NoMes.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onErrorlCallBack(String err) {
                            // On error only the load-more indicator is stopped, and NowPage stays
                            // as it was.
                            mRefreshLayout.finishLoadMore();
                        }

                        @Override
                        public void onNormalCallBack() {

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
     * This is the shared model for every row. A refresh replaces it, load-more appends to it, and
     * the like and delete handlers edit its entries in place.
     */
    CommunityMessageData mCommunityMessageData = new CommunityMessageData();
    private void initList(){
        //设置适配器
        mAdapter = new Adapter_Diary();
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * The theme color is given to the refresh header together with white. The accent color is used
     * only for the status bar.
     */
    private void setThemeColor(@ColorRes int themeColor, @ColorRes int accentColor) {
        mRefreshLayout.setPrimaryColorsId(themeColor, android.R.color.white);

        // setStatusBarColor is available from API 21 (Lollipop) onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getActivity().getWindow().setStatusBarColor(ContextCompat.getColor(getContext(), accentColor));
        }
    }


    /**
     * Renders one row per entry of mCommunityMessageData.data. Each bind rewires the row's
     * listeners, and those listeners capture the bound position.
     */
    class Adapter_Diary extends RecyclerView.Adapter<Adapter_Diary.ViewHolder> {

        //创建新View，被LayoutManager所调用
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Passing the parent with attach set to false gives the row the parent's layout params
            // and leaves attaching to the RecyclerView.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery_item, parent,false);
            return new ViewHolder(view);
        }


        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // The head view is given the image, the user id and the VIP mode together.
            holder.mhead_photo.SetHead(mCommunityMessageData.data.get(position).headImg,
                    mCommunityMessageData.data.get(position).userId,
                    mCommunityMessageData.data.get(position).vip_mode);
            holder.mNameTV.setText(mCommunityMessageData.data.get(position).nickname);
            holder.mTimeTV.setText(TimeUtil.getTimeFormatText(mCommunityMessageData.data.get(position).createTime));
            holder.commentNumTv.setText(""+mCommunityMessageData.data.get(position).commentNum);
            holder.likeNumTV.setText(""+mCommunityMessageData.data.get(position).likeNum);
            // A contentTyp of 4 shows a movie card, with the title in the main text, the content
            // as a description and the first image as the cover, and the image grid hidden. Any
            // other type shows the content text and the grid.
            if (mCommunityMessageData.data.get(position).contentTyp == 4){
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.image_error)
                        .error(R.mipmap.image_error)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                holder.MovieView.setVisibility(View.VISIBLE);
                holder.depictTV.setVisibility(View.VISIBLE);
                holder.depictTV.setText(mCommunityMessageData.data.get(position).content);
                holder.mContentTV.setText(mCommunityMessageData.data.get(position).title);
                holder.gridview.setVisibility(View.GONE);
                ArrayList<String> list = mCommunityMessageData.data.get(position).imgPath;
                Log.d("list.get(0)", list.get(0));
                // A path containing "http" is loaded as it is. Anything else is treated as
                // relative, so "a/b.jpg" is loaded from Constants.baseUrl + "a/b.jpg".
                if (list.get(0).contains("http")) {
                    Glide.with(getContext())
                            .load(list.get(0))
                            .apply(options)
                            .into(holder.MovieIMG);
                }else {
                    Glide.with(getContext())
                            .load(Constants.baseUrl + list.get(0))
                            .apply(options)
                            .into(holder.MovieIMG);
                }
            }else {
                holder.MovieView.setVisibility(View.GONE);
                holder.depictTV.setVisibility(View.GONE);
                holder.gridview.setVisibility(View.VISIBLE);
                holder.mContentTV.setText(mCommunityMessageData.data.get(position).content);
            }
            System.out.println("isLike==="+mCommunityMessageData.data.get(position).isLike);
            // The plain icon shows only when isLike is 0, and any other value shows the selected
            // icon.
            if (mCommunityMessageData.data.get(position).isLike==0){
                holder.icon_like.setImageDrawable(getResources().getDrawable(R.mipmap.zan));
            }else{
                holder.icon_like.setImageDrawable(getResources().getDrawable(R.mipmap.zan_sel));
            }
            if (mCommunityMessageData != null && mCommunityMessageData.data != null) {
                // Only the exact value "男" shows the man icon, and any other value, including
                // null, shows the woman icon.
                if (mCommunityMessageData.data.get(position).sex != null && mCommunityMessageData.data.get(position).sex.equals("男")) {
                    holder.SexIV.setImageDrawable(getResources().getDrawable(R.mipmap.man));
                } else {
                    holder.SexIV.setImageDrawable(getResources().getDrawable(R.mipmap.woman));
                }
            }
            // The one-element array lets the worker thread store a bitmap that the UI runnable
            // reads later. Tagging the player with this array marks which bind owns the holder.
            final Bitmap [] img = new Bitmap[1];
            holder.mvideoplayer.setTag(img);
            final Runnable updateThread = new Runnable(){
                //将要执行的操作写在线程对象的run方法当中

                public void run(){
                    // The thumbnail is applied only if the holder has not been rebound since. A
                    // later bind sets a different array as the tag, so a late bitmap from an older
                    // bind is dropped.
                    if (img[0]!=null && holder.mvideoplayer.getTag()==img)
                        holder.mvideoplayer.thumbImageView.setImageBitmap(img[0]);
                }
            };
            // The player is shown only when the post has a non-empty videoPath.
            if (mCommunityMessageData.data.get(position).videoPath!=null&&!mCommunityMessageData.data.get(position).videoPath.equals("")){
                holder.mvideoplayer.setVisibility(View.VISIBLE);
                if (mCommunityMessageData.data.get(position).videoPath.contains("http")){
                    // Absolute URLs are played as they are and get a 640x360 thumbnail. Relative
                    // paths get the baseUrl prefix and a 1920x1080 thumbnail.
                    holder.mvideoplayer.setUp(mCommunityMessageData.data.get(position).videoPath, "", 0);
                    Runnable thumbLoader = new Runnable() {
                        public void run() {
                            System.out.println("i am new Runnable(){xxx}");
                            img[0] = VideoUtils.createVideoThumbnailRBitmap(
                                    mCommunityMessageData.data.get(position).videoPath
                                    ,640,360
                            );
                            // Views may only be changed on the main thread, so the bitmap is
                            // applied through a main-thread Handler.
                            new Handler(Looper.getMainLooper()).post(updateThread);
                        }
                    };
                    // Each bind starts a new thread, so the thumbnail is built off the main
                    // thread.
                    new Thread(thumbLoader).start();
                }else {
                    holder.mvideoplayer.setUp(Constants.baseUrl+mCommunityMessageData.data.get(position).videoPath, "", 0);
                    Runnable thumbLoader = new Runnable() {
                        public void run() {
                            System.out.println("i am new Runnable(){xxx}");
                            img[0] = VideoUtils.createVideoThumbnailRBitmap(
                                    Constants.baseUrl+mCommunityMessageData.data.get(position).videoPath
                                    ,1920,1080
                            );
                            new Handler(Looper.getMainLooper()).post(updateThread);
                        }
                    };
                    new Thread(thumbLoader).start();
                }
            }else{
                // Rows without a video hide the player, so a recycled holder does not keep an
                // earlier row's video.
                holder.mvideoplayer.setVisibility(View.GONE);
            }

            //应邀
            holder.TogetherBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog gets the post's resource, title and first image, or an empty
                    // path when the post has no image.
                    final CreateRoomDialog mCreateRoomDialog = new CreateRoomDialog(getActivity(),
                            mCommunityMessageData.data.get(position).resource,
                            mCommunityMessageData.data.get(position).title,
                            mCommunityMessageData.data.get(position).imgPath.isEmpty() ? "" : mCommunityMessageData.data.get(position).imgPath.get(0));
                    mCreateRoomDialog.show();
                }
            });

            //喜欢
            holder.icon_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final Gson gson = new Gson();
                    String json;
                    // The direction is fixed at click time: liking is true unless isLike is
                    // exactly 1. The request sends status 2 to remove a like and status 1 to add
                    // one.
                    final boolean liking = mCommunityMessageData.data.get(position).isLike != 1;
                    if (mCommunityMessageData.data.get(position).isLike==1){
                        //取消
                        json = "{\"cmd\":205,\"data\":\"{\\\"cId\\\":"+mCommunityMessageData.data.get(position).cId
                                +",\\\"ouserId\\\":"+mCommunityMessageData.data.get(position).userId
                                +",\\\"status\\\":"+2
                                +",\\\"typ\\\":"+ 1 +"}\",\"time\":1,\"sign\":\"\"}";
                    }else{
                        json = "{\"cmd\":205,\"data\":\"{\\\"cId\\\":"+mCommunityMessageData.data.get(position).cId
                                +",\\\"ouserId\\\":"+mCommunityMessageData.data.get(position).userId
                                +",\\\"status\\\":"+1
                                +",\\\"typ\\\":"+ 1 +"}\",\"time\":1,\"sign\":\"\"}";
                    }
                    try {
                        ServiceManager.CommonAPI(json, new CallBackBase() {
                            @Override
                            public void onComputeEnd(String json) throws JSONException {
                                L.d(json);
                                CommonNoData data = gson.fromJson(json,CommonNoData.class);
                                // On code 0, the local state changes only if it still matches the
                                // direction chosen at click time, so a repeated success cannot
                                // count twice. For example, with isLike 0 and likeNum 5, a like
                                // sets isLike to 1 and likeNum to 6, and a second like reply then
                                // changes nothing.
                                if (data.code==0){
                                    if (liking && mCommunityMessageData.data.get(position).isLike==0){
                                        mCommunityMessageData.data.get(position).isLike=1;
                                        mCommunityMessageData.data.get(position).likeNum=mCommunityMessageData.data.get(position).likeNum+1;
                                        holder.icon_like.setImageDrawable(getResources().getDrawable(R.mipmap.zan_sel));
                                        holder.likeNumTV.setText(""+mCommunityMessageData.data.get(position).likeNum);
                                    }else if (!liking && mCommunityMessageData.data.get(position).isLike!=0){
                                        mCommunityMessageData.data.get(position).isLike=0;
                                        holder.icon_like.setImageDrawable(getResources().getDrawable(R.mipmap.zan));
                                        mCommunityMessageData.data.get(position).likeNum=mCommunityMessageData.data.get(position).likeNum-1;
                                        holder.likeNumTV.setText(""+mCommunityMessageData.data.get(position).likeNum);
                                    }
                                }
                            }

                            @Override
                            public void onErrorlCallBack(String err) {

                            }

                            @Override
                            public void onNormalCallBack() {

                            }
                        });
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });

            //详情
            holder.layoutanim.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getContext(), New_MessageDetailsActivity.class);
                    // The whole post object is passed under the "data" extra.
                    intent.putExtra("data", mCommunityMessageData.data.get(position));
                    // Because the activity starts the details screen, the result with request code
                    // 1 is delivered to the activity's onActivityResult.
                    getActivity().startActivityForResult(intent, 1);
                    getActivity().overridePendingTransition(R.anim.anim_slide_in, R.anim.anim_none);
                }
            });

            //头像
            holder.mhead_photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getContext(), AboutOther.class);
                    // The poster's id is passed under the "idData" extra.
                    intent.putExtra("idData", mCommunityMessageData.data.get(position).userId);
                    startActivity(intent);
                }
            });

            //绑定适配器
            final ArrayList<String> list = mCommunityMessageData.data.get(position).imgPath;
            // When imgPath is null, this bind clears the grid adapter and the listener on the
            // menu button.
            if (list != null) {
                // This edits the post's own imgPath list in place. It removes every entry
                // containing the fixed file name, and the i-- re-checks the element that shifts
                // into slot i, so [a, X, X, b] becomes [a, b].
                for(int i = 0; i < list.size(); i++) {
                    if (list.get(i).contains("59b09b9575bbb3047042aa510daab120.png")) {
                        list.remove(i--);
                    }
                }
                // A new grid adapter is built on every bind from the filtered list.
                holder.adapter = new mImageAdapter(getContext(), list, R.layout.gridview_item, new String[]{"image", "text"}, new int[]{R.id.image, R.id.text});
                holder.gridview.setAdapter(holder.adapter);
                // A new popup is built on every bind, and its single item depends on whether the
                // viewer wrote the post.
                holder.mDropPopMenu = new DropPopMenu(getContext());
                int userId = mCommunityMessageData.data.get(position).userId;
                holder.mDropPopMenu.setMenuList(getMenuList(userId));
                holder.mDropPopMenu.setOnItemClickListener(new DropPopMenu.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int mPosition, long id, MenuItem mMenuItem) {
                        if (mMenuItem.itemTitle.equals("删除")){
                            // The delete request with cmd 211 is sent only when the signed-in
                            // user's id matches the post's author id.
                            if (UserInfoData.getInstance().data.userId == mCommunityMessageData.data.get(position).userId) {
                                final Gson gson = new Gson();
                                String json = "{\"cmd\":211,\"data\":\"{\\\"cId\\\":"+ mCommunityMessageData.data.get(position).cId + "}\",\"time\":1,\"sign\":\"\"}";
                                try {
                                    ServiceManager.CommonAPI(json, new CallBackBase() {
                                        @Override
                                        public void onComputeEnd(String json) throws JSONException {
                                            Log.d("json",json);
                                            CommonNoData data = gson.fromJson(json, CommonNoData.class);
                                            // On success the row is removed and a full refresh
                                            // reloads from page 1. Any other code shows the
                                            // server's msg.
                                            if (data.code == 0) {
                                                mCommunityMessageData.data.remove(position);
                                                mAdapter.notifyDataSetChanged();
                                                mRefreshLayout.autoRefresh();
                                                Toast.makeText(getContext(),"刪除成功",Toast.LENGTH_SHORT).show();
                                            } else {
                                                ToastUtil.shortToast(getContext(), gson.fromJson(json, CommonNoData.class).msg);
                                            }
                                        }

                                        @Override
                                        public void onErrorlCallBack(String err) {

                                        }

                                        @Override
                                        public void onNormalCallBack() {

                                        }
                                    });
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        }else if (mMenuItem.itemTitle.equals("举报")){
                            // A report only shows a toast and sends no request.
                            Toast.makeText(getContext(),"举报已提交,我们会尽速审核内容",Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                holder.gallery_select.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The popup is anchored to the menu button that was tapped.
                        holder.mDropPopMenu.show(view);
                    }
                });
            } else {
                holder.gridview.setAdapter(null);
                holder.gallery_select.setOnClickListener(null);
            }
        }

        /**
         * Returns a one-item menu with id 1 in both cases: "删除" for the viewer's own posts and
         * "举报" for anyone else's.
         */
        private List<MenuItem> getMenuList(int userId) {
            List<MenuItem> list = new ArrayList<>();
            if (UserInfoData.getInstance().data.userId == userId) {
                list.add(new MenuItem(1, "删除"));
            }else {
                list.add(new MenuItem(1, "举报"));
            }
            return list;
        }

        //计算Item的总数
        @Override
        public int getItemCount() {
            // Returns zero rows while the model or its list is null, which also covers the time
            // before the first reply.
            if (mCommunityMessageData!=null&&mCommunityMessageData.data!=null){
                return mCommunityMessageData.data.size();
            }else {
                return 0;
            }
        }
        //自定义ViewHolder用于缓存子项的View元素控件
        class ViewHolder extends RecyclerView.ViewHolder{
            public JzvdStd mvideoplayer;
            public TextView mTimeTV,mNameTV,mContentTV,commentNumTv,likeNumTV,depictTV;
            public WjHeadImgView mhead_photo;
            public ImageView MovieIMG;
            public RelativeLayout TogetherBtn,MovieView;
            public mImageAdapter adapter;

            public CustomGridView gridview;
            public ImageView gallery_select,SexIV,icon_like;
            DropPopMenu mDropPopMenu;
            public LinearLayout layoutanim;


            public ViewHolder(View view){
                super(view);
                mContentTV= (TextView) view.findViewById(R.id.contentTV);
                mhead_photo=(WjHeadImgView) view.findViewById(R.id.head_photo);
                mNameTV = (TextView) view.findViewById(R.id.NameTV);
                mTimeTV = (TextView) view.findViewById(R.id.TimeTV);
                mvideoplayer = (JzvdStd) view.findViewById(R.id.videoplayer);
                SexIV = (ImageView) view.findViewById(R.id.gallery_sex);
                commentNumTv = (TextView) view.findViewById(R.id.commentNumTv);
                likeNumTV = (TextView) view.findViewById(R.id.likeNumTV);
                icon_like = (ImageView) view.findViewById(R.id.icon_like);
                layoutanim = view.findViewById(R.id.layoutanim);
                gridview = view.findViewById(R.id.gridview);
                gallery_select = view.findViewById(R.id.gallery_select);
                MovieView = view.findViewById(R.id.MovieView);
                MovieIMG = view.findViewById(R.id.MovieIMG);
                depictTV = view.findViewById(R.id.depictTV);
                TogetherBtn = view.findViewById(R.id.TogetherBtn);
            }
        }
    }



    /**
     * The grid adapter hands SimpleAdapter a null data list and serves the count, items and views
     * from listItem instead. The ImageViews kept in imgS, indexed by position, provide the bounds
     * for the image browser.
     */
    class mImageAdapter  extends SimpleAdapter { //继承simpleAdapter
        private LayoutInflater listContainer;//视图容器
        private Context context;
        ArrayList<String> listItem;
        /**
         * Index j holds the ImageView most recently rendered for grid position j.
         */
        List<ImageView> imgS = new ArrayList<>();
        List<Rect> rects = new ArrayList<>();

        class ListItemView {  //自定义控件集合
            public TextView txtName;
            public ImageView mimageView;
        }

        public mImageAdapter(Context context, ArrayList<String> List, int resource, String[]from, int[] to) {////自定义适配器继承SimpleAdapter重写里面的getView()方法
            // The base class gets no data, so every lookup goes through the overridden methods
            // that read listItem.
            super(context, null, resource, from, to);
            listContainer = LayoutInflater.from(context); //创建视图容器并设置上下文
            this.context = context;
            listItem = List;
        }

        @Override
        public int getCount() {   ////得到item的总数
            // A null list yields an empty grid.
            return listItem == null ? 0 : listItem.size(); //返回item的总条目
        }

        @Override
        public Object getItem(int i) {
            return listItem.get(i);
        }

        @Override
        public long getItemId(int id) {
            // The item id is simply the position.
            return id;
        }


        @Override
        public View getView(final int mPosition, View convertView, ViewGroup parent) {
            ListItemView  listItemView = null;
            // A new cell is inflated only when there is no view to reuse, and its ListItemView is
            // stored as the tag so that reused views skip findViewById.
            if (convertView == null){  //convertView为空实例化控件
                convertView = listContainer.inflate(R.layout.gridview_item,null);
                listItemView = new ListItemView();
                listItemView.mimageView = convertView.findViewById(R.id.image);
                convertView.setTag(listItemView); //设置标记tag
            }else {
                listItemView = (ListItemView) convertView.getTag(); //不为空就直接获取tag
            }
            while (imgS.size() <= mPosition) imgS.add(null);
            imgS.set(mPosition, listItemView.mimageView);
            listItemView.mimageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the browser at the tapped position over this grid's whole list.
                    startBrowse(mPosition,listItem);
                }
            });

            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.default_error)
                    .error(R.mipmap.default_error)
                    .centerCrop()
                    .priority(Priority.NORMAL);
            // Only non-empty paths are loaded, and they always get the baseUrl prefix, unlike the
            // movie cover, which checks for "http".
            if (listItem.get(mPosition)!=null&&!listItem.get(mPosition).equals("")) {
                Glide.with(getContext())
                        .load(Constants.baseUrl + listItem.get(mPosition))
                        .apply(options)
                        .into(listItemView.mimageView);
            }
            return convertView;
        }
        private void startBrowse(int postion,ArrayList<String> list) {
            // The bounds are rebuilt on every tap so that they match the current layout.
            rects = new ArrayList<>();
            for(int j=0;j<list.size();j++){
                // This requires that every index up to the list size already has a view in imgS,
                // meaning each cell has been rendered. The bounds list then lines up index for
                // index with list.
                JImageShowUtil.displayImage(Constants.baseUrl + list.get(j), imgS.get(j));
                rects.add(JMatrixUtil.getDrawableBoundsInView(imgS.get(j)));
            }
            //跳转浏览图片并传参
            JBrowseImgActivity.start(getContext(), list, postion, rects);
        }
    }

}
