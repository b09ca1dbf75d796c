/*
 * Shows chat messages from the public mData list; each row has a header image, stroked text and
 * send-state indicators. State 3 shows a spinner and schedules a check 3 s later that swaps to the
 * fail icon unless the state has become 5. State 4 shows the fail icon, 5 hides both indicators,
 * and type 1 hides both after the switch. Tapping the fail icon shows the spinner and posts the
 * same check again. Each bind makes a new Handler, stores it in the holder and clears the previous
 * one's callbacks, so a recycled row drops checks queued for its old position.
 */
package torvoza.mi.tplayer.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.github.xch168.stroketextview.StrokeTextView;

import java.util.ArrayList;
import java.util.List;

import torvoza.mi.tplayer.R;
import torvoza.mi.tplayer.bean.RoomMessageInfo;
import torvoza.mi.tplayer.view.WjHeadImgView;

public class VideoMessageListAdapter extends BaseAdapter {

    private LayoutInflater mInflater;

    private Context mContext;
    /**
     * Public and mutable, so callers fill or replace it directly. getCount treats null as empty.
     */
    public List<RoomMessageInfo> mData = new ArrayList<>();

    public VideoMessageListAdapter(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        if (mData == null) {
            return 0;
        }
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        final View mRootView;
        if (convertView == null) {
            holder = new ViewHolder();
            // Passing parent with false applies the parent's layout params without attaching the
            // row.
            mRootView = mInflater.inflate(R.layout.video_mes_item, parent, false);
            holder.mainView = (View)mRootView.findViewById(R.id.mainview);
            holder.head_icon_iv = (WjHeadImgView) mRootView.findViewById(R.id.head_icon_iv);
            holder.messageTV = (StrokeTextView)mRootView.findViewById(R.id.messageTV);
            holder.chat_item_fail =  (ImageView)mRootView.findViewById(R.id.chat_item_fail);
            holder.chat_item_progress =   (ProgressBar) mRootView.findViewById(R.id.chat_item_progress);
            mRootView.setTag(holder);
        } else {
             holder = (ViewHolder) convertView.getTag();
            mRootView = convertView;
        }
        holder.head_icon_iv.SetHead(mData.get(position).getHeader(),0,0);
        // The handler posts to the looper of the thread calling getView, so the delayed check runs
        // there.
        final Handler handler=new Handler();
        if (holder.pendingHandler != null) {
            holder.pendingHandler.removeCallbacksAndMessages(null);
        }
        holder.pendingHandler = handler;
        final ViewHolder finalHolder = holder;
        Runnable runnable=new Runnable(){
            @Override
            public void run() {
                // Returns early if the list has shrunk below this position during the delay.
                if (position >= mData.size()) {
                    return;
                }
                // Any state other than 5 after the delay counts as failed; a message still at 3
                // shows the fail icon.
                if (mData.get(position).getSendState() != 5){
                    finalHolder.chat_item_progress.setVisibility(View.GONE);
                    finalHolder.chat_item_fail.setVisibility(View.VISIBLE);
                }else{
                    finalHolder.chat_item_progress.setVisibility(View.GONE);
                    finalHolder.chat_item_fail.setVisibility(View.GONE);
                }
                // Also removes other queued copies of this check, such as one posted by a second
                // tap on the fail icon.
                handler.removeCallbacks(this);
            }};

        holder.chat_item_fail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalHolder.chat_item_progress.setVisibility(View.VISIBLE);
                finalHolder.chat_item_fail.setVisibility(View.GONE);
                handler.postDelayed(runnable,3000);
            }
        });

            // Any other state changes neither indicator.
            switch (mData.get(position).getSendState()) {
                case 3:
                    holder.chat_item_progress.setVisibility(View.VISIBLE);
                    holder.chat_item_fail.setVisibility(View.GONE);
                    handler.postDelayed(runnable,3000);
                    break;
                case 4:
                    holder.chat_item_progress.setVisibility(View.GONE);
                    holder.chat_item_fail.setVisibility(View.VISIBLE);
                    handler.removeCallbacks(runnable);
                    break;
                case 5:
                    handler.removeCallbacks(runnable);
                    holder.chat_item_progress.setVisibility(View.GONE);
                    holder.chat_item_fail.setVisibility(View.GONE);
                    break;
            }
            // Applied after the switch, so it overrides the indicator visibility set there.
            if (mData.get(position).getType() == 1){
                holder.chat_item_progress.setVisibility(View.GONE);
                holder.chat_item_fail.setVisibility(View.GONE);
            }

        holder.messageTV.setText(mData.get(position).getContent());

        return mRootView;
    }


    /**
     * pendingHandler keeps the last bind's handler so the next bind can cancel its queued checks.
     */
    private static class ViewHolder {
        View mainView;
        WjHeadImgView head_icon_iv;
        StrokeTextView messageTV;
        ImageView chat_item_fail;
        ProgressBar chat_item_progress;
        Handler pendingHandler;
    }
}
