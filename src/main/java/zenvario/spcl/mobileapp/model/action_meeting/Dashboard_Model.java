/*
 * Holds a flat set of dashboard counters grouped by prefix (action, dms, lms, spark, hse,
 * quality), plus two strings, dataFor and section, that label them. Every counter is an int with
 * plain accessors, and no totals are derived, so unset counters read as 0. The class extends
 * java.util.Observable and is Serializable, but its setters never notify observers. Because
 * Observable itself is not Serializable, its observer state is not part of the serialized form.
 */
package zenvario.spcl.mobileapp.model.action_meeting;

import java.io.Serializable;
import java.util.Observable;

public class Dashboard_Model extends Observable implements Serializable {


    /**
     * dataFor and section are free text stored as given; nothing here checks them against which
     * counters are filled.
     */
    private String dataFor;
    private String section;
    /**
     * The four action counters are independent values; overdue is not computed from open or from
     * any other field.
     */
    private int actionOverdue;
    private int actionOpen;
    private int actionOngoingInspection;
    private int actionOpenInsObservation;
    /**
     * Uploads and downloads are counted separately, and no combined total is kept.
     */
    private int dmsUploaded;
    private int dmsDownloaded;
    /**
     * The lms counters cover today, yesterday and this month side by side, and no relation between
     * them is enforced here, such as today being included in this month.
     */
    private int lmsToday;
    private int lmsYesterday;
    private int lmsThisMonth;
    /**
     * The three spark counters are independent and are set individually.
     */
    private int sparkCaseStudy;
    private int sparkSnippet;
    private int sparkSpsocial;
    /**
     * hse values split into this-month counters and cumulative counters; the cumulative ones are
     * not computed from the monthly ones here.
     */
    private int hseThisMonthWeeklyWalk;
    private int hseThisMonthSwn;
    private int hseThisMonthIncident;
    private int hseCumulativeNc;
    private int hseCumulativeSosr;
    private int hseCumulativeBestPractice;
    /**
     * The quality group mirrors hse but has no incident counter, so code handling both groups
     * alike must not expect a quality incident value.
     */
    private int qualityThisMonthWeeklyWalk;
    private int qualityThisMonthSwn;
    private int qualityCumulativeNc;
    private int qualityCumulativeSosr;
    private int qualityCumulativeBestPractice;

    public int getHseThisMonthWeeklyWalk() {
        return hseThisMonthWeeklyWalk;
    }

    /**
     * Setters accept any int, including negative values; no range is enforced here.
     */
    public void setHseThisMonthWeeklyWalk(int hseThisMonthWeeklyWalk) {
        this.hseThisMonthWeeklyWalk = hseThisMonthWeeklyWalk;
    }

    public int getHseThisMonthSwn() {
        return hseThisMonthSwn;
    }

    public void setHseThisMonthSwn(int hseThisMonthSwn) {
        this.hseThisMonthSwn = hseThisMonthSwn;
    }

    public int getHseThisMonthIncident() {
        return hseThisMonthIncident;
    }

    public void setHseThisMonthIncident(int hseThisMonthIncident) {
        this.hseThisMonthIncident = hseThisMonthIncident;
    }

    public int getHseCumulativeNc() {
        return hseCumulativeNc;
    }

    public void setHseCumulativeNc(int hseCumulativeNc) {
        this.hseCumulativeNc = hseCumulativeNc;
    }

    public int getHseCumulativeSosr() {
        return hseCumulativeSosr;
    }

    public void setHseCumulativeSosr(int hseCumulativeSosr) {
        this.hseCumulativeSosr = hseCumulativeSosr;
    }

    public int getHseCumulativeBestPractice() {
        return hseCumulativeBestPractice;
    }

    public void setHseCumulativeBestPractice(int hseCumulativeBestPractice) {
        this.hseCumulativeBestPractice = hseCumulativeBestPractice;
    }

    public int getQualityThisMonthWeeklyWalk() {
        return qualityThisMonthWeeklyWalk;
    }

    public void setQualityThisMonthWeeklyWalk(int qualityThisMonthWeeklyWalk) {
        this.qualityThisMonthWeeklyWalk = qualityThisMonthWeeklyWalk;
    }

    public int getQualityThisMonthSwn() {
        return qualityThisMonthSwn;
    }

    public void setQualityThisMonthSwn(int qualityThisMonthSwn) {
        this.qualityThisMonthSwn = qualityThisMonthSwn;
    }

    public int getQualityCumulativeNc() {
        return qualityCumulativeNc;
    }

    public void setQualityCumulativeNc(int qualityCumulativeNc) {
        this.qualityCumulativeNc = qualityCumulativeNc;
    }

    public int getQualityCumulativeSosr() {
        return qualityCumulativeSosr;
    }

    public void setQualityCumulativeSosr(int qualityCumulativeSosr) {
        this.qualityCumulativeSosr = qualityCumulativeSosr;
    }

    public int getQualityCumulativeBestPractice() {
        return qualityCumulativeBestPractice;
    }

    public void setQualityCumulativeBestPractice(int qualityCumulativeBestPractice) {
        this.qualityCumulativeBestPractice = qualityCumulativeBestPractice;
    }

    public int getActionOverdue() {
        return actionOverdue;
    }

    public void setActionOverdue(int actionOverdue) {
        this.actionOverdue = actionOverdue;
    }

    public int getActionOpen() {
        return actionOpen;
    }

    public void setActionOpen(int actionOpen) {
        this.actionOpen = actionOpen;
    }

    public int getActionOngoingInspection() {
        return actionOngoingInspection;
    }

    public void setActionOngoingInspection(int actionOngoingInspection) {
        this.actionOngoingInspection = actionOngoingInspection;
    }

    public int getActionOpenInsObservation() {
        return actionOpenInsObservation;
    }

    public void setActionOpenInsObservation(int actionOpenInsObservation) {
        this.actionOpenInsObservation = actionOpenInsObservation;
    }

    public int getDmsUploaded() {
        return dmsUploaded;
    }

    public void setDmsUploaded(int dmsUploaded) {
        this.dmsUploaded = dmsUploaded;
    }

    public int getDmsDownloaded() {
        return dmsDownloaded;
    }

    public void setDmsDownloaded(int dmsDownloaded) {
        this.dmsDownloaded = dmsDownloaded;
    }

    public int getLmsToday() {
        return lmsToday;
    }

    public void setLmsToday(int lmsToday) {
        this.lmsToday = lmsToday;
    }

    public int getLmsYesterday() {
        return lmsYesterday;
    }

    public void setLmsYesterday(int lmsYesterday) {
        this.lmsYesterday = lmsYesterday;
    }

    public int getLmsThisMonth() {
        return lmsThisMonth;
    }

    public void setLmsThisMonth(int lmsThisMonth) {
        this.lmsThisMonth = lmsThisMonth;
    }

    public int getSparkCaseStudy() {
        return sparkCaseStudy;
    }

    public void setSparkCaseStudy(int sparkCaseStudy) {
        this.sparkCaseStudy = sparkCaseStudy;
    }

    public int getSparkSnippet() {
        return sparkSnippet;
    }

    public void setSparkSnippet(int sparkSnippet) {
        this.sparkSnippet = sparkSnippet;
    }

    public int getSparkSpsocial() {
        return sparkSpsocial;
    }

    public void setSparkSpsocial(int sparkSpsocial) {
        this.sparkSpsocial = sparkSpsocial;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    /**
     * dataFor is returned exactly as set, or null if it was never assigned.
     */
    public String getDataFor() {
        return dataFor;
    }

    public void setDataFor(String dataFor) {
        this.dataFor = dataFor;
    }
}
