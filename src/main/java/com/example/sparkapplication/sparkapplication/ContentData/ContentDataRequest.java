/*
 * Body of the content-list request, serialized by Gson, where each SerializedName maps a field to
 * a capitalized JSON key. The activity sets all five fields before each call, with empty strings
 * for unset dates. Fields left null are omitted by Gson's default settings.
 */
package com.example.sparkapplication.sparkapplication.ContentData;

import com.google.gson.annotations.SerializedName;

public class ContentDataRequest {
    @SerializedName("StartDate")
    private String startDate ;
    @SerializedName("EndDate")
    private String endDate ;
    /**
     * Boxed Integer fields stay null until set, unlike int fields, which would default to 0.
     */
    @SerializedName("PageIndex")
    private Integer pageIndex;

    @SerializedName("SortId")
    private Integer sortId;

    @SerializedName("ContentTypeId")
    private Integer contentTypeId;
    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
    }

    public Integer getPageIndex() {
        return pageIndex;
    }

    public Integer getSortId() {
        return sortId;
    }

    public void setSortId(Integer sortId) {
        this.sortId = sortId;
    }

    public Integer getContentTypeId() {
        return contentTypeId;
    }

    public void setContentTypeId(Integer contentTypeId) {
        this.contentTypeId = contentTypeId;
    }
}
