/*
 * Carries a corrective action's id and name as two Strings, null until set; it has accessors and
 * nothing else.
 */
package zenvario.spcl.mobileapp.model;

public class QD_CC_CorrectiveActionModel
{

  private String correctiveActionID;
  private String correctiveActionName;
  public String getCorrectiveActionID() {
    return this.correctiveActionID;
  }
  public void setCorrectiveActionID(String correctiveActionID) {
    this.correctiveActionID = correctiveActionID;
  }
  public String getCorrectiveActionName() {
    return this.correctiveActionName;
  }
  public void setCorrectiveActionName(String correctiveActionName) {
    this.correctiveActionName = correctiveActionName; }
}
