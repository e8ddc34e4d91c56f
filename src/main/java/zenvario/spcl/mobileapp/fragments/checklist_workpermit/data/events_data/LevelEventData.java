/*
 * Holds a level value and a level ID string; unlike the other holders here it has no constructor
 * taking them, so both stay null until their setters are called.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.events_data;

public class LevelEventData {
    private String levelID;
    private String levelValue;

    public String getLevelValue() {
        return levelValue;
    }

    public String getLevelID() {
        return levelID;
    }

    public void setLevelValue(String levelValue) {
        this.levelValue = levelValue;
    }

    public void setLevelID(String levelID) {
        this.levelID = levelID;
    }
}
