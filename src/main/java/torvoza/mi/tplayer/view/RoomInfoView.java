/*
 * Shows a room's shared movie playlist and its member avatars. It lets the room owner add, switch
 * or delete movies, and lets a user download any entry through Aria. The playlist reads RoomData's
 * singleton on every redraw. Server replies and Aria progress callbacks change that shared state
 * and then call notifyDataSetChanged to repaint. Each row reads its download state from Aria and
 * draws it with a circular progress widget; tapping the widget creates, resumes or stops a task
 * depending on that state. MovieInfoPlaylistview must run before anything refreshes the adapter,
 * and InitUserList builds the avatar row and registers for Aria events; EventBus and Aria
 * registrations are dropped on detach and restored on re-attach.
 */
package torvoza.mi.tplayer.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Handler;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.arialyy.annotations.Download;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.download.m3u8.M3U8VodOption;
import com.arialyy.aria.core.processor.IBandWidthUrlConverter;
import com.arialyy.aria.core.processor.IKeyUrlConverter;
import com.arialyy.aria.core.processor.IVodTsUrlConverter;
import com.arialyy.aria.core.task.DownloadTask;
import com.arialyy.aria.util.ALog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import torvoza.mi.tplayer.R;
import torvoza.mi.tplayer.application.XiaoqiApplication;
import torvoza.mi.tplayer.base.CallBackBase;
import torvoza.mi.tplayer.base.ClickCallBack;
import torvoza.mi.tplayer.base.ClickParCallBack;
import torvoza.mi.tplayer.data.CallServiceData;
import torvoza.mi.tplayer.data.CommonNoData;
import torvoza.mi.tplayer.data.RoomData;
import torvoza.mi.tplayer.data.SendSocketData;
import torvoza.mi.tplayer.data.ServiceCMD;
import torvoza.mi.tplayer.data.UserInfosData;
import torvoza.mi.tplayer.entity.VideoInfo;
import torvoza.mi.tplayer.service.ServiceManager;
import torvoza.mi.tplayer.utils.DialogCreator;
import torvoza.mi.tplayer.utils.ToastUtil;
import torvoza.mi.tplayer.view.colordialog.PromptDialog;
import torvoza.mi.tplayer.wxapi.Constants;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class RoomInfoView extends LinearLayout {
    /**
     * Receives the chosen movie's resource, name and index once the owner confirms a switch; it
     * must be assigned before a switch is confirmed, because it is called without a null check.
     */
    public ClickParCallBack SwitchCallBack;
    Context mContext;
    private BottomSheetBehavior bottomSheetBehavior;
    MovieInfoPlayListAdapter movieInfoPlayListAdapter;
    /**
     * The movie-add dialog that is currently open, kept so that a new VideoInfo event can dismiss
     * it before opening another.
     */
    MovieAddDialog dialog;
    private ImageView text_foot;
    /**
     * Switch-confirmation dialog, held in a field because its own button listener has to cancel
     * it.
     */
    Dialog mDialog;
    private LinearLayout llContentBottomSheet;
    GridViewAdapter mGridViewAdapter;
    GridView gridView;
    public ImageView ShowBtn;
    /**
     * Set when detach unregistered this view from EventBus, so that attach knows to register it
     * again; a view built without EventBus registration never sets it.
     */
    private boolean mBusDetached;
    /**
     * True while this view is registered with Aria for download callbacks.
     */
    private boolean mAriaRegistered;
    /**
     * Set when detach dropped the Aria registration, so that re-attach restores it; it stays false
     * until InitUserList has registered at least once.
     */
    private boolean mAriaDetached;
    /**
     * Playlist adapter backed directly by RoomData's singleton list rather than a copy, so any
     * code that mutates or replaces that list must call notifyDataSetChanged afterwards.
     */
    class MovieInfoPlayListAdapter extends BaseAdapter{
        private LayoutInflater moveieInflater;
        public MovieInfoPlayListAdapter(){
            moveieInflater = LayoutInflater.from(mContext);
        }
        @Override
        public int getCount() {
            // Returns zero rows while the room data or its list is still absent, so the list can
            // be bound before the server reply arrives.
            if (RoomData.getInstance().data == null) return 0;
            if (RoomData.getInstance().data.list == null) return 0;
            return RoomData.getInstance().data.list.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the position itself; rows read their data from RoomData by position, not
            // from this value.
            return i;
        }
        movielsitholder holder;
        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            // Holder reuse: a recycled row already carries its widgets in its tag, so findViewById
            // runs only when a row is first inflated.
            final movielsitholder holder;
            if (view == null){
                holder = new movielsitholder();
                view = moveieInflater.inflate(R.layout.fragment_newchat_movie_item,null);
                holder.newmovieitemIV = (RoundImageView)view.findViewById(R.id.newmovieitemIV);
                holder.newmovieitemname = (TextView)view.findViewById(R.id.newmovieitemname);
                holder.ShortLine = (LinearLayout)view.findViewById(R.id.ShortLine);
                holder.LongLine = (LinearLayout) view.findViewById(R.id.LongLine);
                holder.MovieIcon = (RoundImageView)view.findViewById(R.id.MovieIcon);
                holder.PlayIcon = (ImageView)view.findViewById(R.id.PlayIcon);
                holder.state_tv = (TextView)view.findViewById(R.id.state_tv);
                holder.url_tv = (TextView)view.findViewById(R.id.url_tv);
                holder.cpb_download = (CircleProgressBar)view.findViewById(R.id.cpb_download);
                holder.progressBar = (HorizontalProgressBarWithNumber) view.findViewById(R.id.progressBar);
                view.setTag(holder);
            }else {
                holder =  (movielsitholder)view.getTag();
            }
            if (RoomData.getInstance().data.list.size() != position)
                holder.newmovieitemname.setText(RoomData.getInstance().data.list.get(position).name);
                // Only the row whose index equals the room's current mindex shows the play marker.
                if (RoomData.getInstance().data.mindex == position){
                    holder.PlayIcon.setVisibility(VISIBLE);
                }else {
                    holder.PlayIcon.setVisibility(GONE);
                }
            // Resets the recycled widget's status; the stored entity then decides the final look
            // further down.
            holder.cpb_download.setStatue(0);
            // Looks up any existing Aria records for this item's resource URL. Null or empty means
            // the item has never been downloaded, and the row is drawn as not downloaded below.
            holder.Entiylist = Aria.download(this).getDownloadEntity(RoomData.getInstance().data.list.get(position).resource);
            // Tap handler for the download ring; it reads the item fresh from RoomData using the
            // captured position.
            holder.cpb_download.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Re-read on each tap because the state may have changed since the row was
                    // drawn.
                    holder.Entiylist = Aria.download(this).getDownloadEntity(RoomData.getInstance().data.list.get(position).resource);
                    if (holder.Entiylist == null || holder.Entiylist.size() == 0 || holder.Entiylist.get(0) == null){
                        // Strips path separators, spaces and punctuation from the title to build a
                        // file name, e.g. "My Film 2.0" becomes "MyFilm20".
                        String name = RoomData.getInstance().data.list.get(position).name.replace("/", "").replace("\\", "")
                                .replace(" ","").replace("-","").replace("!","").replace("@","").replace("#","")
                                .replace("$","").replace("%","").replace("^","").replace("&","")
                                .replace("*","").replace("(","").replace(")","").replace("-","")
                                .replace("=","").replace("+","").replace("<", "").replace(">","")
                                .replace("?","").replace(".","").replace(",","");
                        // Keeps at most six characters and appends the item's fId, so two titles
                        // with the same prefix still get different files: "MyFilm20" with fId 42
                        // gives "MyFilm_42".
                        String bname = name.length() > 6 ? name.substring(0, 6) : name;
                        bname +="_"+RoomData.getInstance().data.list.get(position).fId;
                        // A URL is treated as an m3u8 stream only if it contains "m3u8" and
                        // neither "mp4" nor "flv"; e.g. ".../a.mp4?fmt=m3u8" takes the plain-file
                        // branch. Streams are saved as .ts with the M3U8 options, and everything
                        // else as .mp4.
                        if (RoomData.getInstance().data.list.get(position).resource.contains("m3u8") && !RoomData.getInstance().data.list.get(position).resource.contains("mp4") && !RoomData.getInstance().data.list.get(position).resource.contains("flv")) {
                            // The returned task id is kept on the holder, the ring is set to 2 and
                            // the text shows waiting until Aria reports progress.
                            holder.taskId = Aria.download(this)
                                    .load(RoomData.getInstance().data.list.get(position).resource)
                                    .setFilePath(XiaoqiApplication.dirPath+ "/" + bname + ".ts")
                                    .m3u8VodOption(getM3U8Option(RoomData.getInstance().data.list.get(position).resource))
                                    .create();
                            Log.d("getState=", XiaoqiApplication.dirPath+ "/" + bname + ".ts");
                            // Url: 目标url
                            // Path: 文件保存路径
                            holder.cpb_download.setStatue(2);
                            holder.state_tv.setText("等待中");
                        }else {
                            holder.taskId = Aria.download(this)
                                    .load(RoomData.getInstance().data.list.get(position).resource)
                                    .setFilePath(XiaoqiApplication.dirPath + "/" + bname + ".mp4")
                                    .create();
                            Log.d("getState=", XiaoqiApplication.dirPath + "/" + bname + ".mp4");
                            // Url: 目标url
                            // Path: 文件保存路径
                            holder.cpb_download.setStatue(2);
                            holder.state_tv.setText("等待中");
                        }
                    }else {
                        // Shows a pending state at once; each case below then adjusts it.
                        holder.cpb_download.setStatue(2);
                        holder.state_tv.setText("准备中");
                        // Acts on the codes that setProgressText labels. -1 (unknown), 0 (failed)
                        // and 2 (stopped) are resumed, 4 is stopped, and 1 (done) is resumed with
                        // the ring set to 3, the value used for done; other codes do nothing. m3u8
                        // resources pass the M3U8 options again on every resume or stop, using the
                        // same test as creation.
                        switch (holder.Entiylist.get(0).getState()){
                            case -1:
                                if (RoomData.getInstance().data.list.get(position).resource.contains("m3u8") && !RoomData.getInstance().data.list.get(position).resource.contains("mp4") && !RoomData.getInstance().data.list.get(position).resource.contains("flv")) {
                                    Aria.download(this).load(holder.Entiylist.get(0).getId())
                                            .m3u8VodOption(getM3U8Option(RoomData.getInstance().data.list.get(position).resource))
                                            .resume();
                                }else {
                                    Aria.download(this).load(holder.Entiylist.get(0).getId()).resume();
                                }
                                holder.cpb_download.setStatue(1);
                                break;
                            case 0:
                                if (RoomData.getInstance().data.list.get(position).resource.contains("m3u8") && !RoomData.getInstance().data.list.get(position).resource.contains("mp4") && !RoomData.getInstance().data.list.get(position).resource.contains("flv")) {
                                    Aria.download(this).load(holder.Entiylist.get(0).getId())
                                            .m3u8VodOption(getM3U8Option(RoomData.getInstance().data.list.get(position).resource))
                                            .resume();
                                }else {
                                    Aria.download(this).load(holder.Entiylist.get(0).getId()).resume();
                                }
                                holder.cpb_download.setStatue(1);
                                break;
                            // Code 4, which setProgressText draws with status 2 while keeping the
                            // speed text, is stopped, so tapping during that state halts the task.
                            case 4:
                                if (RoomData.getInstance().data.list.get(position).resource.contains("m3u8") && !RoomData.getInstance().data.list.get(position).resource.contains("mp4") && !RoomData.getInstance().data.list.get(position).resource.contains("flv")) {
                                    Aria.download(this).load(holder.Entiylist.get(0).getId())
                                            .m3u8VodOption(getM3U8Option(RoomData.getInstance().data.list.get(position).resource))
                                            .stop();
                                }else {
                                    Aria.download(this).load(holder.Entiylist.get(0).getId()).stop();
                                }
                                holder.cpb_download.setStatue(1);
                                holder.state_tv.setText("已停止");
                                break;
                            case 2:
                                if (RoomData.getInstance().data.list.get(position).resource.contains("m3u8") && !RoomData.getInstance().data.list.get(position).resource.contains("mp4") && !RoomData.getInstance().data.list.get(position).resource.contains("flv")) {
                                    Aria.download(this).load(holder.Entiylist.get(0).getId())
                                            .m3u8VodOption(getM3U8Option(RoomData.getInstance().data.list.get(position).resource))
                                            .resume();
                                }else {
                                    Aria.download(this).load(holder.Entiylist.get(0).getId()).resume();
                                }
                                holder.cpb_download.setStatue(2);
                                holder.state_tv.setText("准备中");
                                break;
                            case 1:
                                if (RoomData.getInstance().data.list.get(position).resource.contains("m3u8") && !RoomData.getInstance().data.list.get(position).resource.contains("mp4") && !RoomData.getInstance().data.list.get(position).resource.contains("flv")) {
                                    Aria.download(this).load(holder.Entiylist.get(0).getId())
                                            .m3u8VodOption(getM3U8Option(RoomData.getInstance().data.list.get(position).resource))
                                            .resume();
                                }else {
                                    Aria.download(this).load(holder.Entiylist.get(0).getId()).resume();
                                }
                                holder.cpb_download.setStatue(3);
                                holder.state_tv.setText("准备中");
                                break;
                            default:
                                break;
                        }
                    }
                }
            });
            // Only the first row gets a real cover image; every other row shows the fixed
            // no_movie_icon.
            if (position == 0) {
                RequestOptions requestOptions = new RequestOptions()
                        .circleCrop()//圆形
                        .placeholder(R.mipmap.no_movie_icon)
                        .error(R.mipmap.no_movie_icon)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop();
                // Paths without "http" in them are treated as server-relative and prefixed with
                // Constants.baseUrl; a null or empty path loads nothing.
                if (RoomData.getInstance().data.list.get(0).img != null && !RoomData.getInstance().data.list.get(0).img.equals("")) {
                    if (RoomData.getInstance().data.list.get(0).img.contains("http")) {
                        Glide.with(mContext).load(RoomData.getInstance().data.list.get(0).img).apply(requestOptions).into(holder.newmovieitemIV);
                    } else {
                        Glide.with(mContext).load(Constants.baseUrl + RoomData.getInstance().data.list.get(0).img).apply(requestOptions).into(holder.newmovieitemIV);
                    }
                }
            }else {
                holder.newmovieitemIV.setImageDrawable(getResources().getDrawable(R.mipmap.no_movie_icon));
            }
            // With no record the row shows not-downloaded and an empty bar. Otherwise the speed
            // that notifyChanged cached on the item is copied into the entity, so the text shows
            // the latest reported speed.
            if(holder.Entiylist == null || holder.Entiylist.size() == 0 || holder.Entiylist.get(0) == null){
                holder.state_tv.setText("未下载");
                holder.progressBar.setProgress(0);
            }else {
                holder.Entiylist.get(0).setConvertSpeed(RoomData.getInstance().data.list.get(position).speed);
                setProgressText(holder.cpb_download,holder.state_tv,holder.Entiylist.get(0));
            }
            return view;
        }
        /**
         * Writes the speed and size text first, then lets the state override it. Codes 0, 1, 2, 3,
         * 5, -1 and 6 replace the text with a label, while 4 and 7 keep the speed text. With speed
         * S and size Z the text is "S/Z", with no size it is just S, and a missing speed always
         * gives "0kb".
         */
        private void setProgressText(CircleProgressBar cpb_download,TextView t, DownloadEntity task) {
            if (task.getConvertFileSize() == null){
                if (task.getConvertSpeed() == null){
                    t.setText("0kb");
                }else{
                    t.setText(task.getConvertSpeed());
                }
            }else {
                if (task.getConvertSpeed() == null){
                    t.setText("0kb");
                }else {
                    t.setText(task.getConvertSpeed() + "/" + task.getConvertFileSize());
                }
            }
                // The entity's percent drives the ring whatever the state.
                cpb_download.setProgress(task.getPercent());
            switch (task.getState()) {
                case 0:
                    cpb_download.setStatue(1);
                    t.setText("失败");
                    break;
                case 1:
                    cpb_download.setStatue(3);
                    t.setText("已完成");
                    break;
                case 2:
                    Log.d("cpb_download=", "stop");
                    cpb_download.setStatue(1);
                    t.setText("已停止");
                    break;
                case 4:
                    cpb_download.setStatue(2);
                    break;
                case 3:
                case 5:
                    cpb_download.setStatue(2);
                    t.setText("等待中");
                    break;
                case -1:
                    cpb_download.setStatue(1);
                    t.setText("未知原因");
                    break;
                case 6:
                    cpb_download.setStatue(1);
                    t.setText("准备开始");
                    break;
                case 7:
                    cpb_download.setStatue(2);
                    break;
            }
        }

        /**
         * Copies the task's converted speed onto every playlist item whose resource equals the
         * task key, so the next redraw can show it; items must have a non-null resource because
         * equals is called on it.
         */
        public void notifyChanged(DownloadTask task) {
            if (RoomData.getInstance().data.list != null){
               for(int i = 0;i< RoomData.getInstance().data.list.size();i++){
                   if (RoomData.getInstance().data.list.get(i).resource.equals(task.getKey())){
                       RoomData.getInstance().data.list.get(i).speed = task.getConvertSpeed();
                   }
               }
            }
            notifyDataSetChanged();
        }
        /**
         * Builds a fresh option on each call; the resource URL is handed to the bandwidth
         * converter as the base for resolving variant playlist links.
         */
        private M3U8VodOption getM3U8Option(String url) {
            M3U8VodOption option = new M3U8VodOption();
            // 设置ts片段下载失败后，忽略失败片段继续执行下载任务
            option.ignoreFailureTs()
                    .merge(true) //下载完成后自动合并ts文件
                    .setVodTsUrlConvert(new VodTsUrlConverter());//处理ts的下载连接
                    option.setKeyUrlConverter(new KeyUrlConverter());//处理key的下载链接
                    option.setBandWidthUrlConverter(new BandWidthUrlConverter(url));//针对多倍流的处理
            return option;
        }
        /**
         * Per-row widget cache, plus the row's last Aria lookup and the id of any task created
         * from that row.
         */
        private class movielsitholder{
            TextView newmovieitemname;
            LinearLayout ShortLine;
            LinearLayout LongLine;
            RoundImageView MovieIcon;
            RoundImageView newmovieitemIV;
            ImageView PlayIcon;
            SwipeLayout swp_layout;
            TextView tv_delete;
            CircleProgressBar cpb_download;
            TextView state_tv;
            TextView url_tv;
            HorizontalProgressBarWithNumber progressBar;
            List<DownloadEntity> Entiylist;
            long taskId;
        }

        class VodTsUrlConverter implements IVodTsUrlConverter {

            /**
             * @param m3u8Url m3u8文件地址
             * @param tsList  ts文件列表
             * @return ts文件列表
             */
            @Override public List<String> convert(String m3u8Url, List<String> tsList) {
                Uri uri = Uri.parse(m3u8Url);
                // Everything up to and including the last slash, used as the prefix for relative
                // entries.
                String baseUrl = m3u8Url.substring(0, m3u8Url.lastIndexOf("/") + 1);
                List<String> newTsList = new ArrayList<>();
                for (String ts : tsList) {
                    if (Uri.parse(ts).isAbsolute()) {
                        newTsList.add(ts);
                    } else if (ts.startsWith("/")) {
                        newTsList.add(uri.getScheme() + "://" + uri.getEncodedAuthority() + ts);
                    } else {
                        newTsList.add(baseUrl + ts);
                    }
                }
                return newTsList;
            }
        }
        class KeyUrlConverter implements IKeyUrlConverter {

            /**
             * @param keyUrl 加密key地址
             * @return 转换后的key地址
             */
            @Override public String convert(String m3u8Url, String tsListUrl, String keyUrl) {
                ALog.d("TAG", "convertUrl....");
                return null;
            }
        }
        /**
         * Resolves a variant playlist link against the resource URL stored at construction rather
         * than against the m3u8Url argument.
         */
        class BandWidthUrlConverter implements IBandWidthUrlConverter {
            private String url ;
            BandWidthUrlConverter(String url){
                this.url = url;
            }
            @Override public String convert(String m3u8Url, String bandWidthUrl) {
                String endUrl ;
                if (bandWidthUrl.substring(0,1).equals("/")){
                     // Slashes are counted as the length lost by removing them; with fewer than
                     // three, url has no path to cut, so the link is appended to the whole url.
                     if ((url.length()-url.replace("/","").length()) < 3){
                         endUrl = url+bandWidthUrl;
                     }else {
                         endUrl = url.substring(0,getCharacterPosition(url))+bandWidthUrl;
                     }
                }else {
                     int pos = url.lastIndexOf("/");
                    endUrl = url.substring(0, pos + 1)+bandWidthUrl;
                }
                Log.d("url.substring",endUrl);
                return endUrl;
            }
            public int getCharacterPosition(String string){
                //这里是获取"/"符号的位置
                Matcher slashMatcher = Pattern.compile("/").matcher(string);
                int mIdx = 0;
                while(slashMatcher.find()) {
                    mIdx++;
                    //当"/"符号第三次出现的位置
                    if(mIdx == 3){
                        break;
                    }
                }
                return slashMatcher.start();
            }
        }
    }

    /**
     * Avatar grid adapter over RoomUserList; getCount assumes data is non-null, which setGridView
     * checks before creating it.
     */
    public class GridViewAdapter extends BaseAdapter {
        Context context;
        UserInfosData.RoomUserData list ;
        public GridViewAdapter(Context mContext, UserInfosData.RoomUserData datas) {
            list = datas;
            context = mContext;
        }
        @Override
        public int getCount() {
            return list.data.size();
        }

        @Override
        public Object getItem(int i) {
            // Falls back to 0 rather than null when there is no data.
            if (list != null && list.data != null)return list.data.get(i);
            return 0;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A new row is inflated on every call and the recycled view is ignored, so no earlier
            // styling carries over.
            view = LayoutInflater.from(context).inflate(R.layout.chat_user_item, null);
            WjHeadImgView mImg = view.findViewById(R.id.head_photo);
            RequestOptions requestOptions = new RequestOptions()
                    .circleCrop()//圆形
                    .placeholder(R.mipmap.head2)
                    .error(R.mipmap.head2)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop();
            mImg.SetHead(list.data.get(i).headImg,list.data.get(i).userId,list.data.get(i).vip_mode);
            // Any online value other than 1 turns the avatar grey through a hardware-layer paint
            // whose color matrix has saturation 0; online rows need no reset because each row is
            // freshly inflated.
            if (list.data.get(i).online != 1){
                ColorMatrix matrix = new ColorMatrix();
                matrix.setSaturation(0);
                ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                Paint paint = new Paint();
                paint.setColorFilter(filter);
                mImg.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
            }

            return view;
        }
    }

    /**
     * Code-built view: it inflates the layout but, unlike the XML constructor, neither registers
     * with EventBus nor looks up ShowBtn.
     */
    public RoomInfoView(Context context) {
        super(context);
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.roominfoview,this);
    }
    /**
     * Builds the avatar row and registers this view with Aria. The config turns on converted speed
     * text, which notifyChanged and setProgressText read, and sets a 10 * 1000 ms connect timeout.
     * This must run before download callbacks can reach running and taskComplete.
     */
    public void InitUserList(){
        gridView = (GridView)findViewById(R.id.UserListGV);
        setGridView();
        Aria.get(mContext).getDownloadConfig().setConvertSpeed(true);
        Aria.get(mContext).getDownloadConfig().setConnectTimeOut(10 * 1000);
        Aria.download(this).register();
        mAriaRegistered = true;
        mAriaDetached = false;
        Aria.download(this).setMaxSpeed(128);
    }
    /**
     * Lays all users out in one row: one column per user, each 25 dp wide, in a grid sized to 29
     * dp per user. With 4 users at density 3 the grid is 348 px wide with 75 px columns. mContext
     * must be an Activity, and nothing is built if the user list has no data.
     */
    private void setGridView() {
        if(XiaoqiApplication.RoomUserList.data!=null){
            int size = XiaoqiApplication.RoomUserList.data.size();
            int length = 29;
            DisplayMetrics dm = new DisplayMetrics();
            ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
            float density = dm.density;
            int gridviewWith = (int)(size * length * density);
            int itemWidth  = (int) (25 * density);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridviewWith, LinearLayout.LayoutParams.MATCH_PARENT);
            gridView.setLayoutParams(params); //设置GirdView布局参数,横向布局的关键
            gridView.setColumnWidth(itemWidth); //设置列表项宽
            gridView.setHorizontalSpacing(5); //设置列表项水平间距
            gridView.setStretchMode(GridView.NO_STRETCH);
            gridView.setNumColumns(size); //设置列数量=列表集合数
            //适配器设置
            mGridViewAdapter = new GridViewAdapter(mContext.getApplicationContext(), XiaoqiApplication.RoomUserList);
            gridView.setAdapter(mGridViewAdapter);
            mGridViewAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Marks the given index as playing; MovieInfoPlaylistview must already have created the
     * adapter.
     */
    public void SetPlayIcon(  int mindex){
        RoomData.getInstance().data.mindex = mindex;
        movieInfoPlayListAdapter.notifyDataSetChanged();

    }
    /**
     * XML constructor: it also subscribes to EventBus, so the two MessageEventBus handlers receive
     * events from construction on.
     */
    public RoomInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.roominfoview,this);
        initView();
        EventBus.getDefault().register(this);
        ShowBtn = findViewById(R.id.ShowBtn);
    }
    /**
     * Aria progress callback, relayed by RoomInfoView$$DownloadListenerProxy; it refreshes the
     * whole list with the task's latest speed.
     */
    @Download.onTaskRunning protected void running(DownloadTask task) {
        int p = task.getPercent();
        Log.d("running====", task.getConvertSpeed()+"=="+task.getSpeed()+"=="+p);
        movieInfoPlayListAdapter.notifyChanged(task);
    }
    /**
     * Completion callback, package-private so that the relay class in this package can call it.
     */
    @Download.onTaskComplete void taskComplete(DownloadTask task) {
        movieInfoPlayListAdapter.notifyChanged(task);
    }
    /**
     * Wires the add button. Only the room owner may open the add dialog, whose callback refreshes
     * the playlist after an add.
     */
    public void movie_add(){
        Button add_btn = (Button)findViewById(R.id.add_btn);
        add_btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(RoomData.getInstance().isHouseOwner()) {
                    dialog = new MovieAddDialog((Activity) mContext, "", "","");
                    dialog.show();
                    dialog.callBack = new ClickCallBack() {
                        @Override
                        public void onNormalCallBack() {
                            movieInfoPlayListAdapter.notifyDataSetChanged();
                        }
                    };
                }else {
                    ToastUtil.shortToast(mContext,"房主才能执行的操作");
                }
            }
        });
    }
    /**
     * Main-thread handler for a VideoInfo event. For the owner it replaces any open add dialog
     * with one prefilled from the event's URL and page title; everyone else gets a toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEventBus(VideoInfo mVideoInfo) {
        if (mVideoInfo == null)return;
        if(RoomData.getInstance().isHouseOwner()){
            if(dialog != null && dialog.isShowing()){
                dialog.dismiss();
            }
            dialog = new MovieAddDialog((Activity) mContext, mVideoInfo.getUrl(),mVideoInfo.getSourcePageTitle(),"");
            dialog.show();
            dialog.callBack = new ClickCallBack() {
                @Override
                public void onNormalCallBack() {
                    movieInfoPlayListAdapter.notifyDataSetChanged();
                }
            };
        }else {
            ToastUtil.shortToast(mContext,"房主才能执行的操作");
        }

    }
    /**
     * Reacts to room socket messages by CMD. 614 and 613 each show a notice built from the
     * nickname and movie name that closes after 1000 ms, and 614 also re-fetches the room.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEventBus(SendSocketData.SocketMovieData mSocketMovieData){
        if (mSocketMovieData.CMD == 614){
            Log.d("get_socketjson",mSocketMovieData.nickname+"添加电影"+mSocketMovieData.movieName);
        final CentreDialog mCentreDialog = new CentreDialog(mContext);
        mCentreDialog.showDialog(R.layout.centerdialog, 0, 0, mSocketMovieData.nickname+"添加电影"+mSocketMovieData.movieName);
        // The Handler binds to the main looper because this subscription runs on the main thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                  mCentreDialog.dismiss();
            }
        },1000);
            try {
                // Requests cmd 308, replaces the RoomData singleton with the parsed reply, then
                // redraws; because the adapter reads the singleton, the new list takes effect
                // immediately. Error replies are ignored.
                ServiceManager.CommonAPI("{\"cmd\":308,\"data\":\"{}\",\"time\":1,\"sign\":\"\"}", new CallBackBase() {
                    @Override
                    public void onComputeEnd(String jsons) throws JSONException {
                        RoomData mRoomData = new Gson().fromJson(jsons, RoomData.class);
                        RoomData.setInstance(mRoomData);
                        if (movieInfoPlayListAdapter != null)
                        movieInfoPlayListAdapter.notifyDataSetChanged();
                        } @Override
                    public void onErrorlCallBack(String resultcode) {

                    } @Override
                    public void onNormalCallBack() {

                    } });
                } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (mSocketMovieData.CMD == 613){
            Log.d("get_socketjson",mSocketMovieData.nickname+"切换电影"+mSocketMovieData.movieName);
            final CentreDialog mCentreDialog = new CentreDialog(mContext);
            mCentreDialog.showDialog(R.layout.centerdialog, 0, 0,  mSocketMovieData.nickname+"切换电影"+mSocketMovieData.movieName);
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                      mCentreDialog.dismiss();
                }
            },1000);
        }
    }
    /**
     * Binds the playlist adapter and its gestures; this must run before anything calls
     * SetPlayIcon, notifyChanged or notifyDataSetChanged through movieInfoPlayListAdapter.
     */
    public void MovieInfoPlaylistview() {
        final ListView MovieInfoPlayLV = (ListView) findViewById(R.id.MovieInfoPlayLV);
        movieInfoPlayListAdapter = new MovieInfoPlayListAdapter();
        MovieInfoPlayLV.setAdapter(movieInfoPlayListAdapter);
        movieInfoPlayListAdapter.notifyDataSetChanged();
        MovieInfoPlayLV.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // 列表已滚到顶部时把触摸事件交还给父布局，否则由列表自己处理
                if (!MovieInfoPlayLV.canScrollVertically(-1)) {
                    MovieInfoPlayLV.requestDisallowInterceptTouchEvent(false);
                } else {
                    MovieInfoPlayLV.requestDisallowInterceptTouchEvent(true);
                }
                // Returning false leaves the event to the ListView, which still scrolls normally.
                return false;
            }
        });
        // An owner's long press asks for confirmation, then deletes the item on the server through
        // DelUrl.
        MovieInfoPlayLV.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (RoomData.getInstance().isHouseOwner()) {
                    // The prompt names the item by its title.
                    String t = "是否删除" + RoomData.getInstance().data.list.get(i).name;
                    new PromptDialog(mContext).setDialogType(4)
                            .setAnimationEnable(true).setTitleText("删除?").setContentText(t).setExitListener("我不", new PromptDialog.OnPositiveListener() {
                        @Override
                        public void onClick(PromptDialog dialog) {
                            dialog.dismiss();
                        }
                    }).setPositiveListener("确定", new PromptDialog.OnPositiveListener() {
                        @Override
                        public void onClick(PromptDialog dialog) {
                            DelUrl(RoomData.getInstance().data.roomId,RoomData.getInstance().data.list.get(i).fId,i);
                            dialog.dismiss();
                        }
                    }).show();
                }else{
                    ToastUtil.shortToast(mContext,"房主才能进行操作");
                }
                // Consumes the long press so that a normal item click does not follow.
                return true;
            }
        });
        // An owner's tap asks for confirmation before switching the room to this movie.
        MovieInfoPlayLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {
                if(RoomData.getInstance().isHouseOwner()) {
                    View.OnClickListener listener = new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            switch (view.getId()) {
                                case R.id.jmui_cancel_btn:
                                    mDialog.cancel();
                                    break;
                                case R.id.jmui_commit_btn:
                                    // Cleared locally before the update is sent.
                                    RoomData.getInstance().data.payDuration = "0";
                                    CallServiceData mCallServiceData = new CallServiceData();
                                    mCallServiceData.cmd = ServiceCMD.UPDATE_ROOM_CMD;
                                    // Resends the room's current fields together with the new
                                    // index, with IsShow set to 0.
                                    CallServiceData.RoomData data = new CallServiceData.RoomData();
                                    data.img = RoomData.getInstance().data.img;
                                    data.roomName = RoomData.getInstance().data.roomName;
                                    data.IsShow = 0;
                                    data.roomPwd = RoomData.getInstance().data.pwd;
                                    data.peoplenum = RoomData.getInstance().data.peoplenum;
                                    data.roomId = RoomData.getInstance().data.roomId;
                                    data.groupid = RoomData.getInstance().GetGroupid();
                                    data.playspeed = RoomData.getInstance().data.playspeed;
                                    // The new index travels in the payload as mindex.
                                    data.mindex = i;
                                    mCallServiceData.data = new Gson().toJson(data);
                                    Log.d("to_json",new Gson().toJson(mCallServiceData));
                                    // Sent with no callback. If sending throws, the switch is
                                    // abandoned and the user is told; otherwise the local switch
                                    // goes ahead without waiting for the server.
                                    try {
                                        ServiceManager.CommonAPI(new Gson().toJson(mCallServiceData), null);
                                    }catch (Exception e){
                                        e.printStackTrace();
                                        ToastUtil.shortToast(mContext,"切换失败");
                                        mDialog.cancel();
                                        return;
                                    }
                                    // Local state changes only after a successful send; then the
                                    // owner's SwitchCallBack is handed the chosen item.
                                    RoomData.getInstance().data.mindex = i;
                                    SwitchCallBack.movielsitCallBack(RoomData.getInstance().data.list.get(i).resource,RoomData.getInstance().data.list.get(i).name, i);
                                    mDialog.cancel();
                                    break;
                            }
                            // Runs for either button; cancelling a dialog that is already
                            // cancelled has no effect.
                            mDialog.cancel();
                        }
                    };
                    mDialog = DialogCreator.createDialog(mContext,"是否切换电影",listener);
                    // The dialog width is 80% of the screen, e.g. 864 px on a 1080 px wide
                    // display.
                    mDialog.getWindow().setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
                    mDialog.show();
                }else{
                    ToastUtil.shortToast(mContext,"房主才能执行的操作");
                }
            }
        });
    }
    /**
     * Asks the server to remove film fid from room roomId. On reply code 0 it removes index pos
     * from the local list and redraws; any other code or an error callback shows a failure toast.
     * Removal uses the index captured at long-press time, not fid.
     */
    void DelUrl(final int roomId, final int fid, final int pos){
        CallServiceData mCallServiceData = null;
        try {
            mCallServiceData = new CallServiceData();
            mCallServiceData.cmd = ServiceCMD.DEL_ROOM_FILM_CMD;
            CallServiceData.DELMovieData mDELMovieData = new CallServiceData.DELMovieData();
            mDELMovieData.roomId = roomId;
            mDELMovieData.fId = fid;
            mCallServiceData.data = new Gson().toJson(mDELMovieData);
        }catch (Exception e){
            e.printStackTrace();
            return;
        }
        try {
            ServiceManager.CommonAPI(new Gson().toJson(mCallServiceData), new CallBackBase() {
                @Override
                public void onComputeEnd(String json) throws JSONException {
                    Log.d("to_json",json);
                    CommonNoData result = new Gson().fromJson(json, CommonNoData.class);
                    if(result.code == 0){
                        ToastUtil.shortToast(mContext,"删除成功");
                        RoomData.getInstance().data.list.remove(pos);
                        if (movieInfoPlayListAdapter != null)
                            movieInfoPlayListAdapter.notifyDataSetChanged();
                    }else {
                        ToastUtil.shortToast(mContext,"删除失败");
                    }
                }
                @Override
                public void onErrorlCallBack(String resultcode) {
                    ToastUtil.shortToast(mContext,"删除失败");
                }
                @Override
                public void onNormalCallBack() {

                }
            });
        }catch (Exception e){

        }
    }
    private void initView() {

    }

    /**
     * Re-registers only what onDetachedFromWindow dropped, so a first attach never registers
     * twice.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mBusDetached) {
            mBusDetached = false;
            EventBus.getDefault().register(this);
        }
        if (mAriaDetached) {
            mAriaDetached = false;
            Aria.download(this).register();
            mAriaRegistered = true;
        }
    }

    /**
     * Drops the EventBus and Aria registrations while the view is off screen and records which
     * ones were dropped, so a later attach restores exactly those.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
            mBusDetached = true;
        }
        if (mAriaRegistered) {
            Aria.download(this).unRegister();
            mAriaRegistered = false;
            mAriaDetached = true;
        }
    }
}
