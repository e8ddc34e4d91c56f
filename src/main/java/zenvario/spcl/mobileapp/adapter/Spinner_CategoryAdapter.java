/*
 * Presents CategoryDetail entries in a Spinner by category name, in both the closed view and the
 * drop-down. Everything the spinner asks for, count, item and views, is looked up by position in
 * the list passed to the constructor.
 */
package zenvario.spcl.mobileapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.model.CategoryDetail;

import java.util.ArrayList;

public class Spinner_CategoryAdapter extends ArrayAdapter<String> {


    private ArrayList<CategoryDetail> categoryList;
    private Context context;
    private LayoutInflater inflater = null;

    /**
     * The two ids only configure super; since no objects go to super, its own list is empty and
     * the overridden getCount supplies the real size. The list reference is shared with the
     * caller.
     */
    public Spinner_CategoryAdapter(Context context, int simple_list_item_1, int textViewResourceId, ArrayList<CategoryDetail> objects) {
        super(context, simple_list_item_1,textViewResourceId);
        this.context = context;
        this.categoryList = objects;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return categoryList.size();
    }

    /**
     * Gives the category name for a position, so the spinner's selected item is that string.
     */
    @Override
    public String getItem(int position) {
        return categoryList.get(position).getCategoryName();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;

        // New rows are inflated only when no recycled view arrives; otherwise the Holder stored in
        // the tag supplies the TextView directly.
        if(convertView ==null){
            holder = new Holder();
            convertView = inflater.inflate(R.layout.spinner_row_item,null);
            holder.textViewTrainingName = convertView.findViewById(R.id.textView_Training_Type_Name_Value);
            convertView.setTag(holder);
            convertView.setTag(R.id.textView_Training_Type_Name_Value,holder.textViewTrainingName);

        }else{
            holder = (Holder)convertView.getTag();
        }

        holder.textViewTrainingName.setText(categoryList.get(position).getCategoryName());

        return convertView;

    }

    public class Holder{
        TextView textViewTrainingName;

    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        // A fresh drop-down row is inflated per call, so convertView is never reused here.
        View view = inflater.inflate(R.layout.spinner_dropdown_row_item, parent, false);
        TextView vehicle = view.findViewById(R.id.textView_Training_Type_Value);
        vehicle.setText(categoryList.get(position).getCategoryName());
        return view;
    }
}
