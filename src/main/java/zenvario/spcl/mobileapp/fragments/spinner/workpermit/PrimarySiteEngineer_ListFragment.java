/*
 * Shows a bottom-sheet picker of ActionByDetail entries with a search box that feeds each
 * keystroke into the adapter's filter. onCreateView picks one of two modes from the arguments.
 * With "doShowCheckbox" the adapter shows checkboxes and a Done bar, and Done returns the checked
 * names as one comma-separated string. Otherwise the list comes from the "PrimarySiteEngineerList"
 * argument, and tapping a row returns that entry's ID and name. Both results are delivered by
 * calling the target fragment's onActivityResult directly (result code 102 or 121), after which
 * the sheet hides the keyboard and dismisses itself.
 */
package zenvario.spcl.mobileapp.fragments.spinner.workpermit;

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
import android.widget.LinearLayout;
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
import zenvario.spcl.mobileapp.adapter.GenericIssuePMVInchargeListAdapter;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class PrimarySiteEngineer_ListFragment extends BottomSheetDialogFragment implements View.OnClickListener,
        OnRecylerViewClickable {
    private static final String TAG = "PrimarySiteEngineer_ListFragment";
    /**
     * Built in onCreateView in either mode; the text watcher, the Done handler, the row-click
     * handler and onPause all use it, so it must exist before any of them run.
     */
    public GenericIssuePMVInchargeListAdapter genericIssuePMVInchargeListAdapter;

    //Region.
    private View view;
    /**
     * Overwritten with the attached Context in onAttach; onCreateView passes it to the layout
     * manager and the adapter.
     */
    private Context context = getActivity();
    private ImageView imageViewCancel, imageView_SPCL_SPACE_LOGO;
    private LinearLayout lltopSelect;
    private EditText editTextSearchView;
    private TextView textViewTitle;
    private Button buttonDone;
    /**
     * Kept from getArguments so the Done handler can read "position" back when it builds the
     * result.
     */
    private Bundle arguments;
    private RelativeLayout relativeLayoutBottom;

    //Recyclerview
    private RecyclerView regionRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;

    /**
     * Holds the list handed to the adapter and indexed by onRecyclerItemClicked; in single-pick
     * mode onCreateView replaces it with the list passed in the arguments.
     */
    public ArrayList<ActionByDetail> actionByList = new ArrayList<>();

    InputMethodManager inputManager;

    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;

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
        // The style is set here, before the dialog is created, so that it applies to the sheet.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {

        // Once the dialog is shown, its bottom sheet is forced to the expanded state so the list
        // opens at full height rather than at the peek height.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialog) {

                BottomSheetDialog d = (BottomSheetDialog) dialog;

                FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());

        view = inflater.inflate(R.layout.spinner_fragment_list_screen,
                container, false);
        // requestFeature must run before the dialog's content is set, which is why it is called
        // while the view is being built.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        inputManager = (InputMethodManager) getActivity().
                getSystemService(Context.INPUT_METHOD_SERVICE);


        //region view initialization
        imageView_SPCL_SPACE_LOGO = view.findViewById(R.id.imageView_SPCL_SPACE_LOGO);
        imageView_SPCL_SPACE_LOGO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((AppBaseActivity) getActivity()).clickHomePage();

            }
        });
        textViewTitle = view.findViewById(R.id.txt_recent_transact);
        textViewTitle.setText(getResources().getString(R.string.sd_work_permit_select_primary_site_engineer_title));

        imageViewCancel = view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);
        editTextSearchView = view.findViewById(R.id.search);
        editTextSearchView.setHint(getString(R.string.sd_work_permit_search_hint_primary_site_engineer_title));

        mLayoutManager = new LinearLayoutManager(context);
        regionRecyclerView = view.findViewById(R.id.recyclerView_Locations);
        regionRecyclerView.setLayoutManager(mLayoutManager);

        relativeLayoutBottom = view.findViewById(R.id.rlBottom);

        buttonDone = view.findViewById(R.id.button_Done);
        buttonDone.setOnClickListener(this);
        //endregion

        //region setData

        arguments = getArguments();
        // Checkbox mode: the adapter receives actionByList as it currently stands, and the Done
        // bar is shown for confirming the choice.
        if(arguments != null && arguments.containsKey("doShowCheckbox")){


            genericIssuePMVInchargeListAdapter = new GenericIssuePMVInchargeListAdapter(context, actionByList, this, true);
            relativeLayoutBottom.setVisibility(View.VISIBLE);
        }else{
            // Single-pick mode: the caller's list replaces the field, and the Done bar is hidden
            // because a row tap returns the result.
            actionByList = (ArrayList<ActionByDetail>) arguments.getSerializable("PrimarySiteEngineerList");

            genericIssuePMVInchargeListAdapter = new GenericIssuePMVInchargeListAdapter(context, actionByList, this, false);
            relativeLayoutBottom.setVisibility(View.GONE);
        }

        regionRecyclerView.setAdapter(genericIssuePMVInchargeListAdapter);

        // With an empty list the search box is disabled, not clickable and not focusable; with one
        // or more entries all three are turned back on.
        if(actionByList.size() < 1) {
            editTextSearchView.setEnabled(false);
            editTextSearchView.setClickable(false);
            editTextSearchView.setFocusable(false);

        }else {
            editTextSearchView.setEnabled(true);
            editTextSearchView.setClickable(true);
            editTextSearchView.setFocusable(true);

        }

        addTextListener();
        //endregion
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        /**
         * setting up theme
         * */
        colorTheme = spcl_universalFunctions.globalTheme();
        // The theme string from SPCL_UniversalFunctions is used as a colour for the toolbar, the
        // title and the search field.
        applyTheme(colorTheme);

        return view;
    }


    /**
     * Each text change passes the whole current text to the adapter's filter; the watcher reads
     * the adapter field at that moment.
     */
    public void addTextListener() {

        editTextSearchView.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

                genericIssuePMVInchargeListAdapter.getFilter().filter(
                        s.toString());
            }
        });

    }



    //End Region



    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.button_Done:

                // Collects from the list returned by the adapter's getProjectList, keeping only
                // entries whose isActionBySelected is true.
                ArrayList<ActionByDetail> projectList = genericIssuePMVInchargeListAdapter.getProjectList();

                String __selectedEngineerAsString = "";
                for (int i = 0; i < projectList.size(); i++) {
                    ActionByDetail singleProject = projectList.get(i);

                    if (singleProject.isActionBySelected()) {
                        // Each selected name is added with a leading comma; with A and C selected
                        // the string grows from "" to ",A" to ",A,C".
                        __selectedEngineerAsString += "," + singleProject.getActionByName().toString();
                    }
                }

                // drop the leading comma
                if (!__selectedEngineerAsString.isEmpty()) {
                    // Drops the first character, so ",A,C" becomes "A,C"; with nothing selected
                    // the string stays "" and is still sent.
                    __selectedEngineerAsString = __selectedEngineerAsString.substring(1, __selectedEngineerAsString.length());
                }
                Intent intent = new Intent();
                intent.putExtra("engineerName", __selectedEngineerAsString);
                // Returns the caller's "position" argument unchanged; getInt gives 0 if the key is
                // absent.
                intent.putExtra("position", arguments.getInt("position"));
                // The result goes straight into the target fragment's onActivityResult with result
                // code 102, so a target fragment must have been set before the sheet is shown.
                getTargetFragment().onActivityResult(getTargetRequestCode(), 102, intent);
                // The keyboard is hidden from the search field's window before dismiss so it does
                // not stay open over the caller.
                inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
                dismiss();
                break;

            case R.id.imageView_Cancel:
                dismiss();
                break;

            default:
                break;
        }
    }

    @Override
    public void onRecyclerItemClicked(int i, String s, String s1) {
        Intent intent = new Intent();
        // The ID and name are read from index i of actionByList, the fragment's own list.
        intent.putExtra("issuePMVInchargeID", actionByList.get(i).getActionByID());
        intent.putExtra("issuePMVInchargeName", actionByList.get(i).getActionByName());

        // Resets the adapter filter with an empty query before leaving, the same reset onPause
        // performs.
        genericIssuePMVInchargeListAdapter.getFilter().filter("");
        // Result code 121 carries this single pick, separate from the 102 that Done sends.
        getTargetFragment().onActivityResult(getTargetRequestCode(), 121, intent);
        inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
        dismiss();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Every pause clears the search filter by passing an empty query.
        genericIssuePMVInchargeListAdapter.getFilter().filter("");
    }

    /**
     * str must be a colour string that Color.parseColor accepts, such as "#RRGGBB"; otherwise
     * parseColor throws IllegalArgumentException. The colour goes to the toolbar through
     * SPCL_UniversalFunctions, to the title text, and to the search field's compound drawable
     * tint.
     */
    public void applyTheme(String str)
    {
        spcl_universalFunctions.toolBarBgColor(getActivity(), str);

        textViewTitle.setTextColor(Color.parseColor(str));
        Drawable drawable = getResources().getDrawable(R.drawable.ic_search_blue);
        drawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(drawable, Color.parseColor(str));
        DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_OVER);
        editTextSearchView.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(str)));
    }
}
