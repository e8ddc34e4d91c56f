/*
 * Builds a single-choice AlertDialog from its arguments and reports the picked item to a listener
 * passed to the constructor. The title, the items and the cancelable flag come from the arguments
 * bundle, with defaults when there are no arguments. Tapping an item closes the dialog and then
 * passes the item's index and text to onItemSelected.
 */
package zenvario.spcl.mobileapp.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import zenvario.spcl.mobileapp.R;

public class SingleChoiceAlertDialogFragment extends DialogFragment {

	private String[] items;
	/**
	 * Only the constructor that takes a listener sets this field; the click and cancel handlers
	 * call it directly.
	 */
	SingleChoiceAlertDialogListener mListener;

	public SingleChoiceAlertDialogFragment() {
		super();
	}

	public SingleChoiceAlertDialogFragment(SingleChoiceAlertDialogListener singleChoiceAlertDialogListener) {
		mListener = singleChoiceAlertDialogListener;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		String title = getResources().getString(R.string.select_option);
		Bundle args = getArguments();
		items = null;
		boolean isCancelable = true;
		if (args != null) {
			// The title is looked up under a key that is the text of the R.string.title resource,
			// not a fixed literal, and falls back to the select_option text.
			title = args.getString(getResources().getString(R.string.title), getResources().getString(R.string.select_option));
			items = args.getStringArray("items");
			isCancelable = args.getBoolean("is_cancelable", true);
		}
		// Passing -1 as the checked index means no item starts out selected.
		builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Dismisses first, so the listener runs after the dialog has started closing;
				// items[which] is the text shown at the tapped row.
				dialog.dismiss();
				mListener.onItemSelected(SingleChoiceAlertDialogFragment.this, which, items[which]);
			}
		});
		builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				mListener.onSingleChoiceDialogCancelled();
			}
		});
		builder.setTitle(title);
		builder.setCancelable(isCancelable);
		return builder.create();
	}

	/**
	 * which is the index into the "items" array, and item is the text at that index.
	 */
	public interface SingleChoiceAlertDialogListener {
		void onItemSelected(DialogFragment dialog, int which, String item);
		void onSingleChoiceDialogCancelled();
	}

}
