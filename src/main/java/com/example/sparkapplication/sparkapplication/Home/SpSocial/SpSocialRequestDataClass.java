/*
 * Request body for the paged content query; the fragment fills in the page index, the sort id and
 * the fixed SpSocialSort flag before each call.
 */
package com.example.sparkapplication.sparkapplication.Home.SpSocial;

public class SpSocialRequestDataClass {

    int PageIndex;
    int SortId;
    int SpSocialSort;

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int PageIndex) {
        this.PageIndex = PageIndex;
    }

    public int getSortId() {
        return SortId;
    }

    public void setSortId(int SortId) {
        this.SortId = SortId;
    }

    public void setSpSocialSort(int spSocialSort) {
        SpSocialSort = spSocialSort;
    }
}
