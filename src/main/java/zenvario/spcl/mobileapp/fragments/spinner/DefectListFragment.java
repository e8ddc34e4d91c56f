/*
 * Shows a searchable bottom-sheet list of quality defects for one construction activity, sorted by
 * name, and reports the defect the user picks to the fragment that opened it. onCreateView reads
 * the arguments, loads the defects from the local database, sorts them and builds a RecyclerView
 * adapter over them. It also connects the search box to the adapter's filter. Tapping a row puts
 * that defect's ID and name in an Intent, hands it to the target fragment's onActivityResult and
 * dismisses the sheet. The cancel icon and the top select bar dismiss without a result.
 * getListQuaDefect lets a loader append more defects later, then rebuilds the adapter over the
 * same list field.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.adapter.GenericDefectAdapter;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getListQualityDefect;
import zenvario.spcl.mobileapp.fragments.inspection.quality.create.observation.internalobservation.create.Create_Quality_Internal_Observation_RootCause_Fragment;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.DefectDetails;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Acts as its own listener for view clicks, adapter row clicks and the getListQualityDefect loader
 * callback.
 */
public class DefectListFragment extends BottomSheetDialogFragment implements View.OnClickListener , OnRecylerViewClickable, getListQualityDefect {

    private View view;
    private static final String TAG = DefectListFragment.class.getSimpleName();
    /**
     * Starts as whatever getActivity() returns when the fragment is constructed. onAttach replaces
     * it, and the layout manager and adapters are built with it.
     */
    private Context context = getActivity();
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerView regionRecyclerView;
    private EditText editTextSearchView;
    private ImageView imageViewCancel;
    private GenericDefectAdapter genericDefectAdapter;
    /**
     * Holds the defects behind the list. onCreateView fills it, getListQuaDefect appends to it,
     * and onRecyclerItemClicked reads a row position from it.
     */
    private ArrayList<DefectDetails> QualityDefectModelArrayList;
    private TextView textViewTitle;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private TextView txt_recent_transact;
    private RelativeLayout progress_bar;
    private Bundle bundle;
    private String FromString;
    private TextView txtSelect;
    private LinearLayout lltopSelect;
    private String colorTheme;
    /**
     * Starts empty and is overwritten by setUpBundleData from the constrActIDSelected argument.
     */
    private String constrActIDForSelection = "";
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private ImageView imageView_SPCL_SPACE_LOGO;
    InputMethodManager inputManager;
    /**
     * Keeps the attaching Context so that views created later in onCreateView use it.
     */
    public void onAttach(Context mContext) {
        super.onAttach(mContext);
        this.context = mContext;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle takes effect only before the dialog is created, which is why it runs here and
        // not in onCreateView.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registered before the dialog shows. On show it forces the bottom sheet to fully
        // expanded; otherwise the sheet opens at its peek height and the list must be dragged up.
        this.getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog d = (BottomSheetDialog) dialog;
                View bottomSheet = d.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        view = inflater.inflate(R.layout.spinner_fragment_list_screen, container, false);
        // A window feature must be requested before the window's content is set, so this call sits
        // in onCreateView.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        progress_bar = (RelativeLayout) view.findViewById(R.id.progressbar);
        txt_recent_transact = (TextView) view.findViewById(R.id.txt_recent_transact);
        txtSelect = (TextView) view.findViewById(R.id.txtSelect);
        lltopSelect = (LinearLayout) view.findViewById(R.id.lltopSelect);
        lltopSelect.setOnClickListener(this);
        editTextSearchView = (EditText) view.findViewById(R.id.search);
        imageView_SPCL_SPACE_LOGO =  view.findViewById(R.id.imageView_SPCL_SPACE_LOGO);
        // The host activity must be an AppBaseActivity, or this cast throws ClassCastException
        // when the logo is tapped.
        imageView_SPCL_SPACE_LOGO.setOnClickListener(v -> ((AppBaseActivity) getActivity()).clickHomePage());

        boolean constrActFlag = Create_Quality_Internal_Observation_RootCause_Fragment.constrActFlag;
        // Runs only after txt_recent_transact has been found, because it writes the title argument
        // into that view.
        setUpBundleData();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);


