/*
 * Subclass of java.util.Observable storing one private templateID with no accessors.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.observation;

import java.util.Observable;

public class ChecklistObservationModel extends Observable {
    private String templateID;

}
