package com.example.sparkapplication.sparkapplication.AdvanceSearch.ResponseModel;

/**
 * A global search hit; the same fields as SearchResultItem.
 */
public class GlobalSearchResponseModelItem extends SearchResultItem {
}
