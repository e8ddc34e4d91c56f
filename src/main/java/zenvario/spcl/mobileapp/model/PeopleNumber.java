/*
 * Pairs a display name with an int id for one people-number entry; the id defaults to 0 and the
 * name to null until set.
 */
package zenvario.spcl.mobileapp.model;

public class PeopleNumber {

   private String peoplenumberName;
   private int  peoplenumberId;

    public String getPeoplenumberName() {
        return peoplenumberName;
    }

    public void setPeoplenumberName(String peoplenumberName) {
        this.peoplenumberName = peoplenumberName;
    }

    public int getPeoplenumberId() {
        return peoplenumberId;
    }

    public void setPeoplenumberId(int peoplenumberId) {
        this.peoplenumberId = peoplenumberId;
    }
}
