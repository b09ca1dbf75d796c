/*
 * Sends a friend request to the user whose id comes in the launching intent, with the text typed
 * in the verification box. The send button builds a request envelope and hands it to
 * ServiceManager.CommonAPI. The success callback pushes the same id and text over SocketService,
 * shows a toast and closes the page. The error callback only shows the message, so the page stays
 * open for another try.
 */
package torvoza.mi.tplayer.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import org.json.JSONObject;

import torvoza.mi.tplayer.R;
import torvoza.mi.tplayer.base.CallBackBase;
import torvoza.mi.tplayer.data.ServiceCMD;
import torvoza.mi.tplayer.service.ServiceManager;
import torvoza.mi.tplayer.service.socket.SocketService;

/**
 * 好友验证：给 UserId 发送好友申请（命令 301，附验证消息），成功后通知对方并关闭
 */
public class VerificationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification);
        // A missing extra gives 0, and the request is still built and sent with userId 0.
        final int userId = getIntent().getIntExtra("UserId", 0);
        final EditText content = findViewById(R.id.verification_content);
        findViewById(R.id.verification_send).setOnClickListener(v -> {
            String text = content.getText().toString();
            try {
                // The payload is turned into a string first and then stored as a string value, so
                // the envelope carries escaped JSON, e.g.
                // "data":"{\"userId\":7,\"content\":\"hi\"}".
                String data = new JSONObject().put("userId", userId).put("content", text).toString();
                String json = new JSONObject().put("cmd", ServiceCMD.ADD_FRIEND_CMD).put("data", data).put("time", 1).put("sign", "").toString();
                ServiceManager.CommonAPI(json, new CallBackBase() {
                    @Override
                    public void onComputeEnd(String val) {
                        // The socket message goes out only after the server call reports success,
                        // so the other side is not told about a request the server refused.
                        SocketService.SendAddFriendMessage(userId, text);
                        Toast.makeText(VerificationActivity.this, "好友申请已发送", Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public void onErrorlCallBack(String msg) {
                        Toast.makeText(VerificationActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                });
            } catch (Exception e) {
                // A failure while building the JSON is only printed, and the user sees no toast.
                e.printStackTrace();
            }
        });
    }
}
