/*
 * Lists user role names in a spinner, taking getUserRoleName from each SPCL_UserRoleDetails in the
 * supplied list for the closed view, the drop-down and getItem. getView keeps one Holder per
 * inflated row in the view's tag, so recycled rows only need new text. getDropDownView inflates a
 * fresh row on each call.
 */
package zenvario.spcl.mobileapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.model.SPCL_UserRoleDetails;

import java.util.ArrayList;

public class SPCL_UserRolesAdapter extends ArrayAdapter<String> {

    private Context context;
    private ArrayList<SPCL_UserRoleDetails> spcl_userRoleDetailsArrayList;
    private LayoutInflater inflater = null;

    public SPCL_UserRolesAdapter(Context context, int resource, int textViewResourceId, ArrayList<SPCL_UserRoleDetails> spcl_userRoleDetailsArrayList) {
        // ArrayAdapter's own list is left empty. getCount and getItem are overridden to read
        // spcl_userRoleDetailsArrayList, which is the caller's list, not a copy.
        super(context, resource, textViewResourceId);
        this.context = context;
        this.spcl_userRoleDetailsArrayList = spcl_userRoleDetailsArrayList;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // With an empty role list the count is zero and the spinner shows no rows.
        return spcl_userRoleDetailsArrayList.size();
    }

    @Override
    public String getItem(int position) {
        return spcl_userRoleDetailsArrayList.get(position).getUserRoleName();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = inflater.inflate(R.layout.spinner_row_item, null);

            holder.textViewTrainingName = convertView.findViewById(R.id.textView_Training_Type_Name_Value);

            convertView.setTag(holder);
            // The keyed tag stores the TextView under its id; reuse reads the key-less tag, which
            // holds the Holder.
            convertView.setTag(R.id.textView_Training_Type_Name_Value, holder.textViewTrainingName);

        } else {
            holder = (Holder) convertView.getTag();
        }
        holder.textViewTrainingName.setText(spcl_userRoleDetailsArrayList.get(position).getUserRoleName());

        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View row = inflater.inflate(R.layout.spinner_dropdown_row_item, parent, false);
        TextView label = (TextView) row.findViewById(R.id.textView_Training_Type_Value);
        label.setText(spcl_userRoleDetailsArrayList.get(position).getUserRoleName());
        return row;
    }

    public class Holder {
        TextView textViewTrainingName;
    }
}
