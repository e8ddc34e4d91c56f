/*
 * Declares an empty public class, with no fields or methods.
 */
package zenvario.spcl.mobileapp.async.quality.internal_observation.view;

public class View_Quality_Internal_Observation_Async {}
