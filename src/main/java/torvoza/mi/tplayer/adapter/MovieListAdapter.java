/*
 * Shows the rows of a movie list held in the shared RoomData singleton, marks the row at the
 * current play index, and lets each row start, resume or stop an Aria download of its resource.
 * getView binds each row from RoomData and looks up the download entities Aria holds for the row's
 * resource URL; a click on the row's circular button acts on the first of those entities or
 * creates a new download task. notifyChanged is the way back in: it copies a task's speed into the
 * matching RoomData items and redraws the list, so getView can show that speed. Resources whose
 * URL looks like an M3U8 playlist get an M3U8VodOption from getM3U8Option, whose converters turn
 * relative segment and bandwidth URLs into absolute ones.
 */
package torvoza.mi.tplayer.adapter;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import torvoza.mi.tplayer.R;
import torvoza.mi.tplayer.application.XiaoqiApplication;
import torvoza.mi.tplayer.data.RoomData;
import torvoza.mi.tplayer.view.CircleProgressBar;
import torvoza.mi.tplayer.view.HorizontalProgressBarWithNumber;
import torvoza.mi.tplayer.view.RoundImageView;
import torvoza.mi.tplayer.view.SwipeLayout;
import torvoza.mi.tplayer.wxapi.Constants;

/**
 * Has no list of its own: count, names, images and the play index are read live from
 * RoomData.getInstance().data on every call.
 */
