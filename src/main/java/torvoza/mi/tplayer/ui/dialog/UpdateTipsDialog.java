/*
 * Dialog that offers an app update described by a VersionBean. It shows the version text and hides
 * the later button when the update is mandatory. The update button starts a download through
 * DownApkHelper, and the later button closes the dialog and then notifies the caller's listener.
 * Back presses and outside taps cannot close the dialog.
 */
package torvoza.mi.tplayer.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.common.data.bean.VersionBean;

import torvoza.mi.tplayer.R;
import torvoza.mi.tplayer.ui.splash.DownApkHelper;

public class UpdateTipsDialog extends Dialog {

  public TextView contentText, updateButton, laterButton;
  public VersionBean versionBean;
  public View.OnClickListener cancelListener;

  /**
   * cancelListener may be null, in which case the later button only dismisses.
   */
  public UpdateTipsDialog(@NonNull Context context,
                          VersionBean versionBean, View.OnClickListener cancelListener) {
    super(context, R.style.Dialog);
    this.versionBean = versionBean;
    this.cancelListener = cancelListener;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_update_tips);

    this.contentText = findViewById(R.id.message_view);
    this.updateButton = findViewById(R.id.left_button);
    this.laterButton = findViewById(R.id.later_button);

    contentText.setText(versionBean.content);
    // a mandatory update hides the "later" button
    laterButton.setVisibility(versionBean.must == 1 ? View.INVISIBLE : View.VISIBLE);

    laterButton.setOnClickListener(v -> {
      // The dialog is dismissed before the listener runs.
      dismiss();
      if (cancelListener != null) {
        cancelListener.onClick(v);
      }
    });
    updateButton.setOnClickListener(v -> {
      // The later button is hidden as the download starts. This button itself never dismisses the
      // dialog.
      laterButton.setVisibility(View.INVISIBLE);
      new DownApkHelper(updateButton, versionBean).start();
    });

    // With both turned off, the later button is the only path in this class that closes the
    // dialog.
    setCancelable(false);
    setCanceledOnTouchOutside(false);
  }
}
