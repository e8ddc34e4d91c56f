/*
 * Keeps the app's login session, tokens, user details and editing flags in one private
 * SharedPreferences file, reached through a lazily created singleton. getInstance must run before
 * any other use, because the constructor reads the static context that getInstance stores. Each
 * setter writes one key with commit(), so the value is on disk when the call returns. Each getter
 * falls back to a fixed default when its key is absent. clear() resets most keys to empty, false
 * or zero by rewriting them rather than removing them.
 */
package com.example.sparkapplication.sparkapplication.Helper;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedConfig {

    /**
     * Name of the preferences file; changing it leaves previously saved values unreachable under
     * the new name.
     */
    private static final String NAME = "com.example.sparkapplication.SharedConfig";
    private static final String IS_LOGIN = "isLogin";
    private static final String AUTHTOKEN = "AuthToken";
    private static final String USERID = "USERID";
    private static final String CONTENTTYPEID = "CONTENTTYPEID";
    private static final String JWTTOKEN = "JWTTOKEN";
    private static final String ISSUEDON = "ISSUEDON";
    private static final String EXPIREDON = "EXPIREDON";
    private static final String isEditFollowUnFollow = "isEditFollowUnFollow";
    private static final String RICHTEXTBODY = "RICHTEXTBODY";
    private static final String RICHTEXTBODY_CONTENT = "RICHTEXTBODYCONTENT";
    private static final String isEditArticalAction = "isEditArticalAction";
    private static final String isProfileUpdated = "isProfileUpdated";
    private static final String DMSTOKEN = "DMSTOKEN";
    private static final String USERPROFILE = "USERPROFILEIMAGE";
    private static final String TABNAMES = "TABNAMES";
    private static final String SHAREDURI = "SHAREDURI";
    /**
     * This constant is used as a key, not as a value: the back-from-shared-articles setting is
     * stored as a String under the text shown, and its getter defaults to the empty string.
     */
    private static final String ISBACK_SHAREDARTICLES = "false";


    private SharedPreferences preferences;
    private static Context mContext;
    private static SharedConfig sharedConfig;


    /**
     * Precondition: mContext must already be set, and in the shown code only getInstance sets it.
     * Mode 0 opens the file as private to the app.
     */
    public SharedConfig() {
        preferences = mContext.getSharedPreferences(NAME, 0);
    }

    /**
     * Only the first call's context is kept; later calls return the existing instance and ignore
     * their argument.
     */
    public static SharedConfig getInstance(Context context) {
        if (sharedConfig == null) {
            mContext = context;
            sharedConfig = new SharedConfig();
        }
        return sharedConfig;
    }

    /**
     * Returns a fresh editor on each call, so every setter commits its own single change.
     */
    private SharedPreferences.Editor edit() {
        return preferences.edit();
    }

    //islogin
    public String getIsLogin() {
        return preferences.getString(IS_LOGIN, "");
    }

    public void setIsLogin(String isLogin) {
        edit().putString(IS_LOGIN, isLogin).commit();
    }

    //isbacksharedartical
    public String getIsbackSharedarticles() {
        return preferences.getString(ISBACK_SHAREDARTICLES, "");
    }

    public void setIsbackSharedarticles(String isback) {
        edit().putString(ISBACK_SHAREDARTICLES, isback).commit();
    }

    //AuthToken
    public String getAuthToken() {
        return preferences.getString(AUTHTOKEN, "");
    }

    public void setAuthToken(String AccessToken) {
        edit().putString(AUTHTOKEN, AccessToken).commit();
    }

    //USERID
    public String getUserId() {
        return preferences.getString(USERID, "");
    }

    public void setUserId(String userid) {
        edit().putString(USERID, userid).commit();
    }

    //CONTENTTYPE ID
    public int getContenttypeid() {
        // Returns 2 when nothing was ever stored. Because clear() writes 0 to this key, it returns
        // 0 after a clear rather than 2.
        return preferences.getInt(CONTENTTYPEID, 2);
    }

    public void setContenttypeid(int contenttypeid) {
        edit().putInt(CONTENTTYPEID, contenttypeid).commit();
    }

    //JWT Token
    public String getJWTToken() {
        return preferences.getString(JWTTOKEN, "");
    }

    public void setJWTToken(String JWTToken) {
        edit().putString(JWTTOKEN, JWTToken).commit();
    }

    //Issued On
    public String getIssuedon() {
        return preferences.getString(ISSUEDON, "");
    }

    public void setIssuedon(String Issuedon) {
        edit().putString(ISSUEDON, Issuedon).commit();
    }

    //Expired On
    public String getExpiredon() {
        return preferences.getString(EXPIREDON, "");
    }

    public void setExpiredon(String Expiredon) {
        edit().putString(EXPIREDON, Expiredon).commit();
    }

    //isEditFollowUnFollow
    public boolean isEditFollowUnfollow() {
        return preferences.getBoolean(isEditFollowUnFollow, false);
    }

    public void setEditFollowUnfollow(boolean status) {
        edit().putBoolean(isEditFollowUnFollow, status).commit();
    }

    //RICHTEXTBODY
    public void setRichTextDatatoServer(String richTextData) {
        edit().putString(RICHTEXTBODY, richTextData).commit();
    }

    public String getRichTextDataFromServer() {
        return preferences.getString(RICHTEXTBODY, "");
    }


    public void setRichtextbodyContent(String Content) {
        edit().putString(RICHTEXTBODY_CONTENT, Content).commit();
    }

    public String getRichtextbodyContent() {
        return preferences.getString(RICHTEXTBODY_CONTENT, "");
    }

    //isEditArticalAction
    public boolean isEditArticalAction() {
        return preferences.getBoolean(isEditArticalAction, false);
    }

    public void setEditArticalAction(boolean status) {
        edit().putBoolean(isEditArticalAction, status).commit();
    }

    public void setisProfileUpdated(boolean isProfileUpdated1) {
        edit().putBoolean(isProfileUpdated, isProfileUpdated1).commit();
    }

    public boolean isProfileUpdated() {
        return preferences.getBoolean(isProfileUpdated, false);
    }


    //DMSTOKEN
    public void setDMSToken(String DMSToken) {
        edit().putString(DMSTOKEN, DMSToken).commit();
    }

    public String getDMSToken() {
        return preferences.getString(DMSTOKEN, "");
    }

    //USER PROFILE IMAGE
    public void setUserprofile(String profile) {
        edit().putString(USERPROFILE, profile).commit();
    }

    public String getUserprofile() {
        return preferences.getString(USERPROFILE, "");
    }

    public int getTabnames() {
        // Returns 0 when unset, which is also the value clear() writes.
        return preferences.getInt(TABNAMES, 0);
    }

    public void setTabnames(int tab) {
        edit().putInt(TABNAMES, tab).commit();
    }

    public String getShareduri() {
        return preferences.getString(SHAREDURI, "");
    }

    public void setShareduri(String uri) {
        edit().putString(SHAREDURI, uri).commit();
    }

    //RESET STORED VALUES
    public void clear() {

        // These writes go through the static singleton, which is this same object whenever
        // instances come from getInstance.
        sharedConfig.setIsLogin("");
        sharedConfig.setAuthToken("");
        sharedConfig.setUserId("");
        sharedConfig.setJWTToken("");
        sharedConfig.setRichTextDatatoServer("");
        sharedConfig.setEditFollowUnfollow(false);
        sharedConfig.setEditArticalAction(false);
        sharedConfig.setRichTextDatatoServer("");
        sharedConfig.setRichtextbodyContent("");
        sharedConfig.setDMSToken("");
        sharedConfig.setUserprofile("");
        sharedConfig.setContenttypeid(0);
        sharedConfig.setTabnames(0);
        sharedConfig.setShareduri("");
        sharedConfig.setisProfileUpdated(false);
        // ISSUEDON and EXPIREDON are not rewritten here, so those two values survive a clear().
        sharedConfig.setIsbackSharedarticles("");

    }

}
