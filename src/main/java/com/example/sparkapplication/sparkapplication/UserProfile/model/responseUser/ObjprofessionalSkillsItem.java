/*
 * A DropDownItem with no members of its own, read from Text and Value.
 */
package com.example.sparkapplication.sparkapplication.UserProfile.model.responseUser;

import com.example.sparkapplication.sparkapplication.UserProfile.model.DropDownItem;

public class ObjprofessionalSkillsItem extends DropDownItem {
}
