/*
 * Shows ActionByDetail entries grouped by category in a RecyclerView, with optional checkboxes, a
 * name filter and a cap of 10 ticked boxes. originalArrayList is the list rows bind to.
 * filterArrayList is a copy taken at construction that the filter searches, and publishResults
 * puts the deduplicated matches in the displayed list's place. A tap on a name goes to the
 * OnRecylerViewClickable callback with position, name and ID. A tick changes the entry's selection
 * flag and the checkCount counter. onCreateViewHolder must read the theme colour before building a
 * holder, because the holder constructor parses it.
 */
package zenvario.spcl.mobileapp.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class GenericActionByListAdapter extends
		RecyclerView.Adapter<GenericActionByListAdapter.DataObjectHolder>implements Filterable
{

	/**
	 * The list currently displayed. Filtering replaces it with the result list, and getProjectList
	 * hands it back so callers can read the selection flags.
	 */
	private ArrayList<ActionByDetail> originalArrayList;
	private Context mContext;
	private OnRecylerViewClickable onRecylerViewClickable;
	private boolean doShowCheckbox;
	private ValueFilter valueFilter;
	/**
	 * Number of ticked entries. It starts at 0, or at the value passed to the second constructor,
	 * and a new tick is refused once it reaches 10.
	 */
	private int checkCount;
	/**
	 * Holds the same entry objects as the caller's list, but as its own list, so later adds or
	 * removes on that list do not change what the filter searches.
	 */
	private ArrayList<ActionByDetail> filterArrayList;

	/*
	 Generic Constructor
	 */
	public GenericActionByListAdapter(Context context,
			ArrayList<ActionByDetail> originalArrayList,
			OnRecylerViewClickable onRecylerViewClickable,
			boolean doShowCheckbox) {
		this.mContext = context;
		this.originalArrayList = originalArrayList;
		this.filterArrayList = new ArrayList<ActionByDetail>();
		this.filterArrayList.addAll(this.originalArrayList);
		this.onRecylerViewClickable = onRecylerViewClickable;
		this.doShowCheckbox = doShowCheckbox;

	}

	/*
	 Also takes the number of entries already checked
	  */
	public GenericActionByListAdapter(Context context,
			ArrayList<ActionByDetail> originalArrayList,
			OnRecylerViewClickable onRecylerViewClickable,
			boolean doShowCheckbox, int checkCount) {
		this.mContext = context;
		this.originalArrayList = originalArrayList;
		this.filterArrayList = new ArrayList<ActionByDetail>();
		this.filterArrayList.addAll(this.originalArrayList);
		this.onRecylerViewClickable = onRecylerViewClickable;
		this.doShowCheckbox = doShowCheckbox;
		this.checkCount = checkCount;
	}

	@Override
	public DataObjectHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		spcl_universalFunctions = new SPCL_UniversalFunctions(viewGroup.getContext());

		spcl_universalFunctions.fontTheme();
		View view = LayoutInflater.from(viewGroup.getContext())
				.inflate(R.layout.sd_custom_cardview_for_walk_list_item, viewGroup, false);
		// Must stay before new DataObjectHolder, since the holder constructor passes colorTheme to
		// Color.parseColor for the label background and checkbox tint.
		colorTheme = spcl_universalFunctions.globalTheme();

		DataObjectHolder dataObjectHolder = new DataObjectHolder(view);

		return dataObjectHolder;
	}

	@Override
	public Filter getFilter() {
		// Built once on first request, then the same filter instance serves every later query.
		if (valueFilter == null) {

			valueFilter = new ValueFilter();
		}

		return valueFilter;

	}

	private String colorTheme;
	/**
	 * These flags are recomputed on each bind from the rows above it. So each category label shows
	 * on the first row of that category in the displayed list.
	 */
	boolean isSPCPL_User;
	boolean isProject_Based;
	boolean isNMR;
	private SPCL_UniversalFunctions spcl_universalFunctions;

	@Override
	public void onBindViewHolder(DataObjectHolder holder, final int position) {

		holder.textViewWalkName.setText(originalArrayList.get(position).getActionByName());

		holder.categoryText.setText(originalArrayList.get(position).getCategory());

		// Each category label is shown only on the first entry of that category
		isSPCPL_User = false;
		isProject_Based = false;
		isNMR = false;
		// This scans every earlier row on each bind. For categories [SPCPL User, SPCPL User, NMR],
		// the label shows at positions 0 and 2 and is hidden at 1.
		for (int i = 0; i < position; i++) {
			String earlierCategory = originalArrayList.get(i).getCategory();
			if ("SPCPL User".equals(earlierCategory)) {
				isSPCPL_User = true;
			} else if ("Project-Based".equals(earlierCategory)) {
				isProject_Based = true;
			} else if ("NMR".equals(earlierCategory)) {
				isNMR = true;
			}
		}
		// A null category skips this block and leaves the label's visibility unchanged. Any
		// category other than the three named ones is hidden.
		if (originalArrayList.get(position).getCategory() != null) {
			if (originalArrayList.get(position).getCategory().equals("SPCPL User") && !isSPCPL_User) {
				holder.categoryText.setVisibility(View.VISIBLE);
				isSPCPL_User = true;
			} else if (originalArrayList.get(position).getCategory().equals("Project-Based") && !isProject_Based) {
				holder.categoryText.setVisibility(View.VISIBLE);
				isProject_Based = true;
			} else if (originalArrayList.get(position).getCategory().equals("NMR") && !isNMR) {
				holder.categoryText.setVisibility(View.VISIBLE);
				isNMR = true;
			} else {
				holder.categoryText.setVisibility(View.GONE);
			}
		}

		// The listener captures the bound position, so a click reports the entry at that index in
		// whichever list is displayed at click time.
		holder.textViewWalkName.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					if (originalArrayList != null)
						onRecylerViewClickable.onRecyclerItemClicked(
								position,
								originalArrayList.get(position).getActionByName(),
								originalArrayList.get(position).getActionByID());
				}
				catch (NullPointerException n) {
					n.printStackTrace();
				}
			}
		});

		if (doShowCheckbox) {
			holder.checkBoxSelection.setVisibility(View.VISIBLE);

		} else {
			holder.checkBoxSelection.setVisibility(View.GONE);
		}

		holder.checkBoxSelection.setChecked(originalArrayList.get(position).isActionBySelected());
		// The tag carries the entry object itself, so the click handler can reach it from the view
		// alone.
		holder.checkBoxSelection.setTag(originalArrayList.get(position));
		holder.checkBoxSelection.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				try {
					CheckBox cb = (CheckBox) view;
					if (cb.isChecked()) {

						// With checkCount at 9, a tick raises it to 10 and marks the entry. The
						// next tick finds 10, undoes itself and shows a toast instead.
						if (checkCount < 10) {

							checkCount = (checkCount + 1);
							((ActionByDetail) cb.getTag()).setActionBySelected(
									true);
							// The tagged entry and the entry at position are normally the same
							// object. The flag is set before notifyDataSetChanged rebinds rows
							// from it.
							originalArrayList.get(position).setActionBySelected(
									true);

							notifyDataSetChanged();

						} else {

							cb.setChecked(false);
							new GlobalToast().showToastMessage(mContext, "You cannot share document more than 10 users");

						}

					} else {


						// Unticking always lowers the count by one and clears the flag, with no
						// lower bound.
						checkCount = (checkCount - 1);
						((ActionByDetail) cb.getTag()).setActionBySelected(
								false);
						originalArrayList.get(position).setActionBySelected(
								false);

						notifyDataSetChanged();

					}
				} catch (NullPointerException n) {
					n.printStackTrace();
				}

			}
		});
	}

	/**
	 * Never returns null. A null list is replaced by an empty one, which then also becomes the
	 * displayed list.
	 */
	public ArrayList<ActionByDetail> getProjectList() {
		if (originalArrayList == null)
			originalArrayList = new ArrayList<ActionByDetail>();
		return originalArrayList;
	}

	@Override
	public int getItemCount() {
		return (originalArrayList != null) ? originalArrayList.size() : 0;
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	/**
	 * Each position gets its own view type, so RecyclerView only reuses a holder for the same
	 * position, and onCreateViewHolder runs for each new position.
	 */
	@Override
	public int getItemViewType(int index) {
		return index;
	}

	/*
	 * View Holder Class
	 */
	public class DataObjectHolder extends RecyclerView.ViewHolder {
		TextView textViewWalkName, categoryText;

		private CheckBox checkBoxSelection;

		public DataObjectHolder(View itemView) {
			super(itemView);
			// Replaces the adapter's context with the row's context, which the toasts then use.
			mContext = itemView.getContext();
			textViewWalkName = itemView
					.findViewById(R.id.textView_Walk_Name);
			categoryText = itemView
					.findViewById(R.id.categoryText);
			checkBoxSelection = itemView
					.findViewById(R.id.checkbox_Selection);

			categoryText.setBackgroundColor(Color.parseColor(colorTheme));
			checkBoxSelection.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
		}
	}

	private class ValueFilter extends Filter {


		@Override
		protected FilterResults performFiltering(CharSequence constraint) {
			FilterResults results = new FilterResults();
			SPCL_UniversalFunctions spcl_universalFunctions = new SPCL_UniversalFunctions();
			// A null or empty query returns the full copy. Otherwise names match as
			// case-insensitive substrings, e.g. "ab" matches "Abc" but not "Acb".
			if (constraint != null && constraint.length() > 0) {
				ArrayList<ActionByDetail> filterList = new ArrayList<>();
				for (int i = 0; i < filterArrayList.size(); i++) {
					if ((filterArrayList.get(i).getActionByName().toUpperCase()).contains(constraint.toString().toUpperCase())) {

						ActionByDetail actionByDetail=new ActionByDetail();
						actionByDetail.setActionByID(filterArrayList.get(i).getActionByID());
						actionByDetail.setActionByName(filterArrayList.get(i).getActionByName());
						actionByDetail.setEmail(filterArrayList.get(i).getEmail());
						actionByDetail.setCheck(true);

						// The matching entry object itself is added, so selection flags set while
						// filtered stay on the shared entry.
						filterList.add(filterArrayList.get(i));
					}
				}

				results.count = filterList.size();
				results.values = filterList;
			} else {
				results.count = filterArrayList.size();
				results.values = filterArrayList;
			}
			return results;
		}

		@Override
		protected void publishResults(CharSequence constraint, FilterResults results) {
			try {
				// For an empty query, results.values is filterArrayList itself, so after this line
				// both fields refer to one list.
				originalArrayList = (ArrayList<ActionByDetail>) results.values;

				if (originalArrayList != null) {

					Map<String, ActionByDetail> h = new LinkedHashMap<String, ActionByDetail>();

					// loop array
					for (ActionByDetail actionByDetail : originalArrayList) {
						// Keyed by ID, so entries with the same ID
						// are kept only once, in their first order
						h.put(actionByDetail.getActionByID(), actionByDetail);
					}

					// Clear original array list
					originalArrayList.clear();

					// Add results to the original array list
					originalArrayList.addAll(h.values());

					notifyDataSetChanged();
					// An empty result still replaces the displayed list and notifies; the toast is
					// added on top.
					if (originalArrayList.size() == 0) {
						new GlobalToast().showToastMessage(mContext, mContext.getResources().getString(R.string.no_records_found));

					}
				}
			}   catch (NullPointerException n){
				n.printStackTrace();
			}
		}
	}
}
