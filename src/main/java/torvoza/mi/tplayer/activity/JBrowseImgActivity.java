/*
 * Turns address strings into ImageInfo entries and starts ImagePreview at the given index.
 */
package torvoza.mi.tplayer.activity;

import android.content.Context;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;
import torvoza.mi.tplayer.wxapi.Constants;

/**
 * 浏览大图：交给新版的图片预览（ImagePreview），从 position 那张开始；相对路径加上服务器地址
 */
public class JBrowseImgActivity {

    public static void start(Context context, List<String> urls, int position, List<Rect> rects) {
        List<ImageInfo> list = new ArrayList<>();
        for (String url : urls) {
            ImageInfo info = new ImageInfo();
            // Example: img/a.jpg gets Constants.baseUrl in front, while anything starting with
            // http or / is kept as is. One address serves as both original and thumbnail.
            String full = url.startsWith("http") || url.startsWith("/") ? url : Constants.baseUrl + url;
            info.setOriginUrl(full);
            info.setThumbnailUrl(full);
            list.add(info);
        }
        ImagePreview.getInstance().setContext(context).setIndex(position).setImageInfoList(list).start();
    }
}
