/*
 * Callback contract for a network call that splits outcomes into a transport failure, a success, a
 * null body and an unsuccessful HTTP status. Only onFailure uses the type parameter; the other
 * three methods are fixed to the login response wrapper.
 */
package com.example.sparkapplication.sparkapplication.retrofit;

import com.example.sparkapplication.sparkapplication.Accounts.LoginResponseDataClass;

import retrofit2.Call;
import retrofit2.Response;

public interface NetworkCallBack<T> {
    void onFailure(Call<T> call, Throwable t);

    void onSuccess(Response<ResponseBaseModel<LoginResponseDataClass>> response, Response<ResponseBaseModel<LoginResponseDataClass>> baseResponse);

    void onResponseBodyNull(Call<ResponseBaseModel<LoginResponseDataClass>> call, Response<ResponseBaseModel<LoginResponseDataClass>> response);

    void onResponseUnsuccessful(Call<ResponseBaseModel<LoginResponseDataClass>> call, Response<ResponseBaseModel<LoginResponseDataClass>> response);

}
