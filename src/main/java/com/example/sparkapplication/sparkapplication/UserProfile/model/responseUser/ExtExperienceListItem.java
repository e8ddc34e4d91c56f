/*
 * Models one external work-experience entry from a user-profile response. Gson fills it through
 * the JSON keys in each @SerializedName, and the getters and setters only store and return values.
 * Company, function, industry, location, role and employment type each appear as up to three
 * fields: an Integer id, a name, and a String ending in "Data". Each of these is read from a
 * separate key, and nothing here keeps them consistent. toString prints every field in declaration
 * order.
 */
package com.example.sparkapplication.sparkapplication.UserProfile.model.responseUser;

import com.google.gson.annotations.SerializedName;

public class ExtExperienceListItem{

    /**
     * The key is spelled "CreatdOn", and Gson matches keys exactly, so a JSON body that uses
     * "CreatedOn" leaves this null.
     */
    @SerializedName("CreatdOn")
    private Object creatdOn;

    /**
     * lastModifiedBy and lastModifiedOn are Object, whereas createdBy is a String, so the audit
     * fields need different handling when read.
     */
    @SerializedName("LastModifiedBy")
    private Object lastModifiedBy;

    /**
     * The Integer fields (company, industry, function, employementTypeId, role, userId, id,
     * location) are null when their key is missing or null. Unboxing one without a check throws
     * NullPointerException.
     */
    @SerializedName("Company")
    private Integer company;

    /**
     * bothDate, startDate and endDate are separate raw strings. bothDate is not built from the
     * other two here, so setting startDate leaves it unchanged.
     */
    @SerializedName("BothDate")
    private String bothDate;

    /**
     * The *Data fields are plain Strings read as given. A JSON object or array under one of these
     * keys makes Gson fail to parse the entry.
     */
    @SerializedName("EmployementTypeData")
    private String employementTypeData;

    @SerializedName("LastModifiedOn")
    private Object lastModifiedOn;

    /**
     * locationName, companyName, functionName and roleName are typed Object, while industryName
     * and employementTypeName are String. A JSON string lands here as a String, but a number comes
     * back as a Double; for example, 7 becomes 7.0.
     */
    @SerializedName("LocationName")
    private Object locationName;

    @SerializedName("RoleData")
    private String roleData;

    @SerializedName("Industry")
    private Integer industry;

    @SerializedName("StartDate")
    private String startDate;

    @SerializedName("CompanyName")
    private Object companyName;

    @SerializedName("FunctionName")
    private Object functionName;

    @SerializedName("Function")
    private Integer function;

    @SerializedName("LocationData")
    private String locationData;

    @SerializedName("EmployementTypeName")
    private String employementTypeName;

    @SerializedName("IndustryName")
    private String industryName;

    /**
     * String here, unlike the Integer createdBy in EducationListItem.
     */
    @SerializedName("CreatedBy")
    private String createdBy;

    @SerializedName("IndustryData")
    private String industryData;

    @SerializedName("EmployementTypeId")
    private Integer employementTypeId;

    @SerializedName("EndDate")
    private String endDate;

    @SerializedName("FunctionData")
    private String functionData;

    /**
     * role is the Integer id, roleName an Object and roleData a String, each read from its own
     * key. setRole(5) updates neither of the other two.
     */
    @SerializedName("Role")
    private Integer role;

    @SerializedName("RoleName")
    private Object roleName;

    @SerializedName("CompanyData")
    private String companyData;

    @SerializedName("UserId")
    private Integer userId;

    /**
     * Free text is kept as received, with no length or content check.
     */
    @SerializedName("Achievements")
    private String achievements;

    @SerializedName("Id")
    private Integer id;

    @SerializedName("Location")
    private Integer location;

    /**
     * Accepts any value, so a caller may store a type Gson would not produce. Serialization then
     * writes whatever Gson makes of that runtime type.
     */
    public void setCreatdOn(Object creatdOn){
        this.creatdOn = creatdOn;
    }

    public Object getCreatdOn(){
        return creatdOn;
    }

    public void setLastModifiedBy(Object lastModifiedBy){
        this.lastModifiedBy = lastModifiedBy;
    }

    public Object getLastModifiedBy(){
        return lastModifiedBy;
    }

    public void setCompany(Integer company){
        this.company = company;
    }

    public Integer getCompany(){
        return company;
    }

    public void setBothDate(String bothDate){
        this.bothDate = bothDate;
    }

    public String getBothDate(){
        return bothDate;
    }

    public void setEmployementTypeData(String employementTypeData){
        this.employementTypeData = employementTypeData;
    }

    public String getEmployementTypeData(){
        return employementTypeData;
    }

    public void setLastModifiedOn(Object lastModifiedOn){
        this.lastModifiedOn = lastModifiedOn;
    }

    public Object getLastModifiedOn(){
        return lastModifiedOn;
    }

    public void setLocationName(Object locationName){
        this.locationName = locationName;
    }

