/*
 * Copies the page's emoticons into mData and appends a null entry. The count is therefore the
 * emoticon count plus one, and the last position is the delete cell. Subclasses build the cell
 * views with mInflater and size them with the height fields, which start at 40 dp.
 */
package torvoza.mi.tplayer.utils.keyboard.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import torvoza.mi.tplayer.utils.keyboard.data.EmoticonPageEntity;
import torvoza.mi.tplayer.utils.keyboard.interfaces.EmoticonClickListener;

/**
 * Cells of one emoticon page: its emoticons, then the delete button as the last cell; subclasses
 * make the cell views.
 */
public abstract class EmoticonsAdapter<T> extends BaseAdapter {
    protected final int mDefalutItemHeight;
    protected final double mItemHeightMaxRatio = 1.6;
    protected int mItemHeightMax;
    protected int mItemHeightMin;
    protected int mItemHeight;
    protected LayoutInflater mInflater;
    protected ArrayList<T> mData = new ArrayList<>();
    protected EmoticonPageEntity<T> mEmoticonPageEntity;
    protected EmoticonClickListener mOnEmoticonClickListener;

    public EmoticonsAdapter(Context context, EmoticonPageEntity<T> emoticonPageEntity, EmoticonClickListener onEmoticonClickListener) {
        mInflater = LayoutInflater.from(context);
        mEmoticonPageEntity = emoticonPageEntity;
        mOnEmoticonClickListener = onEmoticonClickListener;
        // Converts 40 dp to pixels, so at density 3.0 both fields start at 120 px.
        mDefalutItemHeight = mItemHeight = (int) (40 * context.getResources().getDisplayMetrics().density);
        List<T> list = emoticonPageEntity.getEmoticonList();
        mData.addAll(list);
        // The null holds the delete cell's slot, and getItem at that position answers null.
        mData.add(null);
    }

    @Override
    public int getCount() {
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

    /** The last cell is the delete button. */
    protected boolean isDelBtn(int position) {
        // An empty emoticon list still yields one cell, position 0, which is the delete button.
        return position == mData.size() - 1;
    }
}
