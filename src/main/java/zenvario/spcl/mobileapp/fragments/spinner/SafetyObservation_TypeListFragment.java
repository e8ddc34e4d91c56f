/*
 * Shows a dialog of HSE observation types from the local database, working in one of two modes
 * chosen by the "doShowCheckbox" argument. In single mode a row click returns that type's name and
 * ID at once. In multi mode rows are ticked, and the Done button returns all ticked types as a
 * comma-joined name string and a JSON array of IDs. Both paths deliver through the target
 * fragment's onActivityResult with Constants.COMPLAINT_STATUS_KEY as result code, hide the
 * keyboard and dismiss. Typing filters the list through the adapter, and onResume widens the
 * window.
 */
package zenvario.spcl.mobileapp.fragments.spinner;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.rey.material.widget.Button;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.Generic_Observation_TypeListAdapter;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.ObservationTypeModel;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

import org.json.JSONArray;

public class SafetyObservation_TypeListFragment extends DialogFragment implements View.OnClickListener, OnRecylerViewClickable {
    private static final String TAG = SafetyObservation_TypeListFragment.class.getSimpleName();

    private ImageView imageViewCancel;
    private TextView textViewTitle;
    private Generic_Observation_TypeListAdapter genericObservationTypeListAdapter;
    private RecyclerView regionRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    private View view;
    private Context context = getActivity();
    private RelativeLayout relativeLayoutBottom;
    private Button buttonDone;
    private String[] types = {"Type 1", "Type 2", "Type 3", "Type 4", "Type 5"};
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    /**
     * Replaced in onCreateView by the database result for module "HSE", then handed to the
     * adapter.
     */
    private ArrayList<ObservationTypeModel> typeArrayList = new ArrayList<ObservationTypeModel>();
    private String colorTheme;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private EditText editTextSearchView;
    private InputMethodManager inputManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        view = inflater.inflate(R.layout.spinner_fragment_list_screen, container, false);
        // Must be requested before the dialog's content is set, and that happens after
        // onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        // The query below then replaces this list outright, so each new view is built from the
        // database contents alone.
        typeArrayList.clear();
        // fetch observation type from local database
        typeArrayList = (ArrayList<ObservationTypeModel>) spcl_databaseHandler.getAllModuleObservationTypes("HSE");

        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout_Locations);
        mSwipeRefreshLayout.setColorSchemeColors(Color.GRAY, Color.GREEN, Color.BLUE, Color.RED, Color.CYAN);

        // A pull only stops the spinner; nothing is reloaded.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
        textViewTitle = (TextView) view.findViewById(R.id.txt_recent_transact);
        // Title and hint are fixed here instead of being read from arguments.
        textViewTitle.setText("Select Observation Type");

        imageViewCancel = (ImageView) view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);
        editTextSearchView = (EditText) view.findViewById(R.id.search);
        editTextSearchView.setHint("Enter observation type");


        mLayoutManager = new LinearLayoutManager(context);
        regionRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Locations);
        regionRecyclerView.setLayoutManager(mLayoutManager);
        relativeLayoutBottom = (RelativeLayout) view.findViewById(R.id.rlBottom);
        buttonDone = (com.rey.material.widget.Button) view.findViewById(R.id.button_Done);
        buttonDone.setOnClickListener(this);
        Bundle bundle = getArguments();
        // Only the key's presence matters, so "doShowCheckbox" set to false still selects multi
        // mode. In that mode true is passed to the adapter and the bottom bar with Done is shown.
        // Without the key the bar is hidden and single mode is used.
        if (bundle != null && bundle.containsKey("doShowCheckbox")) {
            genericObservationTypeListAdapter = new Generic_Observation_TypeListAdapter(context, typeArrayList, this, true);
            relativeLayoutBottom.setVisibility(View.VISIBLE);
        } else {
            genericObservationTypeListAdapter = new Generic_Observation_TypeListAdapter(context, typeArrayList, this, false);
            relativeLayoutBottom.setVisibility(View.GONE);
        }
        regionRecyclerView.setAdapter(genericObservationTypeListAdapter);
        addTextListener();
        getDialog().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        return view;
    }

    /**
     * Each text change passes the whole current text to the adapter's Filter; an empty field sends
     * "".
     */
    public void addTextListener() {

        editTextSearchView.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

                genericObservationTypeListAdapter.getFilter().filter(s.toString());

            }
        });
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.button_Done:
                // Done collects the ticked rows from the list the adapter returns. Each ID must
                // parse as an int; otherwise Integer.parseInt throws NumberFormatException and
                // nothing is returned.
                JSONArray typeIds = new JSONArray();
                String typeName = "";
                ArrayList<ObservationTypeModel> filtedList = genericObservationTypeListAdapter.getObservationTypeList();
                for (int i = 0; i < filtedList.size(); i++) {
                    ObservationTypeModel spinnerModel = filtedList.get(i);
                    if (spinnerModel.isTypeSelected()) {
                        // Every name gets a leading comma. Ticking "Slip" (ID "4") and "Noise" (ID
                        // "7") builds ",Slip,Noise" and typeIds [4,7].
                        typeName = typeName + "," + spinnerModel.getTypeName().toString();
                        typeIds.put(Integer.parseInt(spinnerModel.getTypeID()));
                    }
                }
                // substring(1) drops the leading comma, so ",Slip,Noise" becomes "Slip,Noise".
                // With nothing ticked, the name stays "" and typeIds is "[]".
                typeName = (typeName != null && !typeName.isEmpty()) ? typeName.substring(1, typeName.length()) : "";

                Intent intent = new Intent();
                intent.putExtra("typeName", typeName);
                // The IDs travel as the JSON text of the array, for example "[4,7]", under
                // "typeIds". A single click sends "typeID" instead, so the target must read the
                // key that matches the mode.
                intent.putExtra("typeIds", typeIds.toString());
                getTargetFragment().onActivityResult(getTargetRequestCode(), Constants.COMPLAINT_STATUS_KEY, intent);
                inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
                dismiss();
                break;
            case R.id.imageView_Cancel:
                dismiss();
                break;
        }
    }

    /**
     * Class: onRecyclerItemClicked
     *
     * @param postion
     */
    @Override
    public void onRecyclerItemClicked(int postion, String type, String typeID) {
        // In single mode the name and ID arrive as type and typeID and are returned unchanged, so
        // postion is not used. The result goes straight to the target fragment, which the opener
        // must have set.
        Intent intent = new Intent();
        intent.putExtra("typeName", type);
        intent.putExtra("typeID", typeID);
        getTargetFragment().onActivityResult(getTargetRequestCode(), Constants.COMPLAINT_STATUS_KEY, intent);
        // The keyboard is hidden via the search field's token before dismiss, while the view is
        // still attached.
        inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
        dismiss();

    }

    @Override
    public void onResume() {
        super.onResume();
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving full width with the height fitted to
        // the content; this is applied once the dialog window is showing.
        getDialog().getWindow().setLayout(-1, -2);
    }

    /**
     * Colours the toolbar, the search drawables and the title with colorTheme. Color.parseColor
     * throws IllegalArgumentException on an unreadable colour string.
     */
    public void applyTheme(String colorTheme) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);
        Drawable unwrappedDrawableImageSearch = getResources().getDrawable(R.drawable.ic_search_blue);
        Drawable wrappedDrawableImageSearch = DrawableCompat.wrap(unwrappedDrawableImageSearch);
        DrawableCompat.setTint(wrappedDrawableImageSearch, Color.parseColor(colorTheme));
        DrawableCompat.setTintMode(wrappedDrawableImageSearch, PorterDuff.Mode.SRC_OVER);
        editTextSearchView.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        textViewTitle.setTextColor(Color.parseColor(colorTheme));
    }
}
