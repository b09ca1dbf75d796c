/*
 * Concrete binding for a search bar that keeps editText and the bound text string in step in both
 * directions. setInputText stores the string, sets dirty bit 0x2 and schedules a rebind.
 * executeBindings then pushes the string into editText, and on a full rebind (bit 0x4) it also
 * attaches inverseTextListener, which reads the edited text back and calls setInputText.
 * setVariable routes variable ids to the two setters.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import torvoza.mi.tplayer.R;
import torvoza.mi.tplayer.view.NewEditText;

public class SearchInputBinding extends EditTextBinding3{
	@Nullable
    public static final IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
	static {
        // Maps three view ids to slots 2 to 4 of the array that mapBindings fills. Slots 0 and 1
        // are not listed here and are found through the layout's own binding tags.
        viewIdMap.put(R.id.search, 2);
        viewIdMap.put(R.id.clear_button, 3);
        viewIdMap.put(R.id.search_btn, 4);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    public SearchInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, the edit text and the three mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

	@Override
	public boolean setVariable(int id, @Nullable Object variable) {
		  boolean variableSet = true;
		    // Any id other than 58 or 32 returns false, which tells the data-binding runtime that
		    // the variable does not apply to this layout.
		    if (58 == id) {
		        setHint((String) variable);
		    }
		    else if (32 == id) {
		        setInputText((String) variable);
		    }
		    else {
		        variableSet = false;
		    }
		    return variableSet;
	}

	public void setHint(@Nullable String Hint) {
    }

    public void setInputText(@Nullable String Text) {
        this.text = Text;
        synchronized(this) {
            // Bit 0x2 marks only the text as changed, so the next executeBindings updates the view
            // text without reattaching the watcher.
            dirtyFlags |= (long) 0x2;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    /**
     * Starts at -1 so that every bit is set and hasPendingBindings reports true before the
     * constructor's invalidateAll replaces the value with 0x4.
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
	            // Assigns rather than ORs, because 0x4 alone already satisfies the 0x6 text mask.
	            dirtyFlags = 0x4L;
	        }
	        requestRebind();
	}

	@Override
	public void executeBindings() {
		 long dirtyFlags = 0;
	        synchronized(this) {
	            // Snapshot and clear under the lock, so a setter that runs during this pass sets
	            // fresh bits for the next pass instead of having them lost.
	            dirtyFlags = this.dirtyFlags;
	            this.dirtyFlags = 0;
	        }

	        String Text = this.text;

        // 0x6 means the text changed (0x2) or a full rebind was requested (0x4).
        if (( (dirtyFlags & 0x6) ) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the contents are
            // unchanged, so the rebind that follows an edit through the inverse listener does not
            // loop.
            TextViewBindingAdapter.setText(this.editText, Text);
        }
	        // the text watcher is attached only on a full rebind
	        if ((dirtyFlags & 0x4) != 0) {
	            TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null,
	                    inverseTextListener);
	        }
	}
	
    public SearchInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, 
        		(TextView) bindings[2], (NewEditText) bindings[1], 
        		(TextView) bindings[3], (TextView) bindings[4]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.editText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	
	 public InverseBindingListener inverseTextListener = new InverseBindingListener() {
	        @Override
	        public void onChange() {
	            //  经过双向绑定显示设置editText的android.widget.TextView.text的字符串
	            String editTextandroidTextString = TextViewBindingAdapter.getTextString(editText);
	            SearchInputBinding binding = SearchInputBinding.this;
	            String Text = binding.text;
	            if (binding != null) {
	               binding.setInputText(editTextandroidTextString);
	            }
	        }
	    };
}
