/*
 * Binding for a topic row. setTopic stores a TopicBean and marks bit 1, and invalidateAll marks
 * bit 2. When either bit is set, executeBindings formats the name and the read and discussion
 * counts through TextFormatter and chooses which of the new tag and the count row is visible.
 * Nothing is observed, so changes inside the bean only appear after setTopic or invalidateAll.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.common.data.bean.TopicBean;

import app.util.TextFormatter;

public class TopicItemBinding extends TopicBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIds = null;
    // views
    @NonNull
    public final LinearLayout topicRoot;
    @NonNull
    public final TextView topicNameView;
    @NonNull
    public final TextView newTagView;
    @NonNull
    public final LinearLayout countRow;
    @NonNull
    public final TextView discussCountView;
    @NonNull
    public final TextView readCountView;
    // runtime
    public long dirtyFlags = -1L;

    public TopicItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIds));
    }

    public TopicItemBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 0);
        this.topicRoot = (LinearLayout) objects[0];
        this.topicRoot.setTag(null);
        this.topicNameView = (TextView) objects[1];
        this.topicNameView.setTag(null);
        this.newTagView = (TextView) objects[2];
        this.newTagView.setTag(null);
        this.countRow = (LinearLayout) objects[3];
        this.countRow.setTag(null);
        this.discussCountView = (TextView) objects[4];
        this.discussCountView.setTag(null);
        this.readCountView = (TextView) objects[5];
        this.readCountView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setTopic(@Nullable TopicBean topicBean) {
        this.topic = topicBean;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // Id 2 is the one that setVariable routes to setTopic.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed; bit 2 alone passes every mask of 3 below.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean handled = true;
        if (2 == variableId) {
            setTopic((TopicBean) value);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void executeBindings() {
        long savedDirtyFlags;
        synchronized (this) {
            savedDirtyFlags = dirtyFlags;
            // Clearing under the lock lets a setTopic that arrives during binding schedule its own
            // pass.
            dirtyFlags = 0L;
        }
        TopicBean topicItem = topic;
        String countText = null;
        String titleText = null;
        String discussText = null;
        int rowVisibility = View.GONE;
        int newTagVisibility = View.GONE;
        boolean hasUpdate = false;
        if ((savedDirtyFlags & 3) != 0) {
            // A null topic leaves both counts at 0 and the name null, and these still go through
            // the formatters. The row then shows formatted zero counts with the tag hidden.
            int readNum = 0;
            int discussNum = 0;
            if (topicItem != null) {
                hasUpdate = topicItem.isNew;
                readNum = topicItem.readNum;
                discussNum = topicItem.discussNum;
                titleText = topicItem.topicName;
            }
            if ((savedDirtyFlags & 3) != 0) {
                savedDirtyFlags |= hasUpdate ? 8L : 4L;
                savedDirtyFlags |= hasUpdate ? 32L : 16L;
            }
            // In the write block below, readCountView gets the formatted read count and
            // discussCountView the formatted discussion count.
            countText = TextFormatter.formatViews(readNum);
            discussText = TextFormatter.formatDiscussCount(discussNum);
            titleText = TextFormatter.formatTag(titleText);
            // new topics show the tag instead of the counters
            rowVisibility = hasUpdate ? View.GONE : View.VISIBLE;
            newTagVisibility = hasUpdate ? View.VISIBLE : View.GONE;
        }
        if ((savedDirtyFlags & 3) != 0) {
            // All five writes run together on any dirty pass; none depends on whether bit 1 or bit
            // 2 was set.
            TextViewBindingAdapter.setText(this.topicNameView, titleText);
            this.newTagView.setVisibility(newTagVisibility);
            this.countRow.setVisibility(rowVisibility);
            TextViewBindingAdapter.setText(this.discussCountView, discussText);
            TextViewBindingAdapter.setText(this.readCountView, countText);
        }
    }
}
