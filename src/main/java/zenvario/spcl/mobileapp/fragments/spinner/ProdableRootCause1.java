/*
 * A bottom-sheet picker that lists probable root causes from the local database, selected by the
 * defect and construction-activity ids passed in the fragment arguments. onCreateView reads the
 * arguments through setUpBundleData, runs the query, sorts the rows by name ignoring case, and
 * binds them to a RecyclerView adapter. The search field drives that adapter's filter. Tapping a
 * row hands RootCauseID and RootCauseName to the target fragment's onActivityResult and then
 * closes the sheet. An empty result shows a banner row, and tapping the banner also closes the
 * sheet; getProbableRootCauseDetail appends a list delivered later and rebuilds the adapter.
 */
package zenvario.spcl.mobileapp.fragments.spinner;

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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import zenvario.spcl.mobileapp.adapter.GenericProbableRootCauseAdptr;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getProbableRootCauseDetail;
import zenvario.spcl.mobileapp.fragments.inspection.quality.create.observation.internalobservation.create.Create_Quality_Internal_Observation_RootCause_Fragment;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.Update_Quality_Internal_Observation_RootCause_Fragment;
import zenvario.spcl.mobileapp.fragments.inspection.safety.create.create.Create_HSE_Internal_Observation_RootCause_Fragment;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.RootCauseDetails;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class ProdableRootCause1 extends BottomSheetDialogFragment implements View.OnClickListener,
        OnRecylerViewClickable, getProbableRootCauseDetail {
    private static final String TAG = "ProdableRootCause1";
    private View view;
    private TextView textViewTitle;
    private ImageView imageView_SPCL_SPACE_LOGO;
    private RecyclerView regionRecyclerView;
    private GenericProbableRootCauseAdptr genericDefectAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * The initialiser runs while the fragment is being constructed, before it is attached, so
     * getActivity() gives null here. onAttach replaces this with the attached Context, which the
     * layout manager and adapter later use.
     */
    private Context context=getActivity();
    private EditText editTextSearchView;
    private ImageView imageViewCancel;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private RelativeLayout progress_bar;
    private TextView txt_recent_transact;
    private String colorTheme;
    /**
     * Starts empty. setUpBundleData overwrites both ids with argument values before the database
     * query in onCreateView reads them.
     */
    private String defectIDForSelection="";
    private String constrActIDForSelection="";
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Holds the query result, sorted by name. The adapter is built on this list, and the row
     * positions passed to onRecyclerItemClicked index into it.
     */
    private ArrayList<RootCauseDetails> QualityDefectModelArrayList;
    private String FromString;
    private Bundle bundle;
    private LinearLayout lltopSelect;
    private TextView txtSelect;

    public ProdableRootCause1() {
        // Required empty public constructor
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
        // The style is set in onCreate so that it is in place before the dialog is built, which
        // gives the sheet the custom BottomSheetDialog theme.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // When the dialog appears, the Material bottom-sheet container (design_bottom_sheet) is
        // forced to fully expanded, so the list opens at full height instead of the collapsed peek
        // height.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog d = (BottomSheetDialog) dialog;

                FrameLayout bottomSheet = (FrameLayout) d.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet)
                        .setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        view = inflater.inflate(R.layout.spinner_fragment_list_screen, container, false);
        // requestFeature has to run before the window's content is set, which is why it sits here
        // during view creation.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        progress_bar = (RelativeLayout) view.findViewById(R.id.progressbar);

        txt_recent_transact = view.findViewById(R.id.txt_recent_transact);

        lltopSelect = (LinearLayout) view.findViewById(R.id.lltopSelect);
        txtSelect = (TextView) view.findViewById(R.id.txtSelect);

        lltopSelect.setOnClickListener(this);
        editTextSearchView = (EditText) view.findViewById(R.id.search);

        imageView_SPCL_SPACE_LOGO = (ImageView) view.findViewById(R.id.imageView_SPCL_SPACE_LOGO);

        // Casts the host activity to AppBaseActivity, so this sheet may only be shown from such an
        // activity.
        imageView_SPCL_SPACE_LOGO.setOnClickListener(view -> {
            AppBaseActivity appBaseActivity = (AppBaseActivity) getActivity();
            appBaseActivity.clickHomePage();
        });
        // This static flag from the create fragment is only logged; it changes nothing.
        if (Create_Quality_Internal_Observation_RootCause_Fragment.defectIDFlag==true) {

            Log.e("TAG", "onCreateView:if "+Create_Quality_Internal_Observation_RootCause_Fragment.defectIDFlag );
        }
        // setUpBundleData is also called unconditionally below, so the argument values end up the
        // same whichever of these static flags is set.
        if (Update_Quality_Internal_Observation_RootCause_Fragment.defectIDFlag==true) {

            setUpBundleData();

        }
        if (Create_HSE_Internal_Observation_RootCause_Fragment.defectIDFlag==true) {


            setUpBundleData();

        }
        Log.e("TAG", "onCreateView: "+ Create_Quality_Internal_Observation_RootCause_Fragment.defectIDFlag);
        setUpBundleData();

        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());

        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        // Both branches run the same query with the same two ids and treat an empty result in the
        // same way.
        if (!defectIDForSelection.equals("")) {

            QualityDefectModelArrayList=  (ArrayList<RootCauseDetails>) spcl_databaseHandler.getRootCause_PICKLIST_DefectID(defectIDForSelection,constrActIDForSelection);

        // With no rows, the banner shows the root-cause label. The search field is made
        // non-clickable and non-focusable so the keyboard cannot open over an empty list, and
        // onClick makes a tap on the banner dismiss the sheet.
        if (QualityDefectModelArrayList.size() == 0) {
            txtSelect.setText(R.string.probable_rootCause_lbl);
            lltopSelect.setVisibility(View.VISIBLE);
            editTextSearchView.setClickable(false);
            editTextSearchView.setCursorVisible(false);
            editTextSearchView.setFocusable(false);
        }
    } else {
            QualityDefectModelArrayList=  (ArrayList<RootCauseDetails>) spcl_databaseHandler.getRootCause_PICKLIST_DefectID(defectIDForSelection,constrActIDForSelection);
        if (QualityDefectModelArrayList.size() == 0) {
            txtSelect.setText(R.string.probable_rootCause_lbl);
            lltopSelect.setVisibility(View.VISIBLE);
            editTextSearchView.setClickable(false);
            editTextSearchView.setCursorVisible(false);
            editTextSearchView.setFocusable(false);
        }
    }
        // The sort runs before the adapter is created, so the adapter shows the sorted order and
        // click positions match the sorted list.
        sortTheQualityDefectList();

        imageViewCancel = (ImageView) view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);

        editTextSearchView.setHint("Search");

        mLayoutManager = new LinearLayoutManager(context);
        regionRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Locations);
        regionRecyclerView.setLayoutManager(mLayoutManager);
        genericDefectAdapter = new GenericProbableRootCauseAdptr(context, QualityDefectModelArrayList, this, false);
        regionRecyclerView.setAdapter(genericDefectAdapter);

        addTextListener();

        // Keeps the soft keyboard closed when the sheet first opens.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // The theme string is passed to Color.parseColor, so it must be a colour string such as
        // "#RRGGBB"; any other value makes parseColor throw IllegalArgumentException.
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);

        return view;
    }


    /**
     * The "title" argument is optional and is only applied when present. Both ids are read without
     * a key check, and Bundle.getString returns null for a missing key.
     */
    public void setUpBundleData() {

        Bundle bundle2 = getArguments();

        if (bundle2.containsKey("title")) {
            txt_recent_transact.setText(bundle2.getString("title"));
        }
        defectIDForSelection =
                bundle2.getString("defectIDForSelection");
        constrActIDForSelection =
                bundle2.getString("constrActIDSelected");


    }

    /**
     * On every edit, the whole current text is passed to the adapter's Filter, which filters
     * asynchronously and updates the rows it shows.
     */
    public void addTextListener() {

        editTextSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence query, int start, int before, int count) {

                genericDefectAdapter.getFilter().filter(query.toString());

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
    }

    /**
     * The banner and the cancel icon both just dismiss the sheet, so the target fragment receives
     * no result.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.lltopSelect:

                dismiss();
                break;

            case R.id.imageView_Cancel:

                dismiss();
                break;

            default:
                break;
        }
    }


    InputMethodManager inputManager;

    /**
     * Builds the result from the clicked row and calls the target fragment's onActivityResult
     * directly, with its request code and result code 107. The caller must have set a target
     * fragment before showing the sheet.
     */
    @Override
    public void onRecyclerItemClicked(int position, String value1, String value2) {

        Intent data = new Intent();
        data.putExtra("RootCauseID", QualityDefectModelArrayList.get(position).getRootCauseID());
        data.putExtra("RootCauseName", QualityDefectModelArrayList.get(position).getRootCauseName());


        getTargetFragment().onActivityResult(getTargetRequestCode(), 107, data);

        // The keyboard is hidden through the search field's window token before dismissing, so it
        // does not stay open over the screen underneath.
        inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
        dismiss();
    }

    @Override
    public void onResume() {

        super.onResume();
    }

    /**
     * Orders rows by compareToIgnoreCase on the names, so "beam" sorts before "Column". Every name
     * must be non-null.
     */
    private void sortTheQualityDefectList() {

        Collections.sort(QualityDefectModelArrayList, new Comparator<RootCauseDetails>() {
            @Override
            public int compare(RootCauseDetails quality1, RootCauseDetails quality2) {
                return quality1.getRootCauseName().compareToIgnoreCase(quality2.getRootCauseName());
            }
        });
    }

    /**
     * Sorts the current rows, hides the progress bar, and then appends the incoming rows after
     * them in the order they arrive. A new adapter is then bound, and it uses the combined list.
     */
    @Override
    public void getProbableRootCauseDetail(ArrayList<RootCauseDetails> QualityDefectModelArrayList) {

        sortTheQualityDefectList();
        progress_bar.setVisibility(View.GONE);
        this.QualityDefectModelArrayList.addAll(QualityDefectModelArrayList);
        genericDefectAdapter = new GenericProbableRootCauseAdptr(context, this.QualityDefectModelArrayList, ProdableRootCause1.this,false);
        regionRecyclerView.setAdapter(genericDefectAdapter);
    }

    public void applyTheme(String theme) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), theme);

        Drawable wrappedDrawable = DrawableCompat.wrap(getResources().getDrawable(R.drawable.ic_search_blue));
        DrawableCompat.setTint(wrappedDrawable, Color.parseColor(theme));
        DrawableCompat.setTintMode(wrappedDrawable, PorterDuff.Mode.SRC_OVER);
        // The search field's compound drawables are tinted with the theme colour through a tint
        // list; the title text below gets the same colour.
        editTextSearchView.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(theme)));

        txt_recent_transact.setTextColor(Color.parseColor(theme));
    }
}
