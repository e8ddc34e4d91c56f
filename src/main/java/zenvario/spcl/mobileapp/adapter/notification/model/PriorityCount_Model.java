package zenvario.spcl.mobileapp.adapter.notification.model;

/**
 * Unread notification counts per priority, as GetPriorityList returns them. Kept on the
 * application object so every notification screen shows the same counts.
 */
public class PriorityCount_Model {

    private int criticalCount;
    private int highCount;
    private int mediumCount;
    private int lowCount;

    public int getCriticalCount() {
        return criticalCount;
    }

    public void setCriticalCount(int criticalCount) {
        this.criticalCount = criticalCount;
    }

    public int getHighCount() {
        return highCount;
    }

    public void setHighCount(int highCount) {
        this.highCount = highCount;
    }

    public int getMediumCount() {
        return mediumCount;
    }

    public void setMediumCount(int mediumCount) {
        this.mediumCount = mediumCount;
    }

    public int getLowCount() {
        return lowCount;
    }

    public void setLowCount(int lowCount) {
        this.lowCount = lowCount;
    }
}
