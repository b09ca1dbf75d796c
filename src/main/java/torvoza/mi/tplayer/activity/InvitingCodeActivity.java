/*
 * Sends a code the user types to the server and reacts to the reply. onCreate inflates the layout,
 * initView binds the text field and button, and initData makes the button call confirmcode. That
 * method wraps the code in a two-level JSON request with command 121 and passes it to
 * ServiceManager.CommonAPI. The callback parses the reply with Gson: code 0 updates the shared
 * user info and closes the screen, while any other code shows a toast and leaves it open.
 */
package torvoza.mi.tplayer.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.Gson;

import torvoza.mi.tplayer.R;
import torvoza.mi.tplayer.base.CallBackBase;
import torvoza.mi.tplayer.data.CommonNoData;
import torvoza.mi.tplayer.data.UserInfoData;
import torvoza.mi.tplayer.service.ServiceManager;

import org.json.JSONException;
import org.json.JSONObject;

public class InvitingCodeActivity extends BaseActivity{
	public EditText et_inviting_codes;
	public Button btn_inviting_codes;
	Dialog mDialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_inviting_codes);
		initView();
		initData();
	}
	private void initView() {
		initTitle(true, true, "激活码", "", false, "");
		et_inviting_codes=(EditText) findViewById(R.id.et_inviting_codes);
		btn_inviting_codes=(Button) findViewById(R.id.btn_inviting_codes);
	}
	public void initData() {
		btn_inviting_codes.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v) {
				confirmcode();
			}

		});		
	}
	/**
	 * Reads the field at click time; JSONObject.quote escapes quotes and backslashes, so input
	 * such as a"b cannot break either JSON level.
	 */
	public void confirmcode() {		
			// the "data" field carries its own JSON as a string, so both levels are escaped
			String data = "{\"code\":"
					+ JSONObject.quote(et_inviting_codes.getText().toString())
					+ "}";
			String str = "{\"cmd\":"
					+ 121
					+ ",\"data\":"
					+ JSONObject.quote(data)
					+ ",\"time\":" + 1 + ",\"sign\":\"" + ""
					+ "\"}";
			
			try {
				ServiceManager.CommonAPI(str, new CallBackBase() {
					
					@Override
					public void onNormalCallBack() {

					}
					
					@Override
					public void onErrorlCallBack(String errorMessage) {

					}
					@Override
					public void onComputeEnd(String s) throws JSONException {
						Log.d("YFDHG json", s);
						CommonNoData bean = new Gson().fromJson(s, CommonNoData.class);
						// On success, moods_little_time on the UserInfoData singleton is set to a
						// fixed value, so other code reading that singleton sees the change.
						if (bean.code == 0 ) {
							UserInfoData.getInstance().data.moods_little_time = 9999909;
							Toast.makeText(InvitingCodeActivity.this, "动态头像已成功激活" , Toast.LENGTH_LONG).show();
							InvitingCodeActivity.this.finish();
						}
						else {
							Toast.makeText(InvitingCodeActivity.this, "激活码不存在，请重新尝试" , Toast.LENGTH_LONG).show();
							
						}

					}									
				});

			} catch (Exception e) {
				// Failures from CommonAPI are only printed, so the user sees no message.
				e.printStackTrace();
			}

		
	
}
	
}
