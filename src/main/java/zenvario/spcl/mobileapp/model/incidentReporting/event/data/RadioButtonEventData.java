/*
 * Pairs a boxed Boolean click flag, which may be null, with an applicability value kept as a
 * string rather than a boolean; the constructor sets both.
 */
package zenvario.spcl.mobileapp.model.incidentReporting.event.data;

public class RadioButtonEventData {

    private Boolean radioButtonClicked;
    /**
     * Package-private, so classes in this package can read or write it directly as well as through
     * the accessors.
     */
    String isApplicable;

    public Boolean getRadioButtonClicked() {
        return radioButtonClicked;
    }

    public void setRadioButtonClicked(Boolean radioButtonClicked) {
        this.radioButtonClicked = radioButtonClicked;
    }

    public RadioButtonEventData(Boolean radioButtonClicked, String isApplicable) {
        this.radioButtonClicked = radioButtonClicked;
        this.isApplicable = isApplicable;
    }

    public String getIsApplicable() {
        return isApplicable;
    }

    public void setIsApplicable(String isApplicable) {
        this.isApplicable = isApplicable;
    }
}
