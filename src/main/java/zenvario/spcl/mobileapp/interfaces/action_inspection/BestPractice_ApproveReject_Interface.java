/*
 * Callback passing a success flag with an Update_Issue_Point_Closure object rather than a raw
 * string response.
 */
package zenvario.spcl.mobileapp.interfaces.action_inspection;

import zenvario.spcl.mobileapp.fragments.action.modelclass.Update_Issue_Point_Closure;

public interface BestPractice_ApproveReject_Interface {
    void discardTransaction(boolean isSuccess, Update_Issue_Point_Closure update_issue_point_closure);
}
