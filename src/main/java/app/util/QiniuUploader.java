package app.util;

import com.common.data.bean.common.BaseBean;
import com.common.data.repository.exception.ApiException;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.chat.UserManager;
import app.net.ApiClient;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads images and videos, blocking, to the file store (the server address of ApiClient,
 * "uploadtxt"), and gives back the address each file is served from. Call it off the main thread.
 */
public class QiniuUploader {

    public static String uploadFile(String path, String key) throws Exception {
        File file = new File(path);
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("txt", key, RequestBody.create(MediaType.parse("multipart/form-data"), file))
                .build();
        String base = ApiClient.serverUrl();
        Request request = new Request.Builder()
                .url(base.endsWith("/") ? base + "uploadtxt" : base + "/uploadtxt")
                .header("token", String.valueOf(UserManager.getInstance().getUser().token))
                .header("userId", String.valueOf(UserManager.getInstance().getUser().userId))
                .post(body)
                .build();
        try (Response response = ApiClient.getInstance().createClient().newCall(request).execute()) {
            BaseBean<?> bean = JsonUtils.getInstance().fromJson(response.body().string(), BaseBean.class);
            if (bean == null || bean.errorCode != 0 || bean.data == null) {
                throw new ApiException(bean == null ? -1 : bean.errorCode, bean == null ? "上传失败" : bean.error);
            }
            return String.valueOf(bean.data);
        }
    }

    /**
     * Each file goes up under "<time>_<index><keyPart>"; the addresses come back in the same order.
     */
    public static List<String> uploadFiles(List<String> paths, String keyPart, boolean compress, boolean multiple) throws Exception {
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < paths.size(); i++) {
            urls.add(uploadFile(paths.get(i), System.currentTimeMillis() + "_" + i + keyPart));
        }
        return urls;
    }
}
