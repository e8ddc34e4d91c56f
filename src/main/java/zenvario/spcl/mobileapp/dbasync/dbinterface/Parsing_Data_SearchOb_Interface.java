/*
 * Callback contract that receives one Inspection_Observation_Model together with a location
 * string.
 */
package zenvario.spcl.mobileapp.dbasync.dbinterface;

import zenvario.spcl.mobileapp.model.Inspection_Observation_Model;

public interface Parsing_Data_SearchOb_Interface {
    public void getObjectData(Inspection_Observation_Model object_Model, String object_location);
}
