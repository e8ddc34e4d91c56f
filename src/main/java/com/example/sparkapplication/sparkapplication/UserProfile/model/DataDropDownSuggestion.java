/*
 * Holds the lists of choices a suggestion response returns, one typed list per category, as a
 * Gson-mapped data object. Gson reads each JSON key named in a @SerializedName annotation and
 * writes the parsed list straight into the matching field, so the wire key, not the Java name,
 * decides what gets filled. No state is shared and no call order is needed: parse first, then read
 * each list through its getter. A key missing from the JSON leaves its field null rather than an
 * empty list.
 */
package com.example.sparkapplication.sparkapplication.UserProfile.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Has only the implicit no-argument constructor, which Gson uses before it sets fields by
 * reflection; the setters are not called during parsing, so logic added to a setter would not run
 * for parsed data.
 */
public class DataDropDownSuggestion{

	/**
	 * The annotation string is the exact, case-sensitive JSON key; a Java field can be renamed
	 * freely, but editing this string changes which key the list is read from and written to.
	 */
	@SerializedName("branchList")
	private List<BranchListItem> branchList;
	/**
	 * Key and field share this spelling; since matching is exact, changing the string here alone
	 * would leave the list null for a payload that keeps the current key.
	 */
	@SerializedName("certifcateTypeList")
	private List<CertifcateTypeListItem> certifcateTypeList;
	@SerializedName("certificateInstituteList")
	private List<CertificateInstituteListItem> certificateInstituteList;
	/**
	 * Both certificate lists come from separate keys, and nothing here links an entry in one to an
	 * entry in the other.
	 */
	@SerializedName("certificateNameList")
	private List<CertificateNameListItem> certificateNameList;
	@SerializedName("companieList")
	private List<CompanieListItem> companieList;
	@SerializedName("courseTypeList")
	private List<CourseTypeListItem> courseTypeList;
	/**
	 * Separate from degreeNamesList below: each is filled only from its own key, so one may be
	 * populated while the other is null.
	 */
	@SerializedName("degreeList")
	private List<DegreeListItem> degreeList;
	@SerializedName("degreeNamesList")
	private List<DegreeNamesListItem> degreeNamesList;
	@SerializedName("departmentList")
	private List<DepartmentListItem> departmentList;
	@SerializedName("desiginationList")
	private List<DesiginationListItem> desiginationList;
	@SerializedName("employmentTypeList")
	private List<EmploymentTypeListItem> employmentTypeList;
	/**
	 * Read from its own key, apart from locationList; the same holds for extExperiencefunctionList
	 * and functionList, so the ext lists and the general lists are filled, and can be null,
	 * independently.
	 */
	@SerializedName("extExperienceLocationList")
	private List<ExtExperienceLocationListItem> extExperienceLocationList;
	@SerializedName("extExperiencefunctionList")
	private List<ExtExperiencefunctionListItem> extExperiencefunctionList;
	@SerializedName("functionList")
	private List<FunctionListItem> functionList;
	@SerializedName("industrieList")
	private List<IndustrieListItem> industrieList;
	@SerializedName("instituteList")
	private List<InstituteListItem> instituteList;
	@SerializedName("interestList")
	private List<InterestListItem> interestList;
	@SerializedName("levelList")
	private List<LevelListItem> levelList;
	@SerializedName("locationList")
	private List<LocationListItem> locationList;
	/**
	 * The field name and the element type name differ; the key fixes which JSON array is read, and
	 * ProfessionalMemberInstituteListItem fixes how each entry in it is parsed.
	 */
	@SerializedName("proMemberShipInstituteList")
	private List<ProfessionalMemberInstituteListItem> proMemberShipInstituteList;
	@SerializedName("projectList")
	private List<ProjectListItem> projectList;
	@SerializedName("regionList")
	private List<RegionListItem> regionList;
	@SerializedName("roleList")
	private List<RoleListItem> roleList;
	@SerializedName("skillList")
	private List<SkillListItem> skillList;
	@SerializedName("verticalList")
	private List<VerticalListItem> verticalList;
	/**
	 * Unlike every other key here this one begins with a capital letter, and because Gson matches
	 * case-sensitively a payload that sends yearsList would leave this field null.
	 */
	@SerializedName("YearsList")
	private List<YearsListItem> yearsList;

