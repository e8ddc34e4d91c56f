package zenvario.spcl.mobileapp.util;

import android.os.AsyncTask;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Checks in the background whether the app's server can really be reached (a TCP connection to
 * the API host's HTTPS port within 1.5 s), beyond the device reporting a network, and keeps the
 * answer in status, which callers read after starting a check: it holds the result of the last
 * finished check, true before the first one.
 */
public class CheckOnline extends AsyncTask<Void, Void, Boolean> {

    public static volatile boolean status = true;

    @Override
    protected Boolean doInBackground(Void... voids) {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress("api.example", 443), 1500);
            status = true;
        } catch (IOException e) {
            status = false;
        }
        return status;
    }
}
