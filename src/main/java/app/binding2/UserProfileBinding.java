/*
 * Concrete binding for the profile header. It finds twelve views through mapBindings, hands them
 * to UserProfileBaseBinding and keeps the root and nickText itself. Each setter stores its value,
 * sets one dirty bit (user 0x1, city 0x2, nickname 0x4, signature 0x8) and schedules a rebind,
 * while invalidateAll sets 0x10 for everything. executeBindings snapshots and clears the bits,
 * then updates only the views whose mask matches. The user is also registered as observable local
 * field 0, so its own notifications can mark bit 0x1 through onFieldChange.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.common.data.bean.UserBean;
import com.common.data.view.CompatRecyclerView;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import torvoza.mi.tplayer.R;
import torvoza.mi.tplayer.view.HeadView;
import torvoza.mi.tplayer.view.TitleBarView;

public class UserProfileBinding extends UserProfileBaseBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Ids for slots 5 to 11; slots 0 to 4 are not listed here.
        viewIdMap.put(R.id.zone_layout, 5);
        viewIdMap.put(R.id.title_bar_view, 6);
        viewIdMap.put(R.id.status, 7);
        viewIdMap.put(R.id.nick_text, 8);
        viewIdMap.put(R.id.signature_text, 9);
        viewIdMap.put(R.id.id_text, 10);
        viewIdMap.put(R.id.sex_age_view, 11);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView nickText;
    public UserProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
            bindingComponent, root, 12, includedLayouts, viewIdMap));
    }

	@Override
	public boolean setVariable(int id, @Nullable Object variable) {
		boolean variableSet = true;
	    // Ids 49, 59, 48 and 47 match the ids each setter passes to notifyPropertyChanged, and any
	    // other id returns false.
	    if (49 == id) {
	        setCity((String) variable);
	    }
	    else if (59 == id) {
	        setUser((UserBean) variable);
	    }
	    else if (48 == id) {
	        setNickname((String) variable);
	    }
	    else if (47 == id) {
	        setSignature((String) variable);
	    }
	    else {
	        variableSet = false;
	    }
	    return variableSet;
	}

    @Override
    public void setCity(@Nullable String City) {
        this.city = City;
        synchronized(this) {
            mDirtyFlags |= (long) 0x2;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    

    @Override
    public void setUser(@Nullable UserBean User) {
        // Registers the new bean as local field 0 before storing it, replacing any earlier
        // registration, so change notifications from it arrive at onFieldChange.
        updateRegistration(0, User);
        this.user = User;
        synchronized(this) {
            mDirtyFlags |= (long) 0x1;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public void setNickname(@Nullable String Nickname) {
        this.nickname = Nickname;
        synchronized(this) {
            mDirtyFlags |= (long) 0x4;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public void setSignature(@Nullable String Signature) {
        this.signature = Signature;
        synchronized(this) {
            mDirtyFlags |= (long) 0x8;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    
    public final boolean onUserChanged(UserBean userInfo, int fieldId) {
        // Field id 0 is the data-binding id for all properties, so only a whole-object
        // notification marks the user dirty. A change reported for a single property returns false
        // and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= (long) 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            // Local field 0 is the user registered in setUser; the constructor reserves just this
            // one local field.
            return onUserChanged((UserBean) object, fieldId);
        }
        return false;
    }

/**
 * Starts with every bit set, so the binding counts as pending before the constructor's
 * invalidateAll runs.
 */
public long mDirtyFlags = -1L;
	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
	}

	@Override
	public void invalidateAll() {
		 synchronized(this) {
	            // 0x10 is the full-rebind bit, and every mask in executeBindings includes it, so
	            // this one bit refreshes all the views.
	            mDirtyFlags = 0x10L;
	        }
	        requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
        synchronized(this) {
            // Read and clear under the lock, so setters that race with this pass set bits for the
            // next pass rather than having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String City = this.city;
        UserBean User = this.user;
        String Nickname = this.nickname;
        String Signature = this.signature;
        String img = null;

        int vip = 0;


        // 0x11 means the user changed or a full rebind was requested. For example, after setUser
        // alone dirtyFlags is 0x1, and 0x1 & 0x11 is 0x1, so the avatar reloads while all three
        // text masks give 0.
        if (( dirtyFlags & 0x11L ) != 0) {



                if (User != null) {
                    // read User.headImg
                    img = User.headImg;
                    // read User.vip_mode
                    vip = User.vip_mode;
                }
        }

        if (( dirtyFlags & 0x11L) != 0) {

                // When the user is null, loadHeadImage still runs with a null image and vip 0.
                HeadView.loadHeadImage(this.headView, 0, img, vip, false);

        }

        // Each text update pairs its own bit with 0x10: 0x12 for city, 0x18 for signature and 0x14
        // for nickname. setNickname alone leaves 0x4, and only the 0x14 test passes for it.
        if (( dirtyFlags & 0x12L) != 0) {

                TextViewBindingAdapter.setText(this.nickText, City);

            }

            if (( dirtyFlags & 0x18L) != 0) {

                TextViewBindingAdapter.setText(this.nameView, Signature);

            }


            if (( dirtyFlags & 0x14L) != 0) {

                TextViewBindingAdapter.setText(this.ageView, Nickname);

            }
	}

	public UserProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 1 reserves the single observable slot used for the user. Slots are cast by
        // position, so bindings[2], [4] and [8] must be TextViews, and likewise for the other
        // slots, or construction throws ClassCastException.
        super(bindingComponent, root, 1, (CollapsingToolbarLayout) bindings[7], (LinearLayout) bindings[10]
      		, (HeadView) bindings[1], 
          (CompatRecyclerView) bindings[11],
          (TextView) bindings[4],
          (FrameLayout) bindings[5], (TitleBarView) bindings[6], (TextView) bindings[2], (TextView) bindings[8], (CompatRecyclerView) bindings[9]
        );
        // Clears the binding tags on the views this class writes to once they are located.
        this.headView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nickText = (TextView) bindings[3];
        this.nickText.setTag(null);
        this.nameView.setTag(null);
        this.ageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
