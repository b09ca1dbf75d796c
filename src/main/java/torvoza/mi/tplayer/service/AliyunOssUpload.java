/*
 * Uploads one local file to an OSS bucket through the Alibaba Cloud OSS Android SDK, reporting the
 * result through CallBackBase and the progress through ProgressCallback. The constructor only
 * stores the context, endpoint, bucket and key pair. initOSSClient must run before beginupload,
 * because beginupload uses the oss client that it builds. beginupload starts an asynchronous put,
 * turns progress into a percentage and then blocks until the task ends. On success the callback
 * gets a URL made of a fixed host prefix and the object key, and on failure it gets a fixed
 * message.
 */
package torvoza.mi.tplayer.service;

import android.content.Context;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import torvoza.mi.tplayer.base.CallBackBase;

import org.json.JSONException;

public class AliyunOssUpload{

    private String endpoint;
    private String bucketName;
    /**
     * Handed with the id to a plain-text credential provider in initOSSClient, which signs each
     * request with this key pair.
     */
    private String accessKeyId;
    private String accessKeySecret;

    private Context context;
    public OSS oss;
    public CallBackBase callback;
    private ProgressCallback progressCallback;

    public AliyunOssUpload(Context context, String accessKeyId, String accessKeySecret, String endpoint, String bucketName) {
        this.context = context;
        this.endpoint = endpoint;
        this.bucketName = bucketName;
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
    }


    /**
     * Each call builds a new client and replaces oss, so calling it again discards the earlier
     * client.
     */
    public void initOSSClient() {
        OSSPlainTextAKSKCredentialProvider credentialProvider =
                new OSSPlainTextAKSKCredentialProvider(accessKeyId, accessKeySecret);

        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(8); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        oss = new OSSClient(context, endpoint, credentialProvider, conf);

    }

    // 上传文件并阻塞等待完成
    public void beginupload(String objectKey, String uploadFilePath) {
        // A null or empty key returns at once, with no log entry and no call to callback.
        if (objectKey == null || objectKey.equals("")) {
            return;
        }
        PutObjectRequest put = new PutObjectRequest(bucketName, objectKey, uploadFilePath);
        // The request object already exists when this check runs. An empty or null path also
        // returns without telling callback anything.
        if (uploadFilePath == null || uploadFilePath.equals("")) {
            Log.d("请选择图片....", "");
            return;
        }

        Log.d("正在上传中....", "");

        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d("currentSize: ", currentSize + " totalSize: " + totalSize);
                // Example: 512 of 2048 bytes gives 0.25, then 25.0. A totalSize of 0 makes the
                // double division yield NaN or Infinity rather than throw.
                double plan = currentSize * 1.0 / totalSize;
                plan = plan * 100;
                if (AliyunOssUpload.this.progressCallback != null) {
                    AliyunOssUpload.this.progressCallback.onProgressCallback(plan);
                }

            }
        });


        OSSAsyncTask<PutObjectResult> task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.d("UploadSuccess", "UploadSuccess");
                // The reported URL is a fixed host prefix plus request.getObjectKey(). The bucket
                // and endpoint fields play no part in it.
                String completePath = "https://media-bucket.example/" + request.getObjectKey();
                Log.d("UploadSuccess", completePath);

                if (callback != null) {
                    Log.d("UploadSuccess", "111111111");
                    try {
                        // A JSONException thrown by the callback is printed and swallowed, and the
                        // upload still counts as finished.
                        callback.onComputeEnd(completePath);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }



            // Failures are logged and handed to callback's onErrorlCallBack. Either exception
            // may be null, so each one is checked on its own.
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                Log.d("UploadFailure", "");
                if (callback != null) {
                    // The callback receives only this fixed text, and the exception details go
                    // only to the log.
                    callback.onErrorlCallBack("上传失败");
                }
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    Log.e("UploadFailure", "表示向OSS发送请求或解析来自OSS的响应时发生错误。*例如，当网络不可用时，这个异常将被抛出");
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.d("UploadFailure：", "表示在OSS服务端发生错误");
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });
        // Blocks the calling thread until the task ends, so beginupload does not return while the
        // put is still running.
        task.waitUntilFinished(); // 可以等待直到任务完成

    }

    public ProgressCallback getProgressCallback() {
        return progressCallback;
    }

    public void setProgressCallback(ProgressCallback progressCallback) {
        this.progressCallback = progressCallback;
    }

    /**
     * Receives upload progress as a percentage from 0 to 100 through onProgressCallback. Of its
     * two methods, beginupload calls only that one.
     */
    public interface ProgressCallback {
        void onProgressCallback(double plan);
        void onCallbackEnd(String url);
    }
}
