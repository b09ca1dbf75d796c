/*
 * Downloads a URL to a file through the app's shared HTTP client. downloadFile wraps the work in a
 * Single whose map step opens the response stream, copies it to the destination and emits the
 * path. Nothing runs until subscription. The blocking work then runs on the subscribing thread, so
 * a background scheduler is needed.
 */
package app.util;

import app.net.ApiClient;

import io.reactivex.Single;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class FileDownloader {
    public static Single<String> downloadFile(String url, String fileToSave) {
        return Single.just(fileToSave)
                .map(dest -> {
                    InputStream input = openUrlStream(url);
                    File destFile = FileUtils.getFile(dest);
                    copyStream(input, destFile);
                    return dest;
                });
    }

    /**
     * Overwrites destFile, copying in 1 KB chunks until read returns -1. Both streams are closed
     * in finally even if the copy fails. Failures propagate as exceptions rather than a false
     * result.
     */
    public static boolean copyStream(InputStream input, File destFile) throws Exception {
        FileOutputStream output = null;
        try {
            byte[] buffer = new byte[1024];
            output = new FileOutputStream(destFile);
            for (int read; (read = input.read(buffer)) != -1; ) {
                output.write(buffer, 0, read);
            }
            output.flush();
        }
        finally {
            // Close resources
            if (output != null) output.close();
            if (input != null) input.close();
        }

        return true;
    }

    public static InputStream openUrlStream(String url) throws Exception {
        Request request = new Request.Builder().url(url).build();

        Call call = ApiClient.getInstance().getHttpClient().newCall(request);
        Response response = call.execute();
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("Unexpected response code " + response.code());
        }
        // The response stays open until the returned stream is closed, which copyStream does.
        return response.body().byteStream();
    }
}
