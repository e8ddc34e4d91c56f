/*
 * Presents a list of V_Type entries in a spinner using their getTypeName text. getCount and
 * getItem read the stored list. getView sets up the closed row once and afterwards reads its
 * TextView back from the Holder tag. getDropDownView inflates a fresh row for every open-list
 * entry.
 */
package zenvario.spcl.mobileapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.model.V_Type;

import java.util.ArrayList;

public class V_TypeAdapter extends ArrayAdapter<String> {

	private Context context;
	private ArrayList<V_Type> sd_walkRootCauseDetailsArrayList;
	private LayoutInflater inflater = null;

	public V_TypeAdapter(Context _context, int _resource,
			int _textViewResourceId, ArrayList<V_Type> _objects) {
		// The superclass gets no objects, so ArrayAdapter methods not overridden here, such as
		// getPosition, see an empty list.
		super(_context, _resource, _textViewResourceId);
		context = _context;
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
		return sd_walkRootCauseDetailsArrayList.get(position).getTypeName();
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
		// The text is set on every call, so a recycled row drops the text of the position it
		// showed before.
		holder.textViewTrainingName
				.setText(sd_walkRootCauseDetailsArrayList.get(position)
						.getTypeName());
		return view;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		// Uses a different layout and TextView id than getView, so the open list can style entries
		// apart from the closed spinner.
		View view = inflater.inflate(R.layout.spinner_dropdown_row_item,
				parent, false);
		((TextView) view.findViewById(R.id.textView_Training_Type_Value))
				.setText(sd_walkRootCauseDetailsArrayList.get(position)
						.getTypeName());
		return view;
	}
}
