/*
 * Represents one photograph group from the closure detail response: a description, a category id,
 * session ids, several image fields and a nested list of projectClosurePhotographAttachment
 * children. ProjectPhotographParentAdapter reads getDescription for the row text and
 * getProjectClosurePhotographAttachment for the inner grid. Gson fills each field from its JSON
 * key, and the remaining members only get and set them.
 */
package com.example.sparkapplication.sparkapplication.ProjectClosure.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PhotographViewModelItem {

    @SerializedName("Imagename")
    private String imagename;

    /**
     * Session ids are typed Object, so a JSON number becomes a Double and a string stays a String.
     */
    @SerializedName("SessionProjectCode")
    private Object sessionProjectCode;

    @SerializedName("Description")
    private String description;

    /**
     * Primitive int, so a missing category id reads as 0.
     */
    @SerializedName("PhotoGraphCategoryId")
    private int photoGraphCategoryId;

    @SerializedName("SessionProjectId")
    private Object sessionProjectId;

    @SerializedName("Formtile")
    private Object formtile;

    /**
     * Here ViewPermission is a String, unlike the Object in BasicInfo and LandingPages: Gson
     * stores a JSON number or boolean as its text, but a JSON object or array makes the whole
     * parse fail.
     */
    @SerializedName("ViewPermission")
    private String viewPermission;

    /**
     * ImagePath, Image and ImageBase take any JSON value and stay null when absent; only Images
     * has a fixed element type.
     */
    @SerializedName("ImagePath")
    private Object imagePath;

    @SerializedName("Id")
    private int id;

    @SerializedName("Image")
    private Object image;


    @SerializedName("ImageBase")
    private Object imageBase;

    /**
     * Each element must be a JSON string or number; Gson reads numbers into their text.
     */
    @SerializedName("Images")
    private List<String> images;

    // Child Data
    @SerializedName("projectClosurePhotographAttachment")
    private List<projectClosurePhotographAttachment> projectClosurePhotographAttachment;

    /**
     * Returns the child list that the parent adapter passes to ProjectPhotographChildAdapter on
     * bind; it is null when the JSON lacks projectClosurePhotographAttachment.
     */
    public List<com.example.sparkapplication.sparkapplication.ProjectClosure.model.projectClosurePhotographAttachment> getProjectClosurePhotographAttachment() {
        return projectClosurePhotographAttachment;
    }

    public void setProjectClosurePhotographAttachment(List<com.example.sparkapplication.sparkapplication.ProjectClosure.model.projectClosurePhotographAttachment> projectClosurePhotographAttachment) {
        this.projectClosurePhotographAttachment = projectClosurePhotographAttachment;
    }

    public void setImagename(String imagename) {
        this.imagename = imagename;
    }

    public String getImagename() {
        return imagename;
    }

    public void setSessionProjectCode(Object sessionProjectCode) {
        this.sessionProjectCode = sessionProjectCode;
    }

    public Object getSessionProjectCode() {
        return sessionProjectCode;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setPhotoGraphCategoryId(int photoGraphCategoryId) {
        this.photoGraphCategoryId = photoGraphCategoryId;
    }

    public int getPhotoGraphCategoryId() {
        return photoGraphCategoryId;
    }

    public void setSessionProjectId(Object sessionProjectId) {
        this.sessionProjectId = sessionProjectId;
    }

    public Object getSessionProjectId() {
        return sessionProjectId;
    }

    public void setFormtile(Object formtile) {
        this.formtile = formtile;
    }

    public Object getFormtile() {
        return formtile;
    }

    public void setViewPermission(String viewPermission) {
        this.viewPermission = viewPermission;
    }

    public String getViewPermission() {
        return viewPermission;
    }

    public void setImagePath(Object imagePath) {
        this.imagePath = imagePath;
    }

    public Object getImagePath() {
        return imagePath;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setImage(Object image) {
        this.image = image;
    }

    public Object getImage() {
        return image;
    }

    public void setImageBase(Object imageBase) {
        this.imageBase = imageBase;
    }

    public Object getImageBase() {
        return imageBase;
    }

    /**
     * Null when the Images key is missing, rather than an empty list.
     */
    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    @Override
    public String toString() {
        return
                "PhotographViewModelItem{" +
                        "imagename = '" + imagename + '\'' +
                        ",sessionProjectCode = '" + sessionProjectCode + '\'' +
                        ",description = '" + description + '\'' +
                        ",photoGraphCategoryId = '" + photoGraphCategoryId + '\'' +
                        ",sessionProjectId = '" + sessionProjectId + '\'' +
                        ",formtile = '" + formtile + '\'' +
                        ",viewPermission = '" + viewPermission + '\'' +
                        ",imagePath = '" + imagePath + '\'' +
                        ",id = '" + id + '\'' +
                        ",image = '" + image + '\'' +
                        ",imageBase = '" + imageBase + '\'' +
                        "}";
    }
}
