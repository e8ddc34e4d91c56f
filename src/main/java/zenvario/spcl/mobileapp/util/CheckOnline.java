package zenvario.spcl.mobileapp.util;

import android.os.AsyncTask;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Checks in the background whether the internet can really be reached (a TCP connection to a
 * public DNS server within 1.5 s) and keeps the answer in status, which callers read after
 * starting a check: it holds the result of the last finished check, true before the first one.
 */
public class CheckOnline extends AsyncTask<Void, Void, Boolean> {

    public static volatile boolean status = true;

    @Override
    protected Boolean doInBackground(Void... voids) {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress("8.8.8.8", 53), 1500);
            status = true;
        } catch (IOException e) {
            status = false;
        }
        return status;
    }
}
