/*
 * Listener for four separate selections (region, function, level and project), each delivered as a
 * long ID through its own method.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.interfaces;

public interface OnDataPassedListener {
    void onRegionDataPassed(long  regionData);

    void onFunctionDataPassed(long  functionData);

    void onLevelDataPassed(long  levelData);

    void onProjectDataPassed(long  projectData);
}
