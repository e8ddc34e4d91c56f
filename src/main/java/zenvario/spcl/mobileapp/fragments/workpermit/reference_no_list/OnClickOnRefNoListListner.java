/*
 * Receives a tapped entry's list position and all four of its fields.
 */
package zenvario.spcl.mobileapp.fragments.workpermit.reference_no_list;

public interface OnClickOnRefNoListListner {
    void onClickRefNoList(int position, int key, int filterId, String value, String valueConstant);
}
