/*
 * Declares an empty final class with no fields or methods.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.checklist.create;

public final class ChecklistBackportHelper {
}
