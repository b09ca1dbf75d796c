/*
 * Shows up to three comments of a DynamicBean, plus a "view all comments" title built from its
 * comment count. The whole block is hidden unless the item is selected and has comments.
 * setDynamic, setSelected, invalidateAll and the three onCommentNChanged handlers set low bits in
 * mDirtyFlags. executeBindings takes those bits, adds higher bits from the list size and the
 * selection, and uses them to choose which values to compute and which views to write. The first
 * three list entries are observed through updateRegistration, so a change inside one of them
 * rewrites only its own nickname and content views.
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

import com.common.data.bean.CommBean;
import com.common.data.bean.DynamicBean;

import java.util.List;

import app.util.CollectionUtils;
import app.util.TextFormatter;

public class DynamicCommentBinding extends DynamicItemBinding10 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewIds = null;
    @NonNull
    public final ConstraintLayout mRoot;
    /**
     * mCommentView0, 1 and 2 show the content of list entries 0, 1 and 2. The matching nicknames
     * go to titleView, timeView and nameView.
     */
    @NonNull
    public final TextView mCommentView0;
    @NonNull
    public final TextView mCommentView1;
    @NonNull
    public final TextView mCommentView2;
    /**
     * The low bits mean: 0x1, 0x2 and 0x4 come from the three comment observers, 0x8 from
     * selected, 0x10 from dynamic and 0x20 from invalidateAll. Bits above 0x20 are set only inside
     * executeBindings.
     */
    public long mDirtyFlags = -1L;

    public DynamicCommentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots; with sViewIds null, each one is read back by index in the other
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewIds));
    }

    @Override
    public void setDynamic(@Nullable DynamicBean dynamic) {
        this.dynamic = dynamic;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }

        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized (this) {
            // 0x8 is in the 0x38 mask but not in 0x37, so a selection change alone recomputes only
            // the root visibility and leaves the comment rows untouched.
            this.mDirtyFlags |= 0x8L;
        }

        this.notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Id 45 sets selected and id 2 sets the bean. A null value for id 45 fails the unboxing
        // cast.
        if (45 == variableId)
            this.setSelected((boolean)value);
        else if (2 == variableId)
            this.setDynamic((DynamicBean)value);
        else
            variableSet = false;

        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 falls in every mask used in executeBindings, so a full refresh recomputes and
            // writes all views.
            this.mDirtyFlags = 0x20L;
        }

        this.requestRebind();
    }

    // local field 0 observes the third comment, 1 the second and 2 the first
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean variableSet = false;
        switch(localFieldId)
        {
            case 0:
                variableSet = onComment0Changed((CommBean)object, fieldId);
                break;
            case 1:
                variableSet = onComment1Changed((CommBean)object, fieldId);
                break;
            case 2:
                variableSet = onComment2Changed((CommBean)object, fieldId);
                break;
        }

        return variableSet;
    }

    /**
     * Field id 0 counts as a change of the whole comment; other field ids return false. Bit 0x1
     * belongs to the third-comment mask 0x31.
     */
    public final boolean onComment0Changed(CommBean comment, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 belongs to the second-comment mask 0x32.
     */
    public final boolean onComment1Changed(CommBean comment, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 belongs to the first-comment mask 0x34.
     */
    public final boolean onComment2Changed(CommBean comment, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        boolean selected = this.selected;
        DynamicBean dynamic = this.dynamic;

        long selectedFlags = dirtyFlags & 0x38L;
        // When selected, 0x80000 is added so the second block computes whether any comments exist
        // for the root visibility.
        if (selectedFlags != 0L) {
            if (selected) {
                dirtyFlags |= 0x80000L;
            } else {
                dirtyFlags |= 0x40000L;
            }
        }

        int rootVisibility = 0;
        List<CommBean> commList;
        boolean hasFirst;
        boolean hasSecond;
        boolean hasThird;
        java.lang.String titStr;
        int firstVisibility;
        int secondVisibility;
        int thirdVisibility;
        // Mask 0x37 covers every change except selection alone. A missing bean or list counts as
        // zero comments.
        if ((dirtyFlags & 0x37L) != 0L) {
            if (dynamic != null) {
                commList = dynamic.commList;
            } else {
                commList = null;
            }
            int dynamicCommCnt;
            if (commList != null) {
                dynamicCommCnt = commList.size();
            } else {
                dynamicCommCnt = 0;
            }

            if ((dirtyFlags & 0x34L) != 0L) {
                // For example, three comments make hasFirst, hasSecond and hasThird true. One
                // comment makes only hasFirst true, so rows two and three become GONE when the
                // bean or refresh bit is set.
                hasFirst = dynamicCommCnt > 0;
                if ((dirtyFlags & 0x30L) != 0L) {
                    dirtyFlags |= hasFirst ? 2048L : 1024L;
                }
                // With no first entry, bits 0x200000 and 0x2000000 stay unset, so entry 0 is
                // fetched below only when it exists.
                if (hasFirst) {
                    dirtyFlags = dirtyFlags | 0x200000L | 0x2000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x100000L | 0x1000000L;
                }
                // Visibility is decided only on a bean change or refresh. A change inside a
                // comment leaves VISIBLE here, but that value is not written, because the
                // visibility update also needs 0x30.
                if ((dirtyFlags & 0x30L) != 0L && !hasFirst) {
                    firstVisibility = View.GONE;
                } else {
                    firstVisibility = View.VISIBLE;
                }
            } else {
                hasFirst = false;
                firstVisibility = 0;
            }

            if ((dirtyFlags & 0x31L) != 0L) {
                hasThird = dynamicCommCnt > 2;
                // 0x80 and 0x20000 are set only when the list has more than two entries, so
                // commList.get(2) below runs only then.
                if (hasThird) {
                    dirtyFlags = dirtyFlags | 0x80L | 0x20000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x40L | 0x10000L;
                }
                if ((dirtyFlags & 0x30L) != 0L) {
                    dirtyFlags |= hasThird ? 134217728L : 67108864L;
                }
                if ((dirtyFlags & 0x30L) != 0L && !hasThird) {
                    thirdVisibility = View.GONE;
                } else {
                    thirdVisibility = View.VISIBLE;
                }
            } else {
                hasThird = false;
                thirdVisibility = 0;
            }

            if ((dirtyFlags & 0x32L) != 0L) {
                hasSecond = dynamicCommCnt > 1;
                if (hasSecond) {
                    dirtyFlags = dirtyFlags | 0x200L | 0x2000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x100L | 0x1000L;
                }
                if ((dirtyFlags & 0x30L) != 0L) {
                    dirtyFlags |= hasSecond ? 32768L : 16384L;
                }
                if ((dirtyFlags & 0x30L) != 0L && !hasSecond) {
                    secondVisibility = View.GONE;
                } else {
                    secondVisibility = View.VISIBLE;
                }
            } else {
                hasSecond = false;
                secondVisibility = 0;
            }

            if ((dirtyFlags & 0x30L) != 0L) {
                // A missing bean formats a count of 0.
                titStr = TextFormatter.formatViewAllComments(dynamic != null ? dynamic.commentNum : 0);
            } else {
                titStr = null;
            }
        } else {
            commList = null;
            hasFirst = false;
            hasSecond = false;
            hasThird = false;
            titStr = null;
            firstVisibility = 0;
            secondVisibility = 0;
            thirdVisibility = 0;
        }

        java.lang.String nick0;
        java.lang.String cmmt0;
        java.lang.String nick1;
        java.lang.String cmmt1;
        java.lang.String nick2;
        java.lang.String cmmt2;
        int commentsVisibility;
        if ((dirtyFlags & 0x22a2280L) != 0L) {
            if (dynamic != null) {
                // The list is read again because the first block is skipped on a selection-only
                // pass.
                commList = dynamic.commList;
            }

            if ((dirtyFlags & 0x20080L) != 0L) {
                CommBean comment = commList != null ? commList.get(2) : null;
                // Local field 0 now watches this entry, so its later field-0 changes arrive in
                // onComment0Changed and set bit 0x1.
                this.updateRegistration(0, comment);
                nick2 = (dirtyFlags & 0x80L) != 0L ? TextFormatter.formatLabel(comment != null ? comment.nickname : null) : null;
                cmmt2 = (dirtyFlags & 0x20000L) != 0L && comment != null ? comment.content : null;
            } else {
                nick2 = null;
                cmmt2 = null;
            }

            if ((dirtyFlags & 0x2200L) != 0L) {
                CommBean comment = commList != null ? commList.get(1) : null;
                this.updateRegistration(1, comment);
                cmmt1 = (dirtyFlags & 0x2000L) != 0L && comment != null ? comment.content : null;
                nick1 = (dirtyFlags & 0x200L) != 0L ? TextFormatter.formatLabel(comment != null ? comment.nickname : null) : null;
            } else {
                nick1 = null;
                cmmt1 = null;
            }

            // This is computed only when selected. Otherwise commentsVisibility stays 0, and the
            // root is forced to GONE anyway.
            if ((dirtyFlags & 0x80000L) != 0L) {
                boolean hasComments = CollectionUtils.isNotEmpty(commList);
                dirtyFlags |= hasComments ? 8388608L : 4194304L;
                commentsVisibility = hasComments ? View.VISIBLE : View.GONE;
            } else {
                commentsVisibility = 0;
            }

            if ((dirtyFlags & 0x2200000L) != 0L) {
                CommBean comment = commList != null ? commList.get(0) : null;
                this.updateRegistration(2, comment);
                cmmt0 = (dirtyFlags & 0x200000L) != 0L && comment != null ? comment.content : null;
                nick0 = (dirtyFlags & 0x2000000L) != 0L ? TextFormatter.formatLabel(comment != null ? comment.nickname : null) : null;
            } else {
                nick0 = null;
                cmmt0 = null;
            }
        } else {
            nick0 = null;
            cmmt0 = null;
            nick1 = null;
            cmmt1 = null;
            nick2 = null;
            cmmt2 = null;
            commentsVisibility = 0;
        }

        // missing comments fall back to the formatter's default text
        long thirdFlags = dirtyFlags & 0x31L;
        if (thirdFlags != 0L) {
            if (!hasThird) {
                nick2 = TextFormatter.emptyString();
            }
            if (!hasThird) {
                cmmt2 = TextFormatter.emptyString();
            }
        } else {
            nick2 = null;
            cmmt2 = null;
        }

        long secondFlags = dirtyFlags & 0x32L;
        if (secondFlags != 0L) {
            if (!hasSecond) {
                nick1 = TextFormatter.emptyString();
            }
            if (!hasSecond) {
                cmmt1 = TextFormatter.emptyString();
            }
        } else {
            nick1 = null;
            cmmt1 = null;
        }

        long rootFlags = dirtyFlags & 0x38L;
        // For example, selected with two comments gives VISIBLE, and selected with an empty or
        // missing list gives GONE. When not selected, the result is GONE whatever the list holds.
        if (rootFlags != 0L) {
            rootVisibility = selected ? commentsVisibility : View.GONE;
        }

        long firstFlags = dirtyFlags & 0x34L;
        if (firstFlags != 0L) {
            if (!hasFirst) {
                cmmt0 = TextFormatter.emptyString();
            }
            if (!hasFirst) {
                nick0 = TextFormatter.emptyString();
            }
        } else {
            nick0 = null;
            cmmt0 = null;
        }

        // Row visibilities and the title text are written only on a bean change or a refresh.
        if ((dirtyFlags & 0x30L) != 0L) {
            this.titleView.setVisibility(firstVisibility);
            this.nameView.setVisibility(thirdVisibility);
            this.timeView.setVisibility(secondVisibility);
            TextViewBindingAdapter.setText(this.countView, titStr);
            this.mCommentView0.setVisibility(firstVisibility);
            this.mCommentView1.setVisibility(secondVisibility);
            this.mCommentView2.setVisibility(thirdVisibility);
        }
        // Each row's texts are written when its own comment bit, the bean bit or the refresh bit
        // is pending.
        if (firstFlags != 0L) {
            TextViewBindingAdapter.setText(this.titleView, nick0);
            TextViewBindingAdapter.setText(this.mCommentView0, cmmt0);
        }
        if (thirdFlags != 0L) {
            TextViewBindingAdapter.setText(this.nameView, nick2);
            TextViewBindingAdapter.setText(this.mCommentView2, cmmt2);
        }
        if (secondFlags != 0L) {
            TextViewBindingAdapter.setText(this.timeView, nick1);
            TextViewBindingAdapter.setText(this.mCommentView1, cmmt1);
        }
        if (rootFlags != 0L) {
            this.mRoot.setVisibility(rootVisibility);
        }
    }

    public DynamicCommentBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Local field count 3 gives one observer slot per displayed comment. Slots 2, 4 and 6 are
        // the comment content views, and slot 0 is the root.
        super(bindingComponent, view, 3, (TextView)bindings[1], (TextView)bindings[5], (TextView)bindings[3], (TextView)bindings[7]);
        this.titleView.setTag(null);
        this.nameView.setTag(null);
        this.timeView.setTag(null);
        this.countView.setTag(null);
        this.mRoot = (ConstraintLayout)bindings[0];
        this.mRoot.setTag(null);
        this.mCommentView0 = (TextView)bindings[2];
        this.mCommentView0.setTag(null);
        this.mCommentView1 = (TextView)bindings[4];
        this.mCommentView1.setTag(null);
        this.mCommentView2 = (TextView)bindings[6];
        this.mCommentView2.setTag(null);
        this.setRootTag(view);
        // This sets 0x20, so the first pass writes every view.
        this.invalidateAll();
    }
}
