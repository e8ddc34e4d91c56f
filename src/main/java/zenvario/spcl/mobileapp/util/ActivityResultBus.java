package zenvario.spcl.mobileapp.util;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;

/**
 * Relays activity results (ActivityResultEvent) to the registered subscribers. postQueue posts
 * on the main thread after the current message, so a fragment that registers in onResume, which
 * follows onActivityResult, still gets the result.
 */
public class ActivityResultBus extends Bus {

    private static ActivityResultBus instance;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized ActivityResultBus getInstance() {
        if (instance == null) {
            instance = new ActivityResultBus();
        }
        return instance;
    }

    public void postQueue(final Object event) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                post(event);
            }
        });
    }
}
