/*
 * Receives WeChat SDK callbacks for share, payment and login, turns each response into a toast or
 * a login event, then finishes. onCreate and onNewIntent hand the delivered intent to
 * IWXAPI.handleIntent, which calls back onResp. onResp skips transactions already seen and maps
 * the response to a message inside an RxJava Single. The subscriber shows any non-empty message
 * and closes the activity, and onDestroy releases the subscription.
 */
package torvoza.mi.tplayer.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.common.data.bean.WxLoginBean;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.net.rx.ThreadTransformers;
import app.util.AppInitializer;
import app.util.RxBus;
import app.util.TextFormatter;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    public IWXAPI wxApi;
    /**
     * Transaction ids already processed by this instance; a response whose id is listed is
     * dropped, so a repeated delivery causes no second toast or finish.
     */
    public List<String> handledTransactions = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        wxApi.handleIntent(getIntent(), this);
        try {
            Intent intent = getIntent();
            wxApi.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Disposable disposable;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.disposable != null && !this.disposable.isDisposed()) {
            // Disposing stops a pending subscriber from showing a toast or calling finish after
            // destruction.
            this.disposable.dispose();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest delivery when the activity instance is
        // reused.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // The check and the add happen under one lock so two deliveries of the same transaction
        // cannot both pass.
        synchronized (this) {
            if (handledTransactions.contains(baseResp.transaction)) {
                return;
            }
            handledTransactions.add(baseResp.transaction);
            disposable = Single.just(baseResp)
                    .map(resp -> {
                        // An empty message means no toast; response types other than share, pay
                        // and auth leave it empty.
                        String msg = "";
                        // For share and pay, errCode 0 gives the success word, -2 (user cancel in
                        // the SDK) the cancel word and anything else the failure word, then the
                        // action prefix is added; a cancelled share yields the share prefix
                        // followed by the cancel word.
                        if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                            //微信分享回调
                            msg = (resp.errCode == 0 ? "成功" :
                                    (resp.errCode == -2 ? "取消" : "失败"));
                            msg = "分享" + msg;
                        } else if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
                            //微信支付回调
                            msg = resp.errCode == 0 ? "成功" :
                                    (resp.errCode == -2 ? "取消" : "失败");
                            msg = "支付" + msg;
                        } else if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                            //微信登录回调
                            switch (resp.errCode) {
                                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                                    msg = "拒绝授权！请重新授权";
                                    break;
                                case BaseResp.ErrCode.ERR_USER_CANCEL:
                                    msg = "取消授权！请重新授权";
                                    break;
                                case BaseResp.ErrCode.ERR_OK:
                                    // Round-tripping through a Bundle rebuilds the generic
                                    // response as SendAuth.Resp so the authorization code can be
                                    // read.
                                    Bundle bundle = new Bundle();
                                    resp.toBundle(bundle);
                                    SendAuth.Resp sendAuthResp = new SendAuth.Resp(bundle);
                                    String code = sendAuthResp.code;
                                    // Login success posts the code on RxBus and leaves msg empty,
                                    // so no toast is shown.
                                    RxBus.getInstance().post(new WxLoginBean(code));
                                    break;
                                default:
                                    msg = "授权返回!！请重新授权";
                                    break;
                            }
                        }
                        return msg;
                    })
                    .compose(ThreadTransformers.singleIoThenMain())
                    .subscribe(msg -> {
                        if (TextFormatter.isNotEmpty(msg)) {
                            AppInitializer.showToast(msg);
                        }
                        // Finishes whether or not a message was shown, and the error handler below
                        // finishes too, so each handled response closes the activity.
                        finish();
                    }, throwable -> {
                        throwable.printStackTrace();
                        finish();
                    });
        }
    }
}
