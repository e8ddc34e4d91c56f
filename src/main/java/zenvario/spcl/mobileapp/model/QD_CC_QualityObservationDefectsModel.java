/*
 * Holds one quality observation defect choice: an id, a name, a filter id and a selected flag,
 * with accessors only; the Strings start null and the flag false.
 */
package zenvario.spcl.mobileapp.model;

public class QD_CC_QualityObservationDefectsModel {

  private boolean isQUALITYOBSERVATIONDEFECTSSelected;
  private String QUALITYOBSERVATIONDEFECTID;
  private String QUALITYOBSERVATIONDEFECTName;
  /**
   * Named in constant style, but it is an ordinary per-instance String, set through
   * setKEY_QUALITY_OBSERVATIONDEFECTS_FILTERID.
   */
  private String KEY_QUALITY_OBSERVATIONDEFECTS_FILTERID;

  public String getKEY_QUALITY_OBSERVATIONDEFECTS_FILTERID() {
    return this.KEY_QUALITY_OBSERVATIONDEFECTS_FILTERID;
  }

  public void setKEY_QUALITY_OBSERVATIONDEFECTS_FILTERID(String filterId) {
    this.KEY_QUALITY_OBSERVATIONDEFECTS_FILTERID = filterId;
  }

  public String getQUALITYOBSERVATIONDEFECTID()
  {
    return this.QUALITYOBSERVATIONDEFECTID;
  }

  public void setQUALITYOBSERVATIONDEFECTID(String qualityObservationDefectId)
  {
    this.QUALITYOBSERVATIONDEFECTID = qualityObservationDefectId;
  }

  public String getQUALITYOBSERVATIONDEFECTName()
  {
    return this.QUALITYOBSERVATIONDEFECTName;
  }

  public void setQUALITYOBSERVATIONDEFECTName(String qualityObservationDefectName) {
    this.QUALITYOBSERVATIONDEFECTName = qualityObservationDefectName;
  }

  public boolean isQUALITYOBSERVATIONDEFECTSSelected()
  {
    return this.isQUALITYOBSERVATIONDEFECTSSelected;
  }

  /**
   * Shares the getter's name but takes a boolean and writes the flag; it is the only method in
   * this class that sets the flag.
   */
  public void isQUALITYOBSERVATIONDEFECTSSelected(boolean isQUALITYOBSERVATIONDEFECTSSelected)
  {
    this.isQUALITYOBSERVATIONDEFECTSSelected = isQUALITYOBSERVATIONDEFECTSSelected;
  }
}
