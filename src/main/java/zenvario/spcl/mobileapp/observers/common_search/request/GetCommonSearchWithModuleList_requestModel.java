/*
 * Gathers the inputs of a common search request and turns them into one JSON object. The inputs
 * are the application, module and sub-module names, the search text, a flag string and several
 * nested models. Callers set fields through the setters and then call generateJSONRequest, which
 * nests the sub-module model through that model's own builder. The filter, tab and dynamic models
 * are held and printed by toString but are not placed in the JSON.
 */
package zenvario.spcl.mobileapp.observers.common_search.request;

import java.util.Observable;

import org.json.JSONException;
import org.json.JSONObject;

public class GetCommonSearchWithModuleList_requestModel extends Observable{
	private LeftSideBarModel leftSideBarModel;
	private String applicationName;
	private CommonSearchFilterModel commonSearchFilterModel;
	private CommonSearchTabModel commonSearchTabModel;
	private String moduleName;
	private CommonSearchDynamicModel commonSearchDynamicModel;
	private CommonSearchSubModuleModel commonSearchSubModuleModel;
	private String searchText;
	private String subModuleName;
	/**
	 * Held as a String and sent unchanged under a capitalised key; its value is not checked here.
	 */
	private String isMobileCommonAndLeftsideFilterRequired;

	public void setLeftSideBarModel(LeftSideBarModel leftSideBarModel){
		this.leftSideBarModel = leftSideBarModel;
	}

	public LeftSideBarModel getLeftSideBarModel(){
		return leftSideBarModel;
	}

	public void setApplicationName(String applicationName){
		this.applicationName = applicationName;
	}

	public String getApplicationName(){
		return applicationName;
	}

	public void setCommonSearchFilterModel(CommonSearchFilterModel commonSearchFilterModel){
		this.commonSearchFilterModel = commonSearchFilterModel;
	}

	public CommonSearchFilterModel getCommonSearchFilterModel(){
		return commonSearchFilterModel;
	}

	public void setCommonSearchTabModel(CommonSearchTabModel commonSearchTabModel){
		this.commonSearchTabModel = commonSearchTabModel;
	}

	public CommonSearchTabModel getCommonSearchTabModel(){
		return commonSearchTabModel;
	}

	public void setModuleName(String moduleName){
		this.moduleName = moduleName;
	}

	public String getModuleName(){
		return moduleName;
	}

	public void setCommonSearchDynamicModel(CommonSearchDynamicModel commonSearchDynamicModel){
		this.commonSearchDynamicModel = commonSearchDynamicModel;
	}

	public CommonSearchDynamicModel getCommonSearchDynamicModel(){
		return commonSearchDynamicModel;
	}

	public void setCommonSearchSubModuleModel(CommonSearchSubModuleModel commonSearchSubModuleModel){
		this.commonSearchSubModuleModel = commonSearchSubModuleModel;
	}

	public CommonSearchSubModuleModel getCommonSearchSubModuleModel(){
		return commonSearchSubModuleModel;
	}

	public void setSearchText(String searchText){
		this.searchText = searchText;
	}

	public String getSearchText(){
		return searchText;
	}

	public void setSubModuleName(String subModuleName){
		this.subModuleName = subModuleName;
	}

	public String getSubModuleName(){
		return subModuleName;
	}

	public void setIsMobileCommonAndLeftsideFilterRequired(String isMobileCommonAndLeftsideFilterRequired){
		this.isMobileCommonAndLeftsideFilterRequired = isMobileCommonAndLeftsideFilterRequired;
	}

	public String getIsMobileCommonAndLeftsideFilterRequired(){
		return isMobileCommonAndLeftsideFilterRequired;
	}

	/*Request Builder Method*/
	public JSONObject generateJSONRequest(){
		try {
			JSONObject jsonObject = new JSONObject();
			// org.json drops any key whose value is null, so an unset field such as searchText
			// yields no SearchText key at all rather than a JSON null.
			jsonObject.put("ApplicationName",applicationName);
			jsonObject.put("SearchText",searchText);
			jsonObject.put("ModuleName",moduleName);
			jsonObject.put("SubModuleName",subModuleName);
			// These two keys start lowercase while the others are capitalised, and the receiver
			// sees exactly these spellings. The sub-module model goes in as the JSON object its
			// own generateJSONRequest builds; leftSideBarModel has no such method and goes in as
			// the object itself.
			jsonObject.put("leftSideBarModel",leftSideBarModel);
			// A null sub-module model, or one whose own builder returned null after an error,
			// leaves no commonSearchSubModuleModel key. With a sub-module filter holding filterId
			// 7 and moduleName "M", the nested value becomes
			// {"FilterFieldDtoList":{"FilterId":7,"ModuleName":"M"}}.
			jsonObject.put("commonSearchSubModuleModel",commonSearchSubModuleModel == null ? null : commonSearchSubModuleModel.generateJSONRequest());
			jsonObject.put("IsMobileCommonAndLeftsideFilterRequired",isMobileCommonAndLeftsideFilterRequired);
			return jsonObject;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
 	public String toString(){
		// Every field, including the three models left out of the JSON, is printed in single
		// quotes; nested models print through their own toString, and unset ones print as 'null'.
		return 
			"GetCommonSearchWithModuleList_Model{" +
			"leftSideBarModel = '" + leftSideBarModel + '\'' + 
			",applicationName = '" + applicationName + '\'' + 
			",commonSearchFilterModel = '" + commonSearchFilterModel + '\'' + 
			",commonSearchTabModel = '" + commonSearchTabModel + '\'' + 
			",moduleName = '" + moduleName + '\'' + 
			",commonSearchDynamicModel = '" + commonSearchDynamicModel + '\'' + 
			",commonSearchSubModuleModel = '" + commonSearchSubModuleModel + '\'' + 
			",searchText = '" + searchText + '\'' + 
			",subModuleName = '" + subModuleName + '\'' + 
			",isMobileCommonAndLeftsideFilterRequired = '" + isMobileCommonAndLeftsideFilterRequired + '\'' + 
			"}";
		}
}
