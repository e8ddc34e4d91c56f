/*
 * Holds one HSE observation defect choice: an id, a name, a sort sequence, a filter id, a value
 * constant and a selected flag. It has accessors only; the Strings start null and the flag starts
 * false.
 */
package zenvario.spcl.mobileapp.model;

public class QD_CC_HSEObservationDefectsModel {

  private boolean isHSEOBSERVATIONDEFECTSSelected;
  private String HSEOBSERVATIONDEFECTID;
  private String HSEOBSERVATIONDEFECTName;
  /**
   * The sort sequence is kept as text, so ordering by it as a number needs parsing first;
   * comparing the Strings puts "10" before "2".
   */
  private String HSESortSequence;
  private String HSEFilterId;
  private String HSEValueConstant;

  public String getHSEValueConstant() {
    return this.HSEValueConstant;
  }

  public void setHSEValueConstant(String hseValueConstant) {
    this.HSEValueConstant = hseValueConstant;
  }

  public String getHSEFilterId() {
    return this.HSEFilterId;
  }

  public void setHSEFilterId(String hseFilterId) {
    this.HSEFilterId = hseFilterId;
  }

  public String getHSESortSequence() {
    return this.HSESortSequence;
  }

  public void setHSESortSequence(String hseSortSequence) {
    this.HSESortSequence = hseSortSequence;
  }

  /**
   * Two methods write the selected flag: this setter and the
   * isHSEOBSERVATIONDEFECTSSelected(boolean) overload below have the same effect.
   */
  public void setHSEOBSERVATIONDEFECTSSelected(boolean isHSEOBSERVATIONDEFECTSSelected)
  {
    this.isHSEOBSERVATIONDEFECTSSelected = isHSEOBSERVATIONDEFECTSSelected;
  }

  public String getHSEOBSERVATIONDEFECTID()
  {
    return this.HSEOBSERVATIONDEFECTID;
  }

  public void setHSEOBSERVATIONDEFECTID(String hseObservationDefectId)
  {
    this.HSEOBSERVATIONDEFECTID = hseObservationDefectId;
  }

  public String getHSEOBSERVATIONDEFECTName()
  {
    return this.HSEOBSERVATIONDEFECTName;
  }

  public void setHSEOBSERVATIONDEFECTName(String hseObservationDefectName) {
    this.HSEOBSERVATIONDEFECTName = hseObservationDefectName;
  }

  public boolean isHSEOBSERVATIONDEFECTSSelected()
  {
    return this.isHSEOBSERVATIONDEFECTSSelected;
  }

  /**
   * Shares the getter's name but takes a boolean and sets the flag, so a call with an argument
   * writes the flag rather than reading it.
   */
  public void isHSEOBSERVATIONDEFECTSSelected(boolean isHSEOBSERVATIONDEFECTSSelected)
  {
    this.isHSEOBSERVATIONDEFECTSSelected = isHSEOBSERVATIONDEFECTSSelected;
  }
}
