/*
 * Inflates a text-and-icon binding into this LinearLayout and shows a level as "Lv " followed by
 * the number, so level 5 reads "Lv 5". The binding adapter also picks one of two backgrounds based
 * on tranH.
 */
package torvoza.mi.tplayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;

import app.binding2.ItemTextIconBinding;

public class LevelView extends LinearLayout {
    public ItemTextIconBinding binding;

    public LevelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = ItemTextIconBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    /**
     * With requireAll false either attribute may be omitted; an omitted int or boolean arrives as
     * 0 or false, giving "Lv 0" or the second background.
     */
    @BindingAdapter(value = {"level", "tranH"}, requireAll = false)
    public static void bindLevel(LevelView view, int level, boolean tranH) {
        view.setInfo(level);
        if (tranH) {
            view.setBackgroundResource(2131231275);
        } else {
            view.setBackgroundResource(2131231179);
        }
    }

    public void setInfo(int level) {
        binding.nameText.setText("Lv " + level);
    }
}
