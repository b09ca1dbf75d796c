/*
 * Sends requests and uploads to the backend at Constants.baseUrl through Retrofit and OkHttp, and
 * fetches plain text over HttpURLConnection. Each Retrofit method builds its own client and
 * Retrofit instance, reads the token from UserInfoData when called, and enqueues one call. It then
 * maps the HTTP status onto CallBackBase: success codes pass the body string to onComputeEnd, and
 * other outcomes go to onErrorlCallBack. Image paths pass through Luban compression first, and the
 * resulting files become multipart "img" parts. A list of paths is gathered into a single request
 * through two shared counters, and the upload goes out once the last compression has finished.
 */
package torvoza.mi.tplayer.service;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.utils.L;
import com.shuyu.gsyvideoplayer.utils.FileUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import torvoza.mi.tplayer.base.CallBackBase;
import torvoza.mi.tplayer.data.UserInfoData;
import torvoza.mi.tplayer.utils.ImageUtils;
import torvoza.mi.tplayer.wxapi.Constants;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ServiceManager {
    /**
     * Returns a new client on each call, so requests made through different calls share no
     * connection pool or dispatcher. Every timeout is 15 seconds.
     */
    public static OkHttpClient getOkhttpClient(){
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // BASIC keeps the token header and request bodies out of the log
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BASIC;
        interceptor.setLevel(level);

        // As a network interceptor, the logger sees each request as it goes over the wire,
        // including any redirect or retry.
        OkHttpClient client = new OkHttpClient.Builder()
                .addNetworkInterceptor(interceptor)
                .readTimeout(15, TimeUnit.SECONDS)
                .connectTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .build();

        return client;


    }

    /**
     * Posts a JSON string to "api". Only HTTP 200 reaches callback.onComputeEnd. A 404, a 500 or
     * any other status is logged and goes to callback.onErrorlCallBack with an empty message.
     */
    public static void CommonAPI(String json,  final CallBackBase callback) throws Exception {
        // Scalars is registered before Gson, so the Call<String> return type is handled by the
        // scalars converter and the body comes back as raw text instead of being parsed by Gson.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(Constants.baseUrl)
                .client(getOkhttpClient())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());

        Retrofit retrofit = builder.build();
        final CommonService getModels = retrofit.create(CommonService.class);
        String token = UserInfoData.getInstance().getToken();

        MediaType MEDIA_TYPE_TEXT = MediaType.parse("application/json; charset=utf-8");
        // The json string is sent exactly as given and encoded as UTF-8 from the charset in the
        // media type. Nothing here checks that it is valid JSON.
        RequestBody body = RequestBody.create(MEDIA_TYPE_TEXT, json);
        Call<String> call = getModels.Common(
                UserInfoData.getInstance().getToken(),
                body);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Gson gson = new Gson();
                // For a 200 this is the raw body text. For an error status Retrofit leaves body()
                // null and puts the text in errorBody().
                String cb = response.body();
                int code = response.code();
                switch (code) {
                    case 200:
                        try {
                            if (callback != null) {
                                callback.onComputeEnd(cb);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    case 404:
                        try {
                            // Reading the error body only feeds the log. An IOException while
                            // reading it is ignored, and the status check below still reports the
                            // error.
                            L.d("vivi+errorBody", response.errorBody().string());
                        } catch (IOException e) {

                        }
                        break;
                    case 500:
                        try {
                            L.d("vivi+errorBody", response.errorBody().string());
                        } catch (IOException e) {

                        }
                        break;
                    default:
                        try {
                            L.d("vivi+errorBody", response.errorBody().string());
                        } catch (IOException e) {

                        }
                        break;
                }

                // Running after the switch, this reports once for every non-200 status, whichever
                // branch logged it. Example: a 404 logs its error body, then calls
                // onErrorlCallBack("").
                if (code != 200 && callback != null) {
                    callback.onErrorlCallBack("");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                L.d("vivi",  t.getMessage());
                L.d("vivi",   t.toString());
                if (callback != null) {
                    // The message is the prefix plus t.getMessage(). String concatenation turns a
                    // null message into the text "null" instead of failing.
                    callback.onErrorlCallBack("连接超时:" + t.getMessage());
                }
            }
        });
    }


    /**
     * Dispatches by path. GIFs are uploaded directly, and anything else is compressed by Luban
     * first, then passed to the File overload, which posts to "uploadImg".
     */
    public static void UploadImg(String filePath, final Context context, final CallBackBase callback) throws Exception {

       final MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        final File file = new File(filePath);

        // The test is a substring match, so a path such as "a.gif.jpg" also skips compression. The
        // Luban filter below tests only the ending.
        if (filePath.contains(".gif")){
            try {
                // An exception from the upload call is only printed, and callback is not told.
                UploadImg(file,context, callback);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {

            Luban.with(context)
                    .load(file)
                    .ignoreBy(60)
                    .setTargetDir(FileUtils.getPath())
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            // Returning false for an empty path or one ending in ".gif" excludes
                            // it from compression.
                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                        }
                    })
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(File outImg) {
                            Log.d("压缩", "成功");
                            // A null result returns silently. Neither the upload nor the callback
                            // runs.
                            if (outImg == null) return;
                            try {
                                UploadImg(outImg,context, callback);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // This branch calls callback without a null check, so it requires a
                            // non-null callback.
                            callback.onErrorlCallBack(e.toString());
                        }
                    }).launch();

        }


    }

    /**
     * Sends one file as the "img" part to "uploadImg". A 200 or 201 goes to onComputeEnd, and a
     * 500, a 404 or any other status goes to onErrorlCallBack with an empty message.
     */
    public static void UploadImg(final File Imgfile, final Context context, final CallBackBase callback) throws Exception {
        Retrofit.Builder builder1 = new Retrofit.Builder()
                .baseUrl(Constants.baseUrl)
                .client(getOkhttpClient())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());

        Retrofit retrofit = builder1.build();
       // The token is read on the calling thread before the worker starts, so the upload uses the
       // token current at the time of the call.
       final String token = UserInfoData.getInstance().getToken();
        final CommonService getModels = retrofit.create(CommonService.class);
        final MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The multipart part is built on a new thread. Enqueue then hands the request to OkHttp's
        // own dispatcher, so this thread ends right after it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Log.d("压缩", "上传");
                // The part body streams the file from disk when the request is written, and the
                // file itself is not read here.
                RequestBody imgBody = RequestBody.create(MediaType.parse("multipart/form-data"), Imgfile);
                builder.addFormDataPart("img", Imgfile.getName(), imgBody);
                // Only the parts are kept, because the @Multipart method in CommonService builds
                // its own body from them.
                final List<MultipartBody.Part> list = builder.build().parts();
                Call<String> call = getModels.UpIMGCommon(
                        token,
                        list
                        );
                call.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        Gson gson = new Gson();
                        String cb = response.body();
                        int code = response.code();
                        switch (code) {
                            case 200:
                                try {
                                    if (callback != null) {
                                        callback.onComputeEnd(cb);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                break;
                            // A 201 is treated the same as a 200, and the body text goes to
                            // onComputeEnd.
                            case 201:
                                try {
                                    if (callback != null) {
                                        callback.onComputeEnd(cb);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                break;
                            case 404:
                                try {
                                    L.d("vivi+errorBody", response.errorBody().string());
                                } catch (IOException e) {

                                }
                                break;
                            case 500:
                                try {
                                    // The error body is read before the callback is called. If
                                    // that read throws, the catch skips the callback, and no error
                                    // is reported for this 500.
                                    String errorBody = response.errorBody().string();
                                    if (callback != null) {
                                        callback.onErrorlCallBack("");
                                    }
                                    L.d("vivi+errorBody", errorBody);
                                } catch (IOException e) {

                                }
                                break;
                            default:
                                try {
                                    L.d("vivi+errorBody", response.errorBody().string());
                                } catch (IOException e) {

                                }
                                break;
                        }
                        // The 500 branch reports for itself, so it is left out here to avoid a
                        // second call. Example: 404 gives one call, 201 and 500 give none from
                        // this line.
                        if (code != 200 && code != 201 && code != 500 && callback != null) {
                            callback.onErrorlCallBack("");
                        }

                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        L.d("vivi", t.getMessage());
                        L.d("vivi", t.toString());
                        if (callback != null) {
                            // A transport failure such as a timeout or no connection ends here
                            // instead of in onResponse.
                            callback.onErrorlCallBack("连接超时:" + t.getMessage());
                        }
                    }
                });
            }
        }).start();




    }

   /**
    * Compresses every path and sends the results together to "uploadImgList" once every path has
    * finished compressing. An empty list sends nothing and never calls callback.
    */
   public static void UploadImg( List<String> imagePath, final Context context, final CallBackBase callback)throws Exception {

       final MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
       // done counts every Luban run that has finished, whether it succeeded or failed. added
       // counts only the parts actually added to builder.
       final AtomicInteger done = new AtomicInteger();
       final AtomicInteger added = new AtomicInteger();

       // Each path gets its own Luban run with the same settings as the single-path overload. An
       // empty list starts no run, so the upload never fires.
       for (int i = 0; i < imagePath.size(); i++) {
           File file = new File(imagePath.get(i));
           // Each Luban run is asynchronous, and the runs may finish in any order. The upload
           // fires once every run has finished, so it carries every part that compressed.
           Luban.with(context)
                   .load(file)
                   .ignoreBy(60)
                   .setTargetDir(FileUtils.getPath())
                   .filter(new CompressionPredicate() {
                       @Override
                       public boolean apply(String path) {
                           return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                       }
                   })
                   .setCompressListener(new OnCompressListener() {
                       @Override
                       public void onStart() {

                       }

                       @Override
                       public void onSuccess(File outImg) {
                           Log.d("压缩", "成功");
                           // A null result adds no part.
                           if (outImg != null) {
                               RequestBody imgBody = RequestBody.create(MediaType.parse("multipart/form-data"), outImg);
                               // All runs add to the one shared builder, each as another "img"
                               // part named after its compressed file.
                               builder.addFormDataPart("img", outImg.getName(), imgBody);
                               added.incrementAndGet();
                           }

                           // Called after the part is added, so the last run's part is already in
                           // builder when the upload reads it.
                           uploadIfLast();
                       }

                       // callback must not be null here.
                       @Override
                       public void onError(Throwable e) {
                           callback.onErrorlCallBack(e.toString());
                           // A failed image still counts toward done, so one error does not stop
                           // the other images from being uploaded.
                           uploadIfLast();
                       }

                       // 最后一张压缩完成后上传整个列表
                       private void uploadIfLast() {
                           // incrementAndGet lets only one callback see the final count. Example:
                           // 3 paths with the second failing leaves done at 3 and added at 2, so
                           // two parts are sent. If every run fails, added stays at 0 and nothing
                           // is sent.
                           if (done.incrementAndGet() == imagePath.size() && added.get() > 0) {
                               try {
                                   UploadImg(builder, context, callback);
                               } catch (Exception e) {
                                   e.printStackTrace();
                               }
                           }
                       }
                   }).launch();
       }

   }


    /**
     * Posts every part gathered in builder to "uploadImgList", with the same status mapping as the
     * single-file upload.
     */
    public static void UploadImg(final MultipartBody.Builder builder, final Context context, final CallBackBase callback)throws Exception{
        Retrofit.Builder builder1 = new Retrofit.Builder()
                .baseUrl(Constants.baseUrl)
                .client(getOkhttpClient())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());

        Retrofit retrofit = builder1.build();
       final String token = UserInfoData.getInstance().getToken();
        final CommonService getModels = retrofit.create(CommonService.class);

        new Thread() {
            @Override
            public void run() {
                Log.d("压缩", "上传");
                // OkHttp's MultipartBody.Builder.build throws IllegalStateException when it has no
                // parts. The list overload calls this only once added is above 0.
                final List<MultipartBody.Part> list = builder.build().parts();

                Call<String> call = getModels.UpIMGListCommon(
                        token,
                        list
                        );
                call.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        Gson gson = new Gson();
                        String cb = response.body();
                        int code = response.code();
                        switch (code) {
                            case 200:
                                try {
                                    if (callback != null) {
                                        callback.onComputeEnd(cb);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                break;
                            case 201:
                                try {
                                    if (callback != null) {
                                        callback.onComputeEnd(cb);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                break;
                            case 404:
                                try {
                                    L.d("vivi+errorBody", response.errorBody().string());
                                } catch (IOException e) {

                                }
                                break;
                            case 500:
                                try {
                                    String errorBody = response.errorBody().string();
                                    if (callback != null) {
                                        // As in the single-file upload, the callback runs only if
                                        // the error body was read without an IOException.
                                        callback.onErrorlCallBack("");
                                    }
                                    L.d("vivi+errorBody", errorBody);
                                } catch (IOException e) {

                                }
                                break;
                            default:
                                try {
                                    L.d("vivi+errorBody", response.errorBody().string());
                                } catch (IOException e) {

                                }
                                break;
                        }
                        if (code != 200 && code != 201 && code != 500 && callback != null) {
                            callback.onErrorlCallBack("");
                        }

                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        L.d("vivi", t.getMessage());
                        L.d("vivi", t.toString());
                        if (callback != null) {
                            callback.onErrorlCallBack("连接超时:" + t.getMessage());
                        }
                    }
                });
            }
        }.start();

    }

   /**
    * Writes the bitmap to a file through ImageUtils.BitmapToFile and sends it as one "img" part to
    * "uploadImgList". This happens on the calling thread, with no compression and no worker
    * thread.
    */
   public static void UploadBitmap(final Bitmap bitmap,final  CallBackBase callback)throws Exception{
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(Constants.baseUrl)
                .client(getOkhttpClient())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());

        Retrofit retrofit = builder.build();
        final String token = UserInfoData.getInstance().getToken();
        final CommonService getModels = retrofit.create(CommonService.class);
        MultipartBody.Builder  builder1 = new MultipartBody.Builder().setType(MultipartBody.FORM);

       RequestBody imgBody = null;
       File outImg = ImageUtils.BitmapToFile(bitmap);
       // The returned file is used directly as the part body, so BitmapToFile has to produce a
       // readable file before the request is built.
       imgBody = RequestBody.create(MediaType.parse("multipart/form-data"), outImg);

       builder1.addFormDataPart("img", outImg.getName(), imgBody);

        final List<MultipartBody.Part> listPart = builder1.build().parts();
        Call<String> call = getModels.UpIMGListCommon (
                token,
                listPart
                );
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Gson gson = new Gson();
                String cb = response.body();
                int code = response.code();
                // Same mapping as the other uploads: 200 or 201 go to onComputeEnd, 500 reports
                // inside its case, and every other status reports once after the switch.
                switch (code) {
                    case 200:
                        try {
                            if (callback != null) {
                                callback.onComputeEnd(cb);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    case 201:
                        try {
                            if (callback != null) {
                                callback.onComputeEnd(cb);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    case 404:
                        try {
                            L.d("vivi+errorBody", response.errorBody().string());
                        } catch (IOException e) {

                        }
                        break;
                    case 500:
                        try {
                            String errorBody = response.errorBody().string();
                            if (callback != null) {
                                callback.onErrorlCallBack("");
                            }
                            L.d("vivi+errorBody", errorBody);
                        } catch (IOException e) {

                        }
                        break;
                    default:
                        try {
                            L.d("vivi+errorBody", response.errorBody().string());
                        } catch (IOException e) {

                        }
                        break;
                }
                if (code != 200 && code != 201 && code != 500 && callback != null) {
                    callback.onErrorlCallBack("");
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                L.d("vivi", t.getMessage());
                L.d("vivi", t.toString());
                if (callback != null) {
                    callback.onErrorlCallBack("连接超时:" + t.getMessage());
                }
            }
        });
    }

    /**
     * Sends the file at videoPath as a single "file" part to "uploadVideo". There is no
     * compression, and the status mapping matches the image uploads.
     */
    public static void UploadVideo(String videoPath, final CallBackBase callback)throws Exception{
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(Constants.baseUrl)
                .client(getOkhttpClient())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());

        Retrofit retrofit = builder.build();
        final String token = UserInfoData.getInstance().getToken();
        final CommonService getModels = retrofit.create(CommonService.class);
        MultipartBody.Builder  builder1 = new MultipartBody.Builder().setType(MultipartBody.FORM);

        RequestBody videoBody = null;
        File Video = new File(videoPath);
        // The body is created from the File, so OkHttp streams the video from disk while writing
        // the request instead of loading it into memory first.
        videoBody = RequestBody.create(MediaType.parse("multipart/form-data"), Video);

        // The part name "file" differs from the "img" used by the image uploads.
        builder1.addFormDataPart("file", Video.getName(), videoBody);

        final List<MultipartBody.Part> listPart = builder1.build().parts();
        Call<String> call = getModels.uploadVideo (
                token,
                listPart
        );
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Gson gson = new Gson();
                String cb = response.body();
                int code = response.code();
                switch (code) {
                    case 200:
                        try {
                            if (callback != null) {
                                callback.onComputeEnd(cb);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    case 201:
                        try {
                            if (callback != null) {
                                callback.onComputeEnd(cb);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    case 404:
                        try {
                            L.d("vivi+errorBody", response.errorBody().string());
                        } catch (IOException e) {

                        }
                        break;
                    case 500:
                        try {
                            String errorBody = response.errorBody().string();
                            if (callback != null) {
                                callback.onErrorlCallBack("");
                            }
                            L.d("vivi+errorBody", errorBody);
                        } catch (IOException e) {

                        }
                        break;
                    default:
                        try {
                            L.d("vivi+errorBody", response.errorBody().string());
                        } catch (IOException e) {

                        }
                        break;
                }
                // Together with the 500 case, this gives exactly one onErrorlCallBack per failed
                // status unless reading the 500 error body throws.
                if (code != 200 && code != 201 && code != 500 && callback != null) {
                    callback.onErrorlCallBack("");
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                L.d("vivi", t.getMessage());
                L.d("vivi", t.toString());
                if (callback != null) {
                    callback.onErrorlCallBack("连接超时:" + t.getMessage());
                }
            }
        });
    }







    /**
     * Fetches url with a blocking GET and returns the body text for a 200. Because it blocks, the
     * caller's thread waits for up to the connect and read timeouts.
     */
    public static String pareUrlTxtInfo(String url)
    {
        String result = "";
        HttpURLConnection urlConnection = null;
        BufferedReader reader = null;

        try {
            URL url2 = new URL(url);
            urlConnection = (HttpURLConnection) url2.openConnection();
            urlConnection.setRequestMethod("GET"); //设置请求方式

            // Each of the two 5-second limits applies separately, so a slow server can hold the
            // call for about 10 seconds before it gives up.
            urlConnection.setConnectTimeout(5 * 1000);
            urlConnection.setReadTimeout(5 * 1000); //设置读取超时为5秒

            int code = urlConnection.getResponseCode();
            if (code == HttpURLConnection.HTTP_OK) //返回200
            {
                InputStream in = urlConnection.getInputStream();
                // InputStreamReader without a charset uses the platform default, which on Android
                // is UTF-8.
                reader = new BufferedReader(new InputStreamReader(in));
                String strLine = "";
                while ((strLine = reader.readLine()) != null){
                    // readLine drops the line breaks, so a body of "a\nb" comes back as "ab".
                    result += strLine;
                }
            }
        }   catch (Exception e) {
            e.printStackTrace();
            Log.d("JSConfigData=","发送 POST 请求出现异常！" + e);
        } finally {
            // The finally block closes the reader and disconnects on every path, including after
            // an exception.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }

        // An empty string means a non-200 status, an exception or an empty body, and callers
        // cannot tell these cases apart.
        return result;
    }

}
