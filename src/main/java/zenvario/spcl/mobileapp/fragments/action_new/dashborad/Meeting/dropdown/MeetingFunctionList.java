/*
 * Shows a bottom sheet titled Function for choosing FunctionDetails entries passed in through the
 * fragment arguments, with checkboxes always switched on in AssigmentFunctionListAdaptor.
 * onCreateView reads FunctionList, builds the adapter, links the search field to its filter and
 * colours the view from the global theme. Row taps do nothing here, so results leave only through
 * the Done button. Done merges the adapter's list with the passed-in list by function ID, copies
 * the selected entries and sends them to the target fragment's onActivityResult with result code
 * 111.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.dropdown;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import zenvario.spcl.mobileapp.adapter.action_new.AssigmentFunctionListAdaptor;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.incidentReporting.FunctionDetails;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Implements OnRecylerViewClickable only so it can be handed to the adapter; its callback is left
 * empty.
 */
public class MeetingFunctionList extends BottomSheetDialogFragment implements View.OnClickListener, OnRecylerViewClickable {


    private AssigmentFunctionListAdaptor assigmentFunctionListAdaptor;
    private View view;
    /**
     * Receives the FunctionList argument and is merged with the adapter's list when Done is
     * pressed.
     */
    private ArrayList<FunctionDetails> verticalDetailsArrayList = new ArrayList<>();
    private RecyclerView regionRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    private Context context = getActivity();
    private EditText editTextSearchView;
    private InputMethodManager inputManager;
    private ImageView imageViewCancel;
    private ImageView imageView_SPCL_SPACE_LOGO;
    private TextView textViewTitle;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private RelativeLayout relativeLayoutBottom;
    private Button buttonDone;
    /**
     * Saved so onClick can check for doShowCheckbox when no function is selected.
     */
    private Bundle arguments;

