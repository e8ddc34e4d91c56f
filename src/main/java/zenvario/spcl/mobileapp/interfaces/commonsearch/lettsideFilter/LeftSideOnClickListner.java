/*
 * One callback bundles every field in a single call: view type, adapter position, label and value
 * strings, a max length, a check flag, a string list, and from/to values with their remarks.
 */
package zenvario.spcl.mobileapp.interfaces.commonsearch.lettsideFilter;

import java.util.ArrayList;

public interface LeftSideOnClickListner {
    void onleftSideOnClick(int viewType, int adapterPosition, String action, String id, String label, String Value, String Texttype, int maxLenth, boolean isCheck, String reason, String daysAgo,
                           ArrayList<String> checkList, String from, String to, String fromRemarks, String toRemarks);
}
