/*
 * Holds one corrective action as an id and a name, both Strings that stay null until set, with
 * only getters and setters.
 */
package zenvario.spcl.mobileapp.model;

public class QD_CC_CoorectiveActionModel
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
