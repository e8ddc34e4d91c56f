/*
 * Shows a searchable bottom-sheet list of corrective actions for one department and returns the
 * chosen one to the fragment that opened it. onCreateView reads the title and departmentName
 * arguments, loads that department's actions synchronously through SPCL_DatabaseHandler, sorts
 * them by name and binds them to a GenericProposedCorrectiveActionAdptr. Typing in the search box
 * filters through the adapter. Tapping a row sends the action's ID and name to getTargetFragment()
 * through onActivityResult and then dismisses the sheet. getProposedCorrectiveActionDetail can
 * also append a delivered list and rebind the view, and applyTheme colors the toolbar, title and
 * search box from the global theme.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.dropDown;

import android.annotation.SuppressLint;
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

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.adapter.GenericProposedCorrectiveActionAdptr;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getProposedCorrectiveActionDetail;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.CorrectiveActionDetail;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

@SuppressLint("ValidFragment")

public class CorrectiveActionDropDownFragment extends BottomSheetDialogFragment implements View.OnClickListener, OnRecylerViewClickable, getProposedCorrectiveActionDetail {

    private View view;
    private Bundle bundle;
    private String FromString, departmentName;

    private RecyclerView regionRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    private GenericProposedCorrectiveActionAdptr GenericProposedCorrectiveActionAdptr;
    private ImageView imageViewCancel;
    InputMethodManager inputManager;
    /**
     * Backing list for the adapter and for onRecyclerItemClicked; onCreateView replaces it with
     * the database result when a department name is given, and otherwise the empty initial list
     * stays.
     */
    private ArrayList<CorrectiveActionDetail> QualityDefectModelArrayList = new ArrayList<>();
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private static final String TAG = "CorrectiveAction1";
    private RelativeLayout progress_bar;
    private EditText editTextSearchView;
    private TextView textViewTitle, txt_recent_transact;
    private ImageView imageView_SPCL_SPACE_LOGO;
    private String colorTheme;

    /**
     * Starts as whatever getActivity() returns at construction and is replaced in onAttach with
     * the attached context, which the layout manager and the adapters use.
     */
    private Context context = getActivity();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @SuppressLint("ValidFragment")
    public CorrectiveActionDropDownFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);

    }

    @Override
    public void onStart() {
        super.onStart();

    }


    @Override
    public View onCreateView(LayoutInflater inflater,
                             final ViewGroup container, Bundle savedInstanceState) {
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog d = (BottomSheetDialog) dialog;
                View bottomSheet = d.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);

            }
        });
        // Built in onCreateView, after onAttach has run, so getActivity() returns the host
        // activity that globalTheme and toolBarBgColor work with.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        view = inflater.inflate(R.layout.spinner_fragment_list_screen,
                container, false);

        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        progress_bar = (RelativeLayout) view.findViewById(R.id.progressbar);
        txt_recent_transact = (TextView) view.findViewById(R.id.txt_recent_transact);

        imageView_SPCL_SPACE_LOGO = (ImageView) view.findViewById(R.id.imageView_SPCL_SPACE_LOGO);
        imageView_SPCL_SPACE_LOGO.setOnClickListener(view -> ((AppBaseActivity) getActivity()).clickHomePage());
        Bundle arguments = getArguments();
        // getArguments() must be non-null here; departmentName is read only when "title" is
        // present, so without a title it stays null and no actions are loaded.
        if (arguments.containsKey("title")) {
            txt_recent_transact.setText(arguments.getString("title"));
            departmentName = arguments.getString("departmentName");
        }
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // With a department name, only that department's actions are loaded and the returned list
        // replaces the field; with null, the empty list stays and sorting it changes nothing.
        if (departmentName != null) {
            QualityDefectModelArrayList = (ArrayList<CorrectiveActionDetail>) spcl_databaseHandler.getAllCorrectiveActions(departmentName);
        }
        sortTheQualityDefectList();
        imageViewCancel = view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);
        editTextSearchView = view.findViewById(R.id.search);
        editTextSearchView.setHint("Search");
        mLayoutManager = new LinearLayoutManager(context);
        regionRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Locations);
        regionRecyclerView.setLayoutManager(mLayoutManager);
        // The adapter is built after sorting, so rows appear in case-insensitive name order, and
        // it shares the list instance that onRecyclerItemClicked indexes into.
        GenericProposedCorrectiveActionAdptr = new GenericProposedCorrectiveActionAdptr(context, QualityDefectModelArrayList, this, false);
        regionRecyclerView.setAdapter(GenericProposedCorrectiveActionAdptr);
        addTextListener();
        // Keeps the keyboard hidden when the sheet opens; it appears only once the user taps the
        // search box.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);

        return view;
    }

    public void addTextListener() {

        editTextSearchView.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence query, int start, int before, int count) {
                // Each edit re-runs the adapter's filter with the whole current text rather than
                // just the changed characters.
                GenericProposedCorrectiveActionAdptr.getFilter().filter(query.toString());
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // The cancel icon is the only view routed here; it closes the sheet without sending
            // any result to the target fragment.
            case R.id.imageView_Cancel:
                dismiss();
                break;


            default:
                break;
        }
    }

    @Override
    public void onRecyclerItemClicked(int position, String key, String value) {
        // Reads the row at position from the backing list and hands its ID and name to the target
        // fragment under result code 109, along with the request code the sheet was opened with;
        // the keyboard is hidden before dismiss.
        Intent intent = new Intent();
        intent.putExtra("CorrectiveActionID", QualityDefectModelArrayList.get(position).getCorrectiveActionID());
        intent.putExtra("CorrectiveActionName", QualityDefectModelArrayList.get(position).getCorrectiveActionName());
        getTargetFragment().onActivityResult(getTargetRequestCode(), 109, intent);
        inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
        dismiss();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Stretches the dialog window to match the parent in both directions every time the sheet
        // resumes, in addition to the expanded state set in the show listener.
        getDialog().getWindow().setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

    }

    /**
     * Orders the backing list in place by corrective action name, ignoring case, so "adjust" sorts
     * before "Brace"; a null name makes compareToIgnoreCase throw.
     */
    private void sortTheQualityDefectList() {
        Collections.sort(QualityDefectModelArrayList, new Comparator<CorrectiveActionDetail>() {
            @Override
            public int compare(CorrectiveActionDetail o1, CorrectiveActionDetail o2) {
                return o1.getCorrectiveActionName().compareToIgnoreCase(o2.getCorrectiveActionName());
            }
        });
    }


    @Override
    public void getProposedCorrectiveActionDetail(ArrayList<CorrectiveActionDetail> proposedCorrectiveActionList) {
        sortTheQualityDefectList();
        progress_bar.setVisibility(View.GONE);
        QualityDefectModelArrayList.addAll(proposedCorrectiveActionList);
        GenericProposedCorrectiveActionAdptr = new GenericProposedCorrectiveActionAdptr(context, QualityDefectModelArrayList, this, false);
        regionRecyclerView.setAdapter(GenericProposedCorrectiveActionAdptr);
    }

    /**
     * colorPrimary must be a string Color.parseColor accepts, such as "#1E88E5"; it is passed to
     * toolBarBgColor for the host activity's toolbar and parsed separately for the title color and
     * the search box tint.
     */
    public void applyTheme(String colorPrimary){
        spcl_universalFunctions.toolBarBgColor(getActivity(),colorPrimary);
        txt_recent_transact.setTextColor(Color.parseColor(colorPrimary));
        Drawable searchIcon = DrawableCompat.wrap(getResources().getDrawable(R.drawable.ic_search_blue));
        DrawableCompat.setTint(searchIcon, Color.parseColor(colorPrimary));
        DrawableCompat.setTintMode(searchIcon, PorterDuff.Mode.SRC_OVER);
        editTextSearchView.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorPrimary)));
    }
}
