/*
 * Shows a list of SafetyWalkDetail objects in a spinner, with each walk name as the label. The
 * spinner reads size and labels through getCount and getItem. It draws the closed row with
 * getView, recycling it through a Holder tag, and draws each open-list entry with getDropDownView.
 */
package zenvario.spcl.mobileapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.model.SafetyWalkDetail;

import java.util.ArrayList;

public class Spinner_WalkAdapter extends ArrayAdapter<String> {
	private Context context;
	private ArrayList<SafetyWalkDetail> walkList;
	private LayoutInflater inflater = null;

	public Spinner_WalkAdapter(Context _context, int _resource,
			int _textViewResourceId, ArrayList<SafetyWalkDetail> _objects) {
		// Only the context and the two ids reach the superclass, so walkList is the data source
		// for every override.
		super(_context, _resource, _textViewResourceId);
		context = _context;
		walkList = _objects;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return walkList.size();
	}

	@Override
	public String getItem(int position) {
		return walkList.get(position).getWalkName();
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

			// Inflated with no parent, so this row is built without layout parameters from a
			// parent, unlike the drop-down rows.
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
		// For position 2 of a three-walk list, this shows the third walk's name.
		holder.textViewTrainingName.setText(walkList.get(position).getWalkName());
		return view;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		View view = inflater.inflate(R.layout.spinner_dropdown_row_item,
				parent, false);
		((TextView) view.findViewById(R.id.textView_Training_Type_Value))
				.setText(walkList.get(position).getWalkName());
		return view;
	}
}
