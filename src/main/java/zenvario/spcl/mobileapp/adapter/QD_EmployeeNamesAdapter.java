/*
 * Supplies one row per training employee to a list-style view, showing each employee's name in a
 * text view. getView inflates the row layout only when no recycled view is offered. It caches the
 * text view in a ViewHolder stored as the view's tag and rebinds the name on every call. The list
 * passed to the constructor is held by reference, so changes to it appear once the view refreshes.
 */
package zenvario.spcl.mobileapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.model.QD_TrainingEmployeeDetails;

import java.util.ArrayList;

public class QD_EmployeeNamesAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<QD_TrainingEmployeeDetails> qd_trainingEmployeeDetailsArrayList;
    private LayoutInflater inflater = null;

    public QD_EmployeeNamesAdapter(Context _context, ArrayList<QD_TrainingEmployeeDetails> trainingEmployeeDetailsArrayList) {
        this.context = _context;
        this.qd_trainingEmployeeDetailsArrayList = trainingEmployeeDetailsArrayList;
        // The inflater is fetched once here so getView can reuse it for every new row.
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return qd_trainingEmployeeDetailsArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return qd_trainingEmployeeDetailsArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id, so an id stays tied to an item only while the list
        // order is unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no row is available for reuse; otherwise the holder saved in
        // its tag spares repeated findViewById lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.sd_custom_layout_cause_of_injury_name, null);
            holder = new ViewHolder();
            holder.textViewInjuryCauseName = (TextView) convertView.findViewById(R.id.textView_Injury_Cause_Name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.textViewInjuryCauseName.setText(qd_trainingEmployeeDetailsArrayList.get(position).getTrainingEmployeeName());
        return convertView;
    }

    /**
     * Holds the row's text view so a recycled row can be rebound without searching its view tree.
     */
    public static class ViewHolder {
        public TextView textViewInjuryCauseName;
    }
}
