package zenvario.spcl.mobileapp.observers.common_search.request;

import org.json.JSONObject;

/**
 * Wraps one FilterFieldDtoList under a single request key.
 */
public class CommonSearchSubModuleModel{
	private FilterFieldDtoList filterFieldDtoList;

	public void setFilterFieldDtoList(FilterFieldDtoList filterFieldDtoList){
		this.filterFieldDtoList = filterFieldDtoList;
	}

	public FilterFieldDtoList getFilterFieldDtoList(){
		return filterFieldDtoList;
	}

	/*Request Builder Method*/
	public JSONObject generateJSONRequest(){
		JSONObject jsonRequest=new JSONObject();
		// Returns null when put throws, so callers must check. The filter goes in as its own JSON
		// object; a null filterFieldDtoList is dropped by put, which leaves an empty object {}.
		try {
					jsonRequest.put("FilterFieldDtoList",filterFieldDtoList == null ? null : filterFieldDtoList.generateJSONRequest());
		}catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return jsonRequest;
	}
	@Override
 	public String toString(){
		return 
			"CommonSearchSubModuleModel{" + 
			"filterFieldDtoList = '" + filterFieldDtoList + '\'' + 
			"}";
		}
}
