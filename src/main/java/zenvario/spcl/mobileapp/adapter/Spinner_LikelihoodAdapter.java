/*
 * Backs a Spinner with LikelihoodDetail entries, showing each one's likelihood name in the
 * selected row and in the drop-down. The adapter answers count and item queries from its own list,
 * so ArrayAdapter's internal list plays no part in what appears.
 */
package zenvario.spcl.mobileapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.model.LikelihoodDetail;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class Spinner_LikelihoodAdapter extends ArrayAdapter<String> {


    private ArrayList<LikelihoodDetail> likelihoodList;
    private Context context;
    private LayoutInflater inflater = null;

    private SPCL_UniversalFunctions spcl_universalFunctions;

    /**
     * Since only resource ids are passed up, ArrayAdapter starts with an empty list and the
     * overridden getCount provides the real size; the list passed in is stored by reference, so
     * edits to it by the caller are seen here.
     */
    public Spinner_LikelihoodAdapter(Context context, int simple_list_item_1, int textViewResourceId, ArrayList<LikelihoodDetail> objects) {
        super(context, simple_list_item_1,textViewResourceId);
        this.context = context;
        this.likelihoodList = objects;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);


    }

    @Override
    public int getCount() {
        return likelihoodList.size();
    }

    /**
     * Gives back the likelihood name, so reading the spinner's selected item yields that string.
     */
    @Override
    public String getItem(int position) {
        return likelihoodList.get(position).getLikelihoodName();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;

        // Inflation and the TextView lookup happen once per new row; recycled rows reuse the
        // Holder from the tag.
        if(convertView ==null){
            holder = new Holder();
            convertView = inflater.inflate(R.layout.spinner_row_item,null);
            holder.textViewTrainingName = convertView.findViewById(R.id.textView_Training_Type_Name_Value);
            convertView.setTag(holder);
            convertView.setTag(R.id.textView_Training_Type_Name_Value,holder.textViewTrainingName);

        }else{
            holder = (Holder)convertView.getTag();
        }

        holder.textViewTrainingName.setText(likelihoodList.get(position).getLikelihoodName());

        return convertView;

    }

    public class Holder{
        TextView textViewTrainingName;

    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        // Each call inflates a new drop-down row from its own layout and does not reuse
        // convertView.
        View view = inflater.inflate(R.layout.spinner_dropdown_row_item, parent, false);
        TextView vehicle = view.findViewById(R.id.textView_Training_Type_Value);
        vehicle.setText(likelihoodList.get(position).getLikelihoodName());
        return view;
    }
}
