/*
 * Shows a full-height bottom sheet listing HSE officers, with a search box, and reports the user's
 * choice to the target fragment via onActivityResult. The arguments decide the mode in
 * onCreateView. A "doShowCheckbox" key turns on check boxes and a Done bar that sends all checked
 * names as one comma-separated string with result code 102. Without that key, the rows come from
 * the "HSEOfficerList" argument, the bar is hidden, and a row tap returns that officer's ID and
 * name with result code 122. Search text filters the adapter live, and the filter is cleared on a
 * row tap and when the fragment pauses.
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

public class VerifiedByHSEOfficerListFragment extends BottomSheetDialogFragment implements View.OnClickListener, OnRecylerViewClickable {

    private static final String TAG = VerifiedByHSEOfficerListFragment.class.getSimpleName();

    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerView regionRecyclerView;
    public GenericVerifiedByHSEAdapter genericVerifiedByHSEAdapter;

    private ImageView imageViewCancel;
    private TextView textViewTitle;
    private View view;
    private EditText editTextSearchView;

    /**
     * Backing rows for the adapter. Check-box mode uses this list unchanged, so it is empty unless
     * a caller sets this public field beforehand. Single-pick mode swaps in the argument list, and
     * row taps are looked up here by position.
     */
    public ArrayList<ActionByDetail> actionByList = new ArrayList<>();
    private Bundle arguments;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private ImageView imageView_SPCL_SPACE_LOGO;
    //Selection View
    private LinearLayout lltopSelect;
    private Button buttonDone;
    private RelativeLayout relativeLayoutBottom;
    private String colorTheme;

    /**
     * Null when the field is initialised, because the fragment is not yet attached. onAttach
     * replaces it before onCreateView needs it.
     */
    private Context context = getActivity();

    InputMethodManager inputManager;

    public VerifiedByHSEOfficerListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps the attached context for the layout manager and adapter created in onCreateView.
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is applied in onCreate because the sheet's dialog is created afterwards and
        // only picks up a style set before that point.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Runs once the dialog appears. It looks up the design_bottom_sheet frame and sets it to
        // STATE_EXPANDED, so the sheet does not stop at its collapsed peek height.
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
        // Drops the dialog title, so the layout fills the sheet.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        //InputMethodManager to hide the keyboard.
        inputManager = (InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);

        // Home
        imageView_SPCL_SPACE_LOGO = (ImageView) view.findViewById(R.id.imageView_SPCL_SPACE_LOGO);
        // Tapping the logo asks the host activity to go to the home page. The host must be an
        // AppBaseActivity, or the cast fails with ClassCastException.
        imageView_SPCL_SPACE_LOGO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AppBaseActivity) getActivity()).clickHomePage();
            }
        });


        textViewTitle = (TextView) view.findViewById(R.id.txt_recent_transact);
        textViewTitle.setText(getResources().getString(R.string.sd_work_permit_select_verified_by_hse_officer_title));

        // Cancel
        imageViewCancel = (ImageView) view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);

        editTextSearchView = (EditText) view.findViewById(R.id.search);
        editTextSearchView.setHint(this.getString((R.string.sd_work_permit_search_hint_verified_by_hse_officer_title)));

        mLayoutManager = new LinearLayoutManager(context);
        regionRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Locations);
        regionRecyclerView.setLayoutManager(mLayoutManager);


        relativeLayoutBottom = (RelativeLayout) view.findViewById(R.id.rlBottom);

        buttonDone = (Button) view.findViewById(R.id.button_Done);
        buttonDone.setOnClickListener(this);

        arguments = getArguments();
        // The key's mere presence selects check-box mode, which shows the Done bar and reuses the
        // current actionByList. The else branch pulls "HSEOfficerList" out of the Bundle, so
        // callers of that mode must pass arguments.
        if (arguments != null && arguments.containsKey("doShowCheckbox")) {

            genericVerifiedByHSEAdapter = new GenericVerifiedByHSEAdapter(context, actionByList, this, true);
            relativeLayoutBottom.setVisibility(View.VISIBLE);


        } else {
            actionByList = (ArrayList<ActionByDetail>) arguments.getSerializable("HSEOfficerList");
            genericVerifiedByHSEAdapter = new GenericVerifiedByHSEAdapter(context, actionByList, this, false);
            relativeLayoutBottom.setVisibility(View.GONE);


        }
        regionRecyclerView.setAdapter(genericVerifiedByHSEAdapter);

        // Evaluated after the branch above, since that branch can replace actionByList. An empty
        // list leaves the search box disabled and unfocusable.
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

        // Stops the keyboard from opening on its own when the sheet appears.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        //theming
        colorTheme = spcl_universalFunctions.globalTheme();
        // Colours the views with the app-wide theme string, which must be parseable by
        // Color.parseColor.
        applyTheme(colorTheme);
        return view;
    }

    /**
     * On every edit, the whole current query is passed to the adapter's filter, so filtering
     * follows the full text. An emptied box sends "".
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

        // The Done button returns every checked officer, and the cancel icon closes the sheet with
        // no result.
        switch (v.getId()) {

            case R.id.button_Done:

                System.out.println("POSITION :- " + arguments.getInt("position"));

                //data that need to pass
                ArrayList<ActionByDetail> actionByDetailArrayList = genericVerifiedByHSEAdapter.getProjectList();
                // Concatenates the names of checked rows from the adapter's list, prefixing each
                // with a comma. For example, checked "X" and "Y" build ",X,Y", which the trim
                // below shortens to "X,Y". An empty string means nothing was checked and is still
                // sent.
                String engineerName = "";

                for (int i = 0; i < actionByDetailArrayList.size(); i++) {

                    ActionByDetail actionByDetail = actionByDetailArrayList.get(i);

                    if (actionByDetail.isActionBySelected()) {

                        engineerName = engineerName + "," + actionByDetail.getActionByName().toString();
                    }
                }

                // drop the leading comma
                if (!engineerName.isEmpty()) {
                    engineerName = engineerName.substring(1, engineerName.length());
                }

                // Delivered directly to the target fragment with result code 102, distinct from
                // the 122 used for a row tap. "position" is passed back as it arrived in the
                // arguments, defaulting to 0 when missing.
                Intent data = new Intent();
                data.putExtra("engineerName", engineerName);
                data.putExtra("position", arguments.getInt("position"));

                getTargetFragment().onActivityResult(getTargetRequestCode(), 102, data);
                // The keyboard is hidden first, since the search box may still have focus when the
                // sheet closes.
                inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
                dismiss();

                break;

            case R.id.imageView_Cancel:
                // Closing here skips onActivityResult entirely, so the target receives nothing.
                dismiss();
                break;
        }


    }

    /**
     * Single-pick path. The officer is taken from actionByList at the given position, and the Id
     * and name parameters go unused. The filter is reset to "" before the ID and name are sent
     * with result code 122, after which the keyboard is hidden and the sheet closed.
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
        // Each pause resets the adapter filter to an empty query, though the search box keeps its
        // text.
        genericVerifiedByHSEAdapter.getFilter().filter("");
    }

    /*Apply Theming*/
    public void applyTheme(String colorTheme){
        // The same colour string tints the toolbar, title and search box. An unparseable value
        // makes Color.parseColor throw IllegalArgumentException, while a form like "#1565C0" is
        // accepted.
        spcl_universalFunctions.toolBarBgColor(getActivity(),colorTheme);
        textViewTitle.setTextColor(Color.parseColor(colorTheme));
        // This wrapped icon is tinted in SRC_OVER mode. The search box itself is coloured by the
        // tint list applied to its compound drawables below.
        Drawable searchIcon = DrawableCompat.wrap(getResources().getDrawable(R.drawable.ic_search_blue));
        DrawableCompat.setTint(searchIcon,Color.parseColor(colorTheme));
        DrawableCompat.setTintMode(searchIcon, PorterDuff.Mode.SRC_OVER);
        editTextSearchView.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));

    }
}
