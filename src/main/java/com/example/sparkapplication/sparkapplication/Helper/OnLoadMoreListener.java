package com.example.sparkapplication.sparkapplication.Helper;

/**
 * The app's load-more callback (onLoadMore, no arguments) under the name the Spark lists use.
 */
public interface OnLoadMoreListener extends zenvario.spcl.mobileapp.interfaces.OnLoadMoreListener {
}
