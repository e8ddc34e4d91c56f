package zenvario.spcl.mobileapp.fragments.action.intefaceaction;

import zenvario.spcl.mobileapp.fragments.action.modelclass.Action_Point_Refrance_Details_Model;
import zenvario.spcl.mobileapp.model.Search_Issue_List_Model;

/**
 * Taps on a reference-point card: open it or delete it. The delete comes with the row's reference
 * details or with the row's point, depending on the list that shows it.
 */
public interface ReferancePointListner {

    void onCardClickListner(int position);

    void onDeletClickListner(Action_Point_Refrance_Details_Model model);

    void onDeletClickListner(Search_Issue_List_Model model);
}
