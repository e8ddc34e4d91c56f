package com.example.sparkapplication.sparkapplication.retrofit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Like Request, but for a server other than the main API (the DMS): the base URL is given per
 * call. It shares Request's client.
 */
public class Request1 {

    public static <S> S create(Class<S> anInterface, String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(Request.httpClient)
                .build().create(anInterface);
    }
}
