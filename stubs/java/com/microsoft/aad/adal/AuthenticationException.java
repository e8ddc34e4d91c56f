// Stand-in for Microsoft ADAL's AuthenticationException (ADAL is not served by any registry here): a
// sign-in that failed.
package com.microsoft.aad.adal;

public class AuthenticationException extends Exception {
    public AuthenticationException(String message) {
        super(message);
    }
}
