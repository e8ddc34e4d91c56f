/*
 * Adapts a list of SpinnerFragmentDetail items for a spinner and uses each item's name as its
 * text. getView builds the collapsed selection row and keeps its TextView in a Holder tag, so a
 * recycled row only needs new text. getDropDownView creates a separate row layout for every entry
 * in the open list.
 */
package zenvario.spcl.mobileapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.model.SpinnerFragmentDetail;

import java.util.ArrayList;

public class Spinner_StatusAdapter extends ArrayAdapter<String> {
	private Context context;
	private ArrayList<SpinnerFragmentDetail> actionList;
	private LayoutInflater inflater = null;

	public Spinner_StatusAdapter(Context _context, int _resource,
			int _textViewResourceId, ArrayList<SpinnerFragmentDetail> _objects) {
		super(_context, _resource, _textViewResourceId);
		context = _context;
		actionList = _objects;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// Counts from actionList because the superclass was given no objects; an empty list gives
		// a spinner with no entries.
		return actionList.size();
	}

	@Override
	public String getItem(int position) {
		return actionList.get(position).getItemName();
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
		holder.textViewTrainingName.setText(actionList.get(position)
				.getItemName());
		return view;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		// convertView is not used here, so each drop-down entry is inflated anew; passing parent
		// with false resolves the row's layout parameters against parent without attaching the row
		// to it.
		View view = inflater.inflate(R.layout.spinner_dropdown_row_item,
				parent, false);
		((TextView) view.findViewById(R.id.textView_Training_Type_Value))
				.setText(actionList.get(position).getItemName());
		return view;
	}
}
