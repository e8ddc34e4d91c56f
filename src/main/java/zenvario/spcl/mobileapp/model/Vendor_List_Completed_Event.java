/*
 * Wraps a single string so it can be passed around as one object; the constructor sets it and the
 * setter may replace it later.
 */
package zenvario.spcl.mobileapp.model;

public class Vendor_List_Completed_Event {
    private String vendorListCompletedEvent;

    public Vendor_List_Completed_Event(String vendorListCompletedEvent) {
        this.vendorListCompletedEvent = vendorListCompletedEvent;
    }

    public String getVendorListCompletedEvent() {
        return vendorListCompletedEvent;
    }

    public void setVendorListCompletedEvent(String vendorListCompletedEvent) {
        this.vendorListCompletedEvent = vendorListCompletedEvent;
    }
}
