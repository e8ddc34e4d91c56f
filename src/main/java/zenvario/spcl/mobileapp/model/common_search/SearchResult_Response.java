/*
 * A search response wrapper: a success flag, a message, a list of SearchResult_DataItem rows and
 * several data fields held as strings. It has getters only; nothing in the class assigns a field,
 * so a fresh instance reads null for every string and the list, and false for isSuccessful.
 */
package zenvario.spcl.mobileapp.model.common_search;

import java.util.List;

public class SearchResult_Response {

    private String countOfWalksData;
    private String incidentTypeData;
    private String pendingObservationData;
    private String message;
    /**
     * May be null when unset, so check it before iterating; an empty list and a null list are
     * different states.
     */
    private List<SearchResult_DataItem> data;
    private String customerComplaintsData;
    private boolean isSuccessful;
    private String incidentCategoryData;

    public String getCountOfWalksData() {
        return countOfWalksData;
    }

    public String getIncidentTypeData() {
        return incidentTypeData;
    }

    public String getPendingObservationData() {
        return pendingObservationData;
    }

    public String getMessage() {
        return message;
    }

    public List<SearchResult_DataItem> getData() {
        return data;
    }

    public String getCustomerComplaintsData() {
        return customerComplaintsData;
    }

    /**
     * The accessor name doubles the prefix as isIsSuccessful, so callers and name-based lookups
     * must use that exact spelling.
     */
    public boolean isIsSuccessful() {
        return isSuccessful;
    }

    public String getIncidentCategoryData() {
        return incidentCategoryData;
    }

    @Override
    public String toString() {
        // The data list is appended through List.toString, which calls each
        // SearchResult_DataItem.toString, so each row's full text appears nested inside the
        // quotes.
        return
                "Response{" +
                        "countOfWalksData = '" + countOfWalksData + '\'' +
                        ",incidentTypeData = '" + incidentTypeData + '\'' +
                        ",pendingObservationData = '" + pendingObservationData + '\'' +
                        ",message = '" + message + '\'' +
                        ",data = '" + data + '\'' +
                        ",customerComplaintsData = '" + customerComplaintsData + '\'' +
                        ",isSuccessful = '" + isSuccessful + '\'' +
                        ",incidentCategoryData = '" + incidentCategoryData + '\'' +
                        "}";
    }
}
