/*
 * Holds one meeting's details. Most properties are Strings that start as null, and one editable
 * flag is a boolean that starts as false. Getters and setters pass values through unchanged.
 */
package zenvario.spcl.mobileapp.fragments.todos.modelclass;

public class MeetingData {

    private String meeting_Id;

    public String getMeeting_Id() {
        return meeting_Id;
    }

    /**
     * In setters whose parameter has the same name as the field, as here, this. is what reaches
     * the field; removing it would silently assign the parameter to itself.
     */
    public void setMeeting_Id(String meeting_Id) {
        this.meeting_Id = meeting_Id;
    }

    /**
     * The count is held as text; it is null until set and must be parsed before any arithmetic.
     */
    private String OpenPointsCount;

    public String getOpenPointsCount() {
        return OpenPointsCount;
    }

    public void setOpenPointsCount(String openPointsCount) {
        OpenPointsCount = openPointsCount;
    }

    /**
     * A primitive boolean, so it reads false until setEditable(true) is called and, unlike the
     * String flag in ActionListDeatils, it can never be null.
     */
    private boolean isEditable;

    /**
     * Under JavaBeans naming, isEditable() and setEditable() expose a property called editable,
     * not isEditable.
     */
    public boolean isEditable() {
        return isEditable;
    }

    public void setEditable(boolean editable) {
        isEditable = editable;
    }

    private String mSubType;

    public String getmSubType() {
        return mSubType;
    }

    public void setmSubType(String mSubType) {
        this.mSubType = mSubType;
    }
    private String mDate;

    public String getmDate() {
        return mDate;
    }

    public void setmDate(String mDate) {
        this.mDate = mDate;
    }


    private String mTime;

    public String getmTime() {
        return mTime;
    }

    public void setmTime(String mTime) {
        this.mTime = mTime;
    }

    private String CreatedBy;

    public String getCreatedBy() {
        return CreatedBy;
    }

    public void setCreatedBy(String createdBy) {
        CreatedBy = createdBy;
    }


    /**
     * Separate from meeting_Id: the two identifiers are stored independently and neither setter
     * touches the other.
     */
    private String mMetingId;

    public String getmMetingId() {
        return mMetingId;
    }

    public void setmMetingId(String mMetingId) {
        this.mMetingId = mMetingId;
    }

    private String mCategory;

    public String getmCategory() {
        return mCategory;
    }

    public void setmCategory(String mCategory) {
        this.mCategory = mCategory;
    }

    private String mType;

    public String getmType() {
        return mType;
    }

    public void setmType(String mType) {
        this.mType = mType;
    }

    private String mTopic;

    public String getmTopic() {
        return mTopic;
    }

    public void setmTopic(String mTopic) {
        this.mTopic = mTopic;
    }

    private String mPresdiedBy;

    public String getmPresdiedBy() {
        return mPresdiedBy;
    }

    public void setmPresdiedBy(String mPresdiedBy) {
        this.mPresdiedBy = mPresdiedBy;
    }

    private String mStartDateTime;

    public String getmStartDateTime() {
        return mStartDateTime;
    }

    public void setmStartDateTime(String mStartDateTime) {
        this.mStartDateTime = mStartDateTime;
    }

    private String mStatus;

    public String getmStatus() {
        return mStatus;
    }

    public void setmStatus(String mStatus) {
        this.mStatus = mStatus;
    }

}
