package torvoza.mi.tplayer.utils.dialog;

import android.app.Dialog;
import android.content.Context;

import torvoza.mi.tplayer.utils.DialogCreator;

/**
 * One loading dialog at a time: show opens it over the given screen, dismiss closes it.
 */
public class LoadDialog {
    private static Dialog loadDialog;

    public static void show(Context context) {
        dismiss(context);
        loadDialog = DialogCreator.createLoadingDialog(context, "加载中...");
    }

    public static void dismiss(Context context) {
        if (loadDialog != null && loadDialog.isShowing()) loadDialog.dismiss();
        loadDialog = null;
    }
}
