/*
 * Recognises video links by file extension and builds a VideoInfoBean whose duration comes from
 * the media's metadata.
 */
package app.util;

import android.media.MediaMetadataRetriever;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.model.bean.VideoInfoBean;

/**
 * 网页视频：按扩展名识别，读取时长
 */
public class VideoUtils {
    private static final List<String> VIDEO_EXTENSIONS = Arrays.asList("mp4", "m3u8", "flv", "avi", "mkv", "mov", "wmv", "rmvb", "3gp", "webm", "ts");

    public static boolean isVideoExtension(String extension) {
        // Expects the bare extension: "MP4" matches after lower-casing, but ".mp4" does not.
        // Locale.ROOT keeps the lowering independent of the device language.
        return extension != null && VIDEO_EXTENSIONS.contains(extension.toLowerCase(Locale.ROOT));
    }

    /**
     * 在后台线程调用：读取视频时长（秒），读不到时为0
     */
    public static VideoInfoBean createVideoInfo(String url, String fileName, String pageTitle) {
        double duration = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // The empty header map selects the overload meant for network addresses.
            retriever.setDataSource(url, new HashMap<>());
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // Metadata gives milliseconds as text, so "125500" becomes 125.5 seconds.
            if (ms != null) duration = Long.parseLong(ms) / 1000.0;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        return new VideoInfoBean(fileName, duration, pageTitle);
    }
}