    public Object getLocationName(){
        return locationName;
    }

    public void setRoleData(String roleData){
        this.roleData = roleData;
    }

    public String getRoleData(){
        return roleData;
    }

    public void setIndustry(Integer industry){
        this.industry = industry;
    }

    public Integer getIndustry(){
        return industry;
    }

    public void setStartDate(String startDate){
        this.startDate = startDate;
    }

    public String getStartDate(){
        return startDate;
    }

    public void setCompanyName(Object companyName){
        this.companyName = companyName;
    }

    public Object getCompanyName(){
        return companyName;
    }

    public void setFunctionName(Object functionName){
        this.functionName = functionName;
    }

    public Object getFunctionName(){
        return functionName;
    }

    public void setFunction(Integer function){
        this.function = function;
    }

    public Integer getFunction(){
        return function;
    }

    public void setLocationData(String locationData){
        this.locationData = locationData;
    }

    public String getLocationData(){
        return locationData;
    }

    public void setEmployementTypeName(String employementTypeName){
        this.employementTypeName = employementTypeName;
    }

    public String getEmployementTypeName(){
        return employementTypeName;
    }

    public void setIndustryName(String industryName){
        this.industryName = industryName;
    }

    public String getIndustryName(){
        return industryName;
    }

    public void setCreatedBy(String createdBy){
        this.createdBy = createdBy;
    }

    public String getCreatedBy(){
        return createdBy;
    }

    public void setIndustryData(String industryData){
        this.industryData = industryData;
    }

    public String getIndustryData(){
        return industryData;
    }

    /**
     * employementTypeId keeps its key's spelling. employementTypeName and employementTypeData come
     * from their own keys and are not derived from it.
     */
    public void setEmployementTypeId(Integer employementTypeId){
        this.employementTypeId = employementTypeId;
    }

    public Integer getEmployementTypeId(){
        return employementTypeId;
    }

    public void setEndDate(String endDate){
        this.endDate = endDate;
    }

    public String getEndDate(){
        return endDate;
    }

    public void setFunctionData(String functionData){
        this.functionData = functionData;
    }

    public String getFunctionData(){
        return functionData;
    }

    public void setRole(Integer role){
        this.role = role;
    }

    public Integer getRole(){
        return role;
    }

    /**
     * Because roleName accepts any Object, readers must check its runtime type before casting;
     * Gson may have put a String, Double, map or list there.
     */
    public void setRoleName(Object roleName){
        this.roleName = roleName;
    }

    public Object getRoleName(){
        return roleName;
    }

    public void setCompanyData(String companyData){
        this.companyData = companyData;
    }

    public String getCompanyData(){
        return companyData;
    }

    public void setUserId(Integer userId){
        this.userId = userId;
    }

    public Integer getUserId(){
        return userId;
    }

    public void setAchievements(String achievements){
        this.achievements = achievements;
    }

    public String getAchievements(){
        return achievements;
    }

    public void setId(Integer id){
        this.id = id;
    }

    public Integer getId(){
        return id;
    }

    public void setLocation(Integer location){
        this.location = location;
    }

    public Integer getLocation(){
        return location;
    }

    /**
     * All 28 fields are printed quoted. A missing company shows as company = 'null', and a
     * companyName read as 3 shows as companyName = '3.0'.
     */
    @Override
    public String toString(){
        return
                "ExtExperienceListItem{" +
                        "creatdOn = '" + creatdOn + '\'' +
                        ",lastModifiedBy = '" + lastModifiedBy + '\'' +
                        ",company = '" + company + '\'' +
                        ",bothDate = '" + bothDate + '\'' +
                        ",employementTypeData = '" + employementTypeData + '\'' +
                        ",lastModifiedOn = '" + lastModifiedOn + '\'' +
                        ",locationName = '" + locationName + '\'' +
                        ",roleData = '" + roleData + '\'' +
                        ",industry = '" + industry + '\'' +
                        ",startDate = '" + startDate + '\'' +
                        ",companyName = '" + companyName + '\'' +
                        ",functionName = '" + functionName + '\'' +
                        ",function = '" + function + '\'' +
                        ",locationData = '" + locationData + '\'' +
                        ",employementTypeName = '" + employementTypeName + '\'' +
                        ",industryName = '" + industryName + '\'' +
                        ",createdBy = '" + createdBy + '\'' +
                        ",industryData = '" + industryData + '\'' +
                        ",employementTypeId = '" + employementTypeId + '\'' +
                        ",endDate = '" + endDate + '\'' +
                        ",functionData = '" + functionData + '\'' +
                        ",role = '" + role + '\'' +
                        ",roleName = '" + roleName + '\'' +
                        ",companyData = '" + companyData + '\'' +
                        ",userId = '" + userId + '\'' +
                        ",achievements = '" + achievements + '\'' +
                        ",id = '" + id + '\'' +
                        ",location = '" + location + '\'' +
                        "}";
    }
}
