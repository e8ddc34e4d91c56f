/*
 * Tags list entries as plain items (0) or headers (1) through getItemType.
 */
package zenvario.spcl.mobileapp.fragments.common_search.search_resultModules;

public interface SubFilterHeaderList {
    public static final int TYPE_ITEM = 0;
    public static final int TYPE_HEADER = 1;
    int getItemType();
}
