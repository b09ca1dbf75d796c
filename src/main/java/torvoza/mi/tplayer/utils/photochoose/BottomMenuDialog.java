/*
 * Inflates the bottom menu layout into a dialog pinned to the bottom edge and labels the confirm
 * and middle buttons from its arguments. The cancel button dismisses the dialog. Callers attach
 * the other actions later through the two setters.
 */
package torvoza.mi.tplayer.utils.photochoose;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import torvoza.mi.tplayer.R;

/**
 * A menu at the bottom of the screen: two choices and “取消”.
 */
public class BottomMenuDialog extends Dialog {
    private final Button confirm;
    private final Button middle;

    public BottomMenuDialog(Context context, String confirmText, String middleText) {
        super(context, R.style.Dialog);
        View view = View.inflate(context, R.layout.dialog_bottom_menu, null);
        confirm = view.findViewById(R.id.menu_confirm);
        middle = view.findViewById(R.id.menu_middle);
        confirm.setText(confirmText);
        middle.setText(middleText);
        view.findViewById(R.id.menu_cancel).setOnClickListener(v -> dismiss());
        setContentView(view);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * The listener does not dismiss the dialog, so a caller that wants it closed must do that
     * itself.
     */
    public void setConfirmListener(View.OnClickListener listener) {
        confirm.setOnClickListener(listener);
    }

    public void setMiddleListener(View.OnClickListener listener) {
        middle.setOnClickListener(listener);
    }
}
