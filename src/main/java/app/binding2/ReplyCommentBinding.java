/*
 * Binds a CommBean comment and up to its first two replies onto a comment row: avatar, level, sex
 * and age, texts, reply count, date and two reply previews. setComment registers the comment as
 * observed local field 2, and executeBindings registers replyList.get(1) as field 0 and
 * replyList.get(0) as field 1. A change on each field sets its own dirty bit: 0x1 for the second
 * reply, 0x2 for the first and 0x4 for the comment. Bit 0x8 means invalidate all. executeBindings
 * consumes the flags under the lock and rewrites only the marked groups: mask 0xc for comment
 * fields, 0xd for second-reply views and 0xe for first-reply views.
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

import java.util.List;

import app.util.CollectionUtils;
import app.util.DateUtils;
import app.util.TextFormatter;
import torvoza.mi.tplayer.view.HeadView;
import torvoza.mi.tplayer.view.LevelView;
import torvoza.mi.tplayer.view.PraiseView;
import torvoza.mi.tplayer.view.SexAgeView;

public class ReplyCommentBinding extends CommentItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Slots 13 and 14 are found by view id; the other slots come from the layout's binding
        // tags.
        viewIdMap.put(2131296918, 13);
        viewIdMap.put(2131296530, 14);
    }
    @NonNull
    public final TextView badgeView;
    @NonNull
    public final LevelView levelView;
    @NonNull
    public final TextView replyContentView;
    @NonNull
    public final ConstraintLayout rootLayout3;
    public long dirtyFlags = -1L;

    public ReplyCommentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots cover the root, the tagged views and the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includes, viewIdMap));
    }

    public ReplyCommentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed objects: the second reply, the first reply and the
        // comment, registered as local fields 0, 1 and 2.
        super(bindingComponent, root, 3
                , (TextView) bindings[5]
                , (TextView) bindings[14]
                , (HeadView) bindings[1]
                , (TextView) bindings[2]
                , (PraiseView) bindings[13]
                , (TextView) bindings[11]
                , (ConstraintLayout) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[9]
                , (SexAgeView) bindings[3]
                , (TextView) bindings[12]
        );
        this.nameView.setTag(null);
        this.headView.setTag(null);
        // rootLayout3 holds slot 0, the root; the inherited rootLayout is a separate view that
        // this binding shows or hides depending on whether there are replies.
        this.rootLayout3 = (ConstraintLayout) bindings[0];
        this.rootLayout3.setTag(null);
        this.badgeView = (TextView) bindings[10];
        this.badgeView.setTag(null);
        this.levelView = (LevelView) bindings[4];
        this.levelView.setTag(null);
        this.replyContentView = (TextView) bindings[8];
        this.replyContentView.setTag(null);
        this.contentView.setTag(null);
        this.countView.setTag(null);
        this.rootLayout.setTag(null);
        this.replyView.setTag(null);
        this.dateView.setTag(null);
        this.sexAgeView.setTag(null);
        this.distanceView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 is contained in each of the masks 0xc, 0xd and 0xe, so a full invalidate
            // rebinds every view group.
            dirtyFlags = 8;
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
        if (2 == variableId) {
            setComment((CommBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setComment(@Nullable CommBean Binding2) {
        // Registering the bean as local field 2 routes its property-change callbacks to
        // onFieldChange with id 2, which sets bit 0x4; passing null drops the earlier
        // registration.
        updateRegistration(2, Binding2);
        this.comment = Binding2;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed slot maps to its own dirty bit: slot 0 to 0x1, slot 1 to 0x2 and slot 2 to
        // 0x4; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onBeanFieldBit1Changed((CommBean) object, fieldId);
            case 1 :
                return onBeanFieldBit2Changed((CommBean) object, fieldId);
            case 2 :
                return onBeanFieldBit4Changed((CommBean) object, fieldId);
        }
        return false;
    }
    public final boolean onBeanFieldBit1Changed(CommBean object, int fieldId) {
        // Only field id 0 marks the bean dirty; a change reported with any other field id returns
        // false and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onBeanFieldBit2Changed(CommBean object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onBeanFieldBit4Changed(CommBean object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        List<CommBean> replies = null;
        String nickname = null;
        String headImg = null;
        String content = null;
        String sex = null;
        int age = 0;
        int userId = 0;
        int vip = 0;
        int lv = 0;
        String replyCountText = null;
        String createTimeText = null;
        boolean replySizemorethan1 = false;
        boolean replyNotEmpty = false;
        int replySizeVisibility = 0;
        int repliesVisibility = 0;
        CommBean comment = this.comment;

        // Mask 0xf means any input or the invalidate bit is set; inside it, the comment's own
        // fields are read only when 0x4 or 0x8 is set.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                int replyCount = 0;
                long createTime = 0;
                if (comment != null) {
                    // read comment.headImg
                    headImg = comment.headImg;
                    // read comment.age
                    age = comment.age;
                    // read comment.userId
                    userId = comment.userId;
                    // read comment.vip
                    vip = comment.vip;
                    // read comment.createTime
                    createTime = comment.createTime;
                    // read comment.lv
                    lv = comment.lv;
                    // read comment.content
                    content = comment.content;
                    // read comment.nickname
                    nickname = comment.nickname;
                    // read comment.replyCount
                    replyCount = comment.replyCount;
                    // read comment.sex
                    sex = comment.sex;
                }

                // createTime is multiplied by 1000 before DateUtils.formatDate, so for example 90
                // becomes 90000; with a null comment both createTime and replyCount stay 0 and are
                // still formatted.
                createTime = createTime * 1000L;
                replyCountText = TextFormatter.formatReplyCount(replyCount);
                createTimeText = DateUtils.formatDate(createTime, "MM-dd HH:mm");
            }
            // read comment.replyList
            replies = comment != null ? comment.replyList : null;

            if ((dirtyFlags & 0xdL) != 0) {
                // read comment.replyList.size()
                int replySize = replies != null ? replies.size() : 0;
                // read comment.replyList.size() > 1
                replySizemorethan1 = replySize > 1;
                // Bits 0x80 and 0x2000 go only into the local copy of the flags and later decide
                // whether replies.get(1) is read; they are set only when the list holds more than
                // one element, so index 1 is never fetched from a shorter list.
                if ((dirtyFlags & 0xdL) != 0) {
                    if (replySizemorethan1) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    if (replySizemorethan1) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    // Example: a list of three replies gives replySize 3, so badgeView and
                    // dateView become VISIBLE; a null list gives size 0, and both become GONE.
                    replySizeVisibility = replySizemorethan1 ? View.VISIBLE : View.GONE;
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                // read CollectionUtils.hasItems(comment.replyList)
                replyNotEmpty = CollectionUtils.hasItems(replies);
                if ((dirtyFlags & 0xeL) != 0) {
                    if (replyNotEmpty) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    if (replyNotEmpty) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    repliesVisibility = replyNotEmpty ? View.VISIBLE : View.GONE;
                }
            }
        }

        String secondReplyName = null;
        String secondReplyContent = null;
        if ((dirtyFlags & 0x2080L) != 0) {
            // read comment.replyList.get(1)
            CommBean secondReply = replies != null ? replies.get(1) : null;
            // Registering the second reply as local field 0 lets a later change to that bean set
            // bit 0x1 and rebind just the second-reply views.
            updateRegistration(0, secondReply);
            if ((dirtyFlags & 0x2000L) != 0) {
                secondReplyName = TextFormatter.formatLabel(secondReply != null ? secondReply.nickname : null);
            }
            if ((dirtyFlags & 0x80L) != 0 && secondReply != null) {
                secondReplyContent = secondReply.content;
            }
        }

        String firstReplyName = null;
        String firstReplyContent = null;
        if ((dirtyFlags & 0x8020L) != 0) {
            // read comment.replyList.get(0)
            CommBean firstReply = replies != null ? replies.get(0) : null;
            // The first reply becomes local field 1, so its changes set bit 0x2 and rebind only
            // the first-reply views.
            updateRegistration(1, firstReply);
            if ((dirtyFlags & 0x20L) != 0) {
                firstReplyName = TextFormatter.formatLabel(firstReply != null ? firstReply.nickname : null);
            }
            if ((dirtyFlags & 0x8000L) != 0 && firstReply != null) {
                firstReplyContent = firstReply.content;
            }
        }

        // When the list has no items, the first-reply texts are replaced by
        // TextFormatter.emptyString(); when mask 0xe is clear, the values are nulled but never
        // written, because the setText calls below use the same mask.
        if ((dirtyFlags & 0xeL) != 0) {
            if (!replyNotEmpty) {
                firstReplyName = TextFormatter.emptyString();
            }
            if (!replyNotEmpty) {
                firstReplyContent = TextFormatter.emptyString();
            }
        } else {
            firstReplyContent = null;
            firstReplyName = null;
        }

        // The second reply follows the same rule: fewer than two replies means emptyString() for
        // both of its texts.
        if ((dirtyFlags & 0xdL) != 0) {
            if (!replySizemorethan1) {
                secondReplyContent = TextFormatter.emptyString();
                secondReplyName = TextFormatter.emptyString();
            }
        } else {
            secondReplyContent = null;
            secondReplyName = null;
        }

        // Views fed by the comment itself are written only when 0x4 or 0x8 is set; a change to a
        // reply bean alone leaves them untouched.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.nameView, content);
            HeadView.loadHead(this.headView, userId, headImg, vip, false);
            this.badgeView.setVisibility(replySizeVisibility);
            LevelView.bindLevel(this.levelView, lv, false);
            TextViewBindingAdapter.setText(this.contentView, nickname);
            TextViewBindingAdapter.setText(this.countView, replyCountText);
            this.rootLayout.setVisibility(repliesVisibility);
            this.dateView.setVisibility(replySizeVisibility);
            SexAgeView.bindSexAge(this.sexAgeView, sex, age);
            TextViewBindingAdapter.setText(this.distanceView, createTimeText);
        }
        // Example: if only the second reply changed, the flags are 0x1, and 0x1 & 0xd is nonzero,
        // so badgeView and dateView get its content and name again while the 0xc and 0xe blocks
        // are skipped.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.badgeView, secondReplyContent);
            TextViewBindingAdapter.setText(this.dateView, secondReplyName);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.replyContentView, firstReplyContent);
            TextViewBindingAdapter.setText(this.replyView, firstReplyName);
        }
    }
}
