/*
 * Observable completion flag for the vendor list. Every call to the setter notifies all registered
 * observers synchronously, even when the new value equals the old one.
 */
package zenvario.spcl.mobileapp.model.quality.checklist;

import java.io.Serializable;
import java.util.Observable;

public class VendorListAction extends Observable implements Serializable {

    private boolean isVendorListCompleted;

    public boolean isVendorListCompleted() {
        return isVendorListCompleted;
    }

    public void setVendorListCompleted(boolean vendorListCompleted) {
        isVendorListCompleted = vendorListCompleted;
        notifChangeInDataModel();
    }

    public void notifChangeInDataModel()
    {
        // Without setChanged first, notifyObservers would return without telling any observer.
        setChanged();
        notifyObservers();
    }
}
