package zenvario.spcl.mobileapp.model.incidentReporting;

/**
 * One incident level option: its ID, display name, and whether it is chosen in a list.
 */
public class LevelDetails {
    private String levelID;
    private String levelName;
    private boolean isLevelSelected;

    public String getLevelID() {
        return levelID;
    }

    public void setLevelID(String levelID) {
        this.levelID = levelID;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public boolean isLevelSelected() {
        return isLevelSelected;
    }

    public void setLevelSelected(boolean isLevelSelected) {
        this.isLevelSelected = isLevelSelected;
    }
}
