/*
 * Holds a list of FilterFieldDtoListItem entries; the setter keeps the caller's list reference,
 * and toString prints the list's own text form inside single quotes.
 */
package zenvario.spcl.mobileapp.observers.common_search.request;

import java.util.List;

public class LeftSideBarModel{

	private List<FilterFieldDtoListItem> filterFieldDtoList;

	public void setFilterFieldDtoList(List<FilterFieldDtoListItem> filterFieldDtoList){
		this.filterFieldDtoList = filterFieldDtoList;
	}

	public List<FilterFieldDtoListItem> getFilterFieldDtoList(){
		return filterFieldDtoList;
	}

	@Override
 	public String toString(){
		return 
			"LeftSideBarModel{" + 
			"filterFieldDtoList = '" + filterFieldDtoList + '\'' + 
			"}";
		}
}
