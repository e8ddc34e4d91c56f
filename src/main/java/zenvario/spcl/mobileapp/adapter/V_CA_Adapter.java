/*
 * Lists V_ConstructionActivityModel entries in a spinner using the text from getCaName. getCount
 * and getItem read the stored list. getView fills the closed spinner row, recycling a passed-in
 * row through its Holder tag. getDropDownView inflates a new row for each drop-down entry and sets
 * its text.
 */
package zenvario.spcl.mobileapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.model.V_ConstructionActivityModel;

import java.util.ArrayList;

public class V_CA_Adapter extends ArrayAdapter<String> {

	private Context context;
	private ArrayList<V_ConstructionActivityModel> sd_walkRootCauseDetailsArrayList;
	private LayoutInflater inflater = null;
	
	public V_CA_Adapter(Context _context, int _resource, int _textViewResourceId,
			ArrayList<V_ConstructionActivityModel> _objects) {
		super(_context, _resource, _textViewResourceId);
		context = _context;
		// The list is not copied, so the adapter sees whatever the caller's list holds when the
		// spinner next asks for rows.
		sd_walkRootCauseDetailsArrayList = _objects;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	@Override
	public int getCount() {
		return sd_walkRootCauseDetailsArrayList.size();
	}

	@Override
	public String getItem(int position) {
		// The spinner treats the label returned here as the item at this position, so a caller
		// reading the selection gets the getCaName text, not the model.
		return sd_walkRootCauseDetailsArrayList.get(position).getCaName();
	}

	public class Holder {
		TextView textViewTrainingName;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		Holder holder;

		if (convertView == null) {
			holder = new Holder();

			view = inflater.inflate(R.layout.spinner_row_item, null);
			holder.textViewTrainingName = (TextView) view
					.findViewById(R.id.textView_Training_Type_Name_Value);
			view.setTag(holder);

			view.setTag(R.id.textView_Training_Type_Name_Value,
					holder.textViewTrainingName);
		} else {
			view = convertView;
			holder = (Holder) view.getTag();
		}
		holder.textViewTrainingName
				.setText(sd_walkRootCauseDetailsArrayList.get(position).getCaName());
		return view;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		View view = inflater.inflate(R.layout.spinner_dropdown_row_item,
				parent, false);
		((TextView) view.findViewById(R.id.textView_Training_Type_Value))
				.setText(sd_walkRootCauseDetailsArrayList.get(position).getCaName());
		return view;
	}
}
