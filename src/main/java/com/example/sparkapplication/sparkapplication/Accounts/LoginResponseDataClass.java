package com.example.sparkapplication.sparkapplication.Accounts;

/**
 * The login reply's data under the name the callback types use.
 */
public class LoginResponseDataClass extends LoginResponse {
}
