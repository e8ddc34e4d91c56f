package zenvario.spcl.mobileapp.model.safety.best_practices.create;

/**
 * One best-practice level from the observation lookups (table BestPracticeLevel): the server's Key and Value.
 */
public class SD_Best_Practices_Level_Details_Model {
    private String levelID;
    private String levelName;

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
}
