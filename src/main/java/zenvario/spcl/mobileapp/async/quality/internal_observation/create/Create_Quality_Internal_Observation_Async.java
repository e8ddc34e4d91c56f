/*
 * Declares an empty public class with no fields or methods.
 */
package zenvario.spcl.mobileapp.async.quality.internal_observation.create;

public class Create_Quality_Internal_Observation_Async {}
