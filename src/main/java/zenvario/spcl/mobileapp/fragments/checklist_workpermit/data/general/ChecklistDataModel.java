package zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.general;

public class ChecklistDataModel {
    public ChecklistDataModel(String functionID, String functionName, String levelID, String levelName, String verticalID, String verticalName, String regionID, String regionName, String projectID, String projectName, String locationID, String locationName, String locationDetailName, String checkListName, String checkListType, String checklistSubType, String checklistFrequency, String checklistAnnexureNum, String checklistWeightage, String checklistProcessNum, String checklistNumber, String reserved, String checkListCaptureDate, String checkListRemarks) {
    }
}
