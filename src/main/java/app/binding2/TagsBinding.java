/*
 * Concrete binding for the tags layout. It locates the root LinearLayout and four mapped views
 * through mapBindings and passes them to TagsBaseBinding. Because it has no variables,
 * executeBindings only clears the dirty flags and onFieldChange ignores every change.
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

import torvoza.mi.tplayer.view.FlowLayout;
import torvoza.mi.tplayer.view.TitleBarView;

public class TagsBinding extends TagsBaseBinding {


    @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

	static {
        // Resource ids mapped to array slots 1 to 4; slot 0 is the root.
        viewIdMap.put(2131297141, 1);
        viewIdMap.put(2131297009, 2);
        viewIdMap.put(2131296352, 3);
        viewIdMap.put(2131296450, 4);
	}

    @NonNull
    public final LinearLayout rootLayout;

	public TagsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
            bindingComponent, root, 5, includedLayouts, viewIdMap));
    }


    /**
     * -1 sets every bit, so hasPendingBindings stays true until the first executeBindings clears
     * it.
     */
    public long dirtyFlags = -1L;

	@Override
	public boolean hasPendingBindings() {
		 synchronized(this) {
	            if (dirtyFlags != 0) {
	                return true;
	            }
	        }
	        return false;
	}

	@Override
	public void invalidateAll() {
		 synchronized(this) {
	            // Any nonzero value works here, because no individual bit is ever tested and there
	            // is nothing to bind.
	            dirtyFlags = 0x1L;
	        }
	        requestRebind();
	}

	@Override
	public void executeBindings() {
		 synchronized(this) {
	            dirtyFlags = 0;
	        }
		
	}

    public TagsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: slot 3 is tagFlow, 4 is titleView, 2 is
        // selectFlowLayout and 1 is titleBar. A wrong index here either throws ClassCastException
        // or wires the wrong view.
        super(bindingComponent, root, 0
        		, (FlowLayout) bindings[3],
            (TextView) bindings[4], 
            (FlowLayout) bindings[2],
            (TitleBarView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		return variableSet;
	}
}
