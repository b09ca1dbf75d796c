/*
 * Full-screen notice dialog with one button that closes it; it cannot be dismissed by touching
 * outside.
 */
package torvoza.mi.tplayer.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import torvoza.mi.tplayer.R;

public class DisclaimerDialog extends Dialog {


    private onNoOnclickListener noOnclickListener;
    private Button yes;
    private TextView titleTv;
    public interface onNoOnclickListener {
        public void onNoClick();
    }

    private onYesOnclickListener yesOnclickListener;

    public interface onYesOnclickListener {
        public void onYesClick(String filePath, String url);
    }

    public DisclaimerDialog(Context context) {
        // The Dialog_Msg style supplies the window theme.
        super(context, R.style.Dialog_Msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.disclaimerdialog);
        //点击外部不可dismiss
        setCanceledOnTouchOutside(false);

        initView();
        initData();
        initEvent();

    }

    private void initView() {
        yes= (Button) findViewById(R.id.yes);
        // The button only dismisses the dialog; nothing else is notified.
        yes.setOnClickListener(v -> {
            dismiss();
        });
        titleTv= (TextView) findViewById(R.id.title);

    }

    /**
     * The window size is changed after super.show(), once the window exists; the width and height
     * are set to match the parent and the decor view's padding is set to zero so the content fills
     * the screen.
     */
    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width =WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height =WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0,0,0,0);
        getWindow().setAttributes(attributes);
    }

    private void initData() {

    }

    private void initEvent() {

    }

}
