/*
 * Observable completion flag for the material list. Every call to the setter marks the object
 * changed and notifies all registered observers on the caller's thread, even when the value does
 * not change.
 */
package zenvario.spcl.mobileapp.model.quality.checklist;

import java.io.Serializable;
import java.util.Observable;

public class MaterialListAction extends Observable implements Serializable {

    private boolean isMaterialListCompleted;

    public boolean isMaterialListCompleted() {
        return isMaterialListCompleted;
    }

    public void setMaterialListCompleted(boolean materialListCompleted) {
        isMaterialListCompleted = materialListCompleted;
        notifChangeInDataModel();
    }

    public void notifChangeInDataModel()
    {
        // This must come before notifyObservers, which does nothing unless the object is marked
        // changed.
        setChanged();
        notifyObservers();
    }
}
