/*
 * Carries one role-summary string under the JSON key "RoleSummary" for Gson to read or write.
 */
package com.example.sparkapplication.sparkapplication.UserProfile.model.request;

import com.google.gson.annotations.SerializedName;

public class RequestUpdateRoleSummary {

    @SerializedName("RoleSummary")
    private String roleSummary;

    public void setRoleSummary(String roleSummary){
        this.roleSummary = roleSummary;
    }

    public String getRoleSummary(){
        return roleSummary;
    }

    /**
     * For "Lead" this returns RequestUpdateRoleSummary{,roleSummary = 'Lead'}.
     */
    @Override
    public String toString(){
        return
                "RequestUpdateRoleSummary{" +
                        ",roleSummary = '" + roleSummary + '\'' +
                        "}";
    }
}
