/*
 * Binds a UserBean to a head, id, level and sex/age view. setUser registers the bean as observed
 * field 0, stores it and sets bit 0x1. Later changes of that bean reach onFieldChange, which
 * routes local field 0 to onBeanChanged to set the same bit. invalidateAll sets 0x2, and
 * executeBindings rewrites all four views through their static bind helpers whenever either bit is
 * pending.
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

import com.common.data.bean.UserBean;

import torvoza.mi.tplayer.R;
import torvoza.mi.tplayer.view.HeadView;
import torvoza.mi.tplayer.view.IdView;
import torvoza.mi.tplayer.view.LevelView;
import torvoza.mi.tplayer.view.SexAgeView;

public class UserInfoBinding6 extends UserItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewIds;
    @NonNull
    public final ConstraintLayout mRoot;
    public long mDirtyFlags = -1L;

    static
    {
        sViewIds = new SparseIntArray();
        // R.id.des fills slot 5, which the superclass receives as its TextView; no value is bound
        // to it here.
        sViewIds.put(R.id.des, 5);
    }


    public UserInfoBinding6(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewIds));
    }

    @Override
    public void setUser(@Nullable UserBean user) {
        // The registration replaces whatever slot 0 watched before, so only the current user's
        // field changes trigger rebinds.
        this.updateRegistration(0, user);
        this.user = user;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }

        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    public final boolean onBeanChanged(UserBean user, int fieldId) {
        // Field id 0 counts as a whole-bean change: the bit is set and true is returned. Other ids
        // return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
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
        // Only id 2 is handled; a value of another type fails the cast.
        if (2 == variableId)
            this.setUser((UserBean)value);
        else
            variableSet = false;

        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 lies in mask 3, so a refresh rebinds every view.
            this.mDirtyFlags = 0x2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean variableSet = false;
        switch(localFieldId)
        {
            case 0:
                variableSet = onBeanChanged((UserBean)object, fieldId);
        }

        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        int lv = 0;
        int vip = 0;
        java.lang.String headImg = null;
        java.lang.String sex = null;
        int age = 0;
        int id = 0;
        UserBean user = this.user;
        long bit = dirtyFlags & 3L;
        // For example, after setUser(null), lv, vip, age and id stay 0 and headImg and sex stay
        // null. Those defaults are still pushed to the views below.
        if (bit != 0L && user != null) {
            lv = user.lv;
            vip = user.vip_mode;
            headImg = user.headImg;
            sex = user.sex;
            age = user.age;
            id = user.userId;
        }

        if (bit != 0L) {
            IdView.bindUserId(this.idView, id);
            // The user id feeds both the id view and the head view; bindHead and bindLevel receive
            // false as their last argument.
            HeadView.bindHead(this.headView, id, headImg, vip, false);
            LevelView.bindLevel(this.levelView, lv, false);
            SexAgeView.bindSexAge(this.sexAgeView, sex, age);
        }
    }

    public UserInfoBinding6(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Local field count 1 gives the single observer slot used by setUser.
        super(bindingComponent, view, 1, (IdView)bindings[4], (HeadView)bindings[1], (LevelView)bindings[3], (TextView)bindings[5], (SexAgeView)bindings[2]);
        this.idView.setTag(null);
        this.headView.setTag(null);
        this.levelView.setTag(null);
        this.mRoot = (ConstraintLayout)bindings[0];
        this.mRoot.setTag(null);
        this.sexAgeView.setTag(null);
        this.setRootTag(view);
        // Sets 0x2, so the first pass binds every view.
        this.invalidateAll();
    }
}
