/*
 * Shows a bottom-sheet picker of corrective actions and hands the chosen one back to the fragment
 * that opened it. onCreateView reads the list synchronously from the database, sorts it by name
 * and binds it to an adapter before the view is returned. The search field filters that adapter. A
 * row tap sends the entry's ID and name to the target fragment's onActivityResult with result code
 * 109, hides the keyboard and dismisses. getProposedCorrectiveActionDetail can add more entries
 * later, re-sort them and swap in a new adapter. onResume stretches the dialog window to the full
 * screen.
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
import zenvario.spcl.mobileapp.adapter.GenericProposedCorrectiveActionAdptr;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getProposedCorrectiveActionDetail;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.CorrectiveActionDetail;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class CorrectiveAction1 extends BottomSheetDialogFragment implements
        View.OnClickListener, OnRecylerViewClickable, getProposedCorrectiveActionDetail {

    private static final String TAG = CorrectiveAction1.class.getSimpleName();

    private View view;
    private Bundle bundle;
    private Context context;
    private TextView textViewTitle;
    private ImageView imageViewCancel;
    private ImageView imageView_SPCL_SPACE_LOGO;
    private EditText editTextSearchView;
    private RecyclerView regionRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    private GenericProposedCorrectiveActionAdptr GenericProposedCorrectiveActionAdptr;
    private RelativeLayout progress_bar;

    InputMethodManager inputManager;
    private TextView txt_recent_transact;

    /**
     * Backing list for the adapter, the sort and the click handler; it is replaced by the database
     * result in onCreateView.
     */
    private ArrayList<CorrectiveActionDetail> QualityDefectModelArrayList = new ArrayList<>();

    private String colorTheme;
    /**
     * Assigned in onCreateView, once getActivity() returns the attached activity.
     */
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SPCL_DatabaseHandler spcl_databaseHandler;

    private String FromString;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the layout manager and the adapters built later.
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be called in onCreate, before the dialog exists, for the bottom-sheet style to
        // apply.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public CorrectiveAction1() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Forces the sheet into the expanded state when shown, instead of its collapsed peek
        // height.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog dialog1 = (BottomSheetDialog) dialog;
                FrameLayout bottomSheet = (FrameLayout) dialog1.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        view = inflater.inflate(R.layout.spinner_fragment_list_screen, container, false);
        // Allowed here because DialogFragment sets the dialog's content only after onCreateView
        // returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        progress_bar = (RelativeLayout) view.findViewById(R.id.progressbar);
        txt_recent_transact = (TextView) view.findViewById(R.id.txt_recent_transact);

        imageView_SPCL_SPACE_LOGO = (ImageView) view.findViewById(R.id.imageView_SPCL_SPACE_LOGO);
        imageView_SPCL_SPACE_LOGO.setOnClickListener(view -> {
            ((AppBaseActivity) getActivity()).clickHomePage();
        });

        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        inputManager = (InputMethodManager)
                getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);

        // Loaded on the calling thread, so the list is complete before the adapter is built; the
        // returned list is cast to ArrayList, so the handler must return one.
        QualityDefectModelArrayList = (ArrayList<CorrectiveActionDetail>) spcl_databaseHandler.getQualityCorrectiveActions("77");
        // Sorted before the adapter is created, so row positions match the sorted order from the
        // first draw.
        sortTheQualityDefectList();

        imageViewCancel = (ImageView) view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);
        editTextSearchView = (EditText) view.findViewById(R.id.search);
        editTextSearchView.setHint("Search");
        mLayoutManager = new LinearLayoutManager(context);
        regionRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Locations);
        regionRecyclerView.setLayoutManager(mLayoutManager);
        GenericProposedCorrectiveActionAdptr = new GenericProposedCorrectiveActionAdptr(context, QualityDefectModelArrayList, this, false);
        regionRecyclerView.setAdapter(GenericProposedCorrectiveActionAdptr);
        bundle = getArguments();
        // getArguments() is used without a null check, so the fragment needs an arguments Bundle;
        // "title" itself is optional.
        if (bundle.containsKey("title")) {
            txt_recent_transact.setText(bundle.getString("title"));
        }
        addTextListener();
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        colorTheme = spcl_universalFunctions.globalTheme();

        // Requires colorTheme to be a string Color.parseColor accepts, for example "#1565C0", or
        // parsing throws IllegalArgumentException.
        applyTheme(colorTheme);

        return view;
    }

    /**
     * Each keystroke reads the GenericProposedCorrectiveActionAdptr field, so the filter always
     * targets the adapter currently installed.
     */
    public void addTextListener() {
        editTextSearchView.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                GenericProposedCorrectiveActionAdptr.getFilter().filter(s.toString());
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

    @Override
    public void onRecyclerItemClicked(int pos, String year, String yearId) {
        Intent intent = new Intent();
        intent.putExtra("CorrectiveActionID", QualityDefectModelArrayList.get(pos).getCorrectiveActionID());
        intent.putExtra("CorrectiveActionName", QualityDefectModelArrayList.get(pos).getCorrectiveActionName());
        // Result code 109 goes straight to the target fragment's onActivityResult, so
        // setTargetFragment must have been called before showing this dialog.
        getTargetFragment().onActivityResult(getTargetRequestCode(), 109, intent);
        // Done before dismiss() while the search field still has a window token.
        inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
        dismiss();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, stretching the dialog window to match the parent in both
        // directions.
        Window window = getDialog().getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    /**
     * In-place, case-insensitive sort by name: "weld", "Grind", "align" gives "align", "Grind",
     * "weld".
     */
    private void sortTheQualityDefectList() {
        Collections.sort(QualityDefectModelArrayList, new Comparator<CorrectiveActionDetail>() {
            @Override
            public int compare(CorrectiveActionDetail qualityDefectModel, CorrectiveActionDetail qualityDefectModel1) {
                return qualityDefectModel.getCorrectiveActionName().compareToIgnoreCase(qualityDefectModel1.getCorrectiveActionName());
            }
        });
    }

    /**
     * Adds entries to a list that already holds the database rows, so an entry present in both
     * appears twice; the list is then re-sorted and rebound.
     */
    @Override
    public void getProposedCorrectiveActionDetail(ArrayList<CorrectiveActionDetail> correctiveActionDetails) {
        progress_bar.setVisibility(View.GONE);
        QualityDefectModelArrayList.addAll(correctiveActionDetails);
        sortTheQualityDefectList();
        // Replaces the adapter rather than notifying it; the text watcher picks up the new field
        // value on its next change.
        GenericProposedCorrectiveActionAdptr = new GenericProposedCorrectiveActionAdptr(context, QualityDefectModelArrayList, this, false);
        regionRecyclerView.setAdapter(GenericProposedCorrectiveActionAdptr);
    }


    /**
     * Colours the host activity's toolbar as well as this sheet's title and search icon.
     */
    public void applyTheme(String colorTheme) {

        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);
        txt_recent_transact.setTextColor(Color.parseColor(colorTheme));
        // The wrapped, tinted drawable d is not attached to any view; the search field's icon is
        // coloured on the next line instead.
        Drawable d = DrawableCompat.wrap(getResources().getDrawable(R.drawable.ic_search_blue));
        DrawableCompat.setTint(d, Color.parseColor(colorTheme));
        DrawableCompat.setTintMode(d, PorterDuff.Mode.SRC_OVER);
        editTextSearchView.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));

    }
}
