package torvoza.mi.tplayer.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * A dialog sheet at the bottom of the screen, as wide as the screen. Subclasses build their content
 * in onCreate(), which runs while the dialog is constructed, so their views exist right after
 * super(context).
 */
public abstract class BottomDialogBase extends Dialog {

    public BottomDialogBase(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        onCreate();
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    protected abstract void onCreate();
}
