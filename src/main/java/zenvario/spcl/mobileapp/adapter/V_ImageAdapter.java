/*
 * Backs a list view of V_ImageModel entries, where each row shows a bitmap, its description and a
 * discard button. getView recycles rows through a static ViewHolder stored as the view tag and
 * fills in the text and image for the position. It also wires the discard button to remove that
 * entry from the shared list and call notifyDataSetChanged, so the view redraws with one row
 * fewer.
 */
package zenvario.spcl.mobileapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.model.V_ImageModel;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;

import java.util.ArrayList;

public class V_ImageAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<V_ImageModel> qd_coveredActivityDetailsArrayList;
	private LayoutInflater inflater = null;

	public V_ImageAdapter(Context _context,
			ArrayList<V_ImageModel> _objects) {
		context = _context;
		qd_coveredActivityDetailsArrayList = _objects;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return qd_coveredActivityDetailsArrayList.size();
	}

	@Override
	public Object getItem(int position) {
		return qd_coveredActivityDetailsArrayList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row index is returned as the id, so an entry's id drops by one when an earlier entry
		// is removed.
		return position;
	}

	public static class ViewHolder {
		public ImageView imageView, imageViewDiscard;
		public CustomTextView customTextView;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = convertView;
		final ViewHolder holder;

		if (convertView == null) {
			view = inflater.inflate(R.layout.sd_image_item, null);

			// set up the ViewHolder
			holder = new ViewHolder();
			holder.imageView = (ImageView) view.findViewById(R.id.imageViewItem);
			holder.customTextView = (CustomTextView) view
					.findViewById(R.id.textView_Description);
			holder.imageViewDiscard = (ImageView) view
					.findViewById(R.id.imageView_Discard);

			// store the holder with the view.
			view.setTag(holder);

		} else {
			// reuse the stored holder instead of calling findViewById() again
			holder = (ViewHolder) view.getTag();
		}

		holder.customTextView
				.setText(qd_coveredActivityDetailsArrayList.get(position)
						.getDescription());
		holder.imageView.setImageBitmap(qd_coveredActivityDetailsArrayList.get(
				position).getBitmapImage());

		// A new listener is set on each bind and replaces the one from the row's previous
		// position, since rows are recycled.
		holder.imageViewDiscard.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The removal is made on the caller's own list, which is held by reference, so the
				// owner of the list sees it too.
				qd_coveredActivityDetailsArrayList.remove(position);
				notifyDataSetChanged();
			}
		});

		return view;
	}
}
