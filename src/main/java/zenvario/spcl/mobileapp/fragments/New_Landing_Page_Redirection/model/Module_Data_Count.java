/*
 * Holds four integer counters, each a plain field with a getter and setter and no range check, so
 * zero or negative values are stored as given. It extends Observable, which is not Serializable,
 * so after deserialization the inherited observer list is rebuilt empty by Observable's no-arg
 * constructor.
 */
package zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.model;

import java.io.Serializable;
import java.util.Observable;

/**
 * These are used when we observable design pattern
 */

public class Module_Data_Count extends Observable implements Serializable {
    private int overdueCount;
    private int thisWeekCount;
    private int openPointsCount;
    private int escalatedCount;

    public int getOverdueCount() {
        return overdueCount;
    }

    public void setOverdueCount(int overdueCount) {
        this.overdueCount = overdueCount;
    }

    public int getThisWeekCount() {
        return thisWeekCount;
    }

    public void setThisWeekCount(int thisWeekCount) {
        this.thisWeekCount = thisWeekCount;
    }

    public int getOpenPointsCount() {
        return openPointsCount;
    }

    public void setOpenPointsCount(int openPointsCount) {
        this.openPointsCount = openPointsCount;
    }

    public int getEscalatedCount() {
        return escalatedCount;
    }

    public void setEscalatedCount(int escalatedCount) {
        this.escalatedCount = escalatedCount;
    }
}
