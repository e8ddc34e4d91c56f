/*
 * Shows the incident types from the local database in a full-height bottom sheet and hands the
 * user's choice back to the fragment that opened it. The title argument sets the header, and the
 * presence of doShowCheckbox switches the list to multi-select with a Done bar. Each change to the
 * search text filters the adapter. Done returns every checked name as one comma-joined string
 * under functionName and their integer IDs as a JSON array under functionIds, with result code
 * 104. A single tap returns typeID and typeName with result code 107. getTypeList can later append
 * types and rebuild the adapter.
 */
package zenvario.spcl.mobileapp.fragments.spinner.incident_reporting;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.rey.material.widget.Button;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.adapter.incident_reporting_dropdown.TypeListAdapter;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.interfaces.incidentReporting.getTypeListInterface;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.IncidentReportingTypesModel;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * Listens for the cancel icon and the Done button, receives row taps from TypeListAdapter, and
 * takes delayed type lists through getTypeList.
 */
public class TypeListFragment extends BottomSheetDialogFragment implements View.OnClickListener, OnRecylerViewClickable, getTypeListInterface {
    private static final String TAG = "TypeListFragment";
    private View view;
    /**
     * Overwritten in onAttach with the attached context, and only read later by the layout manager
     * and adapters, which are all built after attachment.
     */
    private Context context = getActivity();
    private String colorTheme;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private RelativeLayout progressbar, relativeLayoutBottom;
    private Button buttonDone;

    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerView typeRecyclerView;
    private TypeListAdapter typeListAdapter;

    /**
     * Shared backing list for every TypeListAdapter made here. It is replaced by the database
     * load, appended to by getTypeList, and indexed by position on a single tap.
     */
    private ArrayList<IncidentReportingTypesModel> typeDetailArrayList = new ArrayList<>();

    private ImageView imageViewCancel;
    private EditText editTextSearchView;
    InputMethodManager inputManager;

    private SPCL_DatabaseHandler spcl_databaseHandler;
    private ImageView imageView_SPCL_SPACE_LOGO;

    private Bundle arguments;

