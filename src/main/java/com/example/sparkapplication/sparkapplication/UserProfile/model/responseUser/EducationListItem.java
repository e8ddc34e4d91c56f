/*
 * Models one education record from a user-profile response. Gson fills it from the JSON keys named
 * in each @SerializedName, and plain getters and setters read it back without checking or
 * converting anything. Most references come as pairs of an Integer id and a String name, alongside
 * Object-typed collection fields whose runtime shape depends on the JSON. The class keeps no link
 * between an id, its name and its collection. toString prints every field except DocumnetId.
 */
package com.example.sparkapplication.sparkapplication.UserProfile.model.responseUser;

import com.google.gson.annotations.SerializedName;

public class EducationListItem{

    /**
     * Uses the same key and capitalised field name as in CertificationListItem. The setter assigns
     * it without "this." because its parameter is spelled differently.
     */
    @SerializedName("DocumnetId")
    private String DocumnetId;

    /**
     * Every *Collections field is typed Object, as are certificatefile, lastModifiedBy and
     * lastModifiedOn. Gson puts in a map for a JSON object, a list for an array, a String, a
     * Boolean, a Double for any number (so 2 becomes 2.0), or null. Readers must check the runtime
     * type before casting.
     */
    @SerializedName("BranchCollections")
    private Object branchCollections;

    @SerializedName("DegreeNameCollections")
    private Object degreeNameCollections;

    /**
     * All numeric ids here are Integer, not int, so a missing or null key gives null rather than
     * 0. Unboxing one without a null check throws NullPointerException.
     */
    @SerializedName("YearId")
    private Integer yearId;

    @SerializedName("CourseTypeCollections")
    private Object courseTypeCollections;

    @SerializedName("InstituteName")
    private String instituteName;

    @SerializedName("DegreeNameId")
    private Integer degreeNameId;

    /**
     * Filled from the key "AttachmentFileName". The Java name differs, so only changing the
     * annotation string alters which JSON key feeds this field.
     */
    @SerializedName("AttachmentFileName")
    private String certificateDoc;

    /**
     * Kept separate from id below; the two are bound to different keys and nothing in this class
     * relates them.
     */
    @SerializedName("EducationId")
    private Integer educationId;

    /**
     * Typed Object here, whereas CertificationListItem reads the same "Certificatefile" key into
     * an int. A JSON value of 3 therefore becomes Double 3.0 in this class and int 3 there.
     */
    @SerializedName("Certificatefile")
    private Object certificatefile;

    @SerializedName("YearsCollections")
    private Object yearsCollections;

    @SerializedName("Degree")
    private String degree;

    @SerializedName("CourseTypeName")
    private String courseTypeName;

    /**
     * branchId goes with branchName and branchCollections only by naming. For example,
     * setBranchId(4) leaves the old branchName unchanged.
     */
    @SerializedName("BranchId")
    private Integer branchId;

    @SerializedName("CourseTypeId")
    private Integer courseTypeId;

    /**
     * year stays a raw String next to the Integer yearId; nothing derives one from the other.
     */
    @SerializedName("Year")
    private String year;

    @SerializedName("UserId")
    private Integer userId;

    @SerializedName("DegreeId")
    private Integer degreeId;

    /**
     * degree, degreeName and degreeDetailName are three separate Strings read from three keys, and
     * none is built from the others here.
     */
    @SerializedName("DegreeDetailName")
    private String degreeDetailName;

    @SerializedName("Id")
    private Integer id;

    @SerializedName("DegreeName")
    private String degreeName;

    /**
     * lastModifiedBy is Object while createdBy is Integer, so a numeric id read into this field
     * comes back as a Double; for example, 12 becomes 12.0.
     */
    @SerializedName("LastModifiedBy")
    private Object lastModifiedBy;

    @SerializedName("LastModifiedOn")
    private Object lastModifiedOn;

    @SerializedName("InstituteId")
    private Integer instituteId;

    @SerializedName("InstituteCollections")
    private Object instituteCollections;

    @SerializedName("BranchName")
    private String branchName;

    /**
     * The creation date is kept as the unparsed JSON string.
     */
    @SerializedName("CreatedOn")
    private String createdOn;

    @SerializedName("DegreeCollections")
    private Object degreeCollections;

    /**
     * Integer here but String in CertificationListItem and ExtExperienceListItem, so a creator id
     * cannot be copied between those classes without conversion.
     */
    @SerializedName("CreatedBy")
    private Integer createdBy;

    public String getDocumnetId() {
        return DocumnetId;
    }

    public void setDocumnetId(String documnetId) {
        DocumnetId = documnetId;
    }

    public void setLastModifiedBy(Object lastModifiedBy){
        this.lastModifiedBy = lastModifiedBy;
    }

    public Object getLastModifiedBy(){
        return lastModifiedBy;
    }

    public void setBranchCollections(Object branchCollections){
        this.branchCollections = branchCollections;
    }

    public Object getBranchCollections(){
        return branchCollections;
    }

    public void setDegreeNameCollections(Object degreeNameCollections){
        this.degreeNameCollections = degreeNameCollections;
    }

    public Object getDegreeNameCollections(){
        return degreeNameCollections;
    }

    public void setYearId(Integer yearId){
        this.yearId = yearId;
    }

    public Integer getYearId(){
        return yearId;
    }

    public void setLastModifiedOn(Object lastModifiedOn){
        this.lastModifiedOn = lastModifiedOn;
    }

    public Object getLastModifiedOn(){
        return lastModifiedOn;
    }

    public void setCourseTypeCollections(Object courseTypeCollections){
        this.courseTypeCollections = courseTypeCollections;
    }

