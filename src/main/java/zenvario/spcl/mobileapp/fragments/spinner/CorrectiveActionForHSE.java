/*
 * Shows a full-screen bottom sheet that lists corrective actions read from the local database,
 * sorted by name and filtered as the user types. onCreateView loads and sorts the list, then
 * builds the adapter over it, wires the search watcher and applies the colour theme. applyTheme
 * and addTextListener use views found earlier in onCreateView, so they must run after those
 * lookups. Tapping a row sends that action's ID and name back to the target fragment through
 * onActivityResult, hides the keyboard and dismisses the sheet. getProposedCorrectiveActionDetail
 * appends a delivered list to the same field and sets a fresh adapter over it.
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

import androidx.annotation.Nullable;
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

public class CorrectiveActionForHSE extends BottomSheetDialogFragment implements View.OnClickListener,
        OnRecylerViewClickable, getProposedCorrectiveActionDetail {
    private static final String TAG = "CorrectiveActionForHSE";
    private View view;
    // Recylerview Related Objects
    private RecyclerView regionRecyclerView;
    private EditText editTextSearchView;
    private RecyclerView.LayoutManager mLayoutManager;
    private ImageView imageViewCancel;
    private GenericProposedCorrectiveActionAdptr GenericProposedCorrectiveActionAdptr;
    private Bundle bundle;
    /**
     * Replaced in onAttach with the attaching context; the layout manager and both adapter
     * constructions read this field.
     */
    private Context context = getActivity();
    InputMethodManager inputManager;
    private String FromString;
    private TextView textViewTitle, txt_recent_transact;

    /**
     * Shared by the adapter, the item-click handler and the delivery callback;
     * onRecyclerItemClicked uses the clicked position as an index into this list.
     */
    private ArrayList<CorrectiveActionDetail> QualityDefectModelArrayList = new ArrayList<>();
    private SPCL_DatabaseHandler spcl_databaseHandler;
    /**
     * Colour string from the global theme, parsed with Color.parseColor in applyTheme.
     */
    private String colorTheme;
    private SPCL_UniversalFunctions spcl_universalFunctions;

    private RelativeLayout progress_bar;
    private ImageView imageView_SPCL_SPACE_LOGO;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        /* get context*/
        this.context = context;

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set in onCreate, before the dialog is built, so the sheet picks up the BottomSheetDialog
        // style.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The bottom sheet container is looked up only once the dialog is shown, and is then
        // forced to the expanded state so the whole list opens at once instead of a partial peek.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog d = (BottomSheetDialog) dialog;
                FrameLayout bottomSheet = (FrameLayout) d.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);

            }
        });

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());

        view = inflater.inflate(R.layout.spinner_fragment_list_screen, container, false);
        // request a window without the title
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        progress_bar = (RelativeLayout) view.findViewById(R.id.progressbar);

        txt_recent_transact = (TextView) view.findViewById(R.id.txt_recent_transact);

        /* Get reference of custom activity logo */
        imageView_SPCL_SPACE_LOGO =  view.findViewById(R.id.imageView_SPCL_SPACE_LOGO);

        // The logo works as a home button; the cast requires the host activity to be an
        // AppBaseActivity.
        imageView_SPCL_SPACE_LOGO.setOnClickListener(view -> ((AppBaseActivity) getActivity()).clickHomePage());

        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        inputManager = (InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // Loads corrective actions from the database for the key "58" and sorts them by name
        // before the adapter is built, so the first screen is already in alphabetical order.
        QualityDefectModelArrayList = (ArrayList<CorrectiveActionDetail>)spcl_databaseHandler.getQualityCorrectiveActions("58");
        sortTheQualityDefectList();
        imageViewCancel = (ImageView) view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);

        editTextSearchView = (EditText) view.findViewById(R.id.search);
        editTextSearchView.setHint(getString(R.string.corraction_search_hint));



        mLayoutManager = new LinearLayoutManager(context);
        regionRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Locations);
        regionRecyclerView.setLayoutManager(mLayoutManager);



        GenericProposedCorrectiveActionAdptr = new GenericProposedCorrectiveActionAdptr(context,
                QualityDefectModelArrayList, this, false);

        regionRecyclerView.setAdapter(GenericProposedCorrectiveActionAdptr);

        // The "title" argument is optional; when present it replaces the heading text in
        // txt_recent_transact.
        Bundle args = getArguments();
        if (args.containsKey("title")) {
            String screenTitle = args.getString("title");
            txt_recent_transact.setText(screenTitle);
        }

        addTextListener();

        // Keeps the keyboard hidden when the sheet opens, so the list stays visible until the user
        // taps the search box.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        colorTheme = spcl_universalFunctions.globalTheme();

        // Runs last because it tints the search box and heading that were found above.
        applyTheme(colorTheme);

        return view;
    }

    public void addTextListener() {
        // Every text change passes the whole current search text to the adapter's filter, so
        // clearing the box passes an empty string rather than leaving the last filter in place.
        editTextSearchView.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // When user changed the Text
                GenericProposedCorrectiveActionAdptr.getFilter().filter(s.toString());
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
        switch (v.getId()) {

            case R.id.imageView_Cancel:
                dismiss();
                break;
        }
    }

    @Override
    public void onRecyclerItemClicked(int position, String itemName, String itemID) {
        // The ID and name are read from QualityDefectModelArrayList at the clicked position rather
        // than from the itemName and itemID arguments, so the position must index that list.
        Intent intent = new Intent();
        intent.putExtra("CorrectiveActionID",
                QualityDefectModelArrayList.get(position).getCorrectiveActionID());
        intent.putExtra("CorrectiveActionName",
                QualityDefectModelArrayList.get(position).getCorrectiveActionName());
        // The result goes straight to the target fragment with result code 109, so the caller must
        // have set a target fragment and request code before showing this sheet.
        getTargetFragment().onActivityResult(getTargetRequestCode(), 109, intent);

        // Hide soft input keyboard if opened
        inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);

        // And finally dismiss the popup
        dismiss();
    }

    @Override
    public void onResume() {
        // Each time the sheet resumes, its dialog window is stretched to fill the screen in both
        // directions.
        super.onResume();

        // Override Dimensions of the Popup and Set Dimensions
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
    }

    //Sort the array list according to corrective action name
    private void sortTheQualityDefectList() {
        // Compares names ignoring case, so "alpha" sorts before "Beta" because 'a' and 'b' are
        // compared as equals of their case; a null name throws a NullPointerException during the
        // sort.
        Collections.sort(QualityDefectModelArrayList, new Comparator<CorrectiveActionDetail>() {
            public int compare(CorrectiveActionDetail m1, CorrectiveActionDetail m2) {
                return m1.getCorrectiveActionName().compareToIgnoreCase(m2.getCorrectiveActionName());
            }
        });
    }

    /**
     * Hides the progress bar, appends the delivered entries to the existing list and sets a new
     * adapter over the combined list, so rows already shown stay and the delivered ones follow
     * them.
     */
    @Override
    public void getProposedCorrectiveActionDetail(ArrayList<CorrectiveActionDetail> correctiveActionDetail) {

        sortTheQualityDefectList();

        progress_bar.setVisibility(View.GONE);
        QualityDefectModelArrayList.addAll(correctiveActionDetail);

        GenericProposedCorrectiveActionAdptr= new GenericProposedCorrectiveActionAdptr(context,
                QualityDefectModelArrayList, this, false);

        regionRecyclerView.setAdapter(GenericProposedCorrectiveActionAdptr);
    }

    //   ------------------------------- Theme Implementation ---------------------

    public void applyTheme(String colorTheme) {

        // Colours the toolbar, the search box's drawables and the heading with the theme colour;
        // Color.parseColor throws IllegalArgumentException for a colour string it cannot parse.
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);

        Drawable compatDrawable = DrawableCompat.wrap(getResources().getDrawable(R.drawable.ic_search_blue));
        DrawableCompat.setTint(compatDrawable, Color.parseColor(colorTheme));
        DrawableCompat.setTintMode(compatDrawable, PorterDuff.Mode.SRC_OVER);

        // The search box's compound drawables are tinted through a single-colour tint list built
        // from the theme.
        editTextSearchView.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        txt_recent_transact.setTextColor(Color.parseColor(colorTheme));
    }
}
