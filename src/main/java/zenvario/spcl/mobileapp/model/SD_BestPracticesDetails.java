/*
 * Pairs a best-practices id with its name as two strings, both null until their setters run. The
 * accessors add no checks.
 */
package zenvario.spcl.mobileapp.model;

public class SD_BestPracticesDetails {

    private String bestPracticesID;
    private String bestPracticesName;

    public String getBestPracticesID() {
        return bestPracticesID;
    }

    public void setBestPracticesID(String bestPracticesID) {
        this.bestPracticesID = bestPracticesID;
    }

    public String getBestPracticesName() {
        return bestPracticesName;
    }

    public void setBestPracticesName(String bestPracticesName) {
        this.bestPracticesName = bestPracticesName;
    }
}
