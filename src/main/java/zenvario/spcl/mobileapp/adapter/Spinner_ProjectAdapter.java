/*
 * Feeds a spinner from a list of ProjectDetail objects and labels every entry with its project
 * name. getCount and getItem read the list directly. getView builds the closed spinner row and
 * recycles it through a Holder kept as the view's tag. getDropDownView inflates a new row for each
 * drop-down entry.
 */
package zenvario.spcl.mobileapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.model.ProjectDetail;

import java.util.ArrayList;

public class Spinner_ProjectAdapter extends ArrayAdapter<String> {
	private Context context;
	private ArrayList<ProjectDetail> projectList;
	private LayoutInflater inflater = null;

	public Spinner_ProjectAdapter(Context _context, int _resource,
			int _textViewResourceId, ArrayList<ProjectDetail> _objects) {
		// No objects go to the superclass, so its own list stays empty and counts and labels come
		// only from the overrides that read projectList.
		super(_context, _resource, _textViewResourceId);
		context = _context;
		projectList = _objects;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return projectList.size();
	}

	@Override
	public String getItem(int position) {
		return projectList.get(position).getProjectName();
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
		// This runs for new and recycled rows alike, so a reused view always shows the name for
		// the current position.
		holder.textViewTrainingName.setText(projectList.get(position)
				.getProjectName());
		return view;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		View view = inflater.inflate(R.layout.spinner_dropdown_row_item,
				parent, false);
		((TextView) view.findViewById(R.id.textView_Training_Type_Value))
				.setText(projectList.get(position).getProjectName());
		return view;
	}
}