    private static final String TAG = "Search_Region_List_Fragment";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        super.onCreate(savedInstanceState);
        // setStyle must come before the dialog is created to take effect, which is why it sits in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Expands the sheet fully on show rather than leaving it at the peek height.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
                View bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        view = inflater.inflate(R.layout.spinner_fragment_list_screen, container, false);

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());

        // requestFeature must run before the window content is set, so it is called while the view
        // is being built.
        getDialog().getWindow().requestFeature(getDialog().getWindow().FEATURE_NO_TITLE);
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        textViewTitle = (TextView) view.findViewById(R.id.txt_recent_transact);
        textViewTitle.setText("Function");

        imageViewCancel = (ImageView) view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);

        editTextSearchView = (EditText) view.findViewById(R.id.search);
        editTextSearchView.setInputType(InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS);
        editTextSearchView.setHint("Search");

        mLayoutManager = new LinearLayoutManager(context);
        regionRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Locations);
        regionRecyclerView.setLayoutManager(mLayoutManager);

        relativeLayoutBottom = (RelativeLayout) view.findViewById(R.id.rlBottom);
        buttonDone = (com.rey.material.widget.Button) view.findViewById(R.id.button_Done);
        buttonDone.setOnClickListener(this);

        imageView_SPCL_SPACE_LOGO = (ImageView) view.findViewById(R.id.imageView_SPCL_SPACE_LOGO);
        // The cast requires the host activity to be an AppBaseActivity; any other host throws
        // ClassCastException when the logo is tapped.
        imageView_SPCL_SPACE_LOGO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((AppBaseActivity) getActivity()).clickHomePage();
            }
        });
        spcl_databaseHandler = new SPCL_DatabaseHandler(getContext());
        arguments = getArguments();
        // Only the presence of doShowCheckbox matters here. Its boolean value is never read, and
        // the adapter is always built with checkboxes on.
        if (arguments != null && arguments.containsKey("doShowCheckbox")) {
            if (arguments.containsKey("FunctionList")) {
                // The unchecked cast relies on FunctionList holding an ArrayList of
                // FunctionDetails.
                verticalDetailsArrayList = (ArrayList<FunctionDetails>) arguments.getSerializable("FunctionList");
            }
            assigmentFunctionListAdaptor = new AssigmentFunctionListAdaptor(getActivity(), verticalDetailsArrayList, this, true);
            relativeLayoutBottom.setVisibility(View.VISIBLE);
        }

        // Without doShowCheckbox the adapter is null and the recycler shows nothing.
        regionRecyclerView.setAdapter(assigmentFunctionListAdaptor);
        addTextListener();
        // Keeps the keyboard hidden when the sheet opens.
        getDialog().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);

        return view;
    }

    /*Method to add a TextChange Listener in searchview*/
    public void addTextListener() {
        editTextSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each text change filters the adapter by the full search string. Filter.filter
                // does its work asynchronously and publishes the result later.
                assigmentFunctionListAdaptor.getFilter().filter(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageView_Cancel: {
                dismiss();
            }
            break;

            case R.id.button_Done: {

                // The list returned by getOriginalArrayList is cleared and refilled below, so it
                // ends up holding the merged items, deduplicated by ID.
                ArrayList<FunctionDetails> list = assigmentFunctionListAdaptor.getOriginalArrayList();
                list.addAll(verticalDetailsArrayList);
                // Keyed by function ID, the first occurrence fixes the order and the last one put
                // supplies the object. Example: adapter [F1 selected, F2] plus passed-in [F2
                // selected] yields {F1: adapter F1, F2: passed-in F2}, so both are selected.
                Map<String, FunctionDetails> map = new LinkedHashMap<>();
                //Add all unique elements to the map
                for (FunctionDetails sm : list) {
                    map.put(sm.getFunctionID(), sm);
                }
                list.clear();
                list.addAll(map.values());
                ArrayList<FunctionDetails> originalFunctionList = new ArrayList<>();
                // The copies hold only the selected flag, name and ID, so the adapter's own
                // objects are not sent out.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isFunctionSelected()) {
                        FunctionDetails customerMaster = new FunctionDetails();
                        customerMaster.setFunctionSelected(true);
                        customerMaster.setFunctionName(list.get(i).getFunctionName());
                        customerMaster.setFunctionID(list.get(i).getFunctionID());
                        originalFunctionList.add(customerMaster);
                    }
                }

                // Result code 111 and the multiValue and Object_List extras are the same in both
                // branches; only the closing step differs.
                if (originalFunctionList.size() > 0) {
                    Intent intent = new Intent();
                    intent.putExtra("multiValue", true);
                    intent.putExtra("Object_List", originalFunctionList);
                    // Requires whoever showed the sheet to have called setTargetFragment,
                    // otherwise getTargetFragment returns null here.
                    getTargetFragment().onActivityResult(getTargetRequestCode(), 111, intent);
                    inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
                    dismiss();
                } else {

                    Intent intent = new Intent();
                    intent.putExtra("multiValue", true);
                    intent.putExtra("Object_List", originalFunctionList);
                    // An empty list is still sent before the check below.
                    getTargetFragment().onActivityResult(getTargetRequestCode(), 111, intent);
                    inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
                    // With nothing selected, the sheet shows the mandatory-field toast and closes
                    // only when doShowCheckbox was passed; otherwise it stays open for another
                    // choice.
                    if (arguments != null && arguments.containsKey("doShowCheckbox")) {
                        GlobalToast toast = new GlobalToast();
                        toast.showToastMessage(getActivity(), " Function is mandatory field.");
                        dismiss();
                    }
                }
            }
            break;
        }
    }

    /**
     * Left empty, so tapping a row returns nothing by itself; selections are collected only when
     * Done is pressed.
     */
    @Override
    public void onRecyclerItemClicked(int position, String from, String data) {
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Color.parseColor throws IllegalArgumentException on an unrecognised string, so every colour
     * call here needs a valid colour such as #RRGGBB.
     */
    public void applyTheme(String colorTheme) {
        textViewTitle.setTextColor(Color.parseColor(colorTheme));

        Drawable drawable = getResources().getDrawable(R.drawable.ic_search_blue);
        drawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(drawable, Color.parseColor(colorTheme));
        DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_OVER);

        editTextSearchView.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        // The title, the search field's drawable tint and the Done background all share the theme
        // colour.
        buttonDone.setBackgroundColor(Color.parseColor(colorTheme));
    }
}
