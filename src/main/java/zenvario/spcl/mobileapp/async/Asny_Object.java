package zenvario.spcl.mobileapp.async;

import com.loopj.android.http.AsyncHttpClient;

import zenvario.spcl.mobileapp.util.Constants;

/**
 * The shared loopj client of the request classes. The Token header is refreshed on every call,
 * so it always carries the token of the signed-in user (Constants.authToken, loaded from the
 * "SPCPL" preferences at login and at AppBaseActivity start).
 */
public class Asny_Object {

    private static AsyncHttpClient client;

    public static synchronized AsyncHttpClient ObjectAsynhttpClient() {
        if (client == null) {
            client = new AsyncHttpClient();
            client.addHeader("Accept", "application/json");
            client.setTimeout(1000000);
            client.setResponseTimeout(1000000);
        }
        client.addHeader("Token", Constants.authToken);
        return client;
    }
}
