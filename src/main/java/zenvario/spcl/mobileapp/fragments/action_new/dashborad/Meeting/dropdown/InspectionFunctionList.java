/*
 * Shows the functions passed in the arguments in an expanded bottom sheet with search and, in
 * checkbox mode, a Done button, and returns the selected entries to the target fragment.
 * onCreateView creates the AssignmentBaseAdapter only when the doShowCheckbox key is present.
 * Search, row taps and Done all go through that adapter, so the arguments must carry that key. A
 * row tap or Done merges the adapter's original list with the argument list, collapses duplicates
 * by key and copies each selected entry into a new AssignmentBasedUser. The copies go out as
 * Object_List with multiValue true and result code 111.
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
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.action_new.adapter.AssignmentBaseAdapter;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.general.AssignmentBasedUser;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class InspectionFunctionList extends BottomSheetDialogFragment implements View.OnClickListener, OnRecylerViewClickable {

    private static final String TAG = "Search_Region_List_Fragment";
    private View view;
    private Context context = getActivity();
    private ImageView imageViewCancel, imageView_SPCL_SPACE_LOGO;
    private TextView textViewTitle;
    private RecyclerView regionRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;

    private SPCL_UniversalFunctions spcl_universalFunctions;
    private EditText editTextSearchView;
    private InputMethodManager inputManager;
    private AssignmentBaseAdapter assigmentFunctionListAdaptor;
    private SPCL_DatabaseHandler spcl_databaseHandler;

    /**
     * Entries from the FunctionList argument. They feed the adapter and are appended again to the
     * adapter's list at selection time, so their selection flags take part in the merge.
     */
    private ArrayList<AssignmentBasedUser> verticalDetailsArrayList = new ArrayList<>();
    private Bundle arguments;
    private Button buttonDone;
    private RelativeLayout relativeLayoutBottom;
    private String colorTheme;

    /**
     * Taken from doShowCheckbox. It is passed to the adapter and decides whether the Done button
     * is shown.
     */
    boolean isShowCheckBox = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                BottomSheetDialog d = (BottomSheetDialog) dialogInterface;

                View bottomSheet = d.findViewById(com.google.android.material.R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        view = inflater.inflate(R.layout.spinner_fragment_list_screen, container, false);
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        textViewTitle = (TextView) view.findViewById(R.id.txt_recent_transact);
        // The title is always "Function"; unlike the role dialog, no title is read from the
        // arguments.
        textViewTitle.setText("Function");

        imageViewCancel = (ImageView) view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);

        editTextSearchView = (EditText) view.findViewById(R.id.search);
        editTextSearchView.setInputType(208);
        editTextSearchView.setHint("Search");

        mLayoutManager = new LinearLayoutManager(context);
        regionRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Locations);
        regionRecyclerView.setLayoutManager(mLayoutManager);

        relativeLayoutBottom = (RelativeLayout) view.findViewById(R.id.rlBottom);
        buttonDone = (Button) view.findViewById(R.id.button_Done);
        buttonDone.setOnClickListener(this);
        imageView_SPCL_SPACE_LOGO = (ImageView) view.findViewById(R.id.imageView_SPCL_SPACE_LOGO);
        imageView_SPCL_SPACE_LOGO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppBaseActivity appBaseActivity = (AppBaseActivity) getActivity();
                appBaseActivity.clickHomePage();
            }
        });
        spcl_databaseHandler = new SPCL_DatabaseHandler(getContext());

        arguments = this.getArguments();
        if (arguments != null) {
            // The adapter and the bottom bar are set up only when doShowCheckbox is present.
            // FunctionList is optional, and without it the adapter shows the empty starting list.
            // When doShowCheckbox is absent, setAdapter below receives null.
            if (arguments.containsKey("doShowCheckbox")) {
                if (arguments.containsKey("FunctionList")) {
                    verticalDetailsArrayList = (ArrayList<AssignmentBasedUser>) arguments.getSerializable("FunctionList");
                }
                if (arguments.containsKey("doShowCheckbox")) {
                    isShowCheckBox = arguments.getBoolean("doShowCheckbox");
                }
                assigmentFunctionListAdaptor = new AssignmentBaseAdapter(getActivity(), verticalDetailsArrayList, this, isShowCheckBox);
                relativeLayoutBottom.setVisibility(View.VISIBLE);
            }
        }
        regionRecyclerView.setAdapter(assigmentFunctionListAdaptor);

        addTextListener();

        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        // The bottom bar is made visible whenever doShowCheckbox exists, but the Done button
        // inside it shows only when the flag is true.
        if (isShowCheckBox) {
            buttonDone.setVisibility(View.VISIBLE);
        } else {
            buttonDone.setVisibility(View.GONE);
        }
        return view;
    }

    public void addTextListener() {

        // Each change passes the whole current text to the adapter's filter, so the visible rows
        // always match the full query.
        editTextSearchView.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String query = s.toString();
                assigmentFunctionListAdaptor.getFilter().filter(query);

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_Done:
                // Whatever list the adapter returns from getOriginalArrayList is appended to,
                // cleared and refilled in place. The map keeps the first position of each key but
                // the last entry for it. Example: adapter [A key 1, B key 2] plus arguments [A2
                // key 1, C key 3] gives [A2, B, C]. On a clash, the argument entry's selection
                // flag is the one that counts.
                ArrayList<AssignmentBasedUser> verticalDetailsNewAdptList = assigmentFunctionListAdaptor.getOriginalArrayList();
                verticalDetailsNewAdptList.addAll(verticalDetailsArrayList);
                Map<Integer, AssignmentBasedUser> verticalDetailsHMAp = new LinkedHashMap<Integer, AssignmentBasedUser>();

                for (AssignmentBasedUser dt : verticalDetailsNewAdptList) {
                    // Keys are cast to int before being used as map keys, so keys that are equal
                    // as ints collapse into one entry.
                    verticalDetailsHMAp.put((int) dt.getKey(), dt);
                }

                verticalDetailsNewAdptList.clear();
                verticalDetailsNewAdptList.addAll(verticalDetailsHMAp.values());

                // Only the key, the value and a true selection flag are copied into each returned
                // object; no other field is carried over.
                ArrayList<AssignmentBasedUser> array = new ArrayList<>();
                for (int j = 0; j < verticalDetailsNewAdptList.size(); j++) {
                    if (verticalDetailsNewAdptList.get(j).isEntitySelected()) {

                        AssignmentBasedUser obj = new AssignmentBasedUser();
                        obj.setIsEntitySelected(true);
                        obj.setValue(verticalDetailsNewAdptList.get(j).getValue());
                        obj.setKey(verticalDetailsNewAdptList.get(j).getKey());

                        array.add(obj);
                    }
                }

                // Both branches deliver the result, so an empty Object_List is still sent to the
                // target. With no selection, the mandatory toast shows and the dialog closes only
                // when doShowCheckbox is present in the arguments.
                if (array.size() > 0) {
                    Intent in = new Intent();
                    in.putExtra("multiValue", true);
                    in.putExtra("Object_List", array);
                    getTargetFragment().onActivityResult(getTargetRequestCode(), 111, in);
                    inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
                    dismiss();
                } else {
                    Intent in = new Intent();
                    in.putExtra("multiValue", true);
                    in.putExtra("Object_List", array);
                    getTargetFragment().onActivityResult(getTargetRequestCode(), 111, in);
                    inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
                    if (arguments != null) {
                        if (arguments.containsKey("doShowCheckbox")) {
                            new GlobalToast().showToastMessage(getActivity(), " Function is mandatory field.");
                            dismiss();
                        }
                    }
                }
                break;
            case R.id.imageView_Cancel:
                dismiss();
                break;
        }
    }

    @Override
    public void onRecyclerItemClicked(int pos, String value, String key) {
        // Works on the adapter's original list, so pos is used as an index into that list.
        ArrayList<AssignmentBasedUser> assignmentFunctionListAdapterList = assigmentFunctionListAdaptor.getOriginalArrayList();
        // The tapped row is marked before the merge, so one tap returns it together with any rows
        // already checked. If the argument list holds a distinct, unselected entry with the same
        // key, that entry replaces the tapped one and the result comes back empty.
        assignmentFunctionListAdapterList.get(pos).setIsEntitySelected(true);
        assignmentFunctionListAdapterList.addAll(verticalDetailsArrayList);
        Map<Integer, AssignmentBasedUser> bhHashMap = new LinkedHashMap<Integer, AssignmentBasedUser>();

        for (AssignmentBasedUser dt : assignmentFunctionListAdapterList) {
            bhHashMap.put((int) dt.getKey(), dt);
        }

        assignmentFunctionListAdapterList.clear();
        assignmentFunctionListAdapterList.addAll(bhHashMap.values());

        ArrayList<AssignmentBasedUser> array = new ArrayList<>();
        for (int j = 0; j < assignmentFunctionListAdapterList.size(); j++) {
            if (assignmentFunctionListAdapterList.get(j).isEntitySelected()) {

                AssignmentBasedUser obj = new AssignmentBasedUser();
                obj.setIsEntitySelected(true);
                obj.setValue(assignmentFunctionListAdapterList.get(j).getValue());
                obj.setKey(assignmentFunctionListAdapterList.get(j).getKey());

                array.add(obj);
            }
        }

        // This mirrors the Done handling: one result with code 111, then the keyboard is hidden.
        // An empty selection still reaches the target before the mandatory toast.
        if (array.size() > 0) {
            Intent in = new Intent();
            in.putExtra("multiValue", true);
            in.putExtra("Object_List", array);
            getTargetFragment().onActivityResult(getTargetRequestCode(), 111, in);
            inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
            dismiss();
        } else {
            Intent in = new Intent();
            in.putExtra("multiValue", true);
            in.putExtra("Object_List", array);
            getTargetFragment().onActivityResult(getTargetRequestCode(), 111, in);
            inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
            if (arguments != null) {
                if (arguments.containsKey("doShowCheckbox")) {
                    new GlobalToast().showToastMessage(getActivity(), " Function is mandatory field.");
                    dismiss();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * To apply the app color theme
     */
    public void applyTheme(String themeColorDynamic) {
        // Every call parses the same string, so a theme value that Color.parseColor cannot read
        // throws before any view is tinted.
        textViewTitle.setTextColor(Color.parseColor(themeColorDynamic));
        Drawable wrappedDrawable = DrawableCompat.wrap(getResources().getDrawable(R.drawable.ic_search_blue));
        DrawableCompat.setTint(wrappedDrawable, Color.parseColor(themeColorDynamic));
        DrawableCompat.setTintMode(wrappedDrawable, PorterDuff.Mode.SRC_OVER);
        editTextSearchView.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(themeColorDynamic)));

        // The Done button gets the theme color even when it is hidden, so its color is ready if
        // the flag differs on another opening.
        buttonDone.setBackgroundColor(Color.parseColor(themeColorDynamic));
    }
}
