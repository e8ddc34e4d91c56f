/*
 * Holds the data for a share request as a Gson-serialisable object, with JSON key names fixed by
 * @SerializedName. The three int fields are primitives, so an unset one is sent as 0, while the
 * userIds list stays null until setUserIds is called.
 */
package com.example.sparkapplication.sparkapplication.Home;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShareRequestClass {
    
    @SerializedName("CreatedBy")
    private int createdBy;
    
    @SerializedName("ContentTypeId")
    private int contentTypeId;
    
    @SerializedName("ContentId")
    private int contentId;

    public List<Integer> getUserIds() {
        return userIds;
    }

    public void setUserIds(List<Integer> userIds) {
        this.userIds = userIds;
    }

    /**
     * Serialised as a JSON array of integers; the setter stores the list reference it is given.
     */
    @SerializedName("UserIds")
    private List<Integer> userIds;

    public void setCreatedBy(int createdBy){
        this.createdBy = createdBy;
    }

    public int getCreatedBy(){
        return createdBy;
    }

    public void setContentTypeId(int contentTypeId){
        this.contentTypeId = contentTypeId;
    }

    public int getContentTypeId(){
        return contentTypeId;
    }

    public void setContentId(int contentId){
        this.contentId = contentId;
    }

    public int getContentId(){
        return contentId;
    }

    /**
     * Readable dump for logging; userIds prints using the list's own toString inside the quotes.
     */
    @Override
    public String toString(){
        return 
            "ShareRequestClass{" + 
            "createdBy = '" + createdBy + '\'' + 
            ",contentTypeId = '" + contentTypeId + '\'' + 
            ",contentId = '" + contentId + '\'' + 
            ",userIds = '" + userIds + '\'' + 
            "}";
        }
}
