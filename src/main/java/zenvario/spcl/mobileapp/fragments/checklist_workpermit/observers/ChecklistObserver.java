/*
 * Holds one template ID on a java.util.Observable; each setTemplateID call stores the value, then
 * synchronously notifies every registered observer with a null argument.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.observers;

import java.util.Observable;

public class ChecklistObserver extends Observable {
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
