/*
 * Shows a full-height bottom-sheet picker of construction activities and returns the user's choice
 * to the fragment that opened it. onCreateView builds the sheet around an empty list and starts a
 * background database load. getListConActivity then fills and sorts the list and installs a fresh
 * adapter. The search field filters whichever adapter is current. A row tap packs the chosen
 * entry's ID and name into an Intent, calls the target fragment's onActivityResult with result
 * code 106, hides the keyboard and dismisses.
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
import zenvario.spcl.mobileapp.adapter.GenericConstructionActivityAdapter;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getListConstrcutionActivity;
import zenvario.spcl.mobileapp.dbasync.task.getConstrctionActivityDeatilsTask;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.QD_CC_ConstructionActivityModel;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class ConstructionActivityListFragment extends BottomSheetDialogFragment implements
        View.OnClickListener, OnRecylerViewClickable, getListConstrcutionActivity {

    private static final String TAG = ConstructionActivityListFragment.class.getSimpleName();

    private View view;
    private Bundle bundle;
    private Context context;
    private TextView textViewTitle;
    private ImageView imageViewCancel;
    private ImageView imageView_SPCL_SPACE_LOGO;
    private EditText editTextSearchView;
    private RecyclerView regionRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    private GenericConstructionActivityAdapter genericConstructionActivityAdapter;
    private RelativeLayout progress_bar;

    InputMethodManager inputManager;
    private TextView txt_recent_transact;

    /**
     * Backing list shared by the adapter, the sort and the click handler; it starts empty and only
     * grows through getListConActivity.
     */
    private ArrayList<QD_CC_ConstructionActivityModel> qd_cc_constructionActivityModelArrayList = new ArrayList<>();

    private String colorTheme;
    /**
     * Built when the fragment object is constructed, before onAttach, so getActivity() is
     * evaluated before any activity is attached.
     */
    private SPCL_UniversalFunctions spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
    private SPCL_DatabaseHandler spcl_databaseHandler;

    private String FromString;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the layout manager and adapters created later in onCreateView and in the load
        // callback.
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run in onCreate, before the dialog is created, so the dialog picks up the
        // bottom-sheet style.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public ConstructionActivityListFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Expands the sheet when it first appears, so it does not open at its collapsed peek
        // height; design_bottom_sheet is the sheet container provided by the Material bottom-sheet
        // dialog.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog dialog1 = (BottomSheetDialog) dialog;
                FrameLayout bottomSheet = (FrameLayout) dialog1.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        view = inflater.inflate(R.layout.spinner_fragment_list_screen, container, false);
        // requestFeature only works before the dialog's content view is set, which DialogFragment
        // does after onCreateView returns, so this call is still early enough here.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        progress_bar = (RelativeLayout) view.findViewById(R.id.progressbar);
        txt_recent_transact = (TextView) view.findViewById(R.id.txt_recent_transact);
        // Stays visible until getListConActivity hides it when the load completes.
        progress_bar.setVisibility(View.VISIBLE);

        imageView_SPCL_SPACE_LOGO = (ImageView) view.findViewById(R.id.imageView_SPCL_SPACE_LOGO);
        imageView_SPCL_SPACE_LOGO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AppBaseActivity) getActivity()).clickHomePage();
            }
        });

        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        inputManager = (InputMethodManager)
                getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);

        // Loads the construction activities in the background; results arrive in getListConActivity
        getConstrctionActivityDeatilsTask getConstrctionActivityDeatilsTask = new getConstrctionActivityDeatilsTask(spcl_databaseHandler, this);
        // The callback touches progress_bar and regionRecyclerView, so it relies on being
        // delivered after onCreateView has assigned both.
        getConstrctionActivityDeatilsTask.execute((String) null);

        imageViewCancel = (ImageView) view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);
        editTextSearchView = (EditText) view.findViewById(R.id.search);
        editTextSearchView.setHint("Search");
        mLayoutManager = new LinearLayoutManager(context);
        regionRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Locations);
        regionRecyclerView.setLayoutManager(mLayoutManager);
        // This first adapter wraps the still-empty list so the RecyclerView has an adapter before
        // data arrives; the load callback replaces it.
        genericConstructionActivityAdapter = new GenericConstructionActivityAdapter(context, qd_cc_constructionActivityModelArrayList, this, false);
        regionRecyclerView.setAdapter(genericConstructionActivityAdapter);
        bundle = getArguments();
        // getArguments() is dereferenced directly, so the fragment must be created with an
        // arguments Bundle; the "title" key is optional.
        if (bundle.containsKey("title")) {
            txt_recent_transact.setText(bundle.getString("title"));
        }
        addTextListener();
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // Color.parseColor throws IllegalArgumentException unless the theme string is a colour it
        // accepts, such as "#1565C0".
        colorTheme = spcl_universalFunctions.globalTheme();

        txt_recent_transact.setTextColor(Color.parseColor(colorTheme));
        // The wrapped drawable d is tinted here but not assigned to any view.
        Drawable d = DrawableCompat.wrap(getResources().getDrawable(R.drawable.ic_search_blue));
        DrawableCompat.setTint(d, Color.parseColor(colorTheme));
        DrawableCompat.setTintMode(d, PorterDuff.Mode.SRC_OVER);
        // Tints the search field's compound drawables with the theme colour.
        editTextSearchView.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));

        return view;
    }

    /**
     * The watcher reads the genericConstructionActivityAdapter field on every change, so after
     * getListConActivity swaps in a new adapter, filtering goes to the new one.
     */
    public void addTextListener() {
        editTextSearchView.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                genericConstructionActivityAdapter.getFilter().filter(s.toString());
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageView_Cancel:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Only pos is used; year and yearId are ignored. The entry is read from this fragment's own
     * sorted list at index pos.
     */
    @Override
    public void onRecyclerItemClicked(int pos, String year, String yearId) {
        Intent intent = new Intent();
        intent.putExtra("constructionActivityID", qd_cc_constructionActivityModelArrayList.get(pos).getConstructionActivityID());
        intent.putExtra("constructionActivityName", qd_cc_constructionActivityModelArrayList.get(pos).getConstructionActivityName());
        // Delivers the choice by calling the target fragment directly with result code 106, so a
        // target fragment must have been set or getTargetFragment() returns null.
        getTargetFragment().onActivityResult(getTargetRequestCode(), 106, intent);
        // Hides the keyboard while the search field's window token is still valid, before
        // dismiss() removes the dialog.
        inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
        dismiss();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Callback for the background load, run once the task hands back its results.
     */
    @Override
    public void getListConActivity(ArrayList<QD_CC_ConstructionActivityModel> qd_cc_constructionActivityModels) {
        progress_bar.setVisibility(View.GONE);
        // Appends rather than replaces, so a second delivery would add the same entries again.
        qd_cc_constructionActivityModelArrayList.addAll(qd_cc_constructionActivityModels);
        sortTheConstructionActivityList();
        // A new adapter is built over the now-filled list instead of notifying the old one.
        genericConstructionActivityAdapter = new GenericConstructionActivityAdapter(context, qd_cc_constructionActivityModelArrayList, this, false);
        regionRecyclerView.setAdapter(genericConstructionActivityAdapter);
    }

    /**
     * Sorts in place by name without regard to case: "beam", "Anchor", "Column" becomes "Anchor",
     * "beam", "Column".
     */
    private void sortTheConstructionActivityList() {
        Collections.sort(qd_cc_constructionActivityModelArrayList, new Comparator<QD_CC_ConstructionActivityModel>() {
            @Override
            public int compare(QD_CC_ConstructionActivityModel qd_cc_constructionActivityModel, QD_CC_ConstructionActivityModel qd_cc_constructionActivityModel1) {
                return qd_cc_constructionActivityModel.getConstructionActivityName().compareToIgnoreCase(qd_cc_constructionActivityModel1.getConstructionActivityName());
            }
        });
    }
}
