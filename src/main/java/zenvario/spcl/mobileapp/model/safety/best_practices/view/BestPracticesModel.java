/*
 * Empty class that declares no fields or methods.
 */
package zenvario.spcl.mobileapp.model.safety.best_practices.view;

public class BestPracticesModel {
}
