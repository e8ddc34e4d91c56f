/*
 * Holds the values of a content-detail form: text fields, display-name lists beside numeric-id
 * lists, tag-people entries, attachments, keywords and start/end dates. There is no logic beyond
 * getters and setters. Most getters replace a null field with an empty string or empty list and
 * store it, so callers can read or append without null checks, and their changes land in this
 * object. getAuthor_ids instead hands back a copy, and getLevel, getLevel_ids, getTagPeoples,
 * getNonStandardkeyword, getStartDate and getEndDate have no guard and can return null. Setters
 * keep the reference they are given.
 */
package com.example.sparkapplication.sparkapplication.CreateNew.Snippet.Fragment;

import com.example.sparkapplication.sparkapplication.MyPage.Fragment.TagpeopleIdsItem;

import java.util.ArrayList;
import java.util.List;

public class AddDetailSharedPrefDataClass {
    /**
     * Fields are package-private, so code in this package can read them directly and get null
     * where a getter would have returned an empty value.
     */
    String title;
    String photo_banner;
    String summary;
    String body;
    /**
     * Each name list sits beside an id list (author/author_ids, credits/credit_ids,
     * vertical/vertical_ids and so on); nothing here checks that the two have equal length or
     * matching order.
     */
    List<String> author;
    List<Integer> author_ids;
    List<Integer> credit_ids;
    List<String> credits;
    String references;
    String level;
    /**
     * level and level_ids are single strings, not lists, unlike the other name/id pairs.
     */
    String level_ids;
    List<String> tagPeoples;
    /**
     * Tag-people ids are TagpeopleIdsItem objects rather than integers; the names are kept
     * separately in tagPeoples.
     */
    List<TagpeopleIdsItem> tagPeoples_ids;
    List<String> attachFiles;
    List<String> vertical;
    List<Integer> vertical_ids;
    List<String> region ;
    List<Integer> region_ids;
    List<String> project;
    List<Integer> project_ids;
    List<String> department;
    List<Integer> department_ids;
    List<String> standardKeyword;
    List<Integer> standardKeyword_ids;
    String nonStandardkeyword;
    /**
     * Dates are kept as plain strings; no format is checked or parsed here.
     */
    String startDate;
    String endDate;

    // Returns a copy in stored order; the stored list is left unchanged.
    public List<Integer> getAuthor_ids() {if(author_ids == null){author_ids = new ArrayList<>();}
        // The null guard above runs first and writes an empty list into the field, so after the
        // first call author_ids is not null even though the caller only gets a copy. Example: on a
        // fresh object, adding 7 to the returned list leaves a later getAuthor_ids() still
        // returning [].
        List<Integer> temp = new ArrayList<>(author_ids);
        return temp;}

    /**
     * Stored as given. getAuthor_ids and getAuthor both keep stored order.
     */
    public void setAuthor_ids(List<Integer> author_ids) {
        this.author_ids = author_ids;
    }

    /**
     * Returns the stored list itself. On a fresh object the first call stores a new empty list; if
     * the caller then adds 3 to it, the next getCredit_ids() returns [3].
     */
    public List<Integer> getCredit_ids() {
        if(credit_ids == null){credit_ids = new ArrayList<>();}
        return credit_ids;
    }

    public void setCredit_ids(List<Integer> credit_ids) {
        this.credit_ids = credit_ids;
    }

