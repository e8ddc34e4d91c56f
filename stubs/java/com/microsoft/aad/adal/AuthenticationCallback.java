// Stand-in for Microsoft ADAL's AuthenticationCallback (ADAL is not served by any registry here): the
// answer to a token request.
package com.microsoft.aad.adal;

public interface AuthenticationCallback<T> {
    void onSuccess(T result);

    void onError(Exception exc);
}
