/*
 * Single no-argument callback method; it receives no data and returns nothing.
 */
package zenvario.spcl.mobileapp.interfaces;

public interface OnLoadMoreListener {
    void onLoadMore();
}
