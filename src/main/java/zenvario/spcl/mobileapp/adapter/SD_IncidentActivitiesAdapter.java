/*
 * Fills a list with incident activity names, one row per model in the given list. getView inflates
 * a row only when no recycled view is passed in, otherwise reuses the holder stored in that view's
 * tag, and then sets the activity name.
 */
package zenvario.spcl.mobileapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.model.SD_IncidentActivities;

import java.util.ArrayList;

public class SD_IncidentActivitiesAdapter extends BaseAdapter {

    private LayoutInflater inflater=null;
    private Context context;
    private ArrayList<SD_IncidentActivities> sdIncidentActivitiesArrayList;
    /**
     * Keeps the list by reference and gets the inflater from the context once; getCount and
     * getItem read the list directly.
     */
    public SD_IncidentActivitiesAdapter(Context context,ArrayList<SD_IncidentActivities> sdIncidentActivitiesArrayList) {
        this.context = context;
        this.sdIncidentActivitiesArrayList=sdIncidentActivitiesArrayList;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    public static class ViewHolder
    {
        public TextView textViewInjuryCauseName;

    }
    @Override
    public int getCount() {
        return sdIncidentActivitiesArrayList.size();
    }
    @Override
    public Object getItem(int position) {
        return sdIncidentActivitiesArrayList.get(position);
    }
    /**
     * Uses the position as the ID, so an item's ID changes if the list order changes.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent)
    {
        ViewHolder holder;
        if (view == null) {

            view = inflater.inflate(R.layout.sd_custom_layout_cause_of_injury_name, null);
            holder = new ViewHolder();
            holder.textViewInjuryCauseName = (TextView) view.findViewById(R.id.textView_Injury_Cause_Name);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // The name is set on every call because a reused view still shows the name from its
        // previous position.
        holder.textViewInjuryCauseName.setText(sdIncidentActivitiesArrayList.get(position).getActivityName());

        return view;
    }

}
