package zenvario.spcl.mobileapp.fragments.action.intefaceaction;

/**
 * A list row's check box was ticked or cleared.
 */
public interface OnCheckListner {

    void onChecked(int position);
}
