/*
 * Shows a TopicBean's read count and discussion count as formatted text in two text views
 * inherited from TopicBaseBinding. setTopic stores the bean, sets dirty bit 0x1 and asks for a
 * rebind; invalidateAll sets bit 0x2. When executeBindings finds either bit, it reads readNum and
 * discussNum, formats each with TextFormatter.formatCount and writes them. The bean is not
 * registered for observation, so later changes to its fields appear only after another setTopic or
 * invalidateAll.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.util.TextFormatter;
import com.common.data.bean.TopicBean;
import com.hyphenate.easeui.R;

public class TopicCountBinding extends TopicBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slot 3 is found through the title_view id, and slots 4 and 5 through the other two ids;
        // slots 0 to 2 come from binding tags.
        viewIdMap.put(R.id.title_view, 3);
        viewIdMap.put(2131296932, 4);
        viewIdMap.put(2131296546, 5);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    public TopicCountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIdMap));
    }

    public TopicCountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Of the five text views passed up, titleView and countView are the ones whose tags this
        // class clears and whose text it writes.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        this.titleView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.countView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the id that setTopic announces is handled; the value is cast to TopicBean, so a
        // non-null value of another type throws ClassCastException.
        if (2 == variableId) {
            setTopic((TopicBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTopic(@Nullable TopicBean Binding2) {
        this.topic = Binding2;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.common.data.bean.TopicBean topic = this.topic;
        java.lang.String topicReadNumPhrase = null;
        // The counts default to 0, so a null topic still formats two zeros rather than leaving the
        // old text in place.
        int topicDiscussNum = 0;
        int topicReadNum = 0;
        java.lang.String topicDiscussNumPhrase = null;

        if ((dirtyFlags & 0x3L) != 0) {


                if (topic != null) {
                    // read topic.readNum
                    topicReadNum = topic.readNum;
                    // read topic.discussNum
                    topicDiscussNum = topic.discussNum;
                }


                // read TextFormatter.formatCount(topic.readNum)
                topicReadNumPhrase = TextFormatter.formatCount(topicReadNum);
                // read TextFormatter.formatCount(topic.discussNum)
                topicDiscussNumPhrase = TextFormatter.formatCount(topicDiscussNum);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both texts are written under the same mask as the reads, so the two views always
            // show figures from the same topic.
            TextViewBindingAdapter.setText(this.countView, topicReadNumPhrase);
            TextViewBindingAdapter.setText(this.titleView, topicDiscussNumPhrase);
        }
    }
}
