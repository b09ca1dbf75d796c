/*
 * Account-security screen with two actions: one opens the password-reset screen, the other asks
 * for confirmation in a dialog and then sends an account-cancellation request to the service.
 * onCreate inflates the layout, initView finds the title bar and the two buttons, and initData
 * attaches the click handlers. The dialog is kept in mDialog so that its button listener, which is
 * created before the dialog exists, can still close it. A successful cancellation sends the user
 * to the login guide screen and closes this one.
 */
package torvoza.mi.tplayer.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.gson.Gson;

import torvoza.mi.tplayer.R;
import torvoza.mi.tplayer.ui.login.ResetPasswordActivity;
import torvoza.mi.tplayer.base.CallBackBase;
import torvoza.mi.tplayer.data.CommonNoData;
import torvoza.mi.tplayer.service.ServiceManager;
import torvoza.mi.tplayer.utils.DialogCreator;

import org.json.JSONException;

public class AccountSafeActivity extends BaseActivity {
    private RelativeLayout btn_restPW;
    private Button btn_cancelaccount;
    /**
     * Assigned on each click of the cancel-account button. The confirm listener reads it only when
     * clicked, and by then createDialog has already set it.
     */
    Dialog mDialog;

    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(R.layout.accountsafe);

        // Order matters: initData dereferences the button fields that initView assigns, so
        // swapping these calls would throw a NullPointerException.
        initView();
        initData();
    }

    private void initView() {
        initTitle(true, true, "账号安全", "", false, "");

        btn_restPW = findViewById(R.id.btn_restPW);
        btn_cancelaccount = findViewById(R.id.btn_cancelaccount);
    }


    public void initData() {
        btn_restPW.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(AccountSafeActivity.this, ResetPasswordActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.anim_slide_in, R.anim.anim_none);
            }
        });

        btn_cancelaccount.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                View.OnClickListener quitListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Any click closes the dialog. The confirm button first fires the
                        // cancellation request, and that request's callback, not this listener,
                        // decides what happens next.
                        switch (view.getId()) {
                            case R.id.jmui_cancel_btn:
                                mDialog.cancel();
                                break;
                            case R.id.jmui_commit_btn:
                                accountCancel();
                                mDialog.cancel();
                                break;
                        }
                        mDialog.cancel();
                    }
                };
                mDialog = DialogCreator.createDialog(AccountSafeActivity.this, "注销账号将会删除账户相关所有内容,是否确定注销?", quitListener);
                // Width is 80% of the screen width, truncated to int, so 1080 px gives 864 px;
                // height wraps the content. The window is sized before it is shown.
                mDialog.getWindow().setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
                mDialog.show();
            }
        });
    }

    public void accountCancel() {
        try {
            // The envelope carries command 119, an empty object sent as a JSON string in data, a
            // fixed time of 1 and an empty sign.
            String Json = "{\"cmd\":" + 119 + ",\"data\":\"" + "{}" + "\",\"time\":" + 1 + ",\"sign\":\"\"}";
            ServiceManager.CommonAPI(Json, new CallBackBase() {
                public void onComputeEnd(String json) throws JSONException {
                    Log.d("accountCancel json", json);
                    CommonNoData commonNoData = new Gson().fromJson(json, CommonNoData.class);
                    // Code 0 is success. Any other code, like the error callback below, only shows
                    // a failure toast and leaves this screen open.
                    if (commonNoData.code == 0) {
                        Toast.makeText(AccountSafeActivity.this, "账号已成功注销", Toast.LENGTH_LONG).show();
                        Intent intent = new Intent();
                        intent.setClass(AccountSafeActivity.this, LoginGuideActivity.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.anim_slide_in, R.anim.anim_none);
                        // Finishing removes this screen from the back stack once the user has been
                        // sent to the login guide.
                        AccountSafeActivity.this.finish();
                    } else {
                        Toast.makeText(AccountSafeActivity.this, "账号注销失败，请重新尝试", Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onNormalCallBack() {

                }

                @Override
                public void onErrorlCallBack(String msg) {
                    Toast.makeText(AccountSafeActivity.this, "账号注销失败，请重新尝试", Toast.LENGTH_LONG).show();

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
