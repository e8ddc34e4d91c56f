package zenvario.spcl.mobileapp.fragments.action.intefaceaction;

import java.util.ArrayList;

import zenvario.spcl.mobileapp.fragments.action.modelclass.Issue_Search_Model_Project;

/**
 * The verticals, regions, projects and functions the user may search in (GetProjectDeatilsTask).
 */
public interface inSearchIssueDeatilsElements {

    void getAllElements(ArrayList<Issue_Search_Model_Project> verticals, ArrayList<Issue_Search_Model_Project> regions,
                        ArrayList<Issue_Search_Model_Project> projects, ArrayList<Issue_Search_Model_Project> functions);
}
