/*
 * Posts notifications that open an activity when tapped, creating one static NotificationManager
 * and, on Android O and later, its two channels the first time it is needed. Message notifications
 * use the high-importance channel and open the activity named by BaseApp.homeActivityName; the
 * playing notification uses the low-importance channel and a fixed player activity.
 */
package app.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.common.data.BaseApp;

import app.chat.RoomManager;

/**
 * 通知栏：聊天、房间、互动消息和正在播放
 */
public class NotificationHelper {
    public static NotificationManager manager;

    public static void ensureNotificationManager(Context context) {
        // Channels are created only together with the manager, so they exist before any notify on
        // that channel.
        if (manager == null) {
            manager = (NotificationManager) context.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                manager.createNotificationChannel(new NotificationChannel("消息", "消息", NotificationManager.IMPORTANCE_HIGH));
                manager.createNotificationChannel(new NotificationChannel("播放器", "播放器", NotificationManager.IMPORTANCE_LOW));
            }
        }
    }

    /**
     * 点击打开首页；type 作为通知的标签，不同种类的同号通知互不覆盖
     */
    public static void showMessageNotification(Context context, String title, String content, int id, String type) {
        show(context, "消息", type, id, title, content, BaseApp.homeActivityName);
    }

    public static void showPlayingNotification(Context context, String mediaName) {
        // A fixed id and null tag mean each call replaces the previous playing notification; a
        // null media name shows only the prefix.
        show(context, "播放器", null, 0x7FFFFFFF, RoomManager.getInstance().getRoomInfo().roomName,
                "正在播放：" + (mediaName == null ? "" : mediaName), "torvoza.mi.tplayer.ui.player.WjPlayerActivity");
    }

    public static void cancelAllNotifications() {
        // Before the first notification the manager is null and there is nothing to cancel.
        if (manager != null) {
            manager.cancelAll();
        }
    }

    private static void show(Context context, String channel, String tag, int id, String title, String content, String activity) {
        ensureNotificationManager(context);
        Intent intent = new Intent().setClassName(context.getPackageName(), activity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Using the notification id as request code keeps pending intents of different ids apart;
        // FLAG_UPDATE_CURRENT refreshes one that already exists, and Android 12 requires an
        // explicit mutability flag such as FLAG_IMMUTABLE.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        manager.notify(tag, id, new NotificationCompat.Builder(context, channel)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .build());
    }
}
