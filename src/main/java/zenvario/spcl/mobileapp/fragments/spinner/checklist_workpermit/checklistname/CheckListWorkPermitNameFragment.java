/*
 * Shows a bottom-sheet picker of checklist and work-permit template names, loaded from the local
 * database using the checklist type and organisation IDs passed in the arguments bundle. The rows
 * go into a ChecklistNamesAdapter, and the search box feeds its filter on every edit. A tapped row
 * is matched by key, and its key and value go back to the target fragment through onActivityResult
 * with result code 101. The sheet then hides the keyboard and dismisses itself.
 * getChecklistNameAsPerType is a data callback that rebuilds the adapter over the same database
 * list.
 */
package zenvario.spcl.mobileapp.fragments.spinner.checklist_workpermit.checklistname;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.checklist_workpermit.create.checklist.ChecklistNamesAdapter;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.checklist_workpermit.checklistname.getChecklistName;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Issue_Search_Model_Project;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.apiresponse.reponse.checklistworkpermitlookups.ChkwpSubmissionStatus;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.ui.view.CustomEditText;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.List;

public class CheckListWorkPermitNameFragment extends BottomSheetDialogFragment implements View.OnClickListener, OnRecylerViewClickable, getChecklistName {

    private View view;
    private String colorTheme;
    private ImageView imageViewCancel;
    private RelativeLayout progress_bar;
    private CustomEditText editTextSearchView;
    private TextView textViewTitle;
    private ImageView imageView_SPCL_SPACE_LOGO;
    private RecyclerView regionRecyclerView;
    private ChecklistNamesAdapter checklistNamesAdapter;
    private RecyclerView.LayoutManager mLayoutManager;

    private SPCL_DatabaseHandler spcl_databaseHandler;

    /**
     * getActivity() returns null while the fragment is being constructed, so this holds nothing
     * useful until onAttach replaces it with the attached context.
     */
    private Context context = getActivity();
    private InputMethodManager inputManager;
    SharedPreferences preferences;
    private static final String TAG = "CheckListWorkPermitNameFragment";
    /**
     * Only getChecklistNameAsPerType fills this list, appending with addAll and never clearing it,
     * so it grows with each callback.
     */
    private ArrayList<ChkwpSubmissionStatus> sd_checklist_name_modelArrayList = new ArrayList<>();
    private SPCL_UniversalFunctions spcl_universalFunctions;

    private List<ChkwpSubmissionStatus> checklistNamesList = new ArrayList<>();

    /**
     * Both the rows shown and the list searched when a row is tapped; it stays empty unless the
     * arguments carry both checklistTypeID and moduleName.
     */
    ArrayList<Issue_Search_Model_Project> CKWP_CategoryWiseList = new ArrayList<>();

    public CheckListWorkPermitNameFragment() {
    }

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
        // The style is set in onCreate because the dialog is built after onCreate, so setting it
        // later would not affect the sheet.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Show the bottom sheet fully expanded
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // The cast holds because BottomSheetDialogFragment builds its dialog as a
                // BottomSheetDialog.
                BottomSheetDialog d = (BottomSheetDialog) dialog;

