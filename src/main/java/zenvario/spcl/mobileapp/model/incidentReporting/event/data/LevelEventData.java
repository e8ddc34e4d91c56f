package zenvario.spcl.mobileapp.model.incidentReporting.event.data;

/**
 * Posted on the event bus when an incident level is picked; carries the level name as given.
 */
public class LevelEventData {

    private String levelValue;

    public LevelEventData(String levelValue) {
        this.levelValue = levelValue;
    }

    public String getLevelValue() {
        return levelValue;
    }
}
