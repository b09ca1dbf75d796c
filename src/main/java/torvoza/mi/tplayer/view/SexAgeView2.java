/*
 * Age-and-sex badge like SexAgeView but without touching its own background; the tranH flag picks
 * which icon set is used.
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
import app.binding2.TextImageItemBinding;

public class SexAgeView2 extends LinearLayout {
    public TextImageItemBinding binding = TextImageItemBinding.inflate(LayoutInflater.from(getContext()), this, true);

    public SexAgeView2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @BindingAdapter(value = {"sex", "age", "tranH"}, requireAll = false)
    public static void bindSexAge(SexAgeView2 view, String sex, int age, boolean tranH) {
        view.setSexAge(sex, age, tranH);
    }

    /**
     * With tranH true the icon uses the drawable variants, otherwise the mipmap icons; any sex not
     * matched by isMale takes the female image, and an omitted tranH binds as false.
     */
    public void setSexAge(String sex, int age, boolean tranH) {
        binding.text.setText(String.valueOf(age));
        if (TextFormatter.isMale(sex)) {
            binding.icon.setImageResource(tranH ? R.drawable.male_bg : R.mipmap.rb_ic_male);
        } else {
            binding.icon.setImageResource(tranH ? R.drawable.female_bg : R.mipmap.rb_ic_female);
        }
    }
}
