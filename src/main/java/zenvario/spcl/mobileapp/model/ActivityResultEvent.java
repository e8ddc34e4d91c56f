/*
 * Holds the three values of an activity result in final fields, so an event carries them unchanged
 * from construction on.
 */
package zenvario.spcl.mobileapp.model;

import android.content.Intent;

/**
 * An activity result as relayed through ActivityResultBus.
 */
public class ActivityResultEvent {

    private final int requestCode;
    private final int resultCode;
    /**
     * Stored as given; Android may deliver a result with no Intent, in which case this is null.
     */
    private final Intent data;

    public ActivityResultEvent(int requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public int getResultCode() {
        return resultCode;
    }

    public Intent getData() {
        return data;
    }
}
