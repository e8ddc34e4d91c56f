/*
 * A DropDownItem with no added members; Gson fills Text and Value.
 */
package com.example.sparkapplication.sparkapplication.UserProfile.model;

public class IndustrieListItem extends DropDownItem {
}
