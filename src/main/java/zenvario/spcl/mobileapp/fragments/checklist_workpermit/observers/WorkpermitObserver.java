/*
 * Same pattern for work permits: setTemplateID stores the ID and calls notifChangeInDataModel,
 * whose setChanged call is what lets notifyObservers reach the registered observers.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.observers;

import java.util.Observable;

public class WorkpermitObserver extends Observable {
    String templateID;

    public String getTemplateID() {
        return templateID;
    }

    public void setTemplateID(String templateID) {
        this.templateID = templateID;
        notifChangeInDataModel();
    }

    public void notifChangeInDataModel() {
        setChanged();
        notifyObservers();
    }

}
