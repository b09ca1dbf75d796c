/*
 * Hands url and path to FileDownloader.downloadFile and returns its Single unchanged.
 */
package lib.core.common.util;

import app.util.FileDownloader;

import io.reactivex.Single;

/**
 * 下载文件，完成后给出保存的路径
 */
public class DownUtils {
    public static Single<String> downUrlFile(String url, String path) {
        return FileDownloader.downloadFile(url, path);
    }
}
