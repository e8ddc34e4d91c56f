/*
 * Declares no fields or methods, so an instance carries only its type.
 */
package zenvario.spcl.mobileapp.model;

public class Checklist_Group_QR_Event {
}
