/*
 * Feeds a spinner with status names taken from a list of status detail objects instead of from the
 * ArrayAdapter's own storage. getCount and getItem read that list. getView draws the closed
 * spinner using a recycled row and holder, and getDropDownView inflates a fresh row for each entry
 * of the open list.
 */
package zenvario.spcl.mobileapp.fragments.spinner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.model.Safety_Internal_Observation_StatusDetails;

import java.util.ArrayList;

public class StatusAdapter extends ArrayAdapter<String> {

	private Context context;
	private LayoutInflater inflater = null;
	private ArrayList<Safety_Internal_Observation_StatusDetails> statusDetails;

	public StatusAdapter(Context context, int textViewResourceId, int simpleSpinnerItem, ArrayList<Safety_Internal_Observation_StatusDetails> statusDetails) {
		super(context, textViewResourceId, simpleSpinnerItem);
		this.context = context;
		this.statusDetails = statusDetails;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * The count and the items come from statusDetails, so the superclass's own array is not used
	 * for them.
	 */
	@Override
	public int getCount() {
		return statusDetails.size();
	}

	@Override
	public String getItem(int paramInt) {
		return statusDetails.get(paramInt).getStatusName();
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		Holder holder;

		// A new row and holder are made only when no recycled view is given; otherwise the holder
		// is read back from the view's tag and only the label text changes.
		if (convertView == null) {

			holder = new Holder();

			convertView = inflater.inflate(R.layout.spinner_row_item, null);
			holder.textViewTrainingName = (TextView) convertView
					.findViewById(R.id.textView_Training_Type_Name_Value);

			convertView.setTag(holder);
			convertView.setTag(R.id.textView_Training_Type_Name_Value,
					holder.textViewTrainingName);

		} else {

			holder = (Holder) convertView.getTag();

		}

		holder.textViewTrainingName.setText(statusDetails.get(position).getStatusName());

		return convertView;
	}

	public class Holder {

		TextView textViewTrainingName;
	}

	// Row shown in the opened drop-down list
	@Override
	public View getDropDownView(int position, View convertView,
								ViewGroup parent) {

		View row;
		// Drop-down rows are inflated anew each time, without reusing convertView.
		row = inflater.inflate(R.layout.spinner_dropdown_row_item, parent, false);

		TextView label = (TextView) row
				.findViewById(R.id.textView_Training_Type_Value);
		label.setText(statusDetails.get(position).getStatusName());

		return row;
	}

}
