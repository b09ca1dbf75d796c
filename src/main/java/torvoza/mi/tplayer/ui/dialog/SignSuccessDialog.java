/*
 * Simple dialog that shows a fixed title and message. Both are passed to the constructor and set
 * in onCreate, and tapping the message text closes the dialog. After each show, the window
 * background is made transparent.
 */
package torvoza.mi.tplayer.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hyphenate.easeui.R;

public class SignSuccessDialog extends Dialog {
    public String title;
    public String message;


    public SignSuccessDialog(@NonNull Context context, String title, String message) {
        super(context);
        this.title = title;
        this.message = message;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(torvoza.mi.tplayer.R.layout.dialog_sign_success);

        // The title view id comes from the EaseUI library's R class, while the layout and message
        // id come from the app's R.
        TextView titleView = findViewById(R.id.title_view);
        titleView.setText(title);

        TextView messageView = findViewById(torvoza.mi.tplayer.R.id.message_text);
        messageView.setText(message);
        // Only the message text is clickable. The dialog stays cancelable by back press or an
        // outside tap, as Dialog allows by default.
        messageView.setOnClickListener(v -> {
            dismiss();
        });
    }

    @Override
    public void show() {
        super.show();
        // Applied after super.show(), so it runs on every show.
        makeBackgroundTransparent();
    }

    public final void makeBackgroundTransparent() {
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

}
