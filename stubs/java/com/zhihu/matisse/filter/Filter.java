// Stand-in for Matisse (not served): a rule that may refuse an item the user tries to pick.
package com.zhihu.matisse.filter;

import android.content.Context;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.util.Set;

public abstract class Filter {
    /** The types this filter looks at; other items pass untouched. */
    protected abstract Set<MimeType> constraintTypes();

    /** A cause when the item may not be picked, or null. */
    public abstract IncapableCause filter(Context context, Item item);

    protected boolean needFiltering(Context context, Item item) {
        for (MimeType type : constraintTypes()) {
            if (type.matches(item.mimeType)) return true;
        }
        return false;
    }
}
