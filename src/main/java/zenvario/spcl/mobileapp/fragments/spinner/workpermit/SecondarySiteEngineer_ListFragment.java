/*
 * Shows a full-height bottom sheet where the user picks secondary site engineers from a searchable
 * list, then sends the choice back to the target fragment through onActivityResult. onCreateView
 * chooses one of two modes from the arguments. With a "doShowCheckbox" key, the adapter runs with
 * check boxes, and a Done bar joins every checked name into one comma-separated string sent with
 * result code 102. Otherwise, the list comes from the arguments, the bar is hidden, and tapping a
 * row returns that row's ID and name with result code 122. Typing in the search box filters the
 * shared adapter, and the filter is reset on row tap and on pause.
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
import zenvario.spcl.mobileapp.adapter.GenericVerifiedByHSEAdapter;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class SecondarySiteEngineer_ListFragment extends BottomSheetDialogFragment implements
        View.OnClickListener, OnRecylerViewClickable {

    private static final String TAG = SecondarySiteEngineer_ListFragment.class.getSimpleName();

    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerView regionRecyclerView;
    public GenericVerifiedByHSEAdapter genericVerifiedByHSEAdapter;

    private ImageView imageViewCancel;
    private TextView textViewTitle;
    private View view;
    private EditText editTextSearchView;

    /**
     * Rows the adapter shows. In check-box mode, onCreateView keeps this list as it stands, so it
     * is empty unless a caller assigns this public field first. In single-pick mode, it is
     * replaced by the list from the arguments, and onRecyclerItemClicked indexes into it.
     */
    public ArrayList<ActionByDetail> actionByList = new ArrayList<ActionByDetail>();
    private Bundle arguments;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private ImageView imageView_SPCL_SPACE_LOGO;
    //Selection View
    private LinearLayout lltopSelect;
    private Button buttonDone;
    private RelativeLayout relativeLayoutBottom;
    private String colorTheme;

    /**
     * getActivity() is null while the fragment is being constructed, so this starts null. onAttach
     * sets the real context before onCreateView uses it for the layout manager and adapter.
     */
    private Context context = getActivity();

    InputMethodManager inputManager;

    public SecondarySiteEngineer_ListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stores the attached context so views built later in onCreateView have a non-null
        // context.
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here because the dialog is built after onCreate, and setting the
        // style once the dialog exists does not restyle it.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A bottom sheet opens collapsed at its peek height. Once the dialog is shown, its
        // design_bottom_sheet container is forced to STATE_EXPANDED, so the whole list and the
        // Done bar are visible at once.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                BottomSheetDialog d = (BottomSheetDialog) dialogInterface;

                FrameLayout bottomSheet = (FrameLayout) d.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.spinner_fragment_list_screen, container, false);

        // Removes the dialog's title bar, so only the inflated layout is drawn.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        //InputMethodManager to hide the keyboard.
        inputManager = (InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);

        // Home
        imageView_SPCL_SPACE_LOGO = (ImageView) view.findViewById(R.id.imageView_SPCL_SPACE_LOGO);
        // The logo acts as a home button. The cast requires the host activity to be an
        // AppBaseActivity, and any other host throws ClassCastException on tap.
        imageView_SPCL_SPACE_LOGO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AppBaseActivity) getActivity()).clickHomePage();
            }
        });

        textViewTitle = (TextView) view.findViewById(R.id.txt_recent_transact);
        textViewTitle.setText(getResources().getString(R.string.sd_work_permit_select_secondary_site_engineer_title));

        // Cancel
        imageViewCancel = (ImageView) view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);

        editTextSearchView = (EditText) view.findViewById(R.id.search);
        editTextSearchView.setHint(this.getString((R.string.sd_work_permit_search_hint_secondary_site_engineer_title)));

        mLayoutManager = new LinearLayoutManager(context);
        regionRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Locations);
        regionRecyclerView.setLayoutManager(mLayoutManager);


        relativeLayoutBottom = (RelativeLayout) view.findViewById(R.id.rlBottom);

        buttonDone = (Button) view.findViewById(R.id.button_Done);
        buttonDone.setOnClickListener(this);

        // Only the presence of the "doShowCheckbox" key matters, not its value. Check-box mode
        // shows the Done bar and keeps the current actionByList. The else branch reads
        // "SecondarySiteEngineerList" from the Bundle, so that mode needs arguments to be
        // supplied.
        arguments = getArguments();
        if (arguments != null && arguments.containsKey("doShowCheckbox")) {

            genericVerifiedByHSEAdapter = new GenericVerifiedByHSEAdapter(context, actionByList, this, true);
            relativeLayoutBottom.setVisibility(View.VISIBLE);


        } else {
            actionByList = (ArrayList<ActionByDetail>) arguments.getSerializable("SecondarySiteEngineerList");
            genericVerifiedByHSEAdapter = new GenericVerifiedByHSEAdapter(context, actionByList, this, false);
            relativeLayoutBottom.setVisibility(View.GONE);


        }
        regionRecyclerView.setAdapter(genericVerifiedByHSEAdapter);

        // This check runs after the mode branch because that branch may replace actionByList. With
        // no rows, the search box is disabled, so no filtering can start.
        if (actionByList.size() < 1) {
            editTextSearchView.setEnabled(false);
            editTextSearchView.setClickable(false);
            editTextSearchView.setFocusable(false);

        } else {
            editTextSearchView.setEnabled(true);
            editTextSearchView.setClickable(true);
            editTextSearchView.setFocusable(true);

        }

        addTextListener();

        // Keeps the soft keyboard hidden when the sheet opens, even though the search box can take
        // focus.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        //theming
        colorTheme = spcl_universalFunctions.globalTheme();
        // The theme is a colour string from the shared helper, and applyTheme parses it, so it
        // must be in a form Color.parseColor accepts.
        applyTheme(colorTheme);
        return view;
    }

    /**
     * Each change sends the full current text, not just the last keystroke, to the adapter's
     * filter. The list therefore always matches the whole query, and clearing the box sends "".
     */
    public void addTextListener() {

        editTextSearchView.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence query, int start, int before, int count) {
                genericVerifiedByHSEAdapter.getFilter().filter(query.toString());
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

        // Done returns the multi-selection, while Cancel closes the sheet without notifying the
        // target.
        switch (v.getId()) {

            case R.id.button_Done:

                System.out.println("POSITION :- " + arguments.getInt("position"));
                //data that need to pass
                ArrayList<ActionByDetail> secondarySiteEngineerArrayNewNamesList = genericVerifiedByHSEAdapter.getProjectList();
                // Builds the names of every checked row in the adapter's list. Each match adds a
                // comma before its name, so checked rows "A" and "C" give ",A,C", and the trim
                // below turns that into "A,C". With nothing checked, the string stays empty and is
                // sent as is.
                String engineerName = "";
                //collecting the names of the selected engineers
                for (int i = 0; i < secondarySiteEngineerArrayNewNamesList.size(); i++) {

                    ActionByDetail actionByDetail = secondarySiteEngineerArrayNewNamesList.get(i);

                    if (actionByDetail.isActionBySelected()) {

                        engineerName = engineerName + "," + actionByDetail.getActionByName().toString();
                    }
                }

                // drop the leading comma
                if (!engineerName.isEmpty()) {
                    engineerName = engineerName.substring(1, engineerName.length());
                }

                // The result goes straight to the target fragment with code 102, which the target
                // can tell apart from the 122 used for a single pick. "position" is echoed back
                // unchanged from the arguments, and getInt yields 0 when that key is absent.
                Intent data = new Intent();
                data.putExtra("engineerName", engineerName);
                data.putExtra("position", arguments.getInt("position"));
                getTargetFragment().onActivityResult(getTargetRequestCode(), 102, data);
                // The keyboard is hidden before dismissing because the search box may still hold
                // focus.
                inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
                dismiss();

                break;

            case R.id.imageView_Cancel:
                // No result is delivered on cancel, so the target fragment's onActivityResult is
                // not called.
                dismiss();
                break;
        }


    }

    /**
     * Single-pick path. The row is read from actionByList at the given position, and the Id and
     * name parameters are not used. The filter is reset to an empty query before the result with
     * code 122 carries the ID and name to the target. The keyboard is then hidden and the sheet
     * dismissed.
     */
    @Override
    public void onRecyclerItemClicked(int position, String Id, String name) {

        Intent data = new Intent();
        data.putExtra("verifiedByHSEOfficerID",
                actionByList.get(position).getActionByID());
        data.putExtra("verifiedByHSEOfficerName",
                actionByList.get(position).getActionByName());
        genericVerifiedByHSEAdapter.getFilter().filter("");
        getTargetFragment().onActivityResult(getTargetRequestCode(), 122, data);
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
        // Resets the adapter filter to an empty query whenever the fragment pauses. The text in
        // the search box is left untouched.
        genericVerifiedByHSEAdapter.getFilter().filter("");
    }

    /*Apply Theming*/
    public void applyTheme(String colorTheme){
        // One colour string drives the toolbar background, the title text and the search box tint.
        // Color.parseColor throws IllegalArgumentException for a string it can't parse; "#1565C0"
        // is an example of an accepted form.
        spcl_universalFunctions.toolBarBgColor(getActivity(),colorTheme);
        textViewTitle.setTextColor(Color.parseColor(colorTheme));
        // The wrapped search icon gets the colour with SRC_OVER mode. The search box's own
        // compound drawables take the colour through the tint list set on the next line.
        Drawable searchIcon = DrawableCompat.wrap(getResources().getDrawable(R.drawable.ic_search_blue));
        DrawableCompat.setTint(searchIcon,Color.parseColor(colorTheme));
        DrawableCompat.setTintMode(searchIcon, PorterDuff.Mode.SRC_OVER);
        editTextSearchView.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
    }
}
