/*
 * Holds one package-private response wrapper, typed for login response data, created empty
 * whenever an instance is built.
 */
package com.example.sparkapplication.sparkapplication.Helper;

import com.example.sparkapplication.sparkapplication.Accounts.LoginResponseDataClass;
import com.example.sparkapplication.sparkapplication.retrofit.ResponseBaseModel;

public class ApiCalls {
    ResponseBaseModel<LoginResponseDataClass> objResponse = new ResponseBaseModel<>();

}
