// Stand-in for duma's SwitchView (not served): an on/off switch (the platform Switch) that toggles on
// a click and then tells its onClickCheckedListener, which reads isChecked().
package com.duma.ld.mylibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

public class SwitchView extends Switch {
    public interface onClickCheckedListener {
        void onClick();
    }

    public SwitchView(Context context) {
        super(context);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnClickCheckedListener(onClickCheckedListener listener) {
        setOnClickListener(v -> listener.onClick());
    }
}
