/*
 * Shows a paged, searchable list of movies fetched from the server, with ad rows mixed in. Tapping
 * a movie that has a playable resource opens a create-room dialog. Pull-to-refresh and search
 * reset NowPage to 1 and call GetMovieData, while load-more raises NowPage first; the server
 * callback then either replaces movieData or appends the new page to it, and notifies the
 * expandable-list adapter. The adapter reads movieData on every draw and picks a row layout per
 * entry: entries whose typ is 2 become containers for one of the native express ads, which arrive
 * separately through onADLoaded into mAdViewList. Ad views are destroyed in onDestroy.
 */
package torvoza.mi.tplayer.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.qq.e.ads.cfg.DownAPPConfirmPolicy;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import torvoza.mi.tplayer.R;
import torvoza.mi.tplayer.activity.fragment.New_BBSFragment;
import torvoza.mi.tplayer.base.CallBackBase;
import torvoza.mi.tplayer.data.MovieData;
import torvoza.mi.tplayer.data.RoomData;
import torvoza.mi.tplayer.service.ServiceManager;
import torvoza.mi.tplayer.utils.ToastUtil;
import torvoza.mi.tplayer.view.CreateRoomDialog;
import torvoza.mi.tplayer.wxapi.Constants;

import org.json.JSONException;

public class MovieSelectActivity extends BaseActivity implements NativeExpressAD.NativeExpressADListener {

    /**
     * Log lines from this screen appear under New_BBSFragment's simple name, not this class's.
     */
    private static final String TAG = New_BBSFragment.class.getSimpleName();
    private static final int MSG_REFRESH_LIST = 1;
    ExpandableListView expandableListView;
    MyExtendableListViewAdapter adapter;
    /**
     * Holds every page loaded so far, with ad entries and movie entries in one list. It is null
     * until the first reply arrives, and the adapter counts null, or a null data list, as zero
     * groups.
     */
    MovieData movieData;
    public String[] groupString = {"行尸走肉第一季", "行尸走肉第二季", "行尸走肉第三季", "行尸走肉第四季"};
    /**
     * Empty as initialized, so no group has child rows unless this array is replaced.
     */
    public String[][] childString = {};
    private RefreshLayout mRefreshLayout;
    /**
     * Page number sent with each request, starting at 1; a failed load-more lowers it again so the
     * same page is asked for next time.
     */
    int NowPage = 1;
    private NativeExpressAD mADManager;
    /**
     * Set by onADLoaded and null until ads arrive; ad rows drawn before then show an empty
     * container.
     */
    private List<NativeExpressADView> mAdViewList;
    private List<NativeUnifiedADData> mAds;
    private static final int AD_COUNT = 3; // 请求广告条数

