/*
 * Callback that receives the parsed entry list when loading finishes.
 */
package zenvario.spcl.mobileapp.fragments.workpermit.reference_no_list;

import java.util.ArrayList;

public interface GatManualRefNoInterface {
    void getManualRefNoList(ArrayList<AdditionalInfoRefNoList_Model> refNoList_data);
}
