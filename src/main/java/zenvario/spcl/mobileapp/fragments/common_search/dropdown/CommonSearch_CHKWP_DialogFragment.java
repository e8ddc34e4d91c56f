/*
 * Shows a full-height bottom sheet with a searchable list of dropdown entries handed in through
 * the fragment arguments, and reports the tapped entry back to the target fragment. onCreateView
 * reads the title, the BINDING_PROPERTIES tag and the serialized "LIST" from the arguments, feeds
 * the list to a CHKQP_CommonSearchListAdapter, and wires the search field so each keystroke runs
 * the adapter's filter. A row tap arrives through onRecyclerItemClicked, which hands the key and
 * title to dismissList. dismissList builds a result Intent, delivers it directly to the target
 * fragment's onActivityResult with result code 120, hides the keyboard and closes the sheet. The
 * caller must therefore set a target fragment before showing the sheet.
 */
package zenvario.spcl.mobileapp.fragments.common_search.dropdown;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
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
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.common_search.search_resultModules.CHKWP_dropDownModel;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class CommonSearch_CHKWP_DialogFragment extends BottomSheetDialogFragment implements View.OnClickListener, OnRecylerViewClickable {
    private static final String TAG = "ActionByListFragment";
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerView regionRecyclerView;
    private CHKQP_CommonSearchListAdapter genericMeetingListAdapter;
    private ImageView imageViewCancel;
    private EditText editTextSearchView;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private View view;
    private TextView textViewTitle;
    private TextView txt_recent_transact;
    /**
     * Starts empty; when the arguments carry a "title", it is replaced by the list deserialized
     * from "LIST", and that list is what the adapter displays and filters.
     */
    private ArrayList<CHKWP_dropDownModel> userGroupsArrayList = new ArrayList<>();
    private Context context = getActivity();
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private ImageView imageView_SPCL_SPACE_LOGO;
    private String departmentName = "";
    private String projectID = "";
    private LinearLayout lltopSelect;
    private String colorTheme;
    FragmentManager fragmentManager;
    private boolean progressCheck = false;
    RelativeLayout progressBar;
    private String valType = "";
    /**
     * Copied from the arguments and put back unchanged into the result Intent, so the receiver
     * gets back the same value it passed in.
     */
    private String BINDING_PROPERTIES = "";
    private InputMethodManager inputManager;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        super.onCreate(savedInstanceState);
        // setStyle only takes effect if it is called before the dialog is created, which is why it
        // sits in onCreate rather than onCreateView.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Forces the sheet into the expanded state once it is shown, so the whole list is visible
        // instead of only the peek height; design_bottom_sheet is the container view that
        // BottomSheetDialog builds around this layout.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog d = (BottomSheetDialog) dialog;
                BottomSheetBehavior behavior = BottomSheetBehavior.from(d.findViewById(R.id.design_bottom_sheet));
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });


        view = inflater.inflate(R.layout.spinner_fragment_list_screen_commonsearch_chkwp, container, false);
        // requestFeature must run before the window's content is set; the dialog's content is not
        // set yet during onCreateView, so the call is accepted here.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        progressBar = (RelativeLayout) view.findViewById(R.id.progressbar);
        txt_recent_transact = (TextView) view.findViewById(R.id.txt_recent_transact);
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        imageView_SPCL_SPACE_LOGO = (ImageView) view.findViewById(R.id.imageView_SPCL_SPACE_LOGO);
        fragmentManager = getFragmentManager();
        imageView_SPCL_SPACE_LOGO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((AppBaseActivity) getActivity()).clickHomePage();
            }
        });

        Bundle bundle = getArguments();

        // This finds the same view as txt_recent_transact, so the title set below and the text
        // written later in dismissList both land on one TextView.
        textViewTitle = (TextView) view.findViewById(R.id.txt_recent_transact);
        editTextSearchView = (EditText) view.findViewById(R.id.search);
        userGroupsArrayList.clear();
        // With a "title" argument the sheet uses the passed title and list; without one it falls
        // back to the default title and search hint and shows an empty list.
        if (bundle != null && bundle.containsKey("title")) {
            valType = bundle.getString("title");
            BINDING_PROPERTIES = bundle.getString("BINDING_PROPERTIES");
            textViewTitle.setText(bundle.getString("title"));
            userGroupsArrayList = (ArrayList<CHKWP_dropDownModel>) bundle.getSerializable("LIST");
        } else {
            textViewTitle.setText(getResources().getString(R.string.action_by_list_screen_name));
            editTextSearchView.setHint(getString(R.string.action_by_search_hint));
        }

        imageViewCancel = (ImageView) view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);

        mLayoutManager = new LinearLayoutManager(context);
        regionRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Locations);
        regionRecyclerView.setLayoutManager(mLayoutManager);
        genericMeetingListAdapter = new CHKQP_CommonSearchListAdapter(context, userGroupsArrayList, this, false);
        regionRecyclerView.setAdapter(genericMeetingListAdapter);

        addTextListener();
        // Keeps the soft keyboard hidden when the sheet opens, even though the sheet contains a
        // search field.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        view.setBackgroundColor(Color.TRANSPARENT);
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        progressBar.setVisibility(View.GONE);
        return view;
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot read, so the theme
     * value must be a colour string such as "#1E88E5".
     */
    private void applyTheme(String colorTheme) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);
        txt_recent_transact.setTextColor(Color.parseColor(colorTheme));

        Drawable icon = DrawableCompat.wrap(getResources().getDrawable(R.drawable.ic_search_blue));
        DrawableCompat.setTint(icon, Color.parseColor(colorTheme));
        DrawableCompat.setTintMode(icon, PorterDuff.Mode.SRC_OVER);

        // setCompoundDrawableTintList exists only from API 23, so on older devices the search
        // field's icons keep their own colours.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            editTextSearchView.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        }
    }

    public void addTextListener() {
        editTextSearchView.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence query, int start, int before, int count) {
                // Each change passes the whole current text to the adapter's Filter, which filters
                // asynchronously and publishes the narrowed list on the UI thread.
                genericMeetingListAdapter.getFilter().filter(query.toString());

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }


            @Override
            public void afterTextChanged(Editable arg0) {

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
    public void onRecyclerItemClicked(int position, String Title, String Key) {
        System.out.println("CLICK :" + Title + " Key: " + Key);
        dismissList(Key, Title, 120);
    }

    /**
     * The result is delivered before dismiss() so the target fragment handles it while this sheet
     * is still attached. getTargetFragment() must not be null here, so a sheet shown without a
     * target fragment cannot return a selection. The keyboard is hidden through the search field's
     * window token.
     */
    private void dismissList(String key, String value, int resultCode) {
        txt_recent_transact.setText(value);
        Intent intent = new Intent();
        intent.putExtra("functionKey", key);
        intent.putExtra("functionname", value);
        intent.putExtra("BINDING_PROPERTIES", BINDING_PROPERTIES);
        getTargetFragment().onActivityResult(getTargetRequestCode(), resultCode, intent);
        inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
        dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Runs each time the sheet stops, whether it was closed by a selection, by the cancel
        // icon, or by the app going to the background, so the shared flag is set in every one of
        // those cases.
        Constants.CLICK_ON_ADD_MEMBER = true;
    }
}
