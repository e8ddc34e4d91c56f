/*
 * A DropDownItem built in code from a value and text, written as Value and Text.
 */
package com.example.sparkapplication.sparkapplication.UserProfile.model.request;

import com.example.sparkapplication.sparkapplication.UserProfile.model.DropDownItem;

public class ProfessionalSkillIdsItem extends DropDownItem {

	public ProfessionalSkillIdsItem(Integer value, String text) {
		super(value, text);
	}
}
