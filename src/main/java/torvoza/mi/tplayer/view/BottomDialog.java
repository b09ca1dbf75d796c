package torvoza.mi.tplayer.view;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import torvoza.mi.tplayer.R;
import torvoza.mi.tplayer.base.CallBackBase;
import torvoza.mi.tplayer.utils.ToastUtil;

/**
 * A bottom dialog with two clickable rows. The first row passes control to the caller through
 * callback.onNormalCallBack. The second row shows a report-received toast and closes the dialog
 * itself.
 */
public class BottomDialog extends BottomDialogBase implements View.OnClickListener{
    public TextView title1;
    /**
     * Must be assigned before title1 is tapped, because the click handler calls onNormalCallBack
     * on it directly.
     */
    public CallBackBase callback;
    Activity mContext;

    public BottomDialog(Activity context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void onCreate() {
        setContentView(R.layout.dialog_bottom);
        title1 = (TextView) findViewById(R.id.title1);
        title1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is not dismissed here, so closing it is left to the callback.
                callback.onNormalCallBack();
            }
        });
        findViewById(R.id.title2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.shortToast(getContext(),"举报信息已经收到了,我们会尽快处理");
                BottomDialog.this.dismiss();
            }
        });
    }

    @Override
    public void onClick(View view) {
        this.dismiss();
    }
}
