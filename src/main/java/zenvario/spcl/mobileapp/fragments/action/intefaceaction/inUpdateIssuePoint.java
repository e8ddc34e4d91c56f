package zenvario.spcl.mobileapp.fragments.action.intefaceaction;

import zenvario.spcl.mobileapp.fragments.action.modelclass.Update_Issue_Point_Closure;

/**
 * A page of the update flow hands back the point it edited.
 */
public interface inUpdateIssuePoint {

    void isUpadtedObject(Update_Issue_Point_Closure updated);
}
