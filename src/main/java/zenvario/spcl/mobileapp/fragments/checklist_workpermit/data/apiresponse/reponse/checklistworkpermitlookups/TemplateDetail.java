/*
 * Holds one template's details: process and annexure numbers, frequency, sub type and weightage as
 * text, with templateId as a long that reads 0 when unset. Frequency is kept as a raw String;
 * Frequency.forValue can convert it but throws IOException for any text other than its five
 * values.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.apiresponse.reponse.checklistworkpermitlookups;

public class TemplateDetail {

    private String processNumber;
    private String frequency;
    private long templateId;
    private String subType;
    private String annexureNumber;
    /**
     * weightage is text, so any arithmetic on it needs parsing first.
     */
    private String weightage;

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public long getTemplateId() {
        return templateId;
    }

    public void setTemplateId(long templateId) {
        this.templateId = templateId;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public String getAnnexureNumber() {
        return annexureNumber;
    }

    public void setAnnexureNumber(String annexureNumber) {
        this.annexureNumber = annexureNumber;
    }

    public String getProcessNumber() {
        return processNumber;
    }

    public void setProcessNumber(String processNumber) {
        this.processNumber = processNumber;
    }

    public String getWeightage() {
        return weightage;
    }

    public void setWeightage(String weightage) {
        this.weightage = weightage;
    }
}
