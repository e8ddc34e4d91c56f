/*
 * Builds a full-height bottom sheet with no title bar, holding a themed title, a search field and
 * a recycler view, and loads work permit names from the local database into workpermitNamesList.
 * All setup happens in onCreateView: it registers the show listener, inflates and looks up the
 * views, fills the list, and has applyTheme tint the search icon and title with the app colour.
 * Arguments, when present, set the title text and can append the database list a second time.
 */
package zenvario.spcl.mobileapp.fragments.spinner.checklist_workpermit.workpermit_name;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.checklist_workpermit.work_permit.WorkPermitNamesAdapter;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.apiresponse.reponse.checklistworkpermitlookups.ChkwpSubmissionStatus;
import zenvario.spcl.mobileapp.ui.view.CustomEditText;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class WorkPermitLogsBottomSheet extends BottomSheetDialogFragment {
    private static final String TAG = "WorkPermitLogsBottomSheet";
    private Context context;
    /**
     * Filled from the database in onCreateView; the code appends to this list rather than
     * replacing it, so each addAll adds to what it already holds.
     */
    private ArrayList<ChkwpSubmissionStatus> workpermitNamesList = new ArrayList<>();
    private View view;
    private ImageView imageViewCancel;
    private CustomEditText editTextSearchView;
    private RecyclerView.LayoutManager mLayoutManager;
    private InputMethodManager inputManager;
    private RecyclerView rvWorkPermit;
    private WorkPermitNamesAdapter workPermitNamesAdapter;
    private RelativeLayout progress_bar;
    private ImageView imageView_SPCL_SPACE_LOGO;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private String colorTheme;
    private TextView textViewTitle;
    public WorkPermitLogsBottomSheet() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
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
        // setStyle must run before the dialog is created for the bottom-sheet style to apply.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);
    }
    @Override
    public void onStart() {
        super.onStart();
    }
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // Set Full Height for sheet dialog
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Opens the sheet fully expanded rather than at its peek height;
                // design_bottom_sheet is the Material library's container for the sheet content.
                BottomSheetDialog d = (BottomSheetDialog) dialog;
                FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
                // This will make it fully expand.
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        view = inflater.inflate( R.layout.fragment_work_permit_names_bottom_sheet, container, false);
        colorTheme = spcl_universalFunctions.globalTheme();
        // requestFeature must come before the window content is set, so the title bar is dropped
        // during view creation.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        progress_bar = (RelativeLayout) view.findViewById(R.id.progressbar);
        spcl_databaseHandler =new SPCL_DatabaseHandler(getActivity());
        textViewTitle = (TextView)view.findViewById(R.id.txt_recent_transact );

        // Adds every work permit name row that the database handler returns.
        workpermitNamesList.addAll(spcl_databaseHandler.getAllWorkeprmitNamesList());
        // This log line runs the query a second time rather than printing the list just loaded.
        System.out.println("GET WORKPERMIT LIST"+spcl_databaseHandler.getAllWorkeprmitNamesList());
        Bundle bundle = getArguments();
        // The title text is set only when arguments are supplied; without them the layout's own
        // title text stays.
        if (bundle != null){
            textViewTitle.setText("Select Workpermit");
            if (bundle.containsKey("workpermitTypeID")) {
                // Bundle.getLong returns 0 when the value under the key is not a long, so a value
                // stored as another type also takes the zero branch below.
                Long workpermitTypeId = bundle.getLong("workpermitTypeID");
                // For a type id of 0, the full database list is appended again after the first
                // load.
                if (workpermitTypeId == 0l) {
                    System.out.println("GET WORKPERMIT LIST"+spcl_databaseHandler.getAllWorkeprmitNamesList());
                    workpermitNamesList.addAll(spcl_databaseHandler.getAllWorkeprmitNamesList());
                }
            }
        }
        imageViewCancel = (ImageView) view.findViewById( R.id.imageView_Cancel);

        editTextSearchView = (CustomEditText) view.findViewById(R.id.search);
        editTextSearchView.setHint(getString(R.string.workpermit_list_search_hint));

        mLayoutManager = new LinearLayoutManager(context);

        rvWorkPermit = (RecyclerView) view.findViewById(R.id.rvWorkPermit);
        rvWorkPermit.setLayoutManager(mLayoutManager);
        rvWorkPermit.setAdapter(workPermitNamesAdapter);

        // Keeps the keyboard hidden when the sheet opens.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        applyTheme(colorTheme);
        return view;
    }


    private void applyTheme(String colorTheme) {
        // Index 2 is the right-hand compound drawable, so the search field's layout has to provide
        // one; parseColor throws IllegalArgumentException for a theme string it cannot parse.
        Drawable drawable = editTextSearchView.getCompoundDrawables()[2];
        drawable.setColorFilter(Color.parseColor(colorTheme), PorterDuff.Mode.SRC_IN);
        editTextSearchView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);


        textViewTitle.setTextColor(Color.parseColor(colorTheme));
    }


    @Override
    public void onResume() {
        super.onResume();
    }


}