	/**
	 * Stores the given reference without copying, so later changes the caller makes to that list
	 * are seen through getBranchList; the other setters behave the same way.
	 */
	public void setBranchList(List<BranchListItem> branchList){
		this.branchList = branchList;
	}

	/**
	 * Returns the stored reference itself, which is null when the key was absent, so callers that
	 * loop over it need a null check; every getter here behaves alike.
	 */
	public List<BranchListItem> getBranchList(){
		return branchList;
	}

	public void setLevelList(List<LevelListItem> levelList){
		this.levelList = levelList;
	}

	public List<LevelListItem> getLevelList(){
		return levelList;
	}

	public void setDepartmentList(List<DepartmentListItem> departmentList){
		this.departmentList = departmentList;
	}

	public List<DepartmentListItem> getDepartmentList(){
		return departmentList;
	}

	public void setCertifcateTypeList(List<CertifcateTypeListItem> certifcateTypeList){
		this.certifcateTypeList = certifcateTypeList;
	}

	public List<CertifcateTypeListItem> getCertifcateTypeList(){
		return certifcateTypeList;
	}

	public void setCertificateInstituteList(List<CertificateInstituteListItem> certificateInstituteList){
		this.certificateInstituteList = certificateInstituteList;
	}

	public List<CertificateInstituteListItem> getCertificateInstituteList(){
		return certificateInstituteList;
	}

	public void setCourseTypeList(List<CourseTypeListItem> courseTypeList){
		this.courseTypeList = courseTypeList;
	}

	public List<CourseTypeListItem> getCourseTypeList(){
		return courseTypeList;
	}

	public void setEmploymentTypeList(List<EmploymentTypeListItem> employmentTypeList){
		this.employmentTypeList = employmentTypeList;
	}

	public List<EmploymentTypeListItem> getEmploymentTypeList(){
		return employmentTypeList;
	}

	public void setDegreeList(List<DegreeListItem> degreeList){
		this.degreeList = degreeList;
	}

	public List<DegreeListItem> getDegreeList(){
		return degreeList;
	}

	public void setDegreeNamesList(List<DegreeNamesListItem> degreeNamesList){
		this.degreeNamesList = degreeNamesList;
	}

	public List<DegreeNamesListItem> getDegreeNamesList(){
		return degreeNamesList;
	}

	public void setExtExperiencefunctionList(List<ExtExperiencefunctionListItem> extExperiencefunctionList){
		this.extExperiencefunctionList = extExperiencefunctionList;
	}

	public List<ExtExperiencefunctionListItem> getExtExperiencefunctionList(){
		return extExperiencefunctionList;
	}

	public void setInstituteList(List<InstituteListItem> instituteList){
		this.instituteList = instituteList;
	}

	public List<InstituteListItem> getInstituteList(){
		return instituteList;
	}

	public void setInterestList(List<InterestListItem> interestList){
		this.interestList = interestList;
	}

	public List<InterestListItem> getInterestList(){
		return interestList;
	}

	public void setProjectList(List<ProjectListItem> projectList){
		this.projectList = projectList;
	}

	public List<ProjectListItem> getProjectList(){
		return projectList;
	}

	public void setSkillList(List<SkillListItem> skillList){
		this.skillList = skillList;
	}

	public List<SkillListItem> getSkillList(){
		return skillList;
	}

	public void setRegionList(List<RegionListItem> regionList){
		this.regionList = regionList;
	}

	public List<RegionListItem> getRegionList(){
		return regionList;
	}

	public void setVerticalList(List<VerticalListItem> verticalList){
		this.verticalList = verticalList;
	}

	public List<VerticalListItem> getVerticalList(){
		return verticalList;
	}

	public void setCompanieList(List<CompanieListItem> companieList){
		this.companieList = companieList;
	}

