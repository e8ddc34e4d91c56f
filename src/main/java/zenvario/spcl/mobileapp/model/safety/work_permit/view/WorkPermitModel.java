/*
 * Empty class that declares no fields or methods.
 */
package zenvario.spcl.mobileapp.model.safety.work_permit.view;

public class WorkPermitModel {
}
