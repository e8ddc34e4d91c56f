/*
 * Constants TYPE_HEADER (1) and TYPE_ITEM (0) give values to compare with what getItemType
 * returns.
 */
package zenvario.spcl.mobileapp.interfaces.commonsearch.lettsideFilter;

public interface SubFilterHeaderList {
    int TYPE_HEADER = 1;

    int TYPE_ITEM = 0;

    int getItemType();
}
