/*
 * Holds a list of occupational disease strings. The constructor and setter store the caller's list
 * reference itself, so later changes to that list show through the getter, and changes made
 * through the getter show in the caller's list.
 */
package zenvario.spcl.mobileapp.model.incidentReporting.event.data;

import java.util.ArrayList;

public class OccupationalDeseaseEventData {

    private ArrayList<String> OccupationalDeseaseValue;

    public ArrayList<String> getOccupationalDeseaseValue() {
        return OccupationalDeseaseValue;
    }

    public void setOccupationalDeseaseValue(ArrayList<String> occupationalDeseaseValue) {
        OccupationalDeseaseValue = occupationalDeseaseValue;
    }

    public OccupationalDeseaseEventData(ArrayList<String> occupationalDeseaseValue) {
        OccupationalDeseaseValue = occupationalDeseaseValue;
    }
}
