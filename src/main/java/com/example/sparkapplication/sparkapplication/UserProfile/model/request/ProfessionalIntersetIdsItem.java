/*
 * A DropDownItem built in code from a value and text, which Gson writes as Value and Text.
 */
package com.example.sparkapplication.sparkapplication.UserProfile.model.request;

import com.example.sparkapplication.sparkapplication.UserProfile.model.DropDownItem;

public class ProfessionalIntersetIdsItem extends DropDownItem {

	public ProfessionalIntersetIdsItem(Integer value, String text) {
		super(value, text);
	}
}
