package zenvario.spcl.mobileapp.fragments.action.intefaceaction;

import java.util.ArrayList;

/**
 * Selections made in a filter list: the ids ticked and which list they came from.
 */
public interface get_click_data {

    void getFunction(ArrayList<String> selected, String type);

    void getStatus(ArrayList<String> selected);
}
