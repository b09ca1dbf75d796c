/*
 * Shows a pull-to-refresh list of community posts filtered by search text, age range and sex, and
 * pages through them with cmd 215 requests sent via ServiceManager.CommonAPI. A refresh resets
 * NowPage to 1 and replaces mCommunityMessageData. A load-more requests the current NowPage and
 * appends the result to the same list. NowPage and mCommunityMessageData are shared by both
 * refresh listeners and by Adapter_Diary, which reads the list directly on every count and bind,
 * so each change to the list is followed by a notify call. Each row shows the author, counts, an
 * optional movie card, video and image banner, a like toggle sent as cmd 205, and a menu whose
 * delete action goes through cmd 218 or cmd 211.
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
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class New_SearchBBS_Fragment extends Fragment {

    private RecyclerView mRecyclerView;
    public RefreshLayout mRefreshLayout;

    Adapter_Diary mAdapter;
    /**
     * Next page number to request. It is set to 1 at the start of a refresh and raised by one
     * after each successful response, so after a refresh the first load-more asks for page 2.
     */
    int NowPage = 1;               //当前的页数
    /**
     * Starts as an empty holder. A refresh replaces the object with the parsed response, a
     * load-more appends to its data list, and the adapter reads it on every bind and count.
     */
    CommunityMessageData mCommunityMessageData = new CommunityMessageData();
    /**
     * The filter fields are read each time a request string is built, so changes take effect on
     * the next refresh or load-more. SearchText goes through quoteForData, while MinAge, MaxAge
     * and Sex are concatenated into the request as they are. MinAge starts at 0, the int default.
     */
    public String SearchText = "";               //搜索内容
    public int MinAge;      //最小年龄
    public int MaxAge = 100;     //最大年龄
    public String Sex = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,@Nullable ViewGroup container, @Nullable Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.fragment_bbs_all, null);

        mRecyclerView = (RecyclerView) view.findViewById(R.id.Reclistview);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
        mRecyclerView.setLayoutManager(manager);

        mRefreshLayout = (RefreshLayout) view.findViewById(R.id.refreshLayout);

        // Lets the list content move down together with the refresh header while it is pulled.
        mRefreshLayout.setEnableHeaderTranslationContent(true);

        //设置主题色
        setThemeColor(R.color.jmui_jpush_blue, R.color.jmui_jpush_blue);

        // Starts the refresh header from code so the first page loads without the user pulling.
        // The refresh listener it fires is registered further down in this method.
        mRefreshLayout.autoRefresh();

        // Creates mAdapter, which every response callback below notifies after changing
        // mCommunityMessageData.
        initList();      //初始化 RecyclerView


        // One Gson instance, captured by both the refresh and the load-more callbacks to parse
        // their responses.
        Gson gson = new Gson();
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshlayout) {
                // Reset before the request string is built, so a refresh always asks for page 1
                // however many load-mores came before.
                NowPage = 1;

                // The outer JSON carries the query under "data" as a JSON-encoded string, so the
                // inner quotes are written as \". With NowPage 1, MinAge 0, MaxAge 100, an empty
                // Sex and SearchText a, the data field reads
                // {\"page\":1,\"pageSize\":20,\"minage\":0,\"maxage\":100,\"sex\":\"\",\"searchContent\":\"a\"}.
                // The time field is fixed at 1 and sign is empty.
                String route = "{" +
                        "\"cmd\":" + 215 + "," +
                        "\"data\":" + "\"" +
                        "{" +
                        "\\\"page\\\":" + NowPage + "," +
                        "\\\"pageSize\\\":" + 20 + "," +
                        "\\\"minage\\\":" + MinAge + "," +
                        "\\\"maxage\\\":" + MaxAge + "," +
                        "\\\"sex\\\":\\\"" + Sex + "\\\"," +
                        "\\\"searchContent\\\":" + quoteForData(SearchText) +
                        "}\"" + "," +
                        "\"time\":" + 1 + "," +
                        "\"sign\":\"\"" +
                        "}";

                System.out.println("201json" + route);
                try {
                    ServiceManager.CommonAPI(route, new CallBackBase() {
                        @Override
                        public void onComputeEnd(String json) throws JSONException {
                            System.out.println("201json" + json);
                            // Replaces the whole list, so rows from earlier pages are dropped. If
                            // parsing yields null, getItemCount reports 0 instead of failing.
                            mCommunityMessageData = gson.fromJson(json, CommunityMessageData.class);
                            mAdapter.notifyDataSetChanged();
                            // Raised only after the response arrives, so the next load-more
                            // requests page 2.
                            NowPage = NowPage + 1;
                            refreshlayout.finishRefresh();
                        }

                        @Override
                        public void onNormalCallBack() {

                        }

                        @Override
                        public void onErrorlCallBack(String json) {
                            // A failed request, like a thrown exception below, only ends the
                            // header animation. The previous list and NowPage stay as they were.
                            refreshlayout.finishRefresh();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    refreshlayout.finishRefresh();
                }
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Builds the same request as a refresh, but with the current NowPage and without
                // resetting it.
                String route = "{" +
                        "\"cmd\":" + 215 + "," +
                        "\"data\":" + "\"" +
                        "{" +
                        "\\\"page\\\":" + NowPage + "," +
                        "\\\"pageSize\\\":" + 20 + "," +
                        "\\\"minage\\\":" + MinAge + "," +
                        "\\\"maxage\\\":" + MaxAge + "," +
                        "\\\"sex\\\":\\\"" + Sex + "\\\"," +
                        "\\\"searchContent\\\":" + quoteForData(SearchText) +
                        "}\"" + "," +
                        "\"time\":" + 1 + "," +
                        "\"sign\":\"\"" +
                        "}";
                try {
                    ServiceManager.CommonAPI(route, new CallBackBase() {
                        @Override
                        public void onComputeEnd(String json) throws JSONException {

                            // Parsed into a separate object and copied item by item, so existing
                            // rows keep their positions. The loop condition skips a null response
                            // or a null data list.
                            CommunityMessageData moreData = gson.fromJson(json, CommunityMessageData.class);
                            for (int i = 0; moreData != null && moreData.data != null && i < moreData.data.size(); i++) {
                                Log.d(i + "", i + "");
                                mCommunityMessageData.data.add(moreData.data.get(i));
                            }
                            // NowPage advances after every successful response, including one that
                            // carried no items.
                            NowPage = NowPage + 1;
                            mAdapter.notifyDataSetChanged();
                            mRefreshLayout.finishLoadMore();
                        }

                        @Override
                        public void onNormalCallBack() {

                        }

                        @Override
                        public void onErrorlCallBack(String json) {
                            // On failure only the footer animation ends. NowPage is unchanged, so
                            // the next load-more asks for the same page again.
                            mRefreshLayout.finishLoadMore();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    mRefreshLayout.finishLoadMore();
                }
            }
        });
        return view;
    }

    /**
     * 把文本转成可嵌入 data 字符串内的 JSON 字符串（含转义后的引号）
     */
    private String quoteForData(String text) {
        Gson gson = new Gson();
        String quoted = gson.toJson(gson.toJson(String.valueOf(text)));
        return quoted.substring(1, quoted.length() - 1);
    }

    /**
     * 初始化recycler view和它的adapter
     */
    private void initList() {
        // A single adapter instance is kept. It holds no copy of the rows and reads
        // mCommunityMessageData each time.
        mAdapter = new Adapter_Diary();
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * 设置不同的主题颜色
     *
     * @param primaryColorId
     * @param accentColorId
     */
    private void setThemeColor(int primaryColorId, int accentColorId) {
        // Sets the refresh header colours to the primary colour on white. The status bar colour is
        // set only on API 21 and later, where Window.setStatusBarColor exists. getActivity() is
        // attached here because this runs from onCreateView.
        mRefreshLayout.setPrimaryColorsId(primaryColorId, android.R.color.white);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getActivity().getWindow().setStatusBarColor(ContextCompat.getColor(getContext(), accentColorId));
        }
    }

    /**
     * Binds rows from mCommunityMessageData.data by adapter position and wires every click action
     * of a row. It keeps no list of its own, so removing an item anywhere must be followed by
     * notifyDataSetChanged.
     */
    class Adapter_Diary extends RecyclerView.Adapter<Adapter_Diary.ViewHolder> {

        public Adapter_Diary() {

        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated against the parent without attaching, because RecyclerView attaches the
            // item view itself.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.gallery_item, parent, false);
            return new ViewHolder(view);
        }

        /**
         * One dialog reference shared by all rows. The confirm dialog's button listener cancels
         * whichever dialog was last assigned here.
         */
        Dialog mDialog;

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            // Rows are recycled, so every visibility, image and listener touched in this method is
            // set again on each bind rather than only when it changes.
            holder.mhead_photo.SetHead(
                    mCommunityMessageData.data.get(position).headImg,
                    mCommunityMessageData.data.get(position).userId,
                    mCommunityMessageData.data.get(position).vip_mode);

            holder.mNameTV.setText(mCommunityMessageData.data.get(position).nickname);
            holder.mTimeTV.setText(TimeUtil.getTimeFormatText(mCommunityMessageData.data.get(position).createTime));

            holder.commentNumTv.setText("" + mCommunityMessageData.data.get(position).commentNum);
            holder.likeNumTV.setText("" + mCommunityMessageData.data.get(position).likeNum);

            // contentTyp 4 shows the movie card: title goes to mContentTV, content to depictTV,
            // and the first image becomes the poster. Every other type puts content in mContentTV
            // and hides the card.
            if (mCommunityMessageData.data.get(position).contentTyp == 4) {
                RequestOptions myOptions = new RequestOptions()
                        .placeholder(R.mipmap.image_error)
                        .error(R.mipmap.image_error)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);

                holder.MovieView.setVisibility(View.VISIBLE);
                holder.depictTV.setVisibility(View.VISIBLE);
                holder.depictTV.setText(mCommunityMessageData.data.get(position).content);

                holder.mContentTV.setText(mCommunityMessageData.data.get(position).title);
                holder.ImgBanner.setVisibility(View.GONE);


                // Only the first imgPath entry is loaded as the poster. The progress wheel stays
                // visible until Glide reports either success or failure.
                List<String> myDatas = mCommunityMessageData.data.get(position).imgPath;
                if (myDatas != null && myDatas.size() > 0) {

                    holder.gallery_item_progress_wheel.setVisibility(View.VISIBLE);

                    // Paths containing "http" are loaded as given, and others are prefixed with
                    // Constants.baseUrl. The same rule is used for videos and banner images
                    // further down.
                    if (myDatas.get(0).contains("http")) {
                        Glide.with(getContext()).load(myDatas.get(0)).listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                holder.gallery_item_progress_wheel.setVisibility(View.GONE);
                                // Returning false leaves the result to Glide, so the error
                                // placeholder or the loaded image is still set on MovieIMG.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                holder.gallery_item_progress_wheel.setVisibility(View.GONE);
                                return false;
                            }
                        }).apply(myOptions).into(holder.MovieIMG);
                    } else {
                        Glide.with(getContext()).load(Constants.baseUrl + myDatas.get(0)).listener(new RequestListener<Drawable>() {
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
                        }).apply(myOptions).into(holder.MovieIMG);
                    }
                }
            } else {
                holder.MovieView.setVisibility(View.GONE);
                holder.depictTV.setVisibility(View.GONE);
                holder.mContentTV.setText(mCommunityMessageData.data.get(position).content);
            }

            System.out.println("isLike===" + mCommunityMessageData.data.get(position).isLike);

            // An isLike of 0 shows the plain icon, and any other value shows the selected one.
            if (mCommunityMessageData.data.get(position).isLike == 0) {
                holder.icon_like.setImageDrawable(getResources().getDrawable(R.mipmap.zan));
            } else {
                holder.icon_like.setImageDrawable(getResources().getDrawable(R.mipmap.zan_sel));
            }
            if (mCommunityMessageData != null && mCommunityMessageData.data != null) {

                // Only the exact string "男" selects the man icon. A null or any other value falls
                // through to the woman icon.
                if (mCommunityMessageData.data.get(position).sex != null && mCommunityMessageData.data.get(position).sex.equals("男")) {
                    holder.SexIV.setImageDrawable(getResources().getDrawable(R.mipmap.man));
                } else {
                    holder.SexIV.setImageDrawable(getResources().getDrawable(R.mipmap.woman));
                }
            }
            final Bitmap[] img = new Bitmap[1];
            Runnable runnable2 = new Runnable() {
                @Override
                public void run() {
                    if (img[0] != null) {
                        holder.mvideoplayer.thumbImageView.setImageBitmap(img[0]);
                    }
                }
            };
            // A non-empty videoPath shows the JzvdStd player, set up with the resolved URL and an
            // empty title. A null or empty path hides the player.
            if (mCommunityMessageData.data.get(position).videoPath != null && !mCommunityMessageData.data.get(position).videoPath.equals("")) {
                holder.mvideoplayer.setVisibility(View.VISIBLE);
                if (mCommunityMessageData.data.get(position).videoPath.contains("http")) {
                    holder.mvideoplayer.setUp(mCommunityMessageData.data.get(position).videoPath, "", 0);

                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            System.out.println("i am new Runnable(){xxx}");
                        }
                    };
                    new Thread(runnable).start();
                } else {
                    holder.mvideoplayer.setUp(Constants.baseUrl + mCommunityMessageData.data.get(position).videoPath, "", 0);

                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            System.out.println("i am new Runnable(){xxx}");
                        }
                    };
                    new Thread(runnable).start();
                }
            } else {
                holder.mvideoplayer.setVisibility(View.GONE);
            }

            // Passes the post's resource and title to CreateRoomDialog together with its first
            // image path.
            holder.TogetherBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The first imgPath entry is passed to the dialog, or an empty path when
                    // there is none.
                    List<String> paths = mCommunityMessageData.data.get(position).imgPath;
                    new CreateRoomDialog(getActivity(), mCommunityMessageData.data.get(position).resource, mCommunityMessageData.data.get(position).title, paths == null || paths.isEmpty() ? "" : paths.get(0)).show();
                }
            });

            // Sends cmd 205 with typ 1, the post's cId and the author's userId. Status is 2 when
            // the post is currently liked (isLike 1) and 1 otherwise, and liking records which
            // direction was sent.
            holder.icon_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Gson gson = new Gson();
                    String mRoute = null;
                    // Captured when the tap happens, so the response is compared against the
                    // direction that was actually requested, not against isLike at response time.
                    final boolean liking = mCommunityMessageData.data.get(position).isLike != 1;

                    if (mCommunityMessageData.data.get(position).isLike == 1) {
                        mRoute = "{" +
                                "\"cmd\":" + 205 + "," +
                                "\"data\":" + "\"" +
                                "{" +
                                "\\\"cId\\\":" + mCommunityMessageData.data.get(position).cId + "," +
                                "\\\"ouserId\\\":" + mCommunityMessageData.data.get(position).userId + "," +
                                "\\\"status\\\":" + 2 + "," +
                                "\\\"typ\\\":" + 1 +
                                "}\"" + "," +
                                "\"time\":" + 1 + "," +
                                "\"sign\":\"\"" +
                                "}";
                    } else {
                        mRoute = "{" +
                                "\"cmd\":" + 205 + "," +
                                "\"data\":" + "\"" +
                                "{" +
                                "\\\"cId\\\":" + mCommunityMessageData.data.get(position).cId + "," +
                                "\\\"ouserId\\\":" + mCommunityMessageData.data.get(position).userId + "," +
                                "\\\"status\\\":" + 1 + "," +
                                "\\\"typ\\\":" + 1 +
                                "}\"" + "," +
                                "\"time\":" + 1 + "," +
                                "\"sign\":\"\"" +
                                "}";
                    }
                    try {
                        ServiceManager.CommonAPI(mRoute, new CallBackBase() {
                            @Override
                            public void onComputeEnd(String json) throws JSONException {
                                // Nothing changes locally before this callback. On the error
                                // callback, on a thrown exception or on a non-zero code, the icon
                                // and count stay as they were.
                                L.d(json);
                                CommonNoData mCommonNoData = gson.fromJson(json, CommonNoData.class);
                                // 操作成功
                                if (mCommonNoData.code == 0) {
                                    // 点赞
                                    if (liking && mCommunityMessageData.data.get(position).isLike == 0) {
                                        // 得到成功的回复就立即更改isLike值,并给出正确的UI反应
                                        mCommunityMessageData.data.get(position).isLike = 1;
                                        // The direction comes from the status sent, and the count
                                        // moves by one only when the local isLike changes. For
                                        // example, likeNum 5 becomes 6 on a like and goes back to
                                        // 5 on an unlike.
                                        mCommunityMessageData.data.get(position).likeNum++;
                                        holder.icon_like.setImageDrawable(getResources().getDrawable(R.mipmap.zan_sel));
                                        holder.likeNumTV.setText("" + mCommunityMessageData.data.get(position).likeNum);
                                    }
                                    // 取消赞
                                    else if (!liking && mCommunityMessageData.data.get(position).isLike != 0) {
                                        // 得到成功的回复就立即更改isLike值,并给出正确的UI反应
                                        mCommunityMessageData.data.get(position).isLike = 0;
                                        holder.icon_like.setImageDrawable(getResources().getDrawable(R.mipmap.zan));
                                        // Mirror of the like branch: isLike 1 becomes 0 and
                                        // likeNum drops by one, for example from 6 back to 5. The
                                        // check that isLike is still non-zero keeps a repeated
                                        // response from subtracting twice.
                                        mCommunityMessageData.data.get(position).likeNum--;
                                        holder.likeNumTV.setText("" + mCommunityMessageData.data.get(position).likeNum);
                                    }
                                }
                            }

                            @Override
                            public void onNormalCallBack() {

                            }

                            @Override
                            public void onErrorlCallBack(String json) {
                            }

                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            //打开新activity
            holder.layoutanim.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the whole post under the extra "data". startActivityForResult is
                    // called on the activity with request code 1, so the result reaches the
                    // activity's onActivityResult, not this fragment's.
                    Intent intent = new Intent(getContext(), New_MessageDetailsActivity.class);
                    intent.putExtra("data", mCommunityMessageData.data.get(position));
                    getActivity().startActivityForResult(intent, 1);
                    // The detail screen slides in while the list stays still.
                    getActivity().overridePendingTransition(R.anim.anim_slide_in, R.anim.anim_none);
                }
            });

            holder.mhead_photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the author's profile screen with their userId under the extra
                    // "idData".
                    Intent mIntent = new Intent(getContext(), AboutOther.class);
                    mIntent.putExtra("idData", mCommunityMessageData.data.get(position).userId);
                    startActivity(mIntent);
                }
            });

            // Souother is the post's imgPath list. It is handed to mImageAdapter as an ArrayList
            // and captured by the banner click listener below.
            final List<String> Souother = mCommunityMessageData.data.get(position).imgPath;
            holder.adapter = new mImageAdapter(getContext(), (ArrayList<String>) Souother, R.layout.gridview_item,
                    new String[]{"image", "text"},
                    new int[]{R.id.image, R.id.text});

            // A non-empty list shows the banner, and this also applies to contentTyp 4 rows whose
            // banner was hidden above. A null or empty list hides it.
            if (Souother != null && Souother.size() > 0) {
                holder.ImgBanner.setVisibility(View.VISIBLE);
                List<CustomViewsInfo> customViewsInfoList = new ArrayList<>();
                for (int i = 0; i < Souother.size(); i++) {
                    CustomViewsInfo customViews = new CustomViewsInfo(Souother.get(i));
                    customViewsInfoList.add(customViews);
                }
                // One CustomViewsInfo per path, in the same order, so banner positions match
                // imgPath indexes.
                holder.ImgBanner.setBannerData(R.layout.layout_custom_view, customViewsInfoList);
                holder.ImgBanner.loadImage(new XBanner.XBannerAdapter() {
                    @Override
                    public void loadBanner(XBanner banner, Object model, View view, int position) {
                        ImageView imageView = (ImageView) view.findViewById(R.id.tv);

                        RequestOptions myOptions = new RequestOptions()
                                .placeholder(R.mipmap.image_error)
                                .error(R.mipmap.image_error)
                                .centerCrop()
                                .priority(Priority.NORMAL);
                        CustomViewsInfo bannerInfo = (CustomViewsInfo) model;
                        // A null or empty URL skips the Glide load for that page. Otherwise the
                        // same http check chooses between the raw path and the baseUrl-prefixed
                        // one.
                        if (bannerInfo.getXBannerUrl() != null && !bannerInfo.getXBannerUrl().equals("")) {
                            String mRoute = "";
                            if (bannerInfo.getXBannerUrl().contains("http")) {
                                mRoute = bannerInfo.getXBannerUrl();
                            } else {
                                mRoute = Constants.baseUrl + bannerInfo.getXBannerUrl();
                            }
                            Glide.with(getContext()).load(mRoute).listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {

                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                                    return false;
                                }
                            }).apply(myOptions).into(imageView);
                        }

                    }


                });
                // Opens the full-screen preview at the tapped banner index. The http check is made
                // on the first path only, and its result is applied to every path in the list.
                holder.ImgBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                    @Override
                    public void onItemClick(XBanner banner, Object model, View view, int position) {
                        List<ImageInfo> imageInfoList = new ArrayList<>();
                        for (String url : Souother) {
                            ImageInfo imageInfo = new ImageInfo();
                            if (Souother.get(0).contains("http")) {
                                imageInfo.setOriginUrl(url);
                                imageInfo.setThumbnailUrl(url);
                            } else {
                                imageInfo.setOriginUrl(Constants.baseUrl + url);
                                imageInfo.setThumbnailUrl(Constants.baseUrl + url);
                            }
                            imageInfoList.add(imageInfo);
                        }

                        // The ImagePreview singleton is configured anew on each tap, with
                        // drag-to-close enabled, and then started.
                        ImagePreview.getInstance()
                                .setContext(getActivity())

                                // 设置从第几张开始看（索引从0开始）
                                .setIndex(position)

                                // 启用拖动关闭
                                .setEnableDragClose(true)

                                .setImageInfoList(imageInfoList)

                                // 启动；
                                .start();
                    }
                });
            } else {
                holder.ImgBanner.setVisibility(View.GONE);
            }


            // A new menu is built on every bind, so its single item follows the current row's
            // author.
            holder.mDropPopMenu = new DropPopMenu(getContext());
            // 传入菜单数据进行初始化
            holder.mDropPopMenu.setMenuList(
                    getMenuList(mCommunityMessageData.data.get(position).userId));
            // 菜单项点击监听器
            holder.mDropPopMenu.setOnItemClickListener((parent, view, itemPosition, id, menuItem) -> {
                // For delete, a manager goes through cmd 218 and the confirm dialog. Otherwise the
                // cmd 211 request is sent only when the signed-in user wrote the post, and any
                // other case does nothing.
                if (menuItem.itemTitle.equals("删除")) {
                    if (Constants.IsManager) {
                        final int authorId = mCommunityMessageData.data.get(position).userId;
                        // cmd 218 carries only the post's cId. The author's userId is read
                        // beforehand for the follow-up request sent from the dialog.
                        String route = "{" +
                                "\"cmd\":" + 218 + "," +
                                "\"data\":" + "\"" +
                                "{" +
                                "\\\"cId\\\":" + mCommunityMessageData.data.get(position).cId +
                                "}\"" + "," +
                                "\"time\":" + 1 + "," +
                                "\"sign\":\"\"" +
                                "}";
                        Log.d("218route", route);
                        try {
                            ServiceManager.CommonAPI(route, new CallBackBase() {
                                @Override
                                public void onComputeEnd(String json) throws JSONException {
                                    Log.d("218route", json);
                                    CommonNoData mCommonNoData2 = new Gson().fromJson(json, CommonNoData.class);
                                    // A code of 0 opens the confirm dialog. A non-zero code shows
                                    // the server's msg as a toast, and the error callback does
                                    // nothing.
                                    if (mCommonNoData2.code == 0) {
                                        // Both dialog buttons remove the item locally and refresh.
                                        // Only the commit button also sends EDIT_STATE_CMD,
                                        // carrying the author's userId, read when the menu was used.
                                        View.OnClickListener onClickListener = new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                switch (v.getId()) {
                                                    case R.id.jmui_commit_btn:
                                                        // Removes the item at the position captured when the
                                                        // row was bound. autoRefresh then reloads page 1,
                                                        // which replaces the list with the server's copy.
                                                        mCommunityMessageData.data.remove(position);
                                                        mAdapter.notifyDataSetChanged();
                                                        mRefreshLayout.autoRefresh();
                                                        Toast.makeText(getContext(), "刪除成功", Toast.LENGTH_SHORT).show();
                                                        CallServiceData data = new CallServiceData();
                                                        CallServiceData.UserinfoCallData child = new CallServiceData.UserinfoCallData();
                                                        child.userId = authorId;
                                                        data.cmd = ServiceCMD.EDIT_STATE_CMD;
                                                        data.data = new Gson().toJson(child);
                                                        Log.d("to_json", new Gson().toJson(data));
                                                        try {
                                                            ServiceManager.CommonAPI(new Gson().toJson(data), new CallBackBase() {
                                                                @Override
                                                                public void onComputeEnd(String json) throws JSONException {
                                                                    Log.d("to_json", json);
                                                                }

                                                                @Override
                                                                public void onNormalCallBack() {
                                                                    Log.d("to_json", json);
                                                                }

                                                                @Override
                                                                public void onErrorlCallBack(String error) {
                                                                    Log.d("to_json", json);
                                                                }
                                                            });
                                                        } catch (Exception e) {
                                                            Log.d("to_json", e.toString());
                                                        }
                                                        mDialog.cancel();
                                                        break;
                                                    case R.id.jmui_cancel_btn:
                                                        mCommunityMessageData.data.remove(position);
                                                        mAdapter.notifyDataSetChanged();
                                                        mRefreshLayout.autoRefresh();
                                                        Toast.makeText(getContext(), "刪除成功", Toast.LENGTH_SHORT).show();
                                                        mDialog.cancel();
                                                        break;

                                                }
                                                mDialog.cancel();
                                            }
                                        };
                                        mDialog = DialogCreator.createDialog(getContext(),
                                                "是否封号?", onClickListener);

                                        // The dialog is sized to 80% of the screen width, for
                                        // example 864 px on a 1080 px wide screen, with its height
                                        // wrapping the content.
                                        DisplayMetrics dm = getResources().getDisplayMetrics();
                                        int dialogWidth = (int) (dm.widthPixels * 0.8);
                                        mDialog.getWindow().setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                                        mDialog.show();
                                    } else {
                                        ToastUtil.shortToast(getContext(), new Gson().fromJson(json, CommonNoData.class).msg);
                                    }
                                }

                                @Override
                                public void onNormalCallBack() {

                                }

                                @Override
                                public void onErrorlCallBack(String json) {

                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (UserInfoData.getInstance().data.userId == mCommunityMessageData.data.get(position).userId) {

                        // 删除信息
                        final Gson gson = new Gson();
                        // cmd 211 deletes the signed-in user's own post by its cId.
                        String mRoute = "{" +
                                "\"cmd\":" + 211 + "," +
                                "\"data\":" + "\"" +
                                "{" +
                                "\\\"cId\\\":" + mCommunityMessageData.data.get(position).cId +
                                "}\"" + "," +
                                "\"time\":" + 1 + "," +
                                "\"sign\":\"\"" +
                                "}";
                        Log.d("211route", mRoute);
                        try {
                            ServiceManager.CommonAPI(mRoute, new CallBackBase() {
                                @Override
                                public void onComputeEnd(String json) throws JSONException {
                                    Log.d("json", json);
                                    CommonNoData mCommonNoData2 = new Gson().fromJson(json, CommonNoData.class);
                                    if (mCommonNoData2.code == 0) {
                                        // On code 0 the row is removed locally at once, then
                                        // autoRefresh reloads page 1 from the server. A non-zero
                                        // code shows the server's msg, and the error callback does
                                        // nothing.
                                        mCommunityMessageData.data.remove(position);
                                        mAdapter.notifyDataSetChanged();
                                        mRefreshLayout.autoRefresh();
                                        Toast.makeText(getContext(), "刪除成功", Toast.LENGTH_SHORT).show();
                                    } else {
                                        ToastUtil.shortToast(getContext(), new Gson().fromJson(json, CommonNoData.class).msg);
                                    }
                                }

                                @Override
                                public void onNormalCallBack() {
                                }

                                @Override
                                public void onErrorlCallBack(String json) {
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else if (menuItem.itemTitle.equals("举报")) {
                    // Report only shows a confirmation toast; no request is sent from here.
                    Toast.makeText(getContext(), "举报已提交,我们会尽速审核内容", Toast.LENGTH_SHORT).show();
                }
            });

            holder.gallery_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the row's menu anchored to the tapped view.
                    holder.mDropPopMenu.show(v);
                }
            });
        }

        /**
         * 获取菜单项
         */
        private List<MenuItem> getMenuList(int id) {
            // Always returns exactly one item, both with id 1: delete when the given userId
            // matches the signed-in user, and report otherwise. The click handler above matches on
            // these titles, so the two places must use the same strings.
            List<MenuItem> menuList = new ArrayList<>();
            if (UserInfoData.getInstance().data.userId == id) {
                menuList.add(new MenuItem(1, "删除"));
            } else {
                menuList.add(new MenuItem(1, "举报"));
            }
            return menuList;
        }

        @Override
        public int getItemCount() {
            // A null holder or a null data list counts as an empty list instead of throwing.
            if (mCommunityMessageData == null || mCommunityMessageData.data == null) {
                return 0;
            } else {
                return mCommunityMessageData.data.size();
            }
        }

        /**
         * Looks up the row's views once per inflated item view. adapter and mDropPopMenu are
         * reassigned on every bind.
         */
        class ViewHolder extends RecyclerView.ViewHolder {

            public TextView mContentTV;
            public WjHeadImgView mhead_photo;
            public TextView mNameTV;
            public TextView mTimeTV;
            public JzvdStd mvideoplayer;
            public ImageView icon_like;
            public ImageView SexIV;
            public mImageAdapter adapter;
            public TextView commentNumTv;
            public TextView likeNumTV;
            public LinearLayout layoutanim;

            public CustomGridView gridview;
            public XBanner ImgBanner;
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
                commentNumTv = view.findViewById(R.id.commentNumTv);
                likeNumTV = view.findViewById(R.id.likeNumTV);
                icon_like = view.findViewById(R.id.icon_like);
                layoutanim = view.findViewById(R.id.layoutanim);
                gridview = view.findViewById(R.id.gridview);
                ImgBanner = view.findViewById(R.id.ImgBanner);
                gallery_select = view.findViewById(R.id.gallery_select);
                MovieView = view.findViewById(R.id.MovieView);
                MovieIMG = view.findViewById(R.id.MovieIMG);
                depictTV = view.findViewById(R.id.depictTV);
                TogetherBtn = view.findViewById(R.id.TogetherBtn);
                gallery_item_progress_wheel = view.findViewById(R.id.gallery_item_progress_wheel);
            }
        }

    }

    /**
     * Grid adapter over one post's image paths. It remembers the image view shown for each
     * position so that startBrowse can measure their on-screen bounds.
     */
    class mImageAdapter extends SimpleAdapter {
        private LayoutInflater listContainer;
        private Context context;
        ArrayList<String> listItem;
        /**
         * imgS is indexed like listItem, and rects is rebuilt on every startBrowse call.
         */
        List<ImageView> imgS = new ArrayList<>();
        List<Rect> rects = new ArrayList<>();

        public mImageAdapter(Context context, ArrayList<String> data, int resource,
                             String[] from, int[] to) {
            // The super class gets a null data list. getCount, getItem, getItemId and getView are
            // all overridden to use listItem, so SimpleAdapter's own list and its from/to binding
            // are never used.
            super(context, null, resource, from, to);
            listContainer = LayoutInflater.from(context);
            this.context = context;
            listItem = data;
        }

        @Override
        public int getCount() {
            // A null path list shows no cells.
            if (listItem == null) return 0;
            return listItem.size();
        }

        @Override
        public Object getItem(int position) {
            return listItem.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ListItemView listItemView;
            // A new cell is inflated only when there is no view to reuse. The ListItemView stored
            // as its tag saves repeating findViewById.
            if (convertView == null) {
                convertView = listContainer.inflate(R.layout.gridview_item, null);
                listItemView = new ListItemView();
                listItemView.mimageView = (ImageView) convertView.findViewById(R.id.image);
                convertView.setTag(listItemView);
            } else {
                listItemView = (ListItemView) convertView.getTag();
            }
            // imgS keeps, at index position, the image view last given for that position.
            while (imgS.size() <= position) imgS.add(null);
            imgS.set(position, listItemView.mimageView);

            // The listener captures this cell's position and opens the browser at that index over
            // the whole list.
            listItemView.mimageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startBrowse(position, listItem);
                }
            });

            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.default_error)
                    .error(R.mipmap.default_error)
                    .centerCrop()
                    .priority(Priority.NORMAL);

            // Paths here are always prefixed with Constants.baseUrl, without the http check used
            // elsewhere. Null or empty paths are skipped.
            if (listItem.get(position) != null && !listItem.get(position).equals("")) {
                Glide.with(getContext()).load(Constants.baseUrl + listItem.get(position)).apply(options).into(listItemView.mimageView);
            }

            return convertView;
        }

        private void startBrowse(int position, ArrayList<String> bitmapList) {
            // Reloads each image into the view stored for its index and records that view's
            // drawable bounds, then opens JBrowseImgActivity with the paths, the start index and
            // the bounds. It needs imgS to hold a view for every index, so getView must already
            // have run for each position.
            rects = new ArrayList<>();
            for (int i = 0; i < bitmapList.size(); i++) {
                JImageShowUtil.displayImage(Constants.baseUrl + bitmapList.get(i), imgS.get(i));
                rects.add(JMatrixUtil.getDrawableBoundsInView(imgS.get(i)));
            }
            JBrowseImgActivity.start(getContext(), bitmapList, position, rects);
        }

        class ListItemView {
            public TextView txtName;
            public ImageView mimageView;

        }
    }
}
