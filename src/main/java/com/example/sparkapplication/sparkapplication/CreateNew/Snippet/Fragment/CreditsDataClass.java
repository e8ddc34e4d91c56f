/*
 * Pairs a credit id with a credit name, both strings. The Integer credit_ids list in
 * AddDetailSharedPrefDataClass holds ids as numbers, so an id needs parsing to move across.
 */
package com.example.sparkapplication.sparkapplication.CreateNew.Snippet.Fragment;

public class CreditsDataClass {
    String credits_id;
    String credits_name;

    public String getCredits_id() {
        return credits_id;
    }

    public void setCredits_id(String credits_id) {
        this.credits_id = credits_id;
    }

    public String getCredits_name() {
        return credits_name;
    }

    public void setCredits_name(String credits_name) {
        this.credits_name = credits_name;
    }
}
