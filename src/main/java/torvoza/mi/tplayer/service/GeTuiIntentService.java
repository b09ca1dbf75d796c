/*
 * Relays GeTui SDK callbacks to the app: the SDK client id is saved through UserManager, and each
 * pass-through message is parsed as JSON and shown as a local notification. The other callbacks do
 * nothing.
 */
package torvoza.mi.tplayer.service;

import android.content.Context;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import app.chat.UserManager;
import app.util.NotificationHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class GeTuiIntentService extends GTIntentService
{
	@Override
	public void onReceiveServicePid(Context context, int pid)
	{

	}

	@Override
	public void onReceiveClientId(Context context, String clientid)
	{
		UserManager.getInstance().saveCid(clientid);
	}

	@Override
	public void onReceiveMessageData(Context context, GTTransmitMessage msg)
	{
		// The payload bytes are decoded with the platform default charset.
		String dataResult = new String(msg.getPayload());
		try {
			JSONObject json = new JSONObject(dataResult);
			String push_title = json.optString("push_title", "");
			String push_body = json.optString("push_body", "");
			// push_body is nested JSON text; when it is missing, its empty default makes this
			// constructor throw and no notification is shown.
			JSONObject bodyObj = new JSONObject(push_body);
			String content = bodyObj.optString("content", "");
			bodyObj.optString("userId", "");
			// The notification id is the current epoch time in seconds, so two messages that
			// arrive within the same second share an id.
			NotificationHelper.showMessageNotification(context, push_title, content, (int) (System.currentTimeMillis()/1000L), "getui");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}


	@Override
	public void onReceiveOnlineState(Context context, boolean online)
	{
	}

	@Override
	public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage)
	{

	}

	@Override
	public void onNotificationMessageArrived(Context context, GTNotificationMessage msg)
	{
	}

	@Override
	public void onNotificationMessageClicked(Context context, GTNotificationMessage msg)
	{
	}
}
