/*
 * An empty class that declares no fields or methods of its own.
 */
package zenvario.spcl.mobileapp.model;

public class V_ChecklistSubGroupModel {
}
