/*
 * Holds a not applicable radio button flag as a boxed Boolean, so unlike a primitive it can be
 * null, and a caller unboxing a null value gets a NullPointerException.
 */
package zenvario.spcl.mobileapp.model.incidentReporting.event.data;

public class NotApplicableButtonClickEventData {

    private Boolean NotApplicableRadioButtonClicked;

    public NotApplicableButtonClickEventData(Boolean notApplicableRadioButtonClicked) {
        NotApplicableRadioButtonClicked = notApplicableRadioButtonClicked;
    }

    public Boolean getNotApplicableRadioButtonClicked() {
        return NotApplicableRadioButtonClicked;
    }

    public void setNotApplicableRadioButtonClicked(Boolean notApplicableRadioButtonClicked) {
        NotApplicableRadioButtonClicked = notApplicableRadioButtonClicked;
    }
}
