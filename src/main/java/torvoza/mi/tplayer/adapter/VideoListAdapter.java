/*
 * Lists download entries read live from the RoomData singleton's data.list on every call. The
 * constructor keeps only the inflater and context and sets Aria's download config. Each row shows
 * a Glide-loaded poster, the name, the speed text and the progress. A CircleProgressBar status is
 * chosen from the speed and from a per-resource percentage stored in UserInfoData.userSettings.
 * Tapping the progress control marks the row as preparing and hands the entry's resource and name
 * to M3U8Downloader.
 */
package torvoza.mi.tplayer.adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.arialyy.aria.core.Aria;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import torvoza.mi.tplayer.R;
import torvoza.mi.tplayer.data.MovierecordData;
import torvoza.mi.tplayer.data.RoomData;
import torvoza.mi.tplayer.data.UserInfoData;
import torvoza.mi.tplayer.m3u8downloader.M3U8Downloader;
import torvoza.mi.tplayer.utils.ToastUtil;
import torvoza.mi.tplayer.view.CircleProgressBar;
import torvoza.mi.tplayer.view.HorizontalProgressBarWithNumber;
import torvoza.mi.tplayer.view.RoundImageView;
import torvoza.mi.tplayer.view.SwipeLayout;
import torvoza.mi.tplayer.wxapi.Constants;

public class VideoListAdapter extends BaseAdapter{


    private LayoutInflater inflater;

    Context mContext;

    public VideoListAdapter(Context context, MovierecordData movierecordData) {

        inflater = LayoutInflater.from(context);
        mContext = context;

        // Each construction switches on speed conversion and sets a 10000 ms connect timeout on
        // Aria's download config for this context.
        Aria.get(mContext).getDownloadConfig().setConvertSpeed(true);
        Aria.get(mContext).getDownloadConfig().setConnectTimeOut(10000);

    }

    @Override
    public int getCount() {
        // A null data or null list counts as empty, so the list draws no rows instead of throwing.
        if (RoomData.getInstance().data  == null||RoomData.getInstance().data.list == null ){
            return 0;
        }
        return RoomData.getInstance().data.list.size();
    }

    @Override
    public Object getItem(int position) {
        // No item object is exposed; callers must read RoomData directly.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }



    @NonNull
    @Override
    public View getView(final int position, @Nullable View view, @NonNull ViewGroup parent) {

        final movielsitholder holder;

        // Inflating with a null parent ignores the row root's layout attributes; the holder tag
        // lets recycled rows skip the lookups.
        if (view == null) {

            view = inflater.inflate(R.layout.movie_historical_item, null);
            holder = new movielsitholder();

            holder.newmovieitemIV = (RoundImageView) view
                    .findViewById(R.id.newmovieitemIV);
            holder.newmovieitemname = (TextView) view
                    .findViewById(R.id.newmovieitemname);
            holder.ShortLine = (LinearLayout) view
                    .findViewById(R.id.ShortLine);
            holder.LongLine = (LinearLayout) view
                    .findViewById(R.id.LongLine);
            holder.MovieIcon = (RoundImageView) view
                    .findViewById(R.id.MovieIcon);
            holder.PlayIcon = (ImageView) view
                    .findViewById(R.id.PlayIcon);
            holder.state_tv = (TextView) view.findViewById(R.id.state_tv);

            holder.cpb_download = view.findViewById(R.id.cpb_download);

            holder.url_tv = view.findViewById(R.id.url_tv);

            holder.swp_layout = view.findViewById(R.id.swp_layout);

            holder.tv_delete = view.findViewById(R.id.tv_delete);

            holder.progressBar = view.findViewById(R.id.progressBar);

            view.setTag(holder);
        } else {
            holder = (movielsitholder) view.getTag();
        }


        // glid图片圆角切换
        RequestOptions options = new RequestOptions()
                .circleCrop()
                .placeholder(R.mipmap.no_movie_icon)
                .error(R.mipmap.no_movie_icon)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop();
        // A non-empty img that contains "http" anywhere is loaded as is. Otherwise it is appended
        // to Constants.baseUrl, so "/p/a.jpg" becomes baseUrl + "/p/a.jpg".
        if (RoomData.getInstance().data.list.get(position).img != null && RoomData.getInstance().data.list.get(position).img.equals("") == false) {
            if (RoomData.getInstance().data.list.get(position).img.contains("http")) {
                Glide.with(mContext)
                        .load(RoomData.getInstance().data.list.get(position).img)
                        .apply(options)
                        .into(holder.newmovieitemIV);
            } else {
                Glide.with(mContext)
                        .load(Constants.baseUrl + RoomData.getInstance().data.list.get(position).img)
                        .apply(options)
                        .into(holder.newmovieitemIV);
            }
        } else {
            // Clearing cancels any Glide load still pending for a recycled row, so its old poster
            // cannot land after the placeholder is set.
            Glide.with(mContext).clear(holder.newmovieitemIV);
            holder.newmovieitemIV.setImageResource(R.mipmap.no_movie_icon);
        }

        // Delete only shows a short toast; the entry stays in the list.
        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtil.shortToast(mContext, "暂时不支持删除");
            }
        });

        holder.newmovieitemname.setText(RoomData.getInstance().data.list.get(position).name);
        holder.state_tv.setText(RoomData.getInstance().data.list.get(position).speed);
        holder.cpb_download.setProgress(RoomData.getInstance().data.list.get(position).progress);

        // A null speed or exactly "0.0kb" is treated as idle. Idle rows get status 3 when the
        // stored percentage exceeds 99, else 0. Active rows get 3 above 99, else 2. So a stored
        // 100 always gives 3, and a stored 50 with speed "12kb" gives 2.
        if (RoomData.getInstance().data.list.get(position).speed == null
                || RoomData.getInstance().data.list.get(position).speed.equals("0.0kb")) {
            Log.d("mPlayState=3333", RoomData.getInstance().data.list.get(position).name + "====" + UserInfoData.userSettings.getInt(RoomData.getInstance().data.list.get(position).resource, 0));
            // getInt defaults to 0, so a resource with no stored value counts as not finished.
            if (UserInfoData.userSettings.getInt(RoomData.getInstance().data.list.get(position).resource, 0) > 99) {

                holder.cpb_download.setStatue(3);

            } else {
                holder.cpb_download.setStatue(0);
            }


        } else {

            if (UserInfoData.userSettings.getInt(RoomData.getInstance().data.list.get(position).resource, 0) > 99) {

                holder.cpb_download.setStatue(3);

            } else {
                holder.cpb_download.setStatue(2);
            }

        }

            // The status is set to 2 before the download starts, so the row reacts at once. The
            // captured position is used to read the entry at that index when the click happens.
            holder.cpb_download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.state_tv.setText("准备中");
                    holder.cpb_download.setStatue(2);

                    M3U8Downloader.getInstance().download(RoomData.getInstance().data.list.get(position).resource,RoomData.getInstance().data.list.get(position).name);

                }
            });

        return view;
    }

    /**
     * One holder per inflated row, stored as the view's tag.
     */
    private class movielsitholder {
        RoundImageView newmovieitemIV;
        TextView newmovieitemname;
        LinearLayout ShortLine;
        LinearLayout LongLine;
        RoundImageView MovieIcon;
        ImageView PlayIcon;
        TextView state_tv;
        TextView url_tv;
        CircleProgressBar cpb_download;
        SwipeLayout swp_layout;
        TextView tv_delete;
        long taskId;
        HorizontalProgressBarWithNumber progressBar;
    }

}
