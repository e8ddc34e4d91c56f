package zenvario.spcl.mobileapp.fragments.action.intefaceaction;

/**
 * Receives the raw reply of an audit-review save.
 */
public interface onAuditReview {

    void onAuditIssue(String response);
}
