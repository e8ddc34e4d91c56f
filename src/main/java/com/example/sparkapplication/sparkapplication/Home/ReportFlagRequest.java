/*
 * Holds the data for a content flag report as a Gson-serialisable object. Each private field is
 * bound to a JSON key by @SerializedName, so the Java names can change without altering the key
 * names written out. All fields are boxed types, so any field never set stays null rather than 0,
 * and Gson by default leaves null fields out when serialising.
 */
package com.example.sparkapplication.sparkapplication.Home;

import com.google.gson.annotations.SerializedName;

public class ReportFlagRequest {
    
    @SerializedName("ContentCreatedId")
    private Integer contentCreatedId;
    
    @SerializedName("ContentTypeId")
    private Integer contentTypeId;
    
    /**
     * Free text sent under the OtherDescription key; it stays null unless setOtherDescription is
     * called.
     */
    @SerializedName("OtherDescription")
    private String otherDescription;
    
    @SerializedName("ContentId")
    private Integer contentId;
    
    @SerializedName("FlagTypeId")
    private Integer flagTypeId;

    public void setContentCreatedId(Integer contentCreatedId){
        this.contentCreatedId = contentCreatedId;
    }

    public Integer getContentCreatedId(){
        return contentCreatedId;
    }

    public void setContentTypeId(Integer contentTypeId){
        this.contentTypeId = contentTypeId;
    }

    public Integer getContentTypeId(){
        return contentTypeId;
    }

    public void setOtherDescription(String otherDescription){
        this.otherDescription = otherDescription;
    }

    public String getOtherDescription(){
        return otherDescription;
    }

    public void setContentId(Integer contentId){
        this.contentId = contentId;
    }

    public Integer getContentId(){
        return contentId;
    }

    public void setFlagTypeId(Integer flagTypeId){
        this.flagTypeId = flagTypeId;
    }

    public Integer getFlagTypeId(){
        return flagTypeId;
    }

    /**
     * Readable dump for logging; each value is wrapped in single quotes, and an unset field prints
     * as 'null'.
     */
    @Override
    public String toString(){
        return 
            "ReportFlagRequest{" + 
            "contentCreatedId = '" + contentCreatedId + '\'' + 
            ",contentTypeId = '" + contentTypeId + '\'' + 
            ",otherDescription = '" + otherDescription + '\'' + 
            ",contentId = '" + contentId + '\'' + 
            ",flagTypeId = '" + flagTypeId + '\'' + 
            "}";
        }
}
