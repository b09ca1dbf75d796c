/*
 * RecyclerView adapter for chat messages that builds each row in code. onCreateViewHolder makes a
 * full-width LinearLayout, and Holder adds the head, text, bubble image and voice icon to it in
 * that order. onBindViewHolder hides the three bodies, shows the one that matches msgType and sets
 * the row gravity from type. Taps are forwarded, with the current adapter position, to the single
 * listener set by addItemClickListener. The click lambdas call it without a null check, so it must
 * be set before any row is tapped. Messages are only appended, never removed or reordered here.
 */
package torvoza.mi.tplayer.adapter.chat;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import torvoza.mi.tplayer.R;
import torvoza.mi.tplayer.bean.MessageInfo;
import torvoza.mi.tplayer.view.chatview.BubbleImageView;

/**
 * 私聊消息列表：头像、文字/图片/语音/邀请，自己的消息（type 2）靠右；点击交给 onItemClickListener
 */
public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.Holder> {
    private final Context mContext;
    private final List<MessageInfo> mData = new ArrayList<>();
    private onItemClickListener mListener;
    public Handler handler = new Handler();

    public interface onItemClickListener {
        void onHeaderClick(int position);

        void onImageClick(BubbleImageView bubbleImageView, int position);

        void onRequestClick(View view, int position);

        void onVoiceClick(ImageView imageView, int position);
    }

    public ChatAdapter(Context context) {
        mContext = context;
    }

    public void addItemClickListener(onItemClickListener listener) {
        mListener = listener;
    }

    public void add(MessageInfo messageInfo) {
        mData.add(messageInfo);
        // Only the new last slot is announced, so existing rows are not rebound.
        notifyItemInserted(mData.size() - 1);
    }

    public void addAll(List<MessageInfo> list) {
        mData.addAll(list);
        // Appends after the existing messages and then redraws the whole list.
        notifyDataSetChanged();
    }

    public MessageInfo getItem(int position) {
        return mData.get(position);
    }

    public int getCount() {
        return mData.size();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(mContext);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Padding is in raw pixels, not dp.
        row.setPadding(16, 8, 16, 8);
        return new Holder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        MessageInfo info = mData.get(position);
        holder.row.setGravity(info.getType() == 2 ? Gravity.END : Gravity.START);
        // All three bodies are hidden first because holders are recycled; without this, a row
        // reused from an image message would still show its image beside the new text.
        holder.content.setVisibility(View.GONE);
        holder.image.setVisibility(View.GONE);
        holder.voice.setVisibility(View.GONE);
        // The avatar loads on every row, own messages included, and falls back to default_head.
        Glide.with(mContext).load(info.getHeader()).placeholder(R.mipmap.default_head).into(holder.head);
        // getAdapterPosition is read at click time rather than capturing position, so the index
        // stays right after inserts; it can be -1 while the row is being removed.
        holder.head.setOnClickListener(v -> mListener.onHeaderClick(holder.getAdapterPosition()));
        // msgType 2 shows the image and 3 the voice icon. Every other value, invitations and
        // custom types included, falls to text, with taps routed to onRequestClick.
        switch (info.getMsgType()) {
            case 2:
                holder.image.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(info.getImageUrl()).into(holder.image);
                holder.image.setOnClickListener(v -> mListener.onImageClick(holder.image, holder.getAdapterPosition()));
                break;
            case 3:
                holder.voice.setVisibility(View.VISIBLE);
                holder.voice.setOnClickListener(v -> mListener.onVoiceClick(holder.voice, holder.getAdapterPosition()));
                break;
            default:
                holder.content.setVisibility(View.VISIBLE);
                holder.content.setText(info.getContent());
                holder.content.setOnClickListener(v -> mListener.onRequestClick(v, holder.getAdapterPosition()));
                break;
        }
    }

    static class Holder extends RecyclerView.ViewHolder {
        final LinearLayout row;
        final ImageView head;
        final TextView content;
        final BubbleImageView image;
        final ImageView voice;

        Holder(LinearLayout row) {
            super(row);
            this.row = row;
            Context context = row.getContext();
            head = new ImageView(context);
            // The head is 80 by 80 pixels and the image below is 240 by 240; the text and voice
            // views wrap their content.
            row.addView(head, new LinearLayout.LayoutParams(80, 80));
            content = new TextView(context);
            row.addView(content);
            image = new BubbleImageView(context);
            row.addView(image, new LinearLayout.LayoutParams(240, 240));
            voice = new ImageView(context);
            // The same icon is used for both sides, whatever the row gravity.
            voice.setImageResource(R.mipmap.icon_voice_left3);
            row.addView(voice);
        }
    }
}
