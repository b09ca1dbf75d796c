/*
 * Abstract holder for a comment row's views and its bound CommBean. A subclass passes eleven views
 * to the constructor in a fixed parameter order, and each is stored in the field of the same name.
 * The comment field is @Bindable and is changed through the abstract setComment.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.common.data.bean.CommBean;

import torvoza.mi.tplayer.view.HeadView;
import torvoza.mi.tplayer.view.PraiseView;
import torvoza.mi.tplayer.view.SexAgeView;

public abstract class CommentItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView contentView;
    @Bindable
    protected CommBean comment;
    @NonNull
    public final TextView countView;
    @NonNull
    public final TextView dateView;
    @NonNull
    public final TextView distanceView;
    @NonNull
    public final HeadView headView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final PraiseView praiseView;
    @NonNull
    public final TextView replyView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final SexAgeView sexAgeView;
    @NonNull
    public final TextView timeView;

    /**
     * Parameter order differs from field order (headView comes third, dateView fourth, rootLayout
     * seventh), so a subclass must pass views in exactly this order; swapping two TextViews still
     * compiles but binds the wrong view.
     */
    public CommentItemBinding(Object bindingComponent, View rootView, int localFieldCount, TextView contentView, TextView countView, HeadView headView, TextView dateView, PraiseView praiseView, TextView distanceView, ConstraintLayout rootLayout, TextView nameView, TextView replyView, SexAgeView sexAgeView, TextView timeView) {
        super(bindingComponent, rootView, localFieldCount);
        this.contentView = contentView;
        this.countView = countView;
        this.headView = headView;
        this.dateView = dateView;
        this.praiseView = praiseView;
        this.distanceView = distanceView;
        this.rootLayout = rootLayout;
        this.nameView = nameView;
        this.replyView = replyView;
        this.sexAgeView = sexAgeView;
        this.timeView = timeView;
    }

    public abstract void setComment(@Nullable CommBean comment);
}
