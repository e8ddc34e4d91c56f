/*
 * Shows the locally stored function list in a full-height bottom sheet and hands the user's choice
 * back to the fragment that opened it. onCreateView loads the list from SPCL_DatabaseHandler,
 * builds a FunctionListAdapter in single-tap or checkbox mode depending on the "doShowCheckbox"
 * argument, and wires the search box to the adapter's filter. A row tap returns one function's ID
 * and name. The Done button returns every checked function as a comma-joined name string plus a
 * JSON array of numeric IDs. Both paths call getTargetFragment().onActivityResult with result code
 * 104 and then dismiss the sheet, while getFunctionList appends later results and rebuilds the
 * adapter, so it has to run after onCreateView has found the views.
 */
package zenvario.spcl.mobileapp.fragments.spinner.incident_reporting;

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
import android.widget.FrameLayout;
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
import zenvario.spcl.mobileapp.adapter.incident_reporting_dropdown.FunctionListAdapter;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.interfaces.incidentReporting.getFunctionListInterface;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.incidentReporting.FunctionDetails;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * Bottom-sheet picker that serves as its own listener for the cancel and Done clicks, for adapter
 * row taps and for the getFunctionList callback.
 */
public class FunctionListFragment extends BottomSheetDialogFragment implements View.OnClickListener, OnRecylerViewClickable, getFunctionListInterface {

    private static final String TAG = FunctionListFragment.class.getSimpleName();

    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerView functionRecyclerView;
    private FunctionListAdapter functionListAdapter;
    private EditText editTextSearchView;
    private View view;
    private ImageView imageViewCancel;
    InputMethodManager inputManager;
    private RelativeLayout relativeLayoutBottom;
    private Button buttonDone;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;
    private TextView txt_recent_transact;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private RelativeLayout progressbar;
    private ImageView imageView_SPCL_SPACE_LOGO;
    /**
     * Rows handed to the adapter; replaced by the database result in onCreateView and appended to
     * by getFunctionList.
     */
    private ArrayList<FunctionDetails> functionDetailArrayList = new ArrayList<>();
    /**
     * Overwritten in onAttach with the attached context, which the layout manager and both adapter
     * constructions use.
     */
    private Context context = getActivity();
    private Bundle arguments;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, so the bottom sheet style is applied
        // here in onCreate rather than in onCreateView.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The show listener runs once the dialog window is on screen, when the Material container
        // with id design_bottom_sheet can be looked up and its behavior changed.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog d = (BottomSheetDialog) dialog;
                FrameLayout bottomSheet = (FrameLayout) d.findViewById(R.id.design_bottom_sheet);