public class MovieListAdapter extends BaseAdapter {
    /**
     * Used both for the Glide image loads and for the per-row Aria lookup in getView.
     */
    public Context mContext;
    private LayoutInflater moveieInflater;
    public MovieListAdapter(Context context) {
        mContext = context;
        moveieInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Both data and its list must exist, so an empty or not yet loaded room gives zero rows
        // rather than an exception.
        if (RoomData.getInstance().data != null&&RoomData.getInstance().data.list!=null){
            return RoomData.getInstance().data.list.size();
        }else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        // Returns the position boxed as an Integer, not the RoomData item; callers must look the
        // item up themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    /**
     * Shared by every getView call and reset to null at the start of each, so it only ever refers
     * to the row being bound.
     */
    movielsitholder holder = null;
    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        holder = null;
        // Standard view recycling: a new row view gets its child views looked up once and stored
        // as its tag, and a reused view takes them back from the tag.
        if (view == null) {
            holder = new movielsitholder();
            view = moveieInflater.inflate(
                    R.layout.fragment_newchat_movie_item, null);
            holder.newmovieitemIV = (RoundImageView) view.findViewById(R.id.newmovieitemIV);
            holder.newmovieitemname = (TextView) view.findViewById(R.id.newmovieitemname);
            holder.ShortLine = (LinearLayout) view.findViewById(R.id.ShortLine);
            holder.LongLine = (LinearLayout) view.findViewById(R.id.LongLine);
            holder.MovieIcon = (RoundImageView) view.findViewById(R.id.MovieIcon);
            holder.PlayIcon = (ImageView) view.findViewById(R.id.PlayIcon);
            holder.state_tv = (TextView) view.findViewById(R.id.state_tv);
            holder.url_tv = (TextView) view.findViewById(R.id.url_tv);
            holder.cpb_download = (CircleProgressBar) view.findViewById(R.id.cpb_download);
            holder.progressBar = (HorizontalProgressBarWithNumber) view.findViewById(R.id.progressBar);
            view.setTag(holder);
        } else {
            holder = (movielsitholder) view.getTag();
        }

        if (RoomData.getInstance().data.list.size()!=position){
            holder.newmovieitemname.setText(RoomData.getInstance().data.list.get(position).name);
        }
        // Exactly one row, the one at mindex, shows the play icon; every other row hides it with
        // GONE, which also clears the icon left on a recycled view.
        if (RoomData.getInstance().data.mindex==position){
            holder.PlayIcon.setVisibility(View.VISIBLE);
        }else {
            holder.PlayIcon.setVisibility(View.GONE);
        }
        // Resets the button status for the recycled view; setProgressText below sets it again when
        // the resource already has a download entity.
        holder.cpb_download.setStatue(0);
        // Aria is asked by the resource URL, so the list holds the entities already recorded for
        // that URL; if it is empty, the row shows the not-downloaded state below.
        holder.Entiylist = Aria.download(mContext).getDownloadEntity(RoomData.getInstance().data.list.get(position).resource);
        // the listener must update the views of its own row, not of the last bound one
        final movielsitholder itemHolder = holder;
        //设置下载按钮监听事件
        holder.cpb_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                movielsitholder holder = itemHolder;
                // Looked up again at click time, because the download state may have changed since
                // the row was bound.
                holder.Entiylist = Aria.download(this).getDownloadEntity(RoomData.getInstance().data.list.get(position).resource);
                if (holder.Entiylist != null && holder.Entiylist.size() > 0 && holder.Entiylist.get(0) != null){
                    holder.cpb_download.setStatue(2);
                    holder.state_tv.setText("准备中");
                    // Handles the state of the first entity: -1 and 0 (shown as unknown failure
                    // and failure) and 2 (stopped) are resumed, 1 (finished) is also sent a
                    // resume, 4 is stopped, and any other state only keeps the waiting status set
                    // just above.
                    switch (holder.Entiylist.get(0).getState()) {
                        case -1:
                        case 0:
                            // Treated as M3U8 only when the URL contains "m3u8" and contains
                            // neither "mp4" nor "flv"; such a task must get the M3U8 option again
                            // on resume, or Aria would handle it as a plain file.
                            if (RoomData.getInstance().data.list.get(position).resource.contains("m3u8") && !RoomData.getInstance().data.list.get(position).resource.contains("mp4") && !RoomData.getInstance().data.list.get(position).resource.contains("flv")) {
                                Aria.download(this).load(holder.Entiylist.get(0).getId()).m3u8VodOption(getM3U8Option(RoomData.getInstance().data.list.get(position).resource)).resume();
                            } else {
                                Aria.download(this).load(holder.Entiylist.get(0).getId()).resume();
                            }
                            holder.cpb_download.setStatue(1);
                            break;
                        case 1:
                            if (RoomData.getInstance().data.list.get(position).resource.contains("m3u8") && !RoomData.getInstance().data.list.get(position).resource.contains("mp4") && !RoomData.getInstance().data.list.get(position).resource.contains("flv")) {
                                Aria.download(this).load(holder.Entiylist.get(0).getId()).m3u8VodOption(getM3U8Option(RoomData.getInstance().data.list.get(position).resource)).resume();
                            } else {
                                Aria.download(this).load(holder.Entiylist.get(0).getId()).resume();
                            }
                            holder.cpb_download.setStatue(3);
                    holder.state_tv.setText("准备中");
                            break;
                        case 2://下载暂停
                            if (RoomData.getInstance().data.list.get(position).resource.contains("m3u8") && !RoomData.getInstance().data.list.get(position).resource.contains("mp4") && !RoomData.getInstance().data.list.get(position).resource.contains("flv")) {
                                Aria.download(this).load(holder.Entiylist.get(0).getId()).m3u8VodOption(getM3U8Option(RoomData.getInstance().data.list.get(position).resource)).resume();
                            } else {
                                Aria.download(this).load(holder.Entiylist.get(0).getId()).resume();
                            }
                            holder.cpb_download.setStatue(2);
                            holder.state_tv.setText("准备中");
                            break;
                        case 4:
                            if (RoomData.getInstance().data.list.get(position).resource.contains("m3u8") && !RoomData.getInstance().data.list.get(position).resource.contains("mp4") && !RoomData.getInstance().data.list.get(position).resource.contains("flv")) {
                                // The M3U8 option is passed even when stopping, matching how the
                                // task was created.
                                Aria.download(this).load(holder.Entiylist.get(0).getId()).m3u8VodOption(getM3U8Option(RoomData.getInstance().data.list.get(position).resource)).stop();
                            } else {
                                Aria.download(this).load(holder.Entiylist.get(0).getId()).stop();
                            }
                            holder.cpb_download.setStatue(1);
                            holder.state_tv.setText("已停止");
                            break;
                        default:
                            break;
                    }
                }else {

                    // With no entity for this URL, a new task is created; the file name is built
                    // from the movie name with separators, spaces and punctuation removed.
                    String name = RoomData.getInstance().data.list.get(position).name.replace("/", "");
                    name = name.replace("\\", "");
                    name = name.replace(" ", "");
                    name = name.replace("-", "");
                    name = name.replace("!", "");
                    name = name.replace("@", "");
                    name = name.replace("#", "");
                    name = name.replace("$", "");
                    name = name.replace("%", "");
                    name = name.replace("^", "");
                    name = name.replace("&", "");
                    name = name.replace("*", "");
                    name = name.replace("(", "");
                    name = name.replace(")", "");
                    name = name.replace("-", "");
                    name = name.replace("=", "");
                    name = name.replace("+", "");
                    name = name.replace("<", "");
                    name = name.replace(">", "");
                    name = name.replace("?", "");
                    name = name.replace(".", "");
                    name = name.replace(",", "");
                    // Keeps at most the first 6 characters and appends the item's fId so two
                    // movies with the same prefix get different files; for example "Big
                    // Buck-Bunny!" becomes "BigBuckBunny", then "BigBuc", and with fId 42 the file
                    // is "BigBuc_42.ts" or "BigBuc_42.mp4" under XiaoqiApplication.dirPath.
                    String third = name.length() > 6 ? name.substring(0, 6) : name;
                    third = third + "_" + RoomData.getInstance().data.list.get(position).fId;

                    if (RoomData.getInstance().data.list.get(position).resource.contains("m3u8") && !RoomData.getInstance().data.list.get(position).resource.contains("mp4") && !RoomData.getInstance().data.list.get(position).resource.contains("flv")) {
                        // The M3U8 branch saves to a ".ts" file, since the option built by
                        // getM3U8Option merges the segments into one file.
                        holder.taskId = Aria.download(this).load(RoomData.getInstance().data.list.get(position).resource)
                                .setFilePath(XiaoqiApplication.dirPath + "/" + third + ".ts")
                                .m3u8VodOption(getM3U8Option(RoomData.getInstance().data.list.get(position).resource))
                                .create();
                        Log.d("getState=", XiaoqiApplication.dirPath + "/" + third + ".ts");
                        holder.cpb_download.setStatue(2);
                    holder.state_tv.setText("等待中");
                    } else {
                        holder.taskId = Aria.download(this).load(RoomData.getInstance().data.list.get(position).resource)
                                .setFilePath(XiaoqiApplication.dirPath + "/" + third + ".mp4")
                                .create();
                        Log.d("getState=", XiaoqiApplication.dirPath + "/" + third + ".mp4");
                        holder.cpb_download.setStatue(2);
                    holder.state_tv.setText("等待中");
                    }
                }
            }
        });

        // Only the first row loads a remote picture; every other row gets the placeholder icon.
        if (position==0){
            RequestOptions options = new RequestOptions()
                    .circleCrop()
                    .placeholder(R.mipmap.no_movie_icon) //图片加载出来前，显示的图片
                    .error(R.mipmap.no_movie_icon) //图片加载失败后，显示的图片
                    .diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop();
            // A null or empty image path skips the load; a path containing "http" is loaded as
            // given, and any other path is taken as relative and prefixed with Constants.baseUrl.
            if (RoomData.getInstance().data.list.get(0).img!=null&&!RoomData.getInstance().data.list.get(0).img.equals("")){
                if (RoomData.getInstance().data.list.get(0).img.contains("http")){
                    Glide.with(mContext).load(RoomData.getInstance().data.list.get(0).img)
                            .apply(options).into(holder.newmovieitemIV);
                }else {
                    Glide.with(mContext).load(Constants.baseUrl+RoomData.getInstance().data.list.get(0).img)
                            .apply(options).into(holder.newmovieitemIV);
                }

            }
        }else {
            holder.newmovieitemIV.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.no_movie_icon));
        }
        if (holder.Entiylist!=null&&holder.Entiylist.size() > 0 && holder.Entiylist.get(0) != null){
            // The speed that notifyChanged stored on the RoomData item is copied onto the entity
            // so setProgressText can show it.
            holder.Entiylist.get(0).setConvertSpeed(RoomData.getInstance().data.list.get(position).speed);
            setProgressText(holder.cpb_download, holder.state_tv, holder.Entiylist.get(0));
        }else {
            holder.state_tv.setText("未下载");
            holder.progressBar.setProgress(0);
        }

        return view;
    }
    /**
     * Caches one row's child views, plus the download entities found for the row and the id
     * returned when a task is created from it.
     */
    private class movielsitholder {
        RoundImageView newmovieitemIV;
        TextView newmovieitemname;
        LinearLayout ShortLine, LongLine;
        RoundImageView MovieIcon;
        ImageView PlayIcon;

        TextView url_tv, state_tv;
        CircleProgressBar cpb_download;
        HorizontalProgressBarWithNumber progressBar;
        TextView tv_delete;
        SwipeLayout swp_layout;
        List<DownloadEntity> Entiylist;
        long taskId;
    }
    /**
     * Sets the row's status text and the button's progress and status from one download entity.
     */
    private void setProgressText(CircleProgressBar holder, TextView tv_state, DownloadEntity entity) {
        // First sets a speed text: "0kb" when no speed is known, only the speed when the file size
        // is unknown, else speed "/" size, for example "1.2mb/s/300mb"; the state switch below
        // replaces this text in every state but 4 and 7.
        if (entity.getConvertFileSize() == null) {
                if (entity.getConvertSpeed() == null) {
                    tv_state.setText("0kb");
                } else {
                    tv_state.setText(entity.getConvertSpeed());
                }
        } else {
                if (entity.getConvertSpeed() == null) {
                    tv_state.setText("0kb");
                }else {
                    tv_state.setText(entity.getConvertSpeed() + "/" + entity.getConvertFileSize());
                }

        }
        // Progress takes the entity's percent, so the circle keeps showing progress under every
        // state label.
        holder.setProgress(entity.getPercent());
        switch (entity.getState()) {
            case 3:
                holder.setStatue(2);
                tv_state.setText("等待中");
                break;
            case 5: //预处理
                holder.setStatue(2);
                tv_state.setText("等待中");
                break;
            case 6: //预处理完成
                holder.setStatue(1);
                tv_state.setText("准备开始");
                break;
            case 4:
                holder.setStatue(2);
                break;
            case -1:
                holder.setStatue(1);
                tv_state.setText("未知原因");
                break;
            case 0:
                holder.setStatue(1);
                tv_state.setText("失败");
                break;
            case 1:
                holder.setStatue(3);
                tv_state.setText("已完成");
                break;
            case 2:
                Log.d("cpb_download=", "stop");
                holder.setStatue(1);
                tv_state.setText("已停止");
                break;
            case 7:
                holder.setStatue(2);
                break;
            default:
                break;
        }
    }
    /**
     * Called with a running task to bring its speed into the list; every RoomData item whose
     * resource equals the task key gets the speed, so duplicate entries of one URL are all
     * updated.
     */
    public void notifyChanged(DownloadTask task) {
        if (RoomData.getInstance().data != null&&RoomData.getInstance().data.list!=null){
            for (int i = 0; i < RoomData.getInstance().data.list.size(); i++) {
                if (RoomData.getInstance().data.list.get(i).resource.equals(task.getKey())) {
                    RoomData.getInstance().data.list.get(i).speed = task.getConvertSpeed();
                }
            }
        }
        // Runs even when RoomData has no list, which just redraws with a count of zero.
        this.notifyDataSetChanged();
    }
    /**
     * One option serves create and resume: segments that fail are skipped, the rest are merged,
     * and relative segment, key and bandwidth URLs go through the converters below; the bandwidth
     * converter keeps the original resource URL to resolve against.
     */
    private M3U8VodOption getM3U8Option(String url) {
        M3U8VodOption option = new M3U8VodOption();
        option.ignoreFailureTs().merge(true)
                .setVodTsUrlConvert(new VodTsUrlConverter());
        option.setKeyUrlConverter(new KeyUrlConverter());
        option.setBandWidthUrlConverter(new BandWidthUrlConverter(url));
        return option;
     }
    /**
     * Turns each segment entry of a playlist into a full URL, keeping the input order.
     */
    class VodTsUrlConverter implements IVodTsUrlConverter{

        @Override public List<String> convert(String m3u8FilePath, List<String> tsUrl) {
            Uri uri = Uri.parse(m3u8FilePath);
            // Everything up to and including the last "/" of the playlist path, used as the base
            // for relative entries.
            String filePath = m3u8FilePath.substring(0, m3u8FilePath.lastIndexOf("/") + 1);
            List<String> urls = new ArrayList<>();
            for (String s : tsUrl){
                // Absolute entries (with a scheme) pass unchanged; entries starting with "/" get
                // the playlist's scheme and authority, for example "/a/s1.ts" becomes scheme "://"
                // authority "/a/s1.ts"; others are appended to the playlist's folder, so "s1.ts"
                // next to ".../v/index.m3u8" becomes ".../v/s1.ts".
                if (Uri.parse(s).isAbsolute()) {
                    urls.add(s);
                } else if (s.startsWith("/")) {
                    urls.add(uri.getScheme() + "://" + uri.getEncodedAuthority() + s);
                } else {
                    urls.add(filePath + s);
                }
            }
            return urls;
        }
    }

    /**
     * 密钥url转换器
     */
    class KeyUrlConverter implements IKeyUrlConverter {

        @Override
        public String convert(String m3u8Url, String tsListUrl, String oldKeyUrl) {
            ALog.d("TAG", "convertUrl....");
            return null;
        }
    }

    /**
     * 带宽url转换器
     */
    class BandWidthUrlConverter implements IBandWidthUrlConverter {

        /**
         * The resource URL the option was built for, not the URL Aria passes in.
         */
        private String url;
        BandWidthUrlConverter(String url){
            this.url = url;
        }

        /**
         * Resolves a bandwidth entry against the stored resource URL; the entry must be non-empty,
         * since its first character is read.
         */
        @Override public String convert(String m3u8Url, String bandWidthUrl) {
            String url2 = url;
            String url1 = bandWidthUrl;
            String url3 = "";
            if(url1.substring(0,1).equals("/")){
                // A URL with fewer than three "/" has no path, as in scheme "://" host, so a
                // rooted entry is just appended to it.
                if((url2.length()-url2.replace("/","").length())<3){
                    url3 = url2+url1;
                }else{
                    // Otherwise the URL is cut before its third "/", which ends the host part:
                    // with scheme "://host/v/index.m3u8" and entry "/hls/720.m3u8" the result is
                    // scheme "://host/hls/720.m3u8".
                    int i = getCharacterPosition(url2);
                    url3 = url2.substring(0,i)+url1;
                }
            }else {
                // A relative entry replaces the last path segment: scheme "://host/v/index.m3u8"
                // with "720.m3u8" gives scheme "://host/v/720.m3u8".
                int i = url2.lastIndexOf("/");
                url3 = url2.substring(0,i+1)+url1;
            }
            Log.d("url.substring",url3);
            return url3;
        }
        /**
         * 获取指定字符串中指定标识符的字符(/)第三次出现的位置
         */
        public int getCharacterPosition(String content) {
            //这里是获取"/"符号的位置
            Matcher slashMatcher = Pattern.compile("/").matcher(content);
            // Counts matches and stops at the third; the caller only calls this on strings with at
            // least three "/", because with fewer the last find fails and start() then throws
            // IllegalStateException.
            int mIdx = 0;
            while(slashMatcher.find()) {
                mIdx++;
                //当"/"符号第三次出现的位置
                if(mIdx == 3){
                    break;
                }
            }
            // Index of the third "/", so substring(0, index) keeps everything before it.
            return slashMatcher.start();
        }
    }

}
