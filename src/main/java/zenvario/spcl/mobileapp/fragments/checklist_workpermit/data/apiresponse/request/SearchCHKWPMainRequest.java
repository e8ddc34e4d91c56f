/*
 * Holds the paging, sorting and user parameters of a submission search, together with a
 * SearchCHKWPSubmissionDto of filters. Every field is public and also has a getter and a setter,
 * so both routes read and write the same value. The defaults give page 0, descending order, no
 * sort column, ten rows per page, an ActionById of 0, and null for the other references.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.apiresponse.request;

public class SearchCHKWPMainRequest {

    /**
     * selectedPageNo has no initializer, so a new request asks for page 0 unless it is set, and
     * nothing here rejects negative values.
     */
    public int selectedPageNo;
    public String SortOrder = "desc";
    public String SortColumn = null;
    /**
     * 10 is only the starting value; setPageSize accepts any int, including 0 or a negative
     * number.
     */
    public int PageSize = 10;
    public SearchCHKWPSubmissionDto searchCHKWPSubmissionDto;
    public String AssignmentOption = null;
    public String LoggedInUserName;
    public String LoggedInUserId;
    /**
     * ActionById starts at 0 while RaisedById starts as null, so code that tests whether either
     * was set needs a different check for each.
     */
    public int ActionById = 0;
    public String RaisedById = null;

    public SearchCHKWPSubmissionDto getSearchCHKWPSubmissionDto() {
        return searchCHKWPSubmissionDto;
    }

    public void setSearchCHKWPSubmissionDto(SearchCHKWPSubmissionDto searchCHKWPSubmissionDto) {
        this.searchCHKWPSubmissionDto = searchCHKWPSubmissionDto;
    }

    public int getSelectedPageNo() {
        return selectedPageNo;
    }

    public void setSelectedPageNo(int selectedPageNo) {
        this.selectedPageNo = selectedPageNo;
    }

    public String getSortOrder() {
        return SortOrder;
    }

    public void setSortOrder(String sortOrder) {
        SortOrder = sortOrder;
    }

    public String getSortColumn() {
        return SortColumn;
    }

    public void setSortColumn(String sortColumn) {
        SortColumn = sortColumn;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public String getAssignmentOption() {
        return AssignmentOption;
    }

    public void setAssignmentOption(String assignmentOption) {
        AssignmentOption = assignmentOption;
    }

    public String getLoggedInUserName() {
        return LoggedInUserName;
    }

    public void setLoggedInUserName(String loggedInUserName) {
        LoggedInUserName = loggedInUserName;
    }

    public String getLoggedInUserId() {
        return LoggedInUserId;
    }

    public void setLoggedInUserId(String loggedInUserId) {
        LoggedInUserId = loggedInUserId;
    }

    public int getActionById() {
        return ActionById;
    }

    public void setActionById(int actionById) {
        ActionById = actionById;
    }

    public String getRaisedById() {
        return RaisedById;
    }

    public void setRaisedById(String raisedById) {
        RaisedById = raisedById;
    }
}
