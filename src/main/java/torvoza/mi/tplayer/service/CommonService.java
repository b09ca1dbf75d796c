/*
 * Declares the Retrofit endpoints that ServiceManager calls: a JSON post to "api" and three
 * multipart uploads to "uploadImg", "uploadImgList" and "uploadVideo". Each endpoint sends the
 * token in a "token" header and returns the raw response body as a String.
 */
package torvoza.mi.tplayer.service;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface CommonService {

    @POST("api")
    Call<String> Common(@Header("token") String token, @Body RequestBody json);

    @Multipart
    @POST("uploadImg")
    Call<String> UpIMGCommon(
            @Header("token") String token,
            @Part List<MultipartBody.Part> part
            );
    @Multipart
    @POST("uploadImgList")
    Call<String> UpIMGListCommon(
            @Header("token") String token,
            @Part List<MultipartBody.Part> part
    );
    @Multipart
    @POST("uploadVideo")
    Call<String> uploadVideo(
            @Header("token") String token,
            @Part List<MultipartBody.Part> part
    );
}
