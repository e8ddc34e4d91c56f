/*
 * Builds Retrofit service proxies that all share one static OkHttpClient and one builder holding
 * the base URL. A network interceptor adds a header to each request and logs its status before the
 * response reaches the service's converters.
 */
package com.example.sparkapplication.sparkapplication.retrofit;

import android.util.Log;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class Request {
    private static final String CACHE_CONTROL = "Cache-Control";
    /**
     * The network interceptor returns every response unchanged, and a 400 status is only logged.
     * Connect, write and read timeouts are each ten minutes, and the logging interceptor at level
     * NONE logs nothing.
     */
    static OkHttpClient httpClient = new OkHttpClient.Builder()
            .addNetworkInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    okhttp3.Request request = chain.request().newBuilder()
                            .addHeader("test", "test")
                            .build();
                    Response response = chain.proceed(request);
                    Log.e("RESPONSE-CODE",response.isSuccessful()+"");
                    if (response.code() == 400) {
                        Log.d("REDIRECT TO LOGIN SCEEN","TOKEN EXPIRED");
                    }
                    return response;
                }
            })
            .connectTimeout(10, TimeUnit.MINUTES).writeTimeout(10, TimeUnit.MINUTES)
            .readTimeout(10, TimeUnit.MINUTES)
            .addNetworkInterceptor(new HttpLoggingInterceptor()
                    .setLevel(HttpLoggingInterceptor.Level.NONE))
            .build();


    /**
     * Scalars is added first, so it converts plain String and primitive bodies; every other type
     * falls through to Gson.
     */
    private static Retrofit.Builder builder = new Retrofit.Builder()
            .baseUrl("https://api.portal.example/")
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .client(httpClient);

    /**
     * Builds a new Retrofit instance on each call, but every instance uses the same client and
     * settings.
     */
    public static <S> S create(Class<S> anInterface) {
        return builder.build().create(anInterface);
    }

    public static WebService create() {
        return builder.build().create(WebService.class);
    }
}
