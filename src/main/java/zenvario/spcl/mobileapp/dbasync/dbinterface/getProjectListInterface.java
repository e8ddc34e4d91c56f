/*
 * Callback contract that receives an ArrayList of ProjectDetail through getProList.
 */
package zenvario.spcl.mobileapp.dbasync.dbinterface;

import zenvario.spcl.mobileapp.model.ProjectDetail;

import java.util.ArrayList;

public interface getProjectListInterface {
    public void getProList(ArrayList<ProjectDetail> proDetails);
}
