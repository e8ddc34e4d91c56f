/*
 * Empty class that declares no fields or methods.
 */
package zenvario.spcl.mobileapp.model.quality.checklist.view;

public class ChecklistModel {
}
