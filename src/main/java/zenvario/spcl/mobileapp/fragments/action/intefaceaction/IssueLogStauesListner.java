package zenvario.spcl.mobileapp.fragments.action.intefaceaction;

import zenvario.spcl.mobileapp.fragments.action.modelclass.IssueLog;

/**
 * The status of a row of the issue log was tapped.
 */
public interface IssueLogStauesListner {

    void onClickofStatuse(IssueLog issueLog);
}
