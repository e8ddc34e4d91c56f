package zenvario.spcl.mobileapp.adapter.notification.model;

/**
 * One priority tab of the notification screens: its name (Critical, High, Medium, Low) and the
 * count shown beside it.
 */
public class PriorityModel {

    private String name;
    private String count;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
