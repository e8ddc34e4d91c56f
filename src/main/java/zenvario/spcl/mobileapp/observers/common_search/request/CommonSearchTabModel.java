/*
 * Wraps a single FilterFieldDtoList reference behind a getter and setter; toString embeds that
 * filter's own toString in single quotes, or 'null' when unset.
 */
package zenvario.spcl.mobileapp.observers.common_search.request;

public class CommonSearchTabModel{
	private FilterFieldDtoList filterFieldDtoList;

	public void setFilterFieldDtoList(FilterFieldDtoList filterFieldDtoList){
		this.filterFieldDtoList = filterFieldDtoList;
	}

	public FilterFieldDtoList getFilterFieldDtoList(){
		return filterFieldDtoList;
	}

	@Override
 	public String toString(){
		return 
			"CommonSearchTabModel{" + 
			"filterFieldDtoList = '" + filterFieldDtoList + '\'' + 
			"}";
		}
}
