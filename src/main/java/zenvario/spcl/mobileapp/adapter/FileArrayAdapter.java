/*
 * Binds each DirectoryDetails entry to a row built from the layout id given to the constructor,
 * setting an icon and up to three text fields. getItem and getView both read from the list passed
 * in, by position.
 */
package zenvario.spcl.mobileapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.model.DirectoryDetails;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.List;

public class FileArrayAdapter extends ArrayAdapter<DirectoryDetails> {
	/**
	 * Declaration of Variables
	 */
	private Context c;
	private int id;
	private List<DirectoryDetails> items;

	private SPCL_UniversalFunctions spcl_universalFunctions;

	/**
	 * The same list object goes to the base class and into items, and getItem and getView index
	 * into it directly. The id is kept so getView can inflate that layout itself.
	 */
	public FileArrayAdapter(Context context, int Textviewid, List<DirectoryDetails> objects) {
		super(context, Textviewid, objects);
		c = context;
		id = Textviewid;
		items = objects;
	}

	@Override
	public DirectoryDetails getItem(int i) {
		return items.get(i);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		spcl_universalFunctions = new SPCL_UniversalFunctions(getContext());
		spcl_universalFunctions.fontTheme();
		// A recycled row is reused as it is. Only when none is offered is the layout inflated,
		// with no parent.
		View view = convertView;
		if (view == null) {
			LayoutInflater vi = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = vi.inflate(id, null);
		}
		final DirectoryDetails o = items.get(position);
		// For a null entry the row is returned untouched, so a recycled view keeps whatever it
		// showed before.
		if (o != null) {
			TextView t1 = (TextView) view.findViewById(R.id.TextView01);
			TextView t2 = (TextView) view.findViewById(R.id.TextView02);
			TextView t3 = (TextView) view.findViewById(R.id.TextViewDate);

			ImageView i = (ImageView) view.findViewById(R.id.fd_Icon1);
			// The entry holds a drawable name rather than an id. A name x is looked up at runtime
			// as the resource drawable/x in this app's package.
			String uri = "drawable/" + o.getImage();
			int imageResource = c.getResources().getIdentifier(uri, null, c.getPackageName());
			i.setImageDrawable(c.getResources().getDrawable(imageResource));
			// check for null
			if (t1 != null) {
				t1.setText(o.getName());
			}
			if (t2 != null) {
				t2.setText(o.getData());
			}
			if (t3 != null) {
				t3.setText(o.getDate());
			}
		}
		return view;
	}

}
