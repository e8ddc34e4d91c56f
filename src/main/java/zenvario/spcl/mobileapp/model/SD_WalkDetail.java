/*
 * Describes a walk record with ten string fields and makes it Parcelable so it can be passed
 * between Android components. writeToParcel writes the fields in a fixed order, and the Parcel
 * constructor reads them back in that same order. CREATOR calls that constructor when Android
 * rebuilds the object. The no-argument constructor leaves every field null for filling through
 * setters.
 */
package zenvario.spcl.mobileapp.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SD_WalkDetail implements Parcelable {
    private String walkID;
    private String regionName;
    private String projectName;
    private String departmentName;
    private String locationName;
    private String createdBy;
    private String walkType;
    private String walkName;
    private String walkDate;
    private String walkDescription;

    public String getWalkID() {
        return walkID;
    }

    public void setWalkID(String walkID) {
        this.walkID = walkID;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getWalkType() {
        return walkType;
    }

    public void setWalkType(String walkType) {
        this.walkType = walkType;
    }

    public String getWalkName() {
        return walkName;
    }

    public void setWalkName(String walkName) {
        this.walkName = walkName;
    }

    public String getWalkDate() {
        return walkDate;
    }

    public void setWalkDate(String walkDate) {
        this.walkDate = walkDate;
    }

    public String getWalkDescription() {
        return walkDescription;
    }

    public void setWalkDescription(String walkDescription) {
        this.walkDescription = walkDescription;
    }

    /**
     * Needed because declaring the Parcel constructor removes Java's implicit default constructor.
     */
    public SD_WalkDetail() {    }

    /**
     * Android finds this static field by the name CREATOR to unparcel the class, so it must stay
     * public, static and final.
     */
    public static final Parcelable.Creator<SD_WalkDetail> CREATOR = new Parcelable.Creator<SD_WalkDetail>() {
        @Override
        public SD_WalkDetail createFromParcel(Parcel source) {
            return new SD_WalkDetail(source);
        }

        @Override
        public SD_WalkDetail[] newArray(int size) {
            // Used when a typed array is unparcelled. It returns an array of the requested size
            // filled with nulls.
            return new SD_WalkDetail[size];
        }
    };

    /**
     * Read order must match writeToParcel exactly. A Parcel stores values by position, not by
     * name, so swapping two reads, for example regionName and projectName, would silently put each
     * value into the other field. A field added here must be written at the same position there.
     */
    public SD_WalkDetail(Parcel in){
        walkID = in.readString();
        regionName = in.readString();
        projectName = in.readString();
        departmentName = in.readString();
        locationName = in.readString();
        createdBy = in.readString();
        walkType = in.readString();
        walkName = in.readString();
        walkDate = in.readString();
        walkDescription = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcelled contents include no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel's writeString and readString handle null, so unset fields come back as null after
        // the round trip.
        dest.writeString(walkID);
        dest.writeString(regionName);
        dest.writeString(projectName);
        dest.writeString(departmentName);
        dest.writeString(locationName);
        dest.writeString(createdBy);
        dest.writeString(walkType);
        dest.writeString(walkName);
        dest.writeString(walkDate);
        dest.writeString(walkDescription);
    }
}
