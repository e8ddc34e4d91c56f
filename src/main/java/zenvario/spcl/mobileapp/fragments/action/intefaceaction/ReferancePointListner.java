package zenvario.spcl.mobileapp.fragments.action.intefaceaction;

import zenvario.spcl.mobileapp.fragments.action.modelclass.Action_Point_Refrance_Details_Model;

/**
 * Taps on a reference-point card: open it or delete it.
 */
public interface ReferancePointListner {

    void onCardClickListner(int position);

    void onDeletClickListner(Action_Point_Refrance_Details_Model model);
}
