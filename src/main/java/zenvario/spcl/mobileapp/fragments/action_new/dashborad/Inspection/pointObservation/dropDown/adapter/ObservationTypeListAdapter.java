/*
 * Feeds a Spinner with the getValue() text of each UserGroups item. The superclass is given no
 * items, so getCount and getItem are overridden to read the list passed in. The closed view reuses
 * rows through a Holder kept in the row's tag, while drop-down rows are inflated anew on every
 * call.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.dropDown.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.model.action_meeting.UserGroups;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class ObservationTypeListAdapter extends ArrayAdapter<String> {
    private LayoutInflater inflater = null;
    private Context context;
    private ArrayList<UserGroups> observationDetailArrayList;
    private SPCL_UniversalFunctions spcl_universalFunctions;

    /**
     * The layout and text-view ids reach only the superclass, since both view methods inflate
     * fixed layouts. The list is kept by reference, so the caller's later changes show on the next
     * bind.
     */
    public ObservationTypeListAdapter(Context c, int layoutResourceId, int textViewResourceId, ArrayList<UserGroups> data) {
        super(c, layoutResourceId, textViewResourceId);
        context = c;
        observationDetailArrayList = data;
        inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public int getCount() {
        // Counts the constructor's list, not the superclass's empty one; a null list throws here.
        return observationDetailArrayList.size();
    }

    @Override
    public String getItem(int position) {
        return observationDetailArrayList.get(position).getValue();
    }


    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // A new SPCL_UniversalFunctions is built and fontTheme() run on every bind.
        spcl_universalFunctions = new SPCL_UniversalFunctions(context);
        spcl_universalFunctions.fontTheme();
        Holder rHolder;
        View row = view;
        // Only a fresh row gets a Holder, stored as the default tag that the else branch casts
        // back.
        if (view == null) {
            rHolder = new Holder();
            row = inflater.inflate(R.layout.spinner_row_item, null);
            rHolder.textViewTrainingName = (TextView) row
                    .findViewById(R.id.textView_Training_Type_Name_Value);
            row.setTag(rHolder);
            row.setTag(R.id.textView_Training_Type_Name_Value, rHolder.textViewTrainingName);
        } else {
            rHolder = (Holder) row.getTag();
        }
        rHolder.textViewTrainingName.setText(observationDetailArrayList.get(i).getValue());
        return row;

    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View row;
        // convertView is ignored; parent with attachToRoot false supplies layout params without
        // attaching the row.
        row = inflater.inflate(R.layout.spinner_dropdown_row_item, parent, false);

        TextView textViewMainLocationVal = (TextView) row.findViewById(R.id.textView_Training_Type_Value);
        textViewMainLocationVal.setText(observationDetailArrayList.get(position).getValue());
        return row;
    }

    public class Holder {
        TextView textViewTrainingName;
    }

}
