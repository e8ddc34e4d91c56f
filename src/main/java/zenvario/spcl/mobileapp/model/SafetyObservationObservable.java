package zenvario.spcl.mobileapp.model;

import java.util.Observable;

/**
 * The application-wide observable with which the safety observation steps register.
 */
public class SafetyObservationObservable extends Observable {
}
