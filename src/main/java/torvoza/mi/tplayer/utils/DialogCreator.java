/*
 * Builds the app's common dialogs from layout resources on the R.style.Dialog theme. The tip
 * dialog is a PromptDialog that comes back unshown. The loading and save-image dialogs are shown
 * before they return, and the confirm dialog comes back unshown. The save-image sheet reuses the
 * loading layout with its progress view hidden.
 */
package torvoza.mi.tplayer.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import torvoza.mi.tplayer.R;
import torvoza.mi.tplayer.ui.dialog.PromptDialog;

/**
 * 创建常用对话框
 */
public class DialogCreator {

    /**
     * 提示对话框：标题“提示”、给出的内容和“取消”按钮；确认按钮由调用方设置
     */
    public static PromptDialog createTipDialog(Context context, CharSequence content) {
        PromptDialog dialog = new PromptDialog(context);
        dialog.setTitleText("提示");
        dialog.setContent(content);
        dialog.setRightButton("取消", null);
        return dialog;
    }

    /**
     * 显示一个加载中对话框并返回它
     */
    public static Dialog createLoadingDialog(Context context, String msg) {
        // Defaults to cancelable, so the back key can close it.
        return createLoadingDialog(context, msg, true);
    }

    public static Dialog createLoadingDialog(Context context, String msg, boolean cancelable) {
        Dialog dialog = new Dialog(context, R.style.Dialog);
        View view = View.inflate(context, R.layout.dialog_loading, null);
        ((TextView) view.findViewById(R.id.loading_text)).setText(msg);
        dialog.setContentView(view);
        dialog.setCancelable(cancelable);
        // Touches outside never close it, even when cancelable is true, so only the back key or
        // dismiss can.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    /**
     * 底部“保存图片”选项，点击后回调并关闭
     */
    public static Dialog showSaveImageDialog(Context context, View.OnClickListener listener) {
        Dialog dialog = new Dialog(context, R.style.Dialog);
        View view = View.inflate(context, R.layout.dialog_loading, null);
        view.findViewById(R.id.loading_progress).setVisibility(View.GONE);
        TextView text = view.findViewById(R.id.loading_text);
        text.setText("保存图片");
        // Runs the caller's listener first, then closes the sheet on the same tap.
        text.setOnClickListener(v -> {
            listener.onClick(v);
            dialog.dismiss();
        });
        dialog.setContentView(view);
        // Pins the sheet to the bottom edge of the screen.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
        return dialog;
    }

    /**
     * 确认对话框：内容、“取消”(jmui_cancel_btn) 和“确定”(jmui_commit_btn)，两个按钮都交给 listener
     */
    public static Dialog createDialog(Context context, String msg, View.OnClickListener listener) {
        Dialog dialog = new Dialog(context, R.style.Dialog);
        View view = View.inflate(context, R.layout.dialog_confirm, null);
        ((TextView) view.findViewById(R.id.loading_text)).setText(msg);
        // Both buttons share one listener, so it must tell them apart by the clicked view's id.
        view.findViewById(R.id.jmui_cancel_btn).setOnClickListener(listener);
        view.findViewById(R.id.jmui_commit_btn).setOnClickListener(listener);
        dialog.setContentView(view);
        return dialog;
    }
}