                // Open the sheet fully expanded
                BottomSheetBehavior.from(bottomSheet)
                        .setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        view = inflater.inflate(R.layout.fragment_function_list, container, false);
        colorTheme = spcl_universalFunctions.globalTheme();
        // Window.requestFeature has to be called before the window's content is set, so the
        // no-title flag is applied while the view is still being built.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        progressbar = (RelativeLayout) view.findViewById(R.id.progressbar);
        txt_recent_transact = (TextView) view.findViewById(R.id.txt_recent_transact);
        // The loader overlay starts hidden because the list below is read directly from the
        // database; getFunctionList hides it again after appending.
        progressbar.setVisibility(View.GONE);
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        imageView_SPCL_SPACE_LOGO = (ImageView) view.findViewById(R.id.imageView_SPCL_SPACE_LOGO);
        imageView_SPCL_SPACE_LOGO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((AppBaseActivity) getActivity()).clickHomePage();
            }
        });
        functionDetailArrayList.clear();
        // Replaces the field with the database result; the clear above only empties the list
        // object the field held before.
        functionDetailArrayList = (ArrayList<FunctionDetails>) spcl_databaseHandler.getFunctionList();
        imageViewCancel = (ImageView) view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);
        editTextSearchView = (EditText) view.findViewById(R.id.search);
        editTextSearchView.setHint("Search");
        mLayoutManager = new LinearLayoutManager(context);
        functionRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Function);
        functionRecyclerView.setLayoutManager(mLayoutManager);

        relativeLayoutBottom = (RelativeLayout) view.findViewById(R.id.rlBottom);
        buttonDone = (Button) view.findViewById(R.id.button_Done);
        buttonDone.setOnClickListener(this);
        arguments = getArguments();
        // The optional "title" argument replaces the header text.
        if (arguments.containsKey("title")) {
            txt_recent_transact.setText(arguments.getString("title"));
        }
        // Any "doShowCheckbox" key, whatever its value, switches the adapter to multi-select and
        // reveals the Done bar; without it a single row tap finishes the pick.
        if (arguments != null && arguments.containsKey("doShowCheckbox")) {
            functionListAdapter = new FunctionListAdapter(context, functionDetailArrayList, this, true);
            relativeLayoutBottom.setVisibility(View.VISIBLE);
        } else {
            functionListAdapter = new FunctionListAdapter(context, functionDetailArrayList, this, false);
            relativeLayoutBottom.setVisibility(View.GONE);
        }
        functionRecyclerView.setAdapter(functionListAdapter);
        addTextListener();
        // Keeps the soft keyboard closed when the sheet opens, even though the search field can
        // take focus.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // colorTheme is a colour string from globalTheme; Color.parseColor throws
        // IllegalArgumentException if it is not a valid colour such as "#1E88E5".
        txt_recent_transact.setTextColor(Color.parseColor(colorTheme));
        Drawable searchLogo = DrawableCompat.wrap(getResources().getDrawable(R.drawable.ic_search_blue));
        DrawableCompat.setTint(searchLogo, Color.parseColor(colorTheme));
        // SRC_IN keeps the icon's shape and replaces its pixels with the theme colour.
        DrawableCompat.setTintMode(searchLogo, PorterDuff.Mode.SRC_IN);
        editTextSearchView.setCompoundDrawablesWithIntrinsicBounds(null, null, searchLogo, null);
        buttonDone.setBackgroundColor(Color.parseColor(colorTheme));
        return view;
    }

    public void addTextListener() {
        editTextSearchView.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence query, int start, int before, int count) {
                // Each edit re-runs the adapter's filter on the whole current text, so clearing
                // the field filters with the empty string.
                functionListAdapter.getFilter().filter(query.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        int item = v.getId();
        // Only the cancel icon and Done button ids are handled; clicks from any other view do
        // nothing.
        switch (item) {
            case R.id.imageView_Cancel:
                dismiss();
                break;
            case R.id.button_Done:
                JSONArray jsonArray = new JSONArray();
                ArrayList<FunctionDetails> functionDetails = functionListAdapter.getFunctionList();
                String selectedItem = "";
                // Walks the adapter's list, so the checkbox state kept there decides what is
                // returned. Example: checked names "Civil" and "HSE" with IDs "3" and "7" build
                // selectedItem ",Civil,HSE" and jsonArray [3,7].
                for (int i = 0; i < functionDetails.size(); i++) {
                    FunctionDetails item1 = functionDetails.get(i);
                    if (item1.isFunctionSelected()) {
                        selectedItem = selectedItem + "," + item1.getFunctionName().toString();
                        // Integer.parseInt throws NumberFormatException if a selected function ID
                        // is not a plain integer string.
                        jsonArray.put(Integer.parseInt(item1.getFunctionID().toString()));
                    }
                }
                String ids;
                // Drops the leading comma, turning ",Civil,HSE" into "Civil,HSE"; with nothing
                // checked the two extras are "" and "[]".
                if (!selectedItem.isEmpty()) {
                    ids = selectedItem.substring(1, selectedItem.length());
                } else {
                    ids = "";
                }
                Intent intent = new Intent();
                intent.putExtra("functionName", ids);
                intent.putExtra("functionIds", jsonArray.toString());
                // The caller must have set a target fragment; the result goes straight to its
                // onActivityResult with the caller's request code and 104 as the result code.
                getTargetFragment().onActivityResult(getTargetRequestCode(), 104, intent);
                // Hides the keyboard before dismissing so it does not stay open over the screen
                // underneath.
                inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
                dismiss();
                break;
        }
    }


    /**
     * Single-select path: returns the functionID and functionName of the entry at the given
     * position in functionDetailArrayList, then closes the sheet; tagName and userId are not read.
     */
    @Override
    public void onRecyclerItemClicked(int position, String tagName, String userId) {

        Intent intent = new Intent();
        intent.putExtra("functionID", functionDetailArrayList.get(position).getFunctionID());
        intent.putExtra("functionName", functionDetailArrayList.get(position).getFunctionName());
        getTargetFragment().onActivityResult(getTargetRequestCode(), 104, intent);
        inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
        dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Appends the delivered functions to the current list, rebuilds the adapter in the same
     * checkbox or single-tap mode that onCreateView chose, and hides the loader; the views must
     * already exist.
     */
    @Override
    public void getFunctionList(ArrayList<FunctionDetails> functionDetails) {
        functionDetailArrayList.addAll(functionDetails);
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("doShowCheckbox")) {
            functionListAdapter = new FunctionListAdapter(context, functionDetailArrayList, this, true);
            relativeLayoutBottom.setVisibility(View.VISIBLE);
        } else {
            functionListAdapter = new FunctionListAdapter(context, functionDetailArrayList, this, false);
            relativeLayoutBottom.setVisibility(View.GONE);
        }
        functionRecyclerView.setAdapter(functionListAdapter);
        progressbar.setVisibility(View.GONE);
    }
}
