/*
 * Empty class that holds no fields or methods.
 */
package zenvario.spcl.mobileapp.model.quality.inspection.view;

public class InspectionModel {
}
