/*
 * Callback contract that receives an ArrayList of SD_LocationDetails through getLocationList.
 */
package zenvario.spcl.mobileapp.dbasync.dbinterface;

import zenvario.spcl.mobileapp.model.SD_LocationDetails;

import java.util.ArrayList;

public interface getLocationListInterface {
    public void getLocationList(ArrayList<SD_LocationDetails> sd_locationDetails);
}
