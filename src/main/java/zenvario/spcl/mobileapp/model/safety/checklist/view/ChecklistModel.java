/*
 * Empty class that holds no data or behaviour.
 */
package zenvario.spcl.mobileapp.model.safety.checklist.view;

public class ChecklistModel {
}
