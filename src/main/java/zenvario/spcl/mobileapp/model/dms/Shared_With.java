/*
 * Holds one row describing a document share: the user, access level, who shared it and when, the
 * access id and share type, and whether it may be revoked. All of these are set and read through
 * plain accessors.
 */
package zenvario.spcl.mobileapp.model.dms;

import java.io.Serializable;

public class Shared_With implements Serializable {
        private String str_User;
        private String Access;
        private String str_Shared_By;
        private String str_Shared_On;
        /**
         * Defaults to false until setRevoke_Share is called.
         */
        private boolean revoke_Share;
        private String DocumentAccessId;
        private String SharedType;

    public String getSharedType() {
        return SharedType;
    }

    public void setSharedType(String sharedType) {
        SharedType = sharedType;
    }

    public String getAccess() {
        return Access;
    }

    public boolean isRevoke_Share() {
        return revoke_Share;
    }

    public void setRevoke_Share(boolean revoke_Share) {
        this.revoke_Share = revoke_Share;
    }

    public String getDocumentAccessId() {
        return DocumentAccessId;
    }

    public void setDocumentAccessId(String documentAccessId) {
        DocumentAccessId = documentAccessId;
    }

    public String getStr_User() {
        return str_User;
    }

    public void setStr_User(String str_User) {
        this.str_User = str_User;
    }

    /**
     * getAccess and isAccess both return the same Access string, so either can be used and they
     * never disagree.
     */
    public String isAccess() {
        return Access;
    }

    public void setAccess(String access) {
        Access = access;
    }

    public String getStr_Shared_By() {
        return str_Shared_By;
    }

    public void setStr_Shared_By(String str_Shared_By) {
        this.str_Shared_By = str_Shared_By;
    }

    public String getStr_Shared_On() {
        return str_Shared_On;
    }

    public void setStr_Shared_On(String str_Shared_On) {
        this.str_Shared_On = str_Shared_On;
    }
}
