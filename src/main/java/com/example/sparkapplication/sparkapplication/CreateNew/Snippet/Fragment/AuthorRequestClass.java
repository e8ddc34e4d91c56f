/*
 * Holds one search string, stored and returned as given, null included.
 */
package com.example.sparkapplication.sparkapplication.CreateNew.Snippet.Fragment;

public class AuthorRequestClass {
    String Search;

    public String getSearch() {
        return Search;
    }

    public void setSearch(String search) {
        Search = search;
    }

}