    public Object getCourseTypeCollections(){
        return courseTypeCollections;
    }

    public void setInstituteName(String instituteName){
        this.instituteName = instituteName;
    }

    public String getInstituteName(){
        return instituteName;
    }

    public void setDegreeNameId(Integer degreeNameId){
        this.degreeNameId = degreeNameId;
    }

    public Integer getDegreeNameId(){
        return degreeNameId;
    }

    public void setCertificateDoc(String certificateDoc){
        this.certificateDoc = certificateDoc;
    }

    public String getCertificateDoc(){
        return certificateDoc;
    }

    public void setEducationId(Integer educationId){
        this.educationId = educationId;
    }

    public Integer getEducationId(){
        return educationId;
    }

    /**
     * Accepts any object, so a caller can store a type Gson would never produce. Serialization
     * then writes whatever Gson makes of that runtime type.
     */
    public void setCertificatefile(Object certificatefile){
        this.certificatefile = certificatefile;
    }

    public Object getCertificatefile(){
        return certificatefile;
    }

    public void setBranchName(String branchName){
        this.branchName = branchName;
    }

    public String getBranchName(){
        return branchName;
    }

    public void setCreatedOn(String createdOn){
        this.createdOn = createdOn;
    }

    public String getCreatedOn(){
        return createdOn;
    }

    public void setYearsCollections(Object yearsCollections){
        this.yearsCollections = yearsCollections;
    }

    public Object getYearsCollections(){
        return yearsCollections;
    }

    public void setDegreeCollections(Object degreeCollections){
        this.degreeCollections = degreeCollections;
    }

    public Object getDegreeCollections(){
        return degreeCollections;
    }

    public void setInstituteId(Integer instituteId){
        this.instituteId = instituteId;
    }

    public Integer getInstituteId(){
        return instituteId;
    }

    public void setCreatedBy(Integer createdBy){
        this.createdBy = createdBy;
    }

    public Integer getCreatedBy(){
        return createdBy;
    }

    public void setDegree(String degree){
        this.degree = degree;
    }

    public String getDegree(){
        return degree;
    }

    public void setCourseTypeName(String courseTypeName){
        this.courseTypeName = courseTypeName;
    }

    public String getCourseTypeName(){
        return courseTypeName;
    }

    public void setBranchId(Integer branchId){
        this.branchId = branchId;
    }

    public Integer getBranchId(){
        return branchId;
    }

    public void setCourseTypeId(Integer courseTypeId){
        this.courseTypeId = courseTypeId;
    }

    public Integer getCourseTypeId(){
        return courseTypeId;
    }

    public void setYear(String year){
        this.year = year;
    }

    public String getYear(){
        return year;
    }

    public void setUserId(Integer userId){
        this.userId = userId;
    }

    public Integer getUserId(){
        return userId;
    }

    public void setDegreeDetailName(String degreeDetailName){
        this.degreeDetailName = degreeDetailName;
    }

    public String getDegreeDetailName(){
        return degreeDetailName;
    }

    public void setDegreeId(Integer degreeId){
        this.degreeId = degreeId;
    }

    public Integer getDegreeId(){
        return degreeId;
    }

    public void setDegreeName(String degreeName){
        this.degreeName = degreeName;
    }

    public String getDegreeName(){
        return degreeName;
    }

    public void setInstituteCollections(Object instituteCollections){
        this.instituteCollections = instituteCollections;
    }

    public Object getInstituteCollections(){
        return instituteCollections;
    }

    public void setId(Integer id){
        this.id = id;
    }

    public Integer getId(){
        return id;
    }

    /**
     * Quotes each value whatever its type, so a null branchId prints as branchId = 'null'. An
     * Object collection prints through its own toString, such as [1.0, 2.0] for a JSON array of 1
     * and 2. DocumnetId is left out.
     */
    @Override
    public String toString(){
        return
                "EducationListItem{" +
                        "lastModifiedBy = '" + lastModifiedBy + '\'' +
                        ",branchCollections = '" + branchCollections + '\'' +
                        ",degreeNameCollections = '" + degreeNameCollections + '\'' +
                        ",yearId = '" + yearId + '\'' +
                        ",lastModifiedOn = '" + lastModifiedOn + '\'' +
                        ",courseTypeCollections = '" + courseTypeCollections + '\'' +
                        ",instituteName = '" + instituteName + '\'' +
                        ",degreeNameId = '" + degreeNameId + '\'' +
                        ",certificateDoc = '" + certificateDoc + '\'' +
                        ",educationId = '" + educationId + '\'' +
                        ",certificatefile = '" + certificatefile + '\'' +
                        ",branchName = '" + branchName + '\'' +
                        ",createdOn = '" + createdOn + '\'' +
                        ",yearsCollections = '" + yearsCollections + '\'' +
                        ",degreeCollections = '" + degreeCollections + '\'' +
                        ",instituteId = '" + instituteId + '\'' +
                        ",createdBy = '" + createdBy + '\'' +
                        ",degree = '" + degree + '\'' +
                        ",courseTypeName = '" + courseTypeName + '\'' +
                        ",branchId = '" + branchId + '\'' +
                        ",courseTypeId = '" + courseTypeId + '\'' +
                        ",year = '" + year + '\'' +
                        ",userId = '" + userId + '\'' +
                        ",degreeDetailName = '" + degreeDetailName + '\'' +
                        ",degreeId = '" + degreeId + '\'' +
                        ",degreeName = '" + degreeName + '\'' +
                        ",instituteCollections = '" + instituteCollections + '\'' +
                        ",id = '" + id + '\'' +
                        "}";
    }
}
