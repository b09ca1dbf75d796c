/*
 * Declares the two server calls, each sending the caller's token and userId as headers and
 * answering with the reply body as one String. The paths resolve in different ways against the
 * client's base URL.
 */
package app.net;

import io.reactivex.Single;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ApiService {

    /**
     * Each MultipartBody.Part in the list becomes one part of a single multipart POST.
     */
    @Multipart
    @POST("uploadtxt")
    Single<String> uploadFiles(
            @Header("token") String token,
            @Header("userId") int userId,
            @Part List<MultipartBody.Part> file);

    /**
     * In Retrofit a leading slash resolves against the host root, so any path in the base URL is
     * dropped; uploadtxt above is resolved relative to it.
     */
    @POST("/v2/api")
    Single<String> postApi(@Header("token") String token,
                                   @Header("userId") int userId,
                                   @Header("pwd") String pwd,
                                   @Header("sign") String sign,
                                   @Body RequestBody body);

}
