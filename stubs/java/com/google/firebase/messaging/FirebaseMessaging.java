// Stand-in for Firebase Cloud Messaging's FirebaseMessaging (firebase-messaging is not served by any
// registry here): getToken() answers with a registration token made on this machine, random and kept
// for the life of the process, through a play-services Task as the real one does.
package com.google.firebase.messaging;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.security.SecureRandom;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;
    private String token;

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) instance = new FirebaseMessaging();
        return instance;
    }

    public Task<String> getToken() {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        source.setResult(token());
        return source.getTask();
    }

    /** An instance id and a secret, in the shape of a registration token: "<22 chars>:<140 chars>". */
    private synchronized String token() {
        if (token == null) {
            SecureRandom random = new SecureRandom();
            byte[] id = new byte[16], secret = new byte[105];
            random.nextBytes(id);
            random.nextBytes(secret);
            int flags = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;
            token = Base64.encodeToString(id, flags) + ":" + Base64.encodeToString(secret, flags);
        }
        return token;
    }
}
