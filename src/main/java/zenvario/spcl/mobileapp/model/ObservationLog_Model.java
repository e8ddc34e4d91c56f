/*
 * Holds one log entry for an observation as a plain bean: ids, the log's status, who requested,
 * approved or rejected a closure commitment and when, escalation links to and from other
 * observations, and attachment data. It adds these fields to what IssueLog carries and has no
 * logic beyond getters and setters. Any parsing, formatting or status rules therefore live in the
 * code that fills and reads it. Every field is a String except attachArray, and each String stays
 * null until its setter is called.
 */
package zenvario.spcl.mobileapp.model;

import zenvario.spcl.mobileapp.fragments.action.modelclass.IssueLog;

import org.json.JSONArray;

public class ObservationLog_Model extends IssueLog {

  /**
   * Each String is kept as text with no conversion; date fields such as RequestedOn, ApprovedOn
   * and ExpiredOn are never parsed or checked in this class.
   */
  private String ObservationId;
  private String ObservationNumber;
  private String InspectionId;
  /**
   * Separate from ObservationLogDateString declared further down; the two are set independently
   * and nothing here keeps them in step.
   */
  private String ObservationLogDate;
  private String ObservationLogId;
  private String LogStatusId;
  private String StatusEventImage;
  private String RequestedBy;
  private String RequestedOn;
  private String ApprovedBy;
  private String ApprovedOn;
  private String RejectedBy;
  private String RejectionOn;
  private String RejectionReason;
  private String ExpiredOn;
  /**
   * The request id and its status id have independent setters, so a caller can hold a status id
   * with no request id; nothing here checks that they match.
   */
  private String ClosureCommitmentRequestId;
  private String ClosureCommitmentRequestStatusId;
  private String RequestedAs;
  private String ActionTakenRemark;
  private String AnalyseRootCauseDescription;
  /**
   * The To and From pairs record an escalation in each direction, by id and by number; each of the
   * four is set on its own, so an id can be present without its number.
   */
  private String EscalatedNCORSWNToObservationId;
  private String EscalatedNCORSWNToObservationNumber;
  private String EscalatedNCORSWNFromObservationId;
  private String EscalatedNCORSWNFromObservationNumber;
  /**
   * These flags are Strings rather than booleans, so callers must compare text, and null means the
   * flag was never set.
   */
  private String isEscalteNCCreated;
  private String isEscalteSWNCreated;
  /**
   * Display text set apart from attachArray, so it does not follow changes to the array and must
   * be updated by the caller.
   */
  private String attachmentCountText;
  /**
   * Starts as an empty JSONArray, so getAttachArray returns a non-null array until a caller passes
   * null to setAttachArray.
   */
  private JSONArray attachArray = new JSONArray();

  public JSONArray getAttachArray() {
    return attachArray;
  }

  /**
   * Stores the caller's array by reference, so later changes to that array show up through
   * getAttachArray.
   */
  public void setAttachArray(JSONArray attachArray) {
    this.attachArray = attachArray;
  }
  public String getLogStatusId() {
    return LogStatusId;
  }

  public void setLogStatusId(String logStatusId) {
    LogStatusId = logStatusId;
  }

  public String getObservationLogDate() {
    return ObservationLogDate;
  }

  public void setObservationLogDate(String observationLogDate) {
    ObservationLogDate = observationLogDate;
  }

  public String getStatusEventImage() {
    return StatusEventImage;
  }

  public void setStatusEventImage(String statusEventImage) {
    StatusEventImage = statusEventImage;
  }

  public String getRequestedBy() {
    return RequestedBy;
  }

  public void setRequestedBy(String requestedBy) {
    RequestedBy = requestedBy;
  }

  public String getRequestedOn() {
    return RequestedOn;
  }

  public void setRequestedOn(String requestedOn) {
    RequestedOn = requestedOn;
  }

  public String getApprovedBy() {
    return ApprovedBy;
  }

  public void setApprovedBy(String approvedBy) {
    ApprovedBy = approvedBy;
  }

  public String getApprovedOn() {
    return ApprovedOn;
  }

  public void setApprovedOn(String approvedOn) {
    ApprovedOn = approvedOn;
  }

  public String getRejectedBy() {
    return RejectedBy;
  }

  public void setRejectedBy(String rejectedBy) {
    RejectedBy = rejectedBy;
  }

  public String getRejectionOn() {
    return RejectionOn;
  }

  public void setRejectionOn(String rejectionOn) {
    RejectionOn = rejectionOn;
  }

  public String getRejectionReason() {
    return RejectionReason;
  }

  public void setRejectionReason(String rejectionReason) {
    RejectionReason = rejectionReason;
  }

  public String getExpiredOn() {
    return ExpiredOn;
  }

  public void setExpiredOn(String expiredOn) {
    ExpiredOn = expiredOn;
  }

  public String getObservationLogId() {
    return ObservationLogId;
  }

  public void setObservationLogId(String observationLogId) {
    ObservationLogId = observationLogId;
  }

  public String getClosureCommitmentRequestId() {
    return ClosureCommitmentRequestId;
  }

  public void setClosureCommitmentRequestId(String closureCommitmentRequestId) {
    ClosureCommitmentRequestId = closureCommitmentRequestId;
  }

