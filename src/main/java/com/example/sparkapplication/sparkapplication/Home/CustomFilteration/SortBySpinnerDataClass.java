/*
 * Builds the nine sort choices shown in the sort spinner, in display order, with only the first
 * entry, "SORT BY", given a start icon. Each call returns a new list of new objects, so callers
 * may change what they receive.
 */
package com.example.sparkapplication.sparkapplication.Home.CustomFilteration;

import com.talvotix.kms.R;

import java.util.ArrayList;
import java.util.List;

public class SortBySpinnerDataClass {

    /**
     * This instance array holds the same nine labels in the same order, but the static
     * getSortByList builds its entries from its own literals and never reads it. Editing one of
     * them does not change the other.
     */
    String[] sortbySpinnerData =  {"SORT BY","LATEST","MY FEED","MOST VIEWED","MOST LIKED","MOST SHARED","MOST COMMENTED","FOLLOWERS","FOLLOWING"};

    public static List<SortBySpinner> getSortByList(){

        List<SortBySpinner> sortBySpinnerList = new ArrayList<>();
        // A fresh SortBySpinner is created for each entry; reusing one object would make every
        // list slot show the last name set.
        SortBySpinner sortbyspinner = new SortBySpinner();
        sortbyspinner.setName("SORT BY");
        sortbyspinner.setImage(R.drawable.sort_by_spinner_start_icon);
        sortBySpinnerList.add(sortbyspinner);

        sortbyspinner = new SortBySpinner();
        sortbyspinner.setName("LATEST");
        sortBySpinnerList.add(sortbyspinner);

        sortbyspinner = new SortBySpinner();
        sortbyspinner.setName("MY FEED");
        sortBySpinnerList.add(sortbyspinner);

        sortbyspinner = new SortBySpinner();
        sortbyspinner.setName("MOST VIEWED");
        sortBySpinnerList.add(sortbyspinner);

        sortbyspinner = new SortBySpinner();
        sortbyspinner.setName("MOST LIKED");
        sortBySpinnerList.add(sortbyspinner);

        sortbyspinner = new SortBySpinner();
        sortbyspinner.setName("MOST SHARED");
        sortBySpinnerList.add(sortbyspinner);

        sortbyspinner = new SortBySpinner();
        sortbyspinner.setName("MOST COMMENTED");
        sortBySpinnerList.add(sortbyspinner);

        sortbyspinner = new SortBySpinner();
        sortbyspinner.setName("FOLLOWERS");
        sortBySpinnerList.add(sortbyspinner);

        sortbyspinner = new SortBySpinner();
        sortbyspinner.setName("FOLLOWING");
        sortBySpinnerList.add(sortbyspinner);

        return sortBySpinnerList;
    }
}
