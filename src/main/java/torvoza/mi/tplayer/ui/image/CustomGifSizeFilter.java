/*
 * Rejects GIF items in a Matisse picker when the image is narrower than minWidth, shorter than
 * minHeight, or larger in bytes than maxSize. constraintTypes limits the filter to GIF, and filter
 * accepts at once by returning null whenever needFiltering says the item is outside that set.
 */
package torvoza.mi.tplayer.ui.image;

import android.content.Context;
import android.graphics.Point;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.utils.PhotoMetadataUtils;

import java.util.HashSet;
import java.util.Set;

public class CustomGifSizeFilter extends Filter {
    public int minWidth;
    public int minHeight;
    public int maxSize;

    public CustomGifSizeFilter(int minWidth, int minHeight, int maxSize) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.maxSize = maxSize;
    }

    @Override
    public Set<MimeType> constraintTypes() {
        return new HashSet<MimeType>() {{
            add(MimeType.GIF);
        }};
    }

    @Override
    public IncapableCause filter(Context context, Item item) {
        if (!needFiltering(context, item)) {
            return null;
        }

        Point size = PhotoMetadataUtils.getBitmapBound(context.getContentResolver(), item.getContentUri());
        // One failing bound is enough, and the comparisons are strict, so a GIF exactly at a limit
        // passes; e.g. with minWidth 100 and minHeight 60, a 100x50 GIF is rejected by its height
        // alone.
        if (size.x < minWidth || size.y < minHeight || item.size > maxSize) {
            return new IncapableCause(1, "error");
        }
        return null;
    }
}
