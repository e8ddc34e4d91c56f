/*
 * An empty Observable subclass that adds no state or methods of its own.
 */
package zenvario.spcl.mobileapp.model.incidentReporting.search;

import java.util.Observable;

public class UpdateIRModel extends Observable {
}
