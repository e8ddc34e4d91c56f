/*
 * Carries back and submit click values as ints together with an Android Context, all three given
 * to the constructor.
 */
package zenvario.spcl.mobileapp.model.incidentReporting.event.data;

import android.content.Context;

public class Update_incident_ButtonClickEvent {

    private int clickBackValue;
    private int clickSubmitValue;
    /**
     * Holding a Context keeps it reachable for as long as this object is, so an Activity passed
     * here stays in memory while the event is referenced.
     */
    private Context context;



    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

   
    public Update_incident_ButtonClickEvent(int clickBackValue, int clickSubmitValue, Context context) {
        this.clickBackValue = clickBackValue;
        this.clickSubmitValue = clickSubmitValue;
        this.context = context;
    }

    public int getClickBackValue() {
        return clickBackValue;
    }

    public void setClickBackValue(int clickBackValue) {
        this.clickBackValue = clickBackValue;
    }

    public int getClickSubmitValue() {
        return clickSubmitValue;
    }

    public void setClickSubmitValue(int clickSubmitValue) {
        this.clickSubmitValue = clickSubmitValue;
    }
}
