/*
 * Wraps one present address string from the constructor, which the setter may replace and the
 * getter returns unchanged.
 */
package zenvario.spcl.mobileapp.model.incidentReporting.event.data;

public class PresentAddressDetails {

    private String presentAddress;

    public PresentAddressDetails(String presentAddress) {
        this.presentAddress = presentAddress;
    }

    public String getPresentAddress() {
        return presentAddress;
    }

    public void setPresentAddress(String presentAddress) {
        this.presentAddress = presentAddress;
    }
}
