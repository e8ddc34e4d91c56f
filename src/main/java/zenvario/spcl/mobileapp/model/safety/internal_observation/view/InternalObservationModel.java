/*
 * Empty class that carries no data or behaviour.
 */
package zenvario.spcl.mobileapp.model.safety.internal_observation.view;

public class InternalObservationModel {
}