    AQuery mAQuery;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movieselect_list);
        initTitle(true, true, "选择电影", "", false, "");
        expandableListView = (ExpandableListView) findViewById(R.id.expend_list);
        // Places the group indicator in a strip 80 to 10 pixels from the right edge; on a
        // 1080-pixel-wide display that is x = 1000 to 1070.
        expandableListView.setIndicatorBounds(getWindowManager().getDefaultDisplay().getWidth()-80,
                getWindowManager().getDefaultDisplay().getWidth()-10);
        adapter = new MyExtendableListViewAdapter();
        expandableListView.setAdapter(adapter);
        setThemeColor(R.color.jmui_jpush_blue, R.color.jmui_jpush_blue);
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        mRefreshLayout.setEnableHeaderTranslationContent(true);
        // No other call in onCreate requests data, so the first page depends on this auto refresh
        // reaching the refresh listener set below.
        mRefreshLayout.autoRefresh();
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh starts over at page 1 with an empty key, so its reply replaces
                // movieData instead of being appended.
                NowPage = 1;
                GetMovieData("");
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page is raised before the request is sent; the error paths in GetMovieData
                // undo this if the load fails.
                NowPage++;
                GetMovieData("");
            }
        });
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Movies without any resource get no dialog; returning false lets the list apply
                // its default group-click handling.
                if (movieData.data.get(groupPosition).resource == null || movieData.data.get(groupPosition).resource.size() == 0) {
                    return false;
                }
                // Only the first resource URL is handed to the dialog, together with the movie
                // title.
                String Url = movieData.data.get(groupPosition).resource.get(0);
                CreateRoomDialog RoomDialog = new CreateRoomDialog(MovieSelectActivity.this, Url, movieData.data.get(groupPosition).title,"");
                RoomDialog.show();
                return false;
            }
        });
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Every child row opens RoomChatActivity with request code 1, whichever group or
                // child was tapped.
                Intent intent = new Intent(MovieSelectActivity.this,RoomChatActivity.class);
                startActivityForResult(intent,1);
                return true;
            }
        });
        final EditText et_searchUser = (EditText) findViewById(R.id.et_searchUser);
        Button bt_search = (Button) findViewById(R.id.btn_search);
        bt_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A search resets to page 1 so its reply replaces the current list rather than
                // being appended to it.
                NowPage = 1;
                GetMovieData(et_searchUser.getText().toString());
            }
        });
        // MATCH_PARENT and WRAP_CONTENT make each ad fill the row width, with its height fitted to
        // its content.
        ADSize adSize = new ADSize((int) ViewGroup.LayoutParams.MATCH_PARENT, (int) ViewGroup.LayoutParams.WRAP_CONTENT);
        mADManager = new NativeExpressAD(MovieSelectActivity.this, adSize, Constants.getAdId(), Constants.getMoviePos_id(), this);
        mADManager.setDownAPPConfirmPolicy(DownAPPConfirmPolicy.Default);
        // Asks for AD_COUNT ads; the result comes back through onADLoaded or onNoAD on this
        // activity, which is the listener passed above.
        mADManager.loadAD(AD_COUNT);
        mAQuery = new AQuery(this);
    }

    /**
     * Sends command 310 for page NowPage with 20 items and the given search key, then merges the
     * reply into movieData. Each of the three callbacks stops both the refresh and the load-more
     * indicators.
     */
    void GetMovieData(final String key) {
        // key sits in a JSON string nested inside another JSON string, so it is escaped twice
        String safeKey = key.replace("\\", "\\\\\\\\").replace("\"", "\\\\\\\"");
        // The data field is itself a JSON string; with key abc and NowPage 2 it decodes to
        // {"key":"abc","page":2,"pageSize":20}.
        String param = "{\"cmd\":310,\"data\":\"{\\\"key\\\":\\\"" + safeKey + "\\\",\\\"page\\\":" + NowPage + ",\\\"pageSize\\\":20}\",\"time\":1,\"sign\":\"\"}";
        Gson gson = new Gson();
        try {
            ServiceManager.CommonAPI(param, new CallBackBase() {
                @Override
                public void onComputeEnd(String json) throws JSONException {
                    Log.d("json", json);
                    // The new page is appended only when the page is after the first and a list
                    // already exists. Page 1, or any page that arrives while movieData is still
                    // null, replaces the whole list.
                    if (NowPage > 1 && movieData != null) {
                        // The code is copied from the newest reply so that the check below judges
                        // this page, not the first one.
                        movieData.code = gson.fromJson(json, MovieData.class).code;
                        for (int i = 0; i < gson.fromJson(json, MovieData.class).data.size(); i++) {
                            movieData.data.add(gson.fromJson(json, MovieData.class).data.get(i));
                        }
                    } else {
                        movieData = gson.fromJson(json, MovieData.class);
                    }
                    // Code 0 means success. Any other code rolls back a load-more page and shows
                    // the msg field, which is read by parsing the same reply as RoomData.
                    if (movieData.code == 0) {
                        adapter.notifyDataSetChanged();
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    } else {
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        if (NowPage > 1) {
                            NowPage--;
                        }
                        ToastUtil.shortToast(MovieSelectActivity.this, gson.fromJson(json, RoomData.class).msg);
                    }
                }

                @Override
                public void onNormalCallBack() {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }

                @Override
                public void onErrorlCallBack(String error) {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                    // Page 1 is left as it is, while a later page is rolled back; for example, a
                    // failed load of page 3 leaves NowPage at 2.
                    if (NowPage > 1) {
                        NowPage--;
                    }
                }

            });
        } catch (Exception e) {
            // Only exceptions thrown while sending the request reach this point, and the
            // indicators are not stopped here.
            e.printStackTrace();
        }
    }


    public static final int PLAY_NETWORK_WIFI = 0;
    public static final int PLAY_SOUND_MUTE = 0;

    /**
     * Draws movieData's entries as groups. Every method reads the activity's fields directly, so
     * notifyDataSetChanged must follow any change to movieData or mAdViewList.
     */
    class MyExtendableListViewAdapter extends BaseExpandableListAdapter {
        private Context mcontext;


        MyExtendableListViewAdapter() {
        }

        @Override
        public int getGroupCount() {
            // Null-safe, because the adapter is attached in onCreate before any reply has set
            // movieData.
            if (movieData != null) {
                if (movieData.data != null) {
                    return movieData.data.size();
                } else {
                    return 0;
                }

            } else {
                return 0;
            }
        }

        @Override
        public int getChildrenCount(int i) {
            // The bounds check gives zero children to groups past the end of childString.
            if (childString.length > i) {
                return childString[i].length;
            } else {
                return 0;
            }

        }

        @Override
        public Object getGroup(int i) {
            // Assumes movieData is loaded; getGroupCount reports no groups until it is.
            return movieData.data.get(i);
        }

        @Override
        public Object getChild(int i, int i1) {
            return childString[i][i1];
        }

        @Override
        public long getGroupId(int i) {
            return i;
        }

        @Override
        public long getChildId(int i, int i1) {
            return i1;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public View getGroupView(final int i, boolean b, View view, ViewGroup viewGroup) {
            GroupViewHolder holder;
            if (view == null) {
                holder = new GroupViewHolder();
                // typ 2 marks an ad row, which gets only a FrameLayout container; every other typ
                // gets the movie row layout with its title, description, stage label and images.
                if (movieData.data.get(i).typ == 2) {
                    view = View.inflate(MovieSelectActivity.this, R.layout.item_express_ad, null);
                    holder.container = (FrameLayout) view.findViewById(R.id.express_ad_container);
                    view.setTag(R.layout.item_express_ad);
                } else {
                    view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_movieselect, viewGroup, false);
                    holder.tvTitle = (TextView) view.findViewById(R.id.iv_emoticon);
                    holder.MovieIMG = (ImageView) view.findViewById(R.id.MovieIMG);
                    holder.tvStage = (TextView) view.findViewById(R.id.iv_stage);
                    holder.tvDesc = (TextView) view.findViewById(R.id.iv_desc);
                    holder.CanPlay = (ImageView) view.findViewById(R.id.CanPlay);
                    view.setTag(R.layout.item_movieselect);
                }
            } else {
                if (movieData.data.get(i).typ == 2) {
                    holder = (GroupViewHolder) view.getTag(R.layout.item_express_ad);
                } else {
                    holder = (GroupViewHolder) view.getTag(R.layout.item_movieselect);
                }
            }
            /** 如果holder为null，则要为holder重新赋予具体的广告控件 */
            if (holder == null) {
                // Builds the row from scratch, the same way as the view == null branch, whenever
                // no holder was recovered from the recycled view.
                holder = new GroupViewHolder();
                if (movieData.data.get(i).typ == 2) {
                    view = View.inflate(MovieSelectActivity.this, R.layout.item_express_ad, null);
                    holder.container = (FrameLayout) view.findViewById(R.id.express_ad_container);
                    view.setTag(R.layout.item_express_ad);
                } else {
                    view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_movieselect, viewGroup, false);
                    holder.tvTitle = (TextView) view.findViewById(R.id.iv_emoticon);
                    holder.MovieIMG = (ImageView) view.findViewById(R.id.MovieIMG);
                    holder.tvStage = (TextView) view.findViewById(R.id.iv_stage);
                    holder.tvDesc = (TextView) view.findViewById(R.id.iv_desc);
                    holder.CanPlay = (ImageView) view.findViewById(R.id.CanPlay);
                    view.setTag(R.layout.item_movieselect);
                }
            }

            // Binding is shared by both branches; typ is passed so that initItemView fills only
            // the fields the chosen layout has.
            initItemView(holder, movieData.data.get(i).typ, i);
            return view;
        }


        @Override
        public View getChildView(int i, int i1, boolean b, View view, ViewGroup viewGroup) {
            ChildViewHolder holder;
            if (view == null) {
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_movieselect_child, viewGroup, false);
                holder = new ChildViewHolder();
                holder.tvTitle = (TextView) view.findViewById(R.id.iv_emoticon);
                view.setTag(holder);
            } else {
                holder = (ChildViewHolder) view.getTag();
            }
            // Reads the label straight from childString using the group and child positions.
            holder.tvTitle.setText(childString[i][i1]);
            return view;
        }

        @Override
        public boolean isChildSelectable(int i, int i1) {
            return true;
        }

        /* 初始化GroupViewHolder控件 */
        private void initItemView(final GroupViewHolder holder, int typ, final int pos) {
            if (typ == 2) {
                // Until ads have loaded, an ad row is left with whatever its container already
                // holds.
                if (mAdViewList != null) {
                    // Picks a random ad for the row; with 3 ads, Math.random() * 3 lies in [0, 3),
                    // and the cast gives 0, 1 or 2.
                    int rad = (int) (Math.random() * mAdViewList.size());
                    if (rad > mAdViewList.size()) {
                        rad = mAdViewList.size() - 1;
                    }
                    NativeExpressADView ad = (NativeExpressADView) mAdViewList.get(rad);
                    if (holder.container.getChildCount() > 0) {
                        holder.container.getChildAt(0);
                    }
                    if (holder.container.getChildCount() > 0) {
                        // Empties the container so that a reused row shows only the ad picked now.
                        holder.container.removeAllViews();
                    }
                    // The same ad view can be picked for several rows, and a view may have only
                    // one parent, so it is detached from its old row before addView; otherwise
                    // addView throws IllegalStateException.
                    if (ad.getParent() != null) {
                        ((ViewGroup) ad.getParent()).removeView(ad);
                    }
                    holder.container.addView(ad);
                    /* 调用render方法后sdk才会开始展示广告 */
                    ad.render();
                }
            } else {
                // Movie row: shows the title and description, then sets the play icon and stage
                // label according to whether any resource exists.
                holder.tvTitle.setText(movieData.data.get(pos).title);
                holder.tvDesc.setText(movieData.data.get(pos).desc);
                // A non-empty resource list shows the play icon and the has-resource label; a null
                // or empty list hides the icon and shows the no-resource label.
                if (movieData.data.get(pos).resource != null && movieData.data.get(pos).resource.size() > 0) {
                    holder.CanPlay.setVisibility(View.VISIBLE);
                    holder.tvStage.setText("已有资源");
                } else {
                    holder.CanPlay.setVisibility(View.GONE);
                    holder.tvStage.setText("暂无资源");
                }
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.default_error)
                        .error(R.mipmap.default_error);
                // Crops the poster into a centered circle at normal load priority.
                RequestOptions options2 = RequestOptions.bitmapTransform(new CircleCrop()).centerCrop().priority(Priority.NORMAL);
                // The image is loaded only for a non-null, non-empty img value; otherwise no load
                // is started for this row.
                if (movieData.data.get(pos).img != null && !movieData.data.get(pos).img.equals("")) {
                    Glide.with(MovieSelectActivity.this).load(movieData.data.get(pos).img).apply(options2).into(holder.MovieIMG);
                }
            }
        }

        /**
         * Only the fields for the layout this holder was built with are set, so container is null
         * in movie rows and the text and image fields are null in ad rows.
         */
        class GroupViewHolder {
            TextView tvTitle;
            TextView tvStage;
            TextView tvDesc;
            ImageView CanPlay;
            ImageView MovieIMG;
            /** sdk返回的NativeExpressADView的容器 */
            public ViewGroup container;
        }

        class ChildViewHolder {
            TextView tvTitle;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (mAds != null) {
            for (NativeUnifiedADData ad : mAds) {
                ad.resume();
            }
        }
    }

    private void setThemeColor(int colorPrimary, int colorPrimaryDark) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases each ad view that onADLoaded stored; nothing is done when no ads arrived.
        if (mAdViewList != null) {
            for (NativeExpressADView view : mAdViewList) {
                view.destroy();
            }
        }
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> adList) {
        Log.i(TAG, "Movie_onADLoaded: " + adList.size());
        // Storing the list and redrawing lets rows with typ 2, already on screen, pick up an ad.
        mAdViewList = adList;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRenderFail(NativeExpressADView adView) {
        Log.i(TAG, "onRenderFail: " + adView.toString());
    }

    @Override
    public void onRenderSuccess(NativeExpressADView adView) {
        // The text from getAdInfo may be null when the view has no bound data.
        Log.i(TAG, "onRenderSuccess: " + adView.toString() + ", adInfo: " + getAdInfo(adView));
    }

    @Override
    public void onADExposure(NativeExpressADView adView) {
        Log.i(TAG, "onADExposure: " + adView.toString());
    }

    @Override
    public void onADClicked(NativeExpressADView adView) {
        Log.i(TAG, "onADClicked: " + adView.toString());
    }

    @Override
    public void onADClosed(NativeExpressADView adView) {
        Log.i(TAG, "onADClosed: " + adView.toString());
        if (adapter != null) {
        }
    }

    @Override
    public void onADLeftApplication(NativeExpressADView adView) {
        Log.i(TAG, "onADLeftApplication: " + adView.toString());
    }

    @Override
    public void onADOpenOverlay(NativeExpressADView adView) {
        Log.i(TAG, "onADOpenOverlay: " + adView.toString());
    }

    @Override
    public void onADCloseOverlay(NativeExpressADView adView) {
        Log.i(TAG, "onADCloseOverlay");
    }

    @Override
    public void onNoAD(AdError error) {
        // No ads were loaded, so mAdViewList keeps its previous value and ad rows are not filled
        // by this call.
        Log.i(TAG,
                String.format("onNoAD, error code: %d, error msg: %s", error.getErrorCode(),
                        error.getErrorMsg()));
    }

    /**
     * 获取广告以及视频的相关信息，便于调试分析
     */
    private String getAdInfo(NativeExpressADView nativeExpressADView) {
        // Returns null when no data is bound; otherwise it gives title, description and pattern
        // type, plus player details for video ads.
        AdData adData = nativeExpressADView.getBoundData();
        if (adData != null) {
            StringBuilder infoBuilder = new StringBuilder();
            infoBuilder.append("title:").append(adData.getTitle()).append(",");
            infoBuilder.append("desc:").append(adData.getDesc()).append(",");
            infoBuilder.append("patternType:").append(adData.getAdPatternType());
            // pattern type 2 is a video ad
            if (adData.getAdPatternType() == 2) {
                infoBuilder.append(", video info: ")
                        .append(getVideoInfo(adData.getProperty(AdData.VideoPlayer.class)));
            }
            return infoBuilder.toString();
        }
        return null;
    }

    /**
     * 获取视频相关信息，便于调试分析
     */
    private String getVideoInfo(AdData.VideoPlayer videoPlayer) {
        // Returns null when the ad has no player; otherwise it gives state, duration and current
        // position in one line.
        if (videoPlayer != null) {
            return "state:" + videoPlayer.getVideoState() + ","
                    + "duration:" + videoPlayer.getDuration() + ","
                    + "position:" + videoPlayer.getCurrentPosition();
        }
        return null;
    }

}
