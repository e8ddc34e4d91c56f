/*
 * Declares callbacks for passing on Android activity results, a latitude and longitude pair as
 * strings, and a location filter action with a boolean flag. It also covers a plain click and a
 * filter's CSV item IDs with the chosen CHKWP_dropDownModel list.
 */
package zenvario.spcl.mobileapp.fragments.common_search.search_resultModules;

import android.content.Intent;

import java.util.ArrayList;

public interface SubFilterLocation_onClick {
    public void onActivityResult(int requestCode, int resultCode, Intent data);
    public void getdatafromLocation(String latitude,String longitude);
    public void onCLickLocation(String imsi, String filterActionID, boolean checkBoxActionID);
    public void onclick();
    public void onclick_chkwp(String filterID, String filterItemID_CSV, ArrayList<CHKWP_dropDownModel>selectionArray);
}
