/*
 * DiffUtil callback over two AdapterItem lists given through setLists, comparing items by their
 * toString text.
 */
package app.util;

import androidx.recyclerview.widget.DiffUtil;

import app.model.bean.AdapterItem;

import java.util.List;

public class ListDiffCallback extends DiffUtil.Callback {
    public List<AdapterItem> list0, list1;

    // Chaining
    public ListDiffCallback setLists(List<AdapterItem> list0, List<AdapterItem> list1) {
        this.list0 = list0;
        this.list1 = list1;
        return this;
    }

    @Override
    public int getOldListSize() {
        // A null list counts as empty, so DiffUtil never indexes into it.
        return list0 == null ? 0 : list0.size();
    }

    @Override
    public int getNewListSize() {
        return list1 == null ? 0 : list1.size();
    }

    /**
     * 当二者相同时，表示不需要更新
     * 通过toString的内容比较
     */
    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return list0.get(oldItemPosition).toString().equals(list1.get(newItemPosition).toString());
    }

    // 前提为两项为同一项，内容发生变化时，通知该项更新
    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // This uses the same test as areItemsTheSame, so once items match it is always true. Any
        // changed text is therefore seen as a removal plus an insertion, never as an in-place
        // change.
        return list0.get(oldItemPosition).toString().equals(list1.get(newItemPosition).toString());
    }

}
