/*
 * Pairs a tag-people community id with its title, both kept as strings; the getters and setters
 * return and store each value as given, null included.
 */
package com.example.sparkapplication.sparkapplication.CreateNew.Snippet.Fragment;

public class AddPeopleCommunityDataClass {
    String tagPeopleCommunity_id;
    String tagPeopleCommunity_title;

    public String getTagPeopleCommunity_id() {
        return tagPeopleCommunity_id;
    }

    public void setTagPeopleCommunity_id(String tagPeopleCommunity_id) {
        this.tagPeopleCommunity_id = tagPeopleCommunity_id;
    }

    public String getTagPeopleCommunity_title() {
        return tagPeopleCommunity_title;
    }

    public void setTagPeopleCommunity_title(String tagPeopleCommunity_title) {
        this.tagPeopleCommunity_title = tagPeopleCommunity_title;
    }
}
