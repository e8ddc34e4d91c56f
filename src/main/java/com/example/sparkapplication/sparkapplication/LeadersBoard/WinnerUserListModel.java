/*
 * Holds three string arrays (author names, author ids and author image URLs), exposed through
 * plain getters and setters.
 */
package com.example.sparkapplication.sparkapplication.LeadersBoard;

public class WinnerUserListModel {
    String[] authornames;
    String[] authorid;
    String[] authorimageurl;

    /**
     * The arrays are kept exactly as passed, not copied, so later changes made by the caller show
     * through the getters.
     */
    public WinnerUserListModel(String[] authornames, String[] authorid, String[] authorimageurl) {
        this.authornames = authornames;
        this.authorid = authorid;
        this.authorimageurl = authorimageurl;
    }

    public String[] getAuthorimageurl() {
        return authorimageurl;
    }

    public void setAuthorimageurl(String[] authorimageurl) {
        this.authorimageurl = authorimageurl;
    }

    public String[] getAuthorid() {
        return authorid;
    }

    public void setAuthorid(String[] authorid) {
        this.authorid = authorid;
    }

    public String[] getAuthornames() {
        return authornames;
    }

    public void setAuthornames(String[] authornames) {
        this.authornames = authornames;
    }
}
