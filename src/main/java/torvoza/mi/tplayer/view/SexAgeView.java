/*
 * Compact badge showing an age with a male or female icon on a matching background, set through
 * the sex/age binding adapter.
 */
package torvoza.mi.tplayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;

import app.util.TextFormatter;
import torvoza.mi.tplayer.R;
import app.binding2.ItemTextIconBinding;

public class SexAgeView extends LinearLayout {
    public ItemTextIconBinding binding = ItemTextIconBinding.inflate(LayoutInflater.from(getContext()), this, true);

    public SexAgeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * With requireAll false, an attribute left out arrives as its default, null for sex and 0 for
     * age.
     */
    @BindingAdapter(value = {"sex", "age"}, requireAll = false)
    public static void bindSexAge(SexAgeView view, String sex, int age) {
        view.setSexAge(sex, age);
        // Any sex for which isMale is false gets the female background; setSexAge applies the same
        // test to pick the icon.
        if (TextFormatter.isMale(sex)) {
            view.setBackgroundResource(R.drawable.bg_male_no_radius);
        } else {
            view.setBackgroundResource(R.drawable.bg_female_no_radius);
        }
    }

    public void setSexAge(String sex, int age) {
        // The age is shown as plain digits, so 0 appears when no age is bound.
        binding.nameText.setText(String.valueOf(age));
        if (TextFormatter.isMale(sex)) {
            binding.iconView.setImageResource(R.mipmap.rb_ic_male);
        } else {
            binding.iconView.setImageResource(R.mipmap.rb_ic_female);
        }
    }
}
