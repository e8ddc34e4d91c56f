// Stand-in for Microsoft ADAL's AuthenticationContext (ADAL is not served by any registry here): signs
// in without Azure AD and without a sign-in screen. The account is named by the system property
// "signin.account" (default alice.engineer@app.example, a user of the backend stand-in's seed data);
// acquireToken answers its callback on the main thread, after the calling code has run on, with a
// result for that account and an access token made on this machine, or, when the property is set
// empty, with an AuthenticationException.
package com.microsoft.aad.adal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.UUID;

public class AuthenticationContext {
    public static final String ACCOUNT_PROPERTY = "signin.account";
    private static final String DEFAULT_ACCOUNT = "alice.engineer@app.example";

    private final String authority;

    public AuthenticationContext(Context context, String authority, boolean validateAuthority) {
        this.authority = authority;
    }

    public void acquireToken(Activity activity, String resource, String clientId, String redirectUri, String loginHint,
                             PromptBehavior prompt, String extraQueryParameters,
                             AuthenticationCallback<AuthenticationResult> callback) {
        String account = System.getProperty(ACCOUNT_PROPERTY, DEFAULT_ACCOUNT).trim();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (account.isEmpty()) {
                callback.onError(new AuthenticationException("No account to sign in: " + ACCOUNT_PROPERTY + " is empty"));
                return;
            }
            // Given and family name from the address' local part, e.g. alice.engineer -> Alice, Engineer.
            String[] names = account.split("@")[0].split("[._]", 2);
            UserInfo user = new UserInfo(UUID.nameUUIDFromBytes(account.getBytes(StandardCharsets.UTF_8)).toString(),
                    capitalize(names[0]), names.length > 1 ? capitalize(names[1]) : "", authority, account);
            callback.onSuccess(new AuthenticationResult(UUID.randomUUID().toString().replace("-", ""), user));
        });
    }

    /** No sign-in screen is ever started, so there is no result of one to finish. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private static String capitalize(String s) {
        return s.isEmpty() ? s : s.substring(0, 1).toUpperCase(Locale.ROOT) + s.substring(1);
    }
}
