/*
 * Request body for a searchable, paged project closure list, serialized by Gson with the keys
 * Search and PageIndex.
 */
package com.example.sparkapplication.sparkapplication.ProjectClosure.model;

import com.google.gson.annotations.SerializedName;

public class RequestProjectClosureList {
    @SerializedName("Search")
    private String search;

    /**
     * Primitive int, so an unset page index is sent as 0; a null search is left out of the JSON,
     * because Gson skips null fields by default.
     */
    @SerializedName("PageIndex")
    private int pageIndex;

    public void setSearch(String search) {
        this.search = search;
    }

    public String getSearch() {
        return search;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    @Override
    public String toString() {
        return
                "RequestProjectClosureList{" +
                        "search = '" + search + '\'' +
                        ",pageIndex = '" + pageIndex + '\'' +
                        "}";
    }

}