                View bottomSheet = d.findViewById(com.google.android.material.R.id.design_bottom_sheet);
                // design_bottom_sheet is the Material library's container view; forcing
                // STATE_EXPANDED on show stops the sheet from opening at its peek height.
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        view = inflater.inflate(R.layout.fragment_check_list_work_permit_name, container, false);
        colorTheme = spcl_universalFunctions.globalTheme();
        preferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        // requestFeature must run before the window gets its content, which is true here because
        // the dialog's content view is set only after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        progress_bar = (RelativeLayout) view.findViewById(R.id.progressbar);
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());

        textViewTitle = (TextView) view.findViewById(R.id.txt_recent_transact);
        imageViewCancel = (ImageView) view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);

        editTextSearchView = (CustomEditText) view.findViewById(R.id.search);
        editTextSearchView.setHint(getString(R.string.check_list_search_hint_name));

        Bundle bundle = getArguments();

        if (bundle != null) {
            String title = bundle.getString("title");
            textViewTitle.setText(title);
            // moduleName is checked but never read. The string IDs below are null when absent from
            // the bundle, and they pass to the query as they are.
            if (bundle.containsKey("checklistTypeID") && bundle.containsKey("moduleName")) {
                long checklistTypeID = bundle.getLong("checklistTypeID");
                String functionID = bundle.getString("functionID");
                String levelID = bundle.getString("levelID");
                String verticalID = bundle.getString("verticalID");
                String regionID = bundle.getString("regionID");
                String projectID = bundle.getString("projectID");
                // The template category comes from a constant rather than the arguments, so every
                // query from this picker uses the same category.
                String ck_wp_categoryID=Constants.TemplateCategoryID;
                CKWP_CategoryWiseList.clear();

                // The long type ID goes to the query as text, for example 7 becomes "7". The clear
                // above empties the old list object, which is then replaced by the handler's
                // result.
                CKWP_CategoryWiseList = spcl_databaseHandler.getCheckListWorkPermitTemplateNameWithCategoryID(ck_wp_categoryID,String.valueOf(checklistTypeID),functionID,levelID,verticalID,regionID,projectID);
            }

        }

        mLayoutManager = new LinearLayoutManager(context);
        regionRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Locations);
        regionRecyclerView.setLayoutManager(mLayoutManager);
        // The adapter is given this same list object, so the rows it shows and filters come from
        // CKWP_CategoryWiseList.
        checklistNamesAdapter = new ChecklistNamesAdapter(context, CKWP_CategoryWiseList, this, false);
        regionRecyclerView.setAdapter(checklistNamesAdapter);
        addTextListener();

        // The keyboard starts hidden so the list is visible when the sheet opens, even though the
        // search field is present.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        applyTheme(colorTheme);
        return view;
    }

    private void applyTheme(String colorTheme) {
        // Index 2 is the right-hand compound drawable, so the search layout must define one or
        // setColorFilter throws a NullPointerException. Color.parseColor throws
        // IllegalArgumentException if the theme string is not a colour such as "#1E88E5".
        Drawable img_search = editTextSearchView.getCompoundDrawables()[2];
        img_search.setColorFilter(Color.parseColor(colorTheme), PorterDuff.Mode.SRC_IN);
        editTextSearchView.setCompoundDrawablesWithIntrinsicBounds(null, null, img_search, null);
        textViewTitle.setTextColor(Color.parseColor(colorTheme));
    }

    public void addTextListener() {

        editTextSearchView.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
                String text = editable.toString();
                // The filter runs after every edit and always goes through the current
                // checklistNamesAdapter field, so it follows the adapter even after
                // getChecklistNameAsPerType replaces it.
                checklistNamesAdapter.getFilter().filter(text);
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    @Override
    public void onClick(View view) {

        // Only the cancel icon is registered with this listener, so any other id falls through
        // without effect.
        switch (view.getId()) {

            case R.id.imageView_Cancel:
                this.dismiss();
                break;


        }

    }

    @Override
    public void onRecyclerItemClicked(int position, String name, String id) {
        // The row is found by key instead of position because filtering changes positions relative
        // to CKWP_CategoryWiseList; position and name are ignored.
        for (int i = 0; i < CKWP_CategoryWiseList.size(); i++) {

            if (CKWP_CategoryWiseList.get(i).getKey().equals(id)) {
                Intent resultIntent = new Intent();
                String checklistID = CKWP_CategoryWiseList.get(i).getKey();
                System.out.println("checklistID"+"-------"+checklistID);
                resultIntent.putExtra("checklistID", checklistID);
                resultIntent.putExtra("checklistName", CKWP_CategoryWiseList.get(i).getValue());
                // The result goes straight to the target fragment's onActivityResult with the
                // request code it registered. The caller must have set a target fragment, or
                // getTargetFragment() returns null and this throws.
                getTargetFragment().onActivityResult(getTargetRequestCode(), 101, resultIntent);
                // The keyboard is hidden before dismissing, using the search field's window token,
                // so it does not stay open over the calling screen.
                inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
                this.dismiss();
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void getChecklistNameAsPerType(ArrayList<ChkwpSubmissionStatus> checklist_work_permit_names_arrayList) {
        // Hides the progress overlay and appends the incoming names. The rebuilt adapter still
        // binds CKWP_CategoryWiseList, so the rows shown come from the database list, not from the
        // callback data.
        progress_bar.setVisibility(View.GONE);
        sd_checklist_name_modelArrayList.addAll(checklist_work_permit_names_arrayList);
        for (int i = 0; i < sd_checklist_name_modelArrayList.size(); i++) {
            System.out.println("getFilteredList" + sd_checklist_name_modelArrayList.get(i).getValue());
        }
        checklistNamesAdapter = new ChecklistNamesAdapter(context, CKWP_CategoryWiseList, this, false);
        regionRecyclerView.setAdapter(checklistNamesAdapter);

    }

}