    private TextView txt_recent_transact;



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps the host context so that view setup in onCreateView has one to hand to
        // LinearLayoutManager and TypeListAdapter.
        this.context = context;

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The sheet style has to be set here in onCreate, because DialogFragment applies setStyle
        // only when it builds its dialog afterwards.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Override
    public void onStart() {
        super.onStart();

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Once the dialog is visible, its sheet is moved from the default collapsed height to
        // fully expanded, so the search box and the list appear in full.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog d = (BottomSheetDialog) dialog;

                View bottomSheet = d.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        view = inflater.inflate(R.layout.fragment_type_list, container, false);
        // Colour string from the app theme, parsed below for the header text, the search icon tint
        // and the Done background. A string that Color.parseColor rejects throws
        // IllegalArgumentException during view creation.
        colorTheme = spcl_universalFunctions.globalTheme();
        // Asks for a title-less window. Window features must be requested before the dialog's
        // content is added, and onCreateView runs ahead of that.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        inputManager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);

            progressbar = (RelativeLayout) view.findViewById(R.id.progressbar);
        txt_recent_transact = view.findViewById(R.id.txt_recent_transact);

            progressbar.setVisibility(View.GONE);

            spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
            imageView_SPCL_SPACE_LOGO = (ImageView) view.findViewById(R.id.imageView_SPCL_SPACE_LOGO);
            imageView_SPCL_SPACE_LOGO.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the logo relies on the hosting activity being an AppBaseActivity;
                    // under any other host the cast throws ClassCastException.
                    AppBaseActivity abs = (AppBaseActivity) getActivity();
                    abs.clickHomePage();
                }
            });
            typeDetailArrayList.clear();
        // The clear() call acts on the previous list, and the database list then replaces the
        // reference. The adapter chosen below wraps this list.
        typeDetailArrayList = (ArrayList<IncidentReportingTypesModel>) spcl_databaseHandler.getAllIncidentType();

            imageViewCancel = (ImageView) view.findViewById(R.id.imageView_Cancel);
            imageViewCancel.setOnClickListener(this);

            editTextSearchView = (EditText) view.findViewById(R.id.search);
            editTextSearchView.setHint("Search");



            mLayoutManager = new LinearLayoutManager(context);

            typeRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_type);
        typeRecyclerView.setLayoutManager(mLayoutManager);

            relativeLayoutBottom = (RelativeLayout) view.findViewById(R.id.rlBottom);

            buttonDone = (Button) view.findViewById(R.id.button_Done);
            buttonDone.setOnClickListener(this);

            arguments = getArguments();

            if (arguments != null && arguments.containsKey("title")) {

            txt_recent_transact.setText(arguments.getString("title"));

            }

            // The mode depends on whether the doShowCheckbox key exists, not on its value. With
            // the key present, the adapter gets true and the Done bar is shown; otherwise rows act
            // as single taps and the bar stays hidden.
            if (arguments != null && arguments.containsKey("doShowCheckbox")) {

            typeListAdapter = new TypeListAdapter(context, typeDetailArrayList, this, true);
                relativeLayoutBottom.setVisibility(View.VISIBLE);

            } else {

            typeListAdapter = new TypeListAdapter(context, typeDetailArrayList, this, false);
                relativeLayoutBottom.setVisibility(View.GONE);

            }

        typeRecyclerView.setAdapter(typeListAdapter);
            // The watcher reads typeListAdapter each time the text changes, so it also filters an
            // adapter that getTypeList swaps in later.
            addTextListener();

            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        txt_recent_transact.setTextColor(Color.parseColor(colorTheme));

            // Tints a DrawableCompat-wrapped copy of the search icon with the theme colour. SRC_IN
            // keeps the icon's shape and paints it entirely in that colour.
            Drawable drawable = DrawableCompat.wrap(getResources().getDrawable(R.drawable.ic_search_blue));
            DrawableCompat.setTint(drawable, Color.parseColor(colorTheme));
            DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_IN);
            editTextSearchView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            buttonDone.setBackgroundColor(Color.parseColor(colorTheme));

            return view;
        }

    public void addTextListener(){

        // Passes the whole current search text, not the changed part, to the adapter's filter on
        // every edit.
        editTextSearchView.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged( CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged( CharSequence s, int start, int before, int count) {


                typeListAdapter.getFilter().filter(s.toString());
            }
        });
    }
    @Override
    public void onClick(View v) {

        switch (v.getId()){

            case R.id.imageView_Cancel:
                dismiss();
                break;

            case R.id.button_Done:

                // Walks the adapter's type list and keeps only the rows it marks selected. For
                // example, selected types Fire (ID 2) and Spill (ID 9) produce ",Fire,Spill",
                // which is trimmed to "Fire,Spill", and [2,9]. With none selected, both values
                // stay empty: "" and [].
                JSONArray jsonFunction = new JSONArray();
                ArrayList<IncidentReportingTypesModel> typesModelArrayList = typeListAdapter.getTypeList();
                String str = "";
                for (int i = 0; i < typesModelArrayList.size(); i++) {
                    IncidentReportingTypesModel model = typesModelArrayList.get(i);

                    if (model.isTypeSelected()) {

                        str = str + "," + model.getTypeName().toString();

                        // Each type ID has to parse as an int; a non-numeric ID throws
                        // NumberFormatException before any result is sent.
                        jsonFunction.put(Integer.parseInt(model.getTypeID().toString()));



                    }

                }
                // drop the leading comma
                if (str != null && !str.isEmpty()) {
                    str = str.substring(1, str.length());
                }


                Intent intentBundle = new Intent();
                intentBundle.putExtra("functionName", str);
                intentBundle.putExtra("functionIds", jsonFunction.toString());
                // Delivered directly to the fragment the caller set with setTargetFragment, under
                // its request code. Result code 104 marks the multi-select result, and without a
                // target fragment this call fails.
                getTargetFragment().onActivityResult(getTargetRequestCode(), 104, intentBundle);
                inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
                dismiss();
                break;

        }
    }
    /**
     * Single-tap path. It looks up the tapped row by position in the fragment's own list, sends
     * its ID and name with result code 107, hides the keyboard and closes the sheet.
     */
    @Override
    public void onRecyclerItemClicked(int position, String functionID, String functionName) {

        Intent intentBundle = new Intent();
        intentBundle.putExtra("typeID", typeDetailArrayList.get(position).getTypeID());
        intentBundle.putExtra("typeName", typeDetailArrayList.get(position).getTypeName());
        getTargetFragment().onActivityResult(getTargetRequestCode(), 107, intentBundle);
        inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
        dismiss();
    }


    @Override
    public void onResume() {

        super.onResume();
    }

    /**
     * Adds the supplied types after the current ones, then builds a new adapter using the same
     * doShowCheckbox rule as onCreateView and hides the progress bar. It uses views created in
     * onCreateView, so it can only be called after that method has run.
     */
    @Override
    public void getTypeList(ArrayList<IncidentReportingTypesModel> typesModelArrayList) {

        typeDetailArrayList.addAll(typesModelArrayList);
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey("doShowCheckbox")) {

            typeListAdapter = new TypeListAdapter(context, typeDetailArrayList, this, true);
            relativeLayoutBottom.setVisibility(View.VISIBLE);

        } else {
            typeListAdapter = new TypeListAdapter(context, typeDetailArrayList, this, false);
            relativeLayoutBottom.setVisibility(View.GONE);

        }
        typeRecyclerView.setAdapter(typeListAdapter);
        progressbar.setVisibility(View.GONE);
    }
}
