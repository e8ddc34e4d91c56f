/*
 * Builds a fresh list of six filter choices in fixed display order; only the first entry,
 * "FILTER", is given an icon, the rest get just a name.
 */
package com.example.sparkapplication.sparkapplication.Home.CustomFilteration;

import com.talvotix.kms.R;

import java.util.ArrayList;
import java.util.List;

public class FilterSpinnerDataClass {

    /**
     * Each call returns a new ArrayList, so a caller can change its copy without affecting later
     * calls.
     */
    public static List<FilterSpinner> getFilterData(){
        List<FilterSpinner> filterSpinnerList = new ArrayList<>();
        FilterSpinner filterSpinner = new FilterSpinner();
        filterSpinner.setName("FILTER");
        filterSpinner.setImage(R.drawable.filter_icon_sp_way);
        filterSpinnerList.add(filterSpinner);

        // A new FilterSpinner is created before each add; reusing one object would leave every
        // entry sharing the last name set.
        filterSpinner = new FilterSpinner();
        filterSpinner.setName("SNIPPETS");
        filterSpinnerList.add(filterSpinner);

        filterSpinner = new FilterSpinner();
        filterSpinner.setName("NEWSLETTER");
        filterSpinnerList.add(filterSpinner);

        filterSpinner = new FilterSpinner();
        filterSpinner.setName("CASE STUDIES");
        filterSpinnerList.add(filterSpinner);

        filterSpinner = new FilterSpinner();
        filterSpinner.setName("ANNOUNCEMENTS");
        filterSpinnerList.add(filterSpinner);

        filterSpinner = new FilterSpinner();
        filterSpinner.setName("SPWAY");
        filterSpinnerList.add(filterSpinner);

        return filterSpinnerList;
    }
}
