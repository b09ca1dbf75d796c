/*
 * Runs playback as a started service driven by the "opt" extra. A value of 0, which is also the
 * default, records the media name and posts the playing notification; any other value, or a null
 * intent, removes that notification and stops the service. On Android O and later the service is
 * promoted to foreground with a notification that opens the player screen. Earlier versions only
 * post a notification through NotificationHelper.
 */
package torvoza.mi.tplayer.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.zxt.dlna.R;

import app.chat.RoomManager;
import app.util.NotificationHelper;
import app.util.TextFormatter;

public class PlayForegroundService extends Service
{
	public String mediaName;

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A null intent, as delivered on a sticky restart, takes the stop path instead of showing
		// a notification.
		int opt = intent == null ? 1 : intent.getIntExtra("opt", 0);
		if (opt == 0) {
			mediaName = intent.getStringExtra("name");
			showForegroundNotification();
		} else {
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
				stopForeground(Service.STOP_FOREGROUND_REMOVE);
			NotificationHelper.cancelAllNotifications();
			stopSelf();
		}
		return super.onStartCommand(intent, flags, startId);
	}

	public final void showForegroundNotification()
	{
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
		{
			NotificationHelper.ensureNotificationManager(this);
			Intent playerIntent = new Intent();
			playerIntent.setClassName(this.getPackageName(), "torvoza.mi.tplayer.ui.player.WjPlayerActivity");
			playerIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			PendingIntent playerPendingIntent = PendingIntent.getActivity(this, 0x7FFFFFFF, playerIntent, PendingIntent.FLAG_UPDATE_CURRENT);
			Notification.Builder nbuilder = new Notification.Builder(this.getApplicationContext(), "播放器");
			// Concatenating with "" turns a null room name into the text "null" instead of
			// throwing.
			nbuilder.setContentTitle("" + RoomManager.getInstance().getRoomInfo().roomName)
					.setSmallIcon(R.mipmap.icon).setContentText("正在播放："+(TextFormatter.isEmpty(mediaName)?"":mediaName)).setContentIntent(playerPendingIntent);
			startForeground(0x7FFFFFFF, nbuilder.build());
		}
		else
		{
			NotificationHelper.showPlayingNotification(this, mediaName);
		}
	}

	@Nullable
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
