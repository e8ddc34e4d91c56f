/*
 * Carries two int click values, one for back and one for submit, plus an Android Context that has
 * its own getter and setter.
 */
package zenvario.spcl.mobileapp.model.incidentReporting.event.data;

import android.content.Context;

public class SubmitBackButtonClickEvent {

    private int clickBackValue;
    private int clickSubmitValue;
    private Context context;

   

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

     /**
      * Takes the two click values only; the Context is not a constructor parameter, so callers
      * that need one supply it with setContext.
      */
     public SubmitBackButtonClickEvent(int clickBackValue, int clickSubmitValue) {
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
