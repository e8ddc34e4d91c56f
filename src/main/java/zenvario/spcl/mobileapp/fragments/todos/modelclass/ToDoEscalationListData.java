package zenvario.spcl.mobileapp.fragments.todos.modelclass;

public class ToDoEscalationListData {


    private String MeetingType;

    public String getMeetingType() {
        return MeetingType;
    }

    public void setMeetingType(String meetingType) {
        // Capitalised field names differ from the lower-case parameters, so the bare assignment
        // targets the field without this.
        MeetingType = meetingType;
    }

    private String RegionName;



    public String getRegionName() {
        return RegionName;
    }

    public void setRegionName(String regionName) {
        RegionName = regionName;
    }

    private String ProjectName;



    public String getProjectName() {
        return ProjectName;
    }

    public void setProjectName(String projectName) {
        ProjectName = projectName;
    }

    private String Department;

    public String getDepartment() {
        return Department;
    }

    public void setDepartment(String department) {
        Department = department;
    }

    private String ProcessName;

    public String getProcessName() {
        return ProcessName;
    }

    public void setProcessName(String processName) {
        ProcessName = processName;
    }

    private String Description;

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    /**
     * Held as a String, so formatting such as leading zeros is kept exactly as given and nothing
     * checks that it is numeric.
     */
    private String Number;

    public String getNumber() {
        return Number;
    }

    public void setNumber(String number) {
        Number = number;
    }

    private String Status;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    /**
     * Held as text; although the escalation callback passes an integer total count separately,
     * this value needs parsing and a null check before any numeric use.
     */
    private String TotalRecordCount;

    public String getTotalRecordCount() {
        return TotalRecordCount;
    }

    public void setTotalRecordCount(String totalRecordCount) {
        TotalRecordCount = totalRecordCount;
    }

    private String ActionByName;

    public String getActionByName() {
        return ActionByName;
    }

    public void setActionByName(String actionByName) {
        ActionByName = actionByName;
    }

    private String RaisedByName;

    public String getRaisedByName() {
        return RaisedByName;
    }

    public void setRaisedByName(String raisedByName) {
        RaisedByName = raisedByName;
    }

}
