/*
 * Maps five frequency constants to and from their display text: toValue gives the text and
 * forValue parses it back, so forValue(WEEKLY.toValue()) returns WEEKLY.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.apiresponse.reponse.checklistworkpermitlookups;

import java.io.IOException;

public enum Frequency {

    DAILY,
    FORTNIGHTLY,
    MONTHLY,
    NOT_APPLICABLE,
    WEEKLY;

    public String toValue() {
        switch (this) {
            case DAILY:
                return "Daily";
            case FORTNIGHTLY:
                return "Fortnightly";
            case MONTHLY:
                return "Monthly";
            case NOT_APPLICABLE:
                return "Not Applicable";
            case WEEKLY:
                return "Weekly";

        }
        // This line is not reached for any of the five constants; Java needs a return after a
        // switch statement that has no default.
        return null;
    }

    /**
     * Matching is exact and case-sensitive, so "daily" throws IOException, and a null value throws
     * NullPointerException at the first equals call.
     */
    public static Frequency forValue(String value) throws IOException {
        if (value.equals("Daily")) return DAILY;
        if (value.equals("Fortnightly")) return FORTNIGHTLY;
        if (value.equals("Monthly")) return MONTHLY;
        if (value.equals("Not Applicable")) return NOT_APPLICABLE;
        if (value.equals("Weekly")) return WEEKLY;
        throw new IOException("Cannot deserialize Frequency");
    }
}