	public List<CompanieListItem> getCompanieList(){
		return companieList;
	}

	public void setRoleList(List<RoleListItem> roleList){
		this.roleList = roleList;
	}

	public List<RoleListItem> getRoleList(){
		return roleList;
	}

	public void setLocationList(List<LocationListItem> locationList){
		this.locationList = locationList;
	}

	public List<LocationListItem> getLocationList(){
		return locationList;
	}

	public void setFunctionList(List<FunctionListItem> functionList){
		this.functionList = functionList;
	}

	public List<FunctionListItem> getFunctionList(){
		return functionList;
	}

	public void setIndustrieList(List<IndustrieListItem> industrieList){
		this.industrieList = industrieList;
	}

	public List<IndustrieListItem> getIndustrieList(){
		return industrieList;
	}

	public void setCertificateNameList(List<CertificateNameListItem> certificateNameList){
		this.certificateNameList = certificateNameList;
	}

	public List<CertificateNameListItem> getCertificateNameList(){
		return certificateNameList;
	}

	public void setExtExperienceLocationList(List<ExtExperienceLocationListItem> extExperienceLocationList){
		this.extExperienceLocationList = extExperienceLocationList;
	}

	public List<ExtExperienceLocationListItem> getExtExperienceLocationList(){
		return extExperienceLocationList;
	}

	public void setDesiginationList(List<DesiginationListItem> desiginationList){
		this.desiginationList = desiginationList;
	}

	public List<DesiginationListItem> getDesiginationList(){
		return desiginationList;
	}

	/**
	 * Returns the list read from the capitalized YearsList key; it is null when the payload
	 * omitted that key or spelled it differently.
	 */
	public List<YearsListItem> getYearsList() {
		return yearsList;
	}

	public void setYearsList(List<YearsListItem> yearsList) {
		this.yearsList = yearsList;
	}

	public void setProMemberShipInstituteList(List<ProfessionalMemberInstituteListItem> proMemberShipInstituteList){
		this.proMemberShipInstituteList = proMemberShipInstituteList;
	}

	public List<ProfessionalMemberInstituteListItem> getProMemberShipInstituteList(){
		return proMemberShipInstituteList;
	}

	@Override
 	public String toString(){
		// Builds a debug string by plain concatenation: a null list shows as the text null, and a
		// present list shows through List.toString, which wraps the elements' own toString results
		// in brackets, e.g. a two-item list prints as [x, y] between the quotes.
		return 
			"DataDropDownSuggestion{" + 
                    ",branchList = '" + branchList + '\'' + 
					",levelList = '" + levelList + '\'' + 
					",departmentList = '" + departmentList + '\'' + 
					",certifcateTypeList = '" + certifcateTypeList + '\'' + 
					",certificateInstituteList = '" + certificateInstituteList + '\'' + 
					",courseTypeList = '" + courseTypeList + '\'' + 
					",employmentTypeList = '" + employmentTypeList + '\'' + 
					",degreeList = '" + degreeList + '\'' + 
					",degreeNamesList = '" + degreeNamesList + '\'' + 
					",extExperiencefunctionList = '" + extExperiencefunctionList + '\'' + 
					",instituteList = '" + instituteList + '\'' + 
					",interestList = '" + interestList + '\'' + 
					",projectList = '" + projectList + '\'' + 
					",skillList = '" + skillList + '\'' + 
					",regionList = '" + regionList + '\'' + 
					",verticalList = '" + verticalList + '\'' + 
					",companieList = '" + companieList + '\'' + 
					",roleList = '" + roleList + '\'' + 
					",proMemberShipInstituteList = '" + proMemberShipInstituteList + '\'' + 
					",locationList = '" + locationList + '\'' + 
					",functionList = '" + functionList + '\'' + 
					",industrieList = '" + industrieList + '\'' + 
					",certificateNameList = '" + certificateNameList + '\'' + 
					",extExperienceLocationList = '" + extExperienceLocationList + '\'' + 
					",desiginationList = '" + desiginationList + '\'' + 
			"}";
		}
}
