/*
 * Base RecyclerView adapter that keeps header beans and content items in one list, with headers
 * first, and pushes bulk changes through DiffUtil. setItems rebuilds the list as headers plus the
 * given items, and addItems appends to the current list. Both go through updateDiff, which swaps
 * in the new list and dispatches the computed changes. Single-item edits call the matching notify
 * method directly. View types come from each item's getAdapterType, and types registered in
 * footers get a plain holder wrapping the stored view.
 */
package ui.base;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.model.bean.AdapterItem;

import com.common.data.bean.DiffHeadBean;

import app.util.CollectionUtils;
import app.util.ListDiffCallback;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter2<T extends AdapterItem> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<DiffHeadBean> headers = new ArrayList<>();
    public SparseArray<DiffHeadBean> footers = new SparseArray<>();

    public ListDiffCallback mCalculator = new ListDiffCallback();

    public EmptyListener listener;

    public List<AdapterItem> items;

    public void addItem(@NonNull T item) {
        if (items == null) {
            items = new ArrayList<>();
        }
        items.add(item);
        // Uses the index of the new last element: 3 items after adding gives position 2.
        notifyItemInserted(getItemCount() - 1);
    }

    public void addItems(List<T> addItems) {
        if (!CollectionUtils.isNotEmpty(addItems))
            return;
        List<AdapterItem> newItems = new ArrayList<>(addItems);
        if (items != null)
            newItems.addAll(0, items);
        updateDiff(items, newItems);
    }

    public void addFooter(@NonNull T item) {
        if (items == null) {
            items = new ArrayList<>();
        }
        int total = getHeaderCount();
        // Inserted right after the headers. With one header, the item lands at index 1, ahead of
        // the existing content.
        items.add(total, item);
        notifyItemInserted(total);
    }

    @Override
    public int getItemCount() {
        if (items == null)
            return 0;
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getItemType(position);
    }

    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
        // onEmpty fires only when the last element is removed. While headers are still in items,
        // it does not fire.
        if (CollectionUtils.isEmpty(items) && listener != null)
            listener.onEmpty();
    }

    public void updateDiff(List<AdapterItem> oldItems, List<AdapterItem> newItems) {
        mCalculator.setLists(oldItems, newItems);
        // Move detection is on, so reordered items are reported as moves.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(mCalculator, true);
        // items must hold the new list before dispatch, because the notifications make
        // RecyclerView read getItemCount and bind positions against the adapter's current list.
        items = newItems;
        diffResult.dispatchUpdatesTo(this);
    }

    public int getHeaderCount() {
        return headers.size();
    }

    public T getItem(int position) {
        T item = null;
        // Positions below the header count return null, so callers must check the result.
        if (!isHeader(position))
            item = (T) items.get(position);
        return item;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header positions are not bound here; only content positions reach onBindItem.
        if (!isHeader(position))
            onBindItem(position, holder);
    }

    public List<AdapterItem> getItems() {
        return items;
    }

    public int getItemType(int position) {
        return items.get(position).getAdapterType();
    }

    public final boolean isHeader(int position) {
        return position < headers.size();
    }

    public boolean hasHeaders() {
        return headers.size() > 0;
    }

    public abstract void onBindItem(int position, RecyclerView.ViewHolder holder);

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A view type registered in footers wraps that stored view at full width and wrap-content
        // height. Any other type goes to the subclass.
        if (footers.indexOfKey(viewType) >= 0) {
            DiffHeadBean headBean = footers.get(viewType);
            headBean.view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(headBean.view) {
            };
        } else return onCreateItemViewHolder(parent, viewType);
    }

    public abstract RecyclerView.ViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType);

    public void setItems(List<T> addItems) {
        List<AdapterItem> newItems = addItems == null ? new ArrayList<>() : new ArrayList<>(addItems);
        if (hasHeaders()) {
            // Headers are put back in front: headers [h] with items [x, y] give [h, x, y].
            newItems.addAll(0, headers);
        }
        updateDiff(items, newItems);
    }

    /**
     * 设置项目
     *
     * @param position 位置
     * @param item     项目
     */
    public void setItem(int position, AdapterItem item) {
        items.set(position, item);
        notifyItemChanged(position);
    }

    public interface EmptyListener {
        void onEmpty();
    }
}
