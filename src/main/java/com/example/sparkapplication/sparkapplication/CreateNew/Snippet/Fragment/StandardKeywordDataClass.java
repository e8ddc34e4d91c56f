/*
 * Pairs a standard-keyword id with its title, both strings. StandardKeywordIds in the draft
 * request is a list of Integer, so moving an id across needs parsing.
 */
package com.example.sparkapplication.sparkapplication.CreateNew.Snippet.Fragment;

public class StandardKeywordDataClass {
    String standardKeyword_id;
    String standardKeyword_title;

    public String getStandardKeyword_id() {
        return standardKeyword_id;
    }

    public void setStandardKeyword_id(String standardKeyword_id) {
        this.standardKeyword_id = standardKeyword_id;
    }

    public String getStandardKeyword_title() {
        return standardKeyword_title;
    }

    public void setStandardKeyword_title(String standardKeyword_title) {
        this.standardKeyword_title = standardKeyword_title;
    }
}
