/*
 * One callback passing a result position, the code, total and from strings, and a searchType flag.
 */
package zenvario.spcl.mobileapp.interfaces.commonsearch;

public interface CommonSearchResultClick {
    void onSearchResultClick(int position, String code,String total,String from,boolean searchType);
}
