/*
 * Holds a likelihood id and name as two strings. Both start null and are only set and read through
 * the paired accessors, with no checks.
 */
package zenvario.spcl.mobileapp.model;

public class LikelihoodDetail {
    private String likelihoodID;
    private String likelihoodName;

    public String getLikelihoodID() {
        return likelihoodID;
    }

    public void setLikelihoodID(String likelihoodID) {
        this.likelihoodID = likelihoodID;
    }

    public String getLikelihoodName() {
        return likelihoodName;
    }

    public void setLikelihoodName(String likelihoodName) {
        this.likelihoodName = likelihoodName;
    }
}
