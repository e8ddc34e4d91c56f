/*
 * Supplies spinner rows for a list of SpinnerFragmentDetail items and shows each item's name. The
 * size and labels come from actionList through getCount and getItem. getView reuses a passed-in
 * row by reading back its Holder tag, and getDropDownView inflates a fresh row for every drop-down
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
import zenvario.spcl.mobileapp.model.SpinnerFragmentDetail;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class Spinner_QualityAdapter extends ArrayAdapter<String> {
	private Context context;
	private ArrayList<SpinnerFragmentDetail> actionList;
	private LayoutInflater inflater = null;
	private SPCL_UniversalFunctions spcl_universalFunctions;

	public Spinner_QualityAdapter(Context _context, int _resource,
			int _textViewResourceId,
			ArrayList<SpinnerFragmentDetail> _objects) {
		super(_context, _resource, _textViewResourceId);
		context = _context;
		// The caller's list is kept by reference, not copied.
		actionList = _objects;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return actionList.size();
	}

	@Override
	public String getItem(int position) {
		// Returns the label rather than the object, matching the String type of the ArrayAdapter;
		// a position outside 0 to size minus one makes ArrayList.get throw
		// IndexOutOfBoundsException.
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
			// The holder is stored as the view's tag so the else branch can get the TextView back
			// without another findViewById.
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
		View view = inflater.inflate(R.layout.spinner_dropdown_row_item,
				parent, false);
		((TextView) view.findViewById(R.id.textView_Training_Type_Value))
				.setText(actionList.get(position).getItemName());
		return view;
	}
}