        // Both branches query with the ID exactly as read, including an empty one. When the query
        // returns zero defects, the select bar appears with its prompt, and the search box becomes
        // non-focusable so no keyboard opens over an empty list.
        if (!constrActIDForSelection.equals("")) {
            QualityDefectModelArrayList = (ArrayList<DefectDetails>) spcl_databaseHandler.getDefectAsPer_PICKLIST_ConstructionActivity(constrActIDForSelection);
            if (QualityDefectModelArrayList.size() == 0) {
                txtSelect.setText(R.string.select_defect);
                lltopSelect.setVisibility(View.VISIBLE);
                editTextSearchView.setClickable(false);
                editTextSearchView.setCursorVisible(false);
                editTextSearchView.setFocusable(false);
            }
        } else {
            QualityDefectModelArrayList = (ArrayList<DefectDetails>) spcl_databaseHandler.getDefectAsPer_PICKLIST_ConstructionActivity(constrActIDForSelection);
            if (QualityDefectModelArrayList.size() == 0) {
                txtSelect.setText(R.string.select_defect);
                lltopSelect.setVisibility(View.VISIBLE);
                editTextSearchView.setClickable(false);
                editTextSearchView.setCursorVisible(false);
                editTextSearchView.setFocusable(false);
            }
        }
        //Sort The list in Alphabetical order
        sortTheQualityDefectList();
        // The list is sorted before the adapter is built, so the first draw already shows
        // alphabetical order.
        imageViewCancel = (ImageView) view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);

        editTextSearchView.setHint("Search");
        mLayoutManager = new LinearLayoutManager(context);
        regionRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Locations);
        regionRecyclerView.setLayoutManager(mLayoutManager);
        // The adapter is built over the list field, and row clicks come back to this fragment.
        genericDefectAdapter = new GenericDefectAdapter(context, QualityDefectModelArrayList, DefectListFragment.this, false);
        regionRecyclerView.setAdapter(genericDefectAdapter);
        addTextListener();
        // Keeps the soft keyboard hidden when the sheet opens, until the user taps the search box.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        return view;
    }

    /**
     * Requires an arguments Bundle, since getArguments() is read without a check. "title" is
     * optional, and "constrActIDSelected" supplies the ID used for the defect query.
     */
    public void setUpBundleData() {

        Bundle bundle = this.getArguments();
        if (bundle.containsKey("title")) {
            txt_recent_transact.setText(bundle.getString("title"));
        }

        constrActIDForSelection = bundle.getString("constrActIDSelected");
    }


    public void addTextListener() {
        editTextSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Passes the whole current text to the adapter's filter on every keystroke, not
                // just the typed change.
                genericDefectAdapter.getFilter().filter(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Both the cancel icon and the select bar close the sheet without calling
        // onActivityResult, so the target fragment gets no result.
        switch (view.getId()) {
            case R.id.imageView_Cancel:
                dismiss();
                break;
            case R.id.lltopSelect:
                dismiss();
                break;
        }
    }

    @Override
    public void onRecyclerItemClicked(int position, String tag, String Send_tag) {
        Intent intent = new Intent();
        intent.putExtra("qualitydefectID", QualityDefectModelArrayList.get(position).getQualityObservationDefects_ID());
        intent.putExtra("qualitydefectName", QualityDefectModelArrayList.get(position).getQualityObservationDefects_name());


        // Sends the picked defect with the opener's request code and result code 105, so the
        // receiver can tell this result from others.
        getTargetFragment().onActivityResult(getTargetRequestCode(), 105, intent);
        // The keyboard is hidden through the search box's window token before dismiss, while that
        // window still exists.
        inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
        dismiss();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Sorts in place by name, ignoring case. For example, "crack", "Beam" and "honeycomb" become
     * Beam, crack, honeycomb. Every name must be non-null, or compareToIgnoreCase throws
     * NullPointerException.
     */
    private void sortTheQualityDefectList() {
        Collections.sort(QualityDefectModelArrayList, new Comparator<DefectDetails>() {
            @Override
            public int compare(DefectDetails defect1, DefectDetails defect2) {
                return defect1.getQualityObservationDefects_name().compareToIgnoreCase(defect2.getQualityObservationDefects_name());
            }
        });
    }


    /**
     * Receives a defect list from a loader. It hides the progress overlay, appends the new entries
     * to the existing list, and attaches a new adapter so the RecyclerView redraws the combined
     * list.
     */
    @Override
    public void getListQuaDefect(ArrayList<DefectDetails> qualityDefectModelArrayList) {
        sortTheQualityDefectList();
        progress_bar.setVisibility(View.GONE);
        QualityDefectModelArrayList.addAll(qualityDefectModelArrayList);
        genericDefectAdapter = new GenericDefectAdapter(context, QualityDefectModelArrayList, DefectListFragment.this, false);
        regionRecyclerView.setAdapter(genericDefectAdapter);
    }

    /**
     * color must be a string that Color.parseColor accepts, such as "#1565C0"; anything else
     * throws IllegalArgumentException. The color is applied to the toolbar through the helper, to
     * the search box's compound drawables through a tint list, and to the title text.
     */
    public void applyTheme(String color) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), color);
        Drawable drawable = getResources().getDrawable(R.drawable.ic_search_blue);
        drawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(drawable, Color.parseColor(color));
        DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_OVER);
        editTextSearchView.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(color)));

        txt_recent_transact.setTextColor(Color.parseColor(color));
    }
}
