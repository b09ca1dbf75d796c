package app.net;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ApiClient {

    public ApiService api;

    public static volatile ApiClient instance;

    /**
     * Every ApiClient shares one OkHttpClient. It is volatile so the double-checked creation below
     * publishes it fully.
     */
    public static volatile OkHttpClient httpClient;

    public ApiClient() {
        // With the scalars converter, responses arrive as raw String bodies.
        api = new Retrofit.Builder()
                .baseUrl(serverUrl())
                .client(createClient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .build()
                .create(ApiService.class);
    }

    /** The app's server: the setting tplayer.server, else the address the app was built with. */
    public static String serverUrl() {
        return System.getProperty("tplayer.server", "https://files.example");
    }

    /** WeChat's open API (log-in tokens): the setting tplayer.wechat, else the address the app was built with. */
    public static String wechatUrl() {
        return System.getProperty("tplayer.wechat", "https://api.weixin.qq.com/");
    }

    public final OkHttpClient createClient() {
        if (httpClient == null) {
            synchronized (ApiClient.class) {
                if (httpClient == null) {
                    // Connect, read and write timeouts are each 300 seconds, which is five
                    // minutes.
                    httpClient = new OkHttpClient.Builder()
                            .connectTimeout(300, TimeUnit.SECONDS)
                            .readTimeout(300, TimeUnit.SECONDS)
                            .writeTimeout(300, TimeUnit.SECONDS)
                            // A request whose body fails half-written (an upload of a file that isn't
                            // there) closes its connection: kept in the pool, its unsent bytes would go
                            // out ahead of the next request and the server's answers would fall out of step.
                            .addNetworkInterceptor(chain -> {
                                try {
                                    return chain.proceed(chain.request());
                                } catch (java.io.IOException e) {
                                    chain.connection().socket().close();
                                    throw e;
                                }
                            })
                            .build();
                }
            }
        }
        return httpClient;
    }

    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    public ApiService getApi() {
        return api;
    }

    /**
     * Returns null until the first ApiClient has been built.
     */
    public OkHttpClient getHttpClient() {
        return httpClient;
    }
}
