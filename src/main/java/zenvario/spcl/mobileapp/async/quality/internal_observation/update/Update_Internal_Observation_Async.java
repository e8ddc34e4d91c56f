/*
 * Declares an empty public class that has no fields or methods.
 */
package zenvario.spcl.mobileapp.async.quality.internal_observation.update;

public class Update_Internal_Observation_Async {}
