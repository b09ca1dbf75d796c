/*
 * Lets a caller set the title, hint, button texts and listeners before or after the dialog is
 * built. The setters store the values. onCreate runs when the dialog is first shown; it applies
 * the stored values to the inflated views and wires the buttons to whichever listener is set at
 * click time.
 */
package torvoza.mi.tplayer.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import torvoza.mi.tplayer.R;

/**
 * 输入对话框：标题、输入框和“确定”“取消”两个按钮
 */
public class EditDialog extends Dialog {
    /**
     * This field is public so callers can read or fill the box, but it is null until onCreate has
     * run.
     */
    public EditText et_Name;
    private TextView titleTv;
    private Button yes, no;
    private String titleStr, hintStr, yesStr, noStr;
    private onYesOnclickListener yesOnclickListener;
    private onNoOnclickListener noOnclickListener;

    public interface onYesOnclickListener {
        void onYesClick(String text, String text2);
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }

    public EditDialog(Context context) {
        super(context, R.style.Dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_dialog);
        titleTv = findViewById(R.id.title);
        et_Name = findViewById(R.id.et_Name);
        yes = findViewById(R.id.yes);
        no = findViewById(R.id.no);
        if (titleStr != null) titleTv.setText(titleStr);
        if (hintStr != null) et_Name.setHint(hintStr);
        if (yesStr != null) yes.setText(yesStr);
        if (noStr != null) no.setText(noStr);
        yes.setOnClickListener(v -> {
            // The second argument is always an empty string.
            if (yesOnclickListener != null) yesOnclickListener.onYesClick(et_Name.getText().toString(), "");
        });
        no.setOnClickListener(v -> {
            if (noOnclickListener != null) noOnclickListener.onNoClick();
        });
    }

    /**
     * With a String argument this overload is chosen over Dialog.setTitle, and it writes to the
     * layout's own title view.
     */
    public void setTitle(String title) {
        titleStr = title;
        if (titleTv != null) titleTv.setText(title);
    }

    public void setHint(String hint) {
        hintStr = hint;
        if (et_Name != null) et_Name.setHint(hint);
    }

    /**
     * The button text is only stored, so it shows only if this is called before the dialog is
     * first shown; the listener can change at any time.
     */
    public void setYesOnclickListener(String str, onYesOnclickListener listener) {
        yesStr = str;
        yesOnclickListener = listener;
    }

    public void setNoOnclickListener(String str, onNoOnclickListener listener) {
        noStr = str;
        noOnclickListener = listener;
    }
}
