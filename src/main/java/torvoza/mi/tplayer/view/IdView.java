/*
 * Inflates a text-and-icon binding into this LinearLayout and shows a user id as "ID: " followed
 * by the number, so id 42 reads "ID: 42". The data binding adapter for "user_id" also sets a fixed
 * background drawable.
 */
package torvoza.mi.tplayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;

import app.binding2.ItemTextIconBinding;

public class IdView extends LinearLayout {
    public ItemTextIconBinding binding;

    public IdView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = ItemTextIconBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    @BindingAdapter(value = {"user_id"}, requireAll = false)
    public static void bindUserId(IdView view, int id) {
        view.setInfo(id);
        view.setBackgroundResource(2131230820);
    }

    public void setInfo(int id) {
        binding.nameText.setText("ID: " + id);
    }
}
