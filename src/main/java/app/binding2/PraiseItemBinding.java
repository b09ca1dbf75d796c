/*
 * Abstract binding base for one praise list item: it holds the avatar, nickname and sex/age views
 * and a bindable PraiseBean. PraiseItemBindingImpl implements setPraise to store the bean and
 * schedule a rebind that fills these views.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.common.data.bean.PraiseBean;

import torvoza.mi.tplayer.view.HeadView;
import torvoza.mi.tplayer.view.SexAgeView;

public abstract class PraiseItemBinding extends ViewDataBinding {

    // views

    @NonNull
    public final HeadView headView;
    @NonNull
    public final TextView nicknameText;
    @NonNull
    public final SexAgeView sexAgeView;
    // variables
    @Bindable
    protected PraiseBean praise;


    public PraiseItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , HeadView headView, TextView nicknameText, SexAgeView sexAgeView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headView = headView;
        this.nicknameText = nicknameText;
        this.sexAgeView = sexAgeView;
    }


    /**
     * Implementations must store the bean and mark it dirty; null is allowed and binds default
     * values.
     */
    public abstract void setPraise(@Nullable PraiseBean praise);

}
