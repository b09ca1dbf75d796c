/*
 * Builds the cells of a text-emoticon page: each cell shows an entity's content string, or acts as
 * the delete key where the inherited isDelBtn check says so. getView reuses a cached ViewHolder,
 * fills it, and attaches a click that reports the entity, the text click type and the delete flag
 * to the listener. It then calls updateUI to size the cell from the page's measured height,
 * clamped between bounds derived from the inherited item height.
 */
package torvoza.mi.tplayer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import torvoza.mi.tplayer.R;
import torvoza.mi.tplayer.model.Constants;
import torvoza.mi.tplayer.utils.keyboard.adpater.EmoticonsAdapter;
import torvoza.mi.tplayer.utils.keyboard.data.EmoticonEntity;
import torvoza.mi.tplayer.utils.keyboard.data.EmoticonPageEntity;
import torvoza.mi.tplayer.utils.keyboard.interfaces.EmoticonClickListener;

public class TextEmoticonsAdapter extends EmoticonsAdapter<EmoticonEntity> {

    public TextEmoticonsAdapter(Context context, EmoticonPageEntity emoticonPageEntity, EmoticonClickListener onEmoticonClickListener) {
        super(context, emoticonPageEntity, onEmoticonClickListener);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        View mRootView;
        // On first use the layout is inflated and its holder is stored as the tag, so a recycled
        // view skips the findViewById lookups.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            mRootView = mInflater.inflate(R.layout.item_emoticon_text, null);
            viewHolder.rootView = mRootView;
            viewHolder.ly_root = (LinearLayout) mRootView.findViewById(R.id.ly_root);
            viewHolder.tv_content = (TextView) mRootView.findViewById(R.id.tv_content);
            mRootView.setTag(viewHolder);
        } else {
            mRootView = convertView;
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final boolean isDelBtn = isDelBtn(position);
        final EmoticonEntity emoticonEntity = mData.get(position);
        // A delete cell gets only the background; its text view is not touched here.
        if (isDelBtn) {
            viewHolder.ly_root.setBackgroundResource(R.drawable.bg_emoticon);
        } else {
            viewHolder.tv_content.setVisibility(View.VISIBLE);
            if (emoticonEntity != null) {
                viewHolder.tv_content.setText(emoticonEntity.getContent());
                viewHolder.ly_root.setBackgroundResource(R.drawable.bg_emoticon);
            }
        }

        // The listener captures this bind's entity and flag, and replaces any listener a recycled
        // view carried from an earlier position.
        mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap does nothing.
                if (mOnEmoticonClickListener != null) {
                    mOnEmoticonClickListener.onEmoticonClick(emoticonEntity, Constants.EMOTICON_CLICK_TEXT, isDelBtn);
                }
            }
        });
        updateUI(viewHolder, parent);
        return mRootView;
    }

    /**
     * Example: with mItemHeight 100 and a ratio of 1.5, the max becomes 150 and the min 100. A
     * grandparent measured at 600 with 3 lines gives 200, which is clamped to 150. An unmeasured
     * grandparent gives 0, which is raised to 100.
     */
    protected void updateUI(ViewHolder holder, ViewGroup parent) {
        // The text view gets an explicit height only when the item height differs from the
        // default.
        if (mDefalutItemHeight != mItemHeight)
            holder.tv_content.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mItemHeight));

        //动态设置item高度
        mItemHeightMax = mItemHeightMax != 0 ? mItemHeightMax : (int) (mItemHeight * mItemHeightMaxRatio);
        // A zero bound means unset and falls back to a value derived from mItemHeight. Once set,
        // both bounds stay in the inherited fields for every later cell.
        mItemHeightMin = mItemHeightMin != 0 ? mItemHeightMin : mItemHeight;
        // Height is the grandparent's measured height shared evenly by the page's line count. A
        // line count of zero would throw an ArithmeticException.
        int parentHeight = ((View) (parent.getParent())).getMeasuredHeight() / mEmoticonPageEntity.getLine();
        int height = Math.min(parentHeight, mItemHeightMax);
        height = Math.max(height, mItemHeightMin);
        holder.ly_root.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    public static class ViewHolder {
        public LinearLayout ly_root;
        public TextView tv_content;
        public View rootView;
    }

}
