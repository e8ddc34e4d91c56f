/*
 * Feeds a list view with injury cause names, one row per SP_InjuryCauses in the supplied list. A
 * static ViewHolder kept in each row's tag means recycled rows only need their text updated.
 * getItem returns the model object itself and getItemId returns the position.
 */
package zenvario.spcl.mobileapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.model.SP_InjuryCauses;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class SP_CausesOfInjuryAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<SP_InjuryCauses> sp_injuryCausesArrayList;
    private LayoutInflater inflater = null;
    private SPCL_UniversalFunctions spcl_universalFunctions;

    public SP_CausesOfInjuryAdapter(Context context, ArrayList<SP_InjuryCauses> sp_injuryCausesArrayList) {
        this.context = context;
        this.sp_injuryCausesArrayList = sp_injuryCausesArrayList;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return sp_injuryCausesArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return sp_injuryCausesArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the index, so ids shift when items are inserted or removed and do not
        // stay stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        spcl_universalFunctions = new SPCL_UniversalFunctions(context);
        spcl_universalFunctions.fontTheme();

        ViewHolder viewHolder;
        if (convertView == null) {
            // The row is inflated with a null parent, so the root element's layout_ attributes are
            // not applied.
            convertView = inflater.inflate(R.layout.sd_custom_layout_cause_of_injury_name, null);
            viewHolder = new ViewHolder();

            viewHolder.textViewInjuryCauseName = (TextView) convertView.findViewById(R.id.textView_Injury_Cause_Name);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Binding runs for both new and recycled rows: a row first used for position 0 and then
        // reused for position 7 shows item 7's name.
        viewHolder.textViewInjuryCauseName.setText(sp_injuryCausesArrayList.get(position).getInjuryCauseName());

        return convertView;
    }

    public static class ViewHolder {
        public TextView textViewInjuryCauseName;
    }
}
