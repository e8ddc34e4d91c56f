/*
 * Holds one selectable type entry: an id, a name, a display name, a module name and a selected
 * flag that a list can toggle. It has only getters and setters; the Strings start null.
 */
package zenvario.spcl.mobileapp.model;

public class ObservationTypeModel
{
  private String displayName;
  /**
   * Defaults to false, so a new entry is unselected until setTypeSelected(true) is called.
   */
  private boolean isTypeSelected;
  private String moduleName;
  private String typeID;
  private String typeName;

  public String getDisplayName() {
    return this.displayName;
  }

  public void setDisplayName(String displayName) {
    this.displayName = displayName;
  }

  public boolean isTypeSelected() {
    return this.isTypeSelected;
  }

  public void setTypeSelected(boolean isTypeSelected) {
    this.isTypeSelected = isTypeSelected;
  }

  public String getModuleName() {
    return this.moduleName;
  }

  public void setModuleName(String moduleName) {
    this.moduleName = moduleName;
  }

  public String getTypeID() {
    return this.typeID;
  }

  public void setTypeID(String typeID) {
    this.typeID = typeID;
  }

  public String getTypeName() {
    return this.typeName;
  }

  public void setTypeName(String typeName) {
    this.typeName = typeName;
  }
}
