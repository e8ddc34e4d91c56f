/*
 * Holds one construction activity choice: an id, a name and a selected flag that a picker can
 * toggle, with no logic beyond its accessors.
 */
package zenvario.spcl.mobileapp.model;

public class QD_CC_ConstructionActivityModel {

  /**
   * Starts false, so a new activity is unselected until setConstructionActivitySelected(true) is
   * called.
   */
  private boolean isConstructionActivitySelected;
  private String constructionActivityID;
  private String constructionActivityName;

  public boolean isConstructionActivitySelected()
  {
    return this.isConstructionActivitySelected;
  }

  public void setConstructionActivitySelected(boolean isConstructionActivitySelected)
  {
    this.isConstructionActivitySelected = isConstructionActivitySelected;
  }

  public String getConstructionActivityID()
  {
    return this.constructionActivityID;
  }

  public void setConstructionActivityID(String constructionActivityID)
  {
    this.constructionActivityID = constructionActivityID;
  }

  public String getConstructionActivityName()
  {
    return this.constructionActivityName;
  }

  public void setConstructionActivityName(String constructionActivityName)
  {
    this.constructionActivityName = constructionActivityName;
  }
}