  public String getClosureCommitmentRequestStatusId() {
    return ClosureCommitmentRequestStatusId;
  }

  public void setClosureCommitmentRequestStatusId(String closureCommitmentRequestStatusId) {
    ClosureCommitmentRequestStatusId = closureCommitmentRequestStatusId;
  }

  public String getRequestedAs() {
    return RequestedAs;
  }

  public void setRequestedAs(String requestedAs) {
    RequestedAs = requestedAs;
  }

  public String getInspectionId() {
    return InspectionId;
  }

  public void setInspectionId(String inspectionId) {
    InspectionId = inspectionId;
  }

  public String getEscalatedNCORSWNToObservationId() {
    return EscalatedNCORSWNToObservationId;
  }

  public void setEscalatedNCORSWNToObservationId(String escalatedNCORSWNToObservationId) {
    EscalatedNCORSWNToObservationId = escalatedNCORSWNToObservationId;
  }

  public String getEscalatedNCORSWNToObservationNumber() {
    return EscalatedNCORSWNToObservationNumber;
  }

  public void setEscalatedNCORSWNToObservationNumber(String escalatedNCORSWNToObservationNumber) {
    EscalatedNCORSWNToObservationNumber = escalatedNCORSWNToObservationNumber;
  }

  public String getEscalatedNCORSWNFromObservationId() {
    return EscalatedNCORSWNFromObservationId;
  }

  public void setEscalatedNCORSWNFromObservationId(String escalatedNCORSWNFromObservationId) {
    EscalatedNCORSWNFromObservationId = escalatedNCORSWNFromObservationId;
  }

  public String getEscalatedNCORSWNFromObservationNumber() {
    return EscalatedNCORSWNFromObservationNumber;
  }

  public void setEscalatedNCORSWNFromObservationNumber(String escalatedNCORSWNFromObservationNumber) {
    EscalatedNCORSWNFromObservationNumber = escalatedNCORSWNFromObservationNumber;
  }

  public String getIsEscalteNCCreated() {
    return isEscalteNCCreated;
  }

  public void setIsEscalteNCCreated(String isEscalteNCCreated) {
    this.isEscalteNCCreated = isEscalteNCCreated;
  }

  public String getIsEscalteSWNCreated() {
    return isEscalteSWNCreated;
  }

  public void setIsEscalteSWNCreated(String isEscalteSWNCreated) {
    this.isEscalteSWNCreated = isEscalteSWNCreated;
  }

  public String getAttachmentCountText() {
    return attachmentCountText;
  }

  public void setAttachmentCountText(String attachmentCountText) {
    this.attachmentCountText = attachmentCountText;
  }

  public String getActionTakenRemark() {
    return ActionTakenRemark;
  }

  public void setActionTakenRemark(String actionTakenRemark) {
    ActionTakenRemark = actionTakenRemark;
  }

  public String getAnalyseRootCauseDescription() {
    return AnalyseRootCauseDescription;
  }

  public void setAnalyseRootCauseDescription(String analyseRootCauseDescription) {
    AnalyseRootCauseDescription = analyseRootCauseDescription;
  }




  /**
   * These fields are declared after the earlier accessors; Java gives instance fields class-wide
   * scope, so their position changes nothing.
   */
  private String ObservationLogDateString;
  private String LogStatus;
  /**
   * AnalyseRootCause and AnalyseRootCauseDescription are separate values with separate setters;
   * setting one leaves the other as it was.
   */
  private String AnalyseRootCause;
  private String ActionBy;
  /**
   * Distinct from RejectionReason; each has its own setter and neither fills the other.
   */
  private String Reason;

  public String getAnalyseRootCause() {
    return AnalyseRootCause;
  }

  public void setAnalyseRootCause(String analyseRootCause) {
    AnalyseRootCause = analyseRootCause;
  }
  /**
   * Reads ClosureCommitmentRequestStatus, which is declared below this method; that is legal for
   * instance fields.
   */
  public String getClosureCommitmentRequestStatus() {
    return ClosureCommitmentRequestStatus;
  }

  public void setClosureCommitmentRequestStatus(String closureCommitmentRequestStatus) {
    ClosureCommitmentRequestStatus = closureCommitmentRequestStatus;
  }




  /**
   * Text form of the status kept alongside ClosureCommitmentRequestStatusId; the two are not tied
   * together, so a caller that changes one must change the other.
   */
  private String ClosureCommitmentRequestStatus;

  public String getObservationId() {
    return ObservationId;
  }

  public void setObservationId(String observationId) {
    ObservationId = observationId;
  }

  public String getObservationNumber() {
    return ObservationNumber;
  }

  public void setObservationNumber(String observationNumber) {
    ObservationNumber = observationNumber;
  }
  public String getLogStatus() {
    return LogStatus;
  }

  public void setLogStatus(String logStatus) {
    LogStatus = logStatus;
  }

  public String getActionBy() {
    return ActionBy;
  }

  public void setActionBy(String actionBy) {
    ActionBy = actionBy;
  }

  public String getObservationLogDateString() {
    return ObservationLogDateString;
  }

  public void setObservationLogDateString(String observationLogDateString) {
    ObservationLogDateString = observationLogDateString;
  }

  public String getReason() {
    return Reason;
  }

  public void setReason(String reason) {
    Reason = reason;
  }







}