    public String getTitle() {
        // new String() gives an empty string, so an unset title reads as "" rather than null;
        // photo_banner, summary, body and references use the same pattern.
        if(title == null){title = new String();}
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPhoto_banner() {
        if(photo_banner == null){photo_banner = new String();}
        return photo_banner;
    }

    public void setPhoto_banner(String photo_banner) {
        this.photo_banner = photo_banner;
    }

    public String getSummary() {
        if(summary == null){summary = new String();}
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getBody() {
        if(body == null){body = new String();}
        return body;
    }

    public List<String> getAuthor() {
        if(author == null){author = new ArrayList<>();}
        return author;
    }

    public void setAuthor(List<String> author) {
        this.author = author;
    }

    public List<String> getCredits() {
        if(credits == null){credits = new ArrayList<>();}
        return credits;
    }

    public void setCredits(List<String> credits) {
        this.credits = credits;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getReferences() {
        if(references == null){references = new String();}
        return references;
    }

    public void setReferences(String references) {
        this.references = references;
    }

    /**
     * No null guard: this returns null until setLevel_ids is called.
     */
    public String getLevel_ids() {
        return level_ids;
    }

    public List<Integer> getVertical_ids() {
        if(vertical_ids == null){vertical_ids = new ArrayList<>();}
        return vertical_ids;
    }

    public List<Integer> getProject_ids() {
        if(project_ids == null){project_ids = new ArrayList<>();}
        return project_ids;
    }

    public void setProject_ids(List<Integer> project_ids) {
        this.project_ids = project_ids;
    }

    public List<Integer> getDepartment_ids() {
        if(department_ids == null){department_ids = new ArrayList<>();}
        return department_ids;
    }

    public void setDepartment_ids(List<Integer> department_ids) {
        this.department_ids = department_ids;
    }

    public List<Integer> getStandardKeyword_ids() {
        if(standardKeyword_ids == null){standardKeyword_ids = new ArrayList<>();}
        return standardKeyword_ids;
    }

    public void setStandardKeyword_ids(List<Integer> standardKeyword_ids) {
        this.standardKeyword_ids = standardKeyword_ids;
    }

    public List<Integer> getRegion_ids() {
        if(region_ids == null){region_ids = new ArrayList<>();}
        return region_ids;
    }

    public void setRegion_ids(List<Integer> region_ids) {
        this.region_ids = region_ids;
    }

    public void setVertical_ids(List<Integer> vertical_ids) {
        this.vertical_ids = vertical_ids;
    }

    public void setLevel_ids(String level_ids) {
        this.level_ids = level_ids;
    }

    public List<TagpeopleIdsItem> getTagPeoples_ids() {
        if(tagPeoples_ids == null){tagPeoples_ids = new ArrayList<>();}
        return tagPeoples_ids;
    }

    public void setTagPeoples_ids(List<TagpeopleIdsItem> tagPeoples_ids) {
        this.tagPeoples_ids = tagPeoples_ids;
    }

    public List<String> getAttachFiles() {
        if(attachFiles == null){attachFiles = new ArrayList<>();}
        return attachFiles;
    }

    public void setAttachFiles(List<String> attachFiles) {
        this.attachFiles = attachFiles;
    }

    /**
     * Unlike getTagPeoples_ids, this getter returns null when no list was set.
     */
    public List<String> getTagPeoples() {
        return tagPeoples;
    }

    public void setTagPeoples(List<String> tagPeoples) {
        this.tagPeoples = tagPeoples;
    }

    public List<String> getVertical() {
        if(vertical == null){vertical = new ArrayList<>();}
        return vertical;
    }

    public void setVertical(List<String> vertical) {
        this.vertical = vertical;
    }

    public List<String> getRegion() {
        if(region == null){region = new ArrayList<>();}
        return region;
    }

    public void setRegion(List<String> region) {
        this.region = region;
    }

    public List<String> getProject() {
        if(project == null){project = new ArrayList<>();}
        return project;
    }

    public void setProject(List<String> project) {
        this.project = project;
    }

    public List<String> getDepartment() {
        if(department == null){department = new ArrayList<>();}
        return department;
    }

    public void setDepartment(List<String> department) {
        this.department = department;
    }

    /**
     * Returns null when unset; there is no empty-string default.
     */
    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }
    public String getNonStandardkeyword() {
        return nonStandardkeyword;
    }

    public void setNonStandardkeyword(String nonStandardkeyword) {
        this.nonStandardkeyword = nonStandardkeyword;
    }
    /**
     * startDate and endDate come back exactly as set, or null if never set.
     */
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

    public List<String> getStandardKeyword() {
        if(standardKeyword == null){standardKeyword = new ArrayList<>();}

        return standardKeyword;
    }
    /**
     * Keeps the caller's list, so later edits to that list show through getStandardKeyword.
     */
    public void setStandardKeyword(List<String>  standardKeyword) {

        this.standardKeyword = standardKeyword;
    }
}
