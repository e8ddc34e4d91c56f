/*
 * Declares a public class with no fields or methods of its own.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.services;

public class FetchChecklistWorkpermitSaveService {
}
