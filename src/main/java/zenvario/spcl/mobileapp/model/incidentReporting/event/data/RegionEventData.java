/*
 * Holds one region value string, set at construction and replaceable through the setter.
 */
package zenvario.spcl.mobileapp.model.incidentReporting.event.data;

public class RegionEventData {

    private String regionValue;

    public RegionEventData(String regionValue) {
        this.regionValue = regionValue;
    }

    public String getRegionValue() {
        return regionValue;
    }

    public void setRegionValue(String regionValue) {
        this.regionValue = regionValue;
    }
}
