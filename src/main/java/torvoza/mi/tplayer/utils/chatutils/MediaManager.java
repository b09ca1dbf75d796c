package torvoza.mi.tplayer.utils.chatutils;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

/**
 * Plays one voice message at a time; a new one stops the one playing.
 */
public class MediaManager {
    private static MediaPlayer mMediaPlayer;

    public static void playSound(String path, MediaPlayer.OnCompletionListener onCompletionListener) {
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
        } else {
            mMediaPlayer.reset();
        }
        try {
            mMediaPlayer.setOnCompletionListener(onCompletionListener);
            mMediaPlayer.setDataSource(path);
            mMediaPlayer.prepare();
            mMediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
            if (onCompletionListener != null) {
                // Posted, so the caller has finished setting up its playing state first.
                new Handler(Looper.getMainLooper()).post(() -> onCompletionListener.onCompletion(mMediaPlayer));
            }
        }
    }
}
