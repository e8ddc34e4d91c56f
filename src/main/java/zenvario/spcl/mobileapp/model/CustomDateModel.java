/*
 * Pairs a date kept as unparsed text with a flag that defaults to false and is exposed as the
 * showAdd property.
 */
package zenvario.spcl.mobileapp.model;

public class CustomDateModel {

    private String date;
    private boolean isShowAdd;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public boolean isShowAdd() {
        return isShowAdd;
    }

    public void setShowAdd(boolean showAdd) {
        isShowAdd = showAdd;
    }
}
