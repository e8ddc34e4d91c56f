/*
 * Shows a full-height bottom sheet that lists the verticals the database handler returns for the
 * user's assignments, with a search box that filters the list as the user types. onCreateView sets
 * everything up in a fixed order: shared helpers and the database handler, then the list load, the
 * views, the adapter built over the loaded list, the search listener and finally the theme
 * colours. Without a "doShowCheckbox" argument the sheet is single-select, and a row tap returns
 * one vertical. With that argument, a bottom bar with a Done button returns every checked vertical
 * as comma-joined names plus a JSON array of keys. Results go to the target fragment through
 * onActivityResult, then the keyboard is hidden and the sheet dismissed.
 */
package zenvario.spcl.mobileapp.fragments.spinner.checklist_workpermit.vertical;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.rey.material.widget.Button;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.adapter.checklist_workpermit.create.checklist.vertical.VerticalListAdapter;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.general.AssignmentBasedUser;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class CheckListWorkPermitVerticalFragment extends BottomSheetDialogFragment implements View.OnClickListener, OnRecylerViewClickable {
    private Context context;
    private String colorTheme;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private View view;
    /**
     * populateListWithData replaces this list outright, so the adapter must be built after that
     * call to see the database rows; onRecyclerItemClicked indexes into this list by position.
     */
    private List<AssignmentBasedUser> verticalDetailsArrayList = new ArrayList<>();
    private RecyclerView functionRecyclerView;
    private ImageView imageViewCancel;
    private EditText editTextSearchView;
    private RecyclerView.LayoutManager mLayoutManager;
    private VerticalListAdapter verticalListAdapter;
    InputMethodManager inputManager;
    private RelativeLayout relativeLayoutBottom, progressbar;
    private Button buttonDone;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private ImageView imageView_SPCL_SPACE_LOGO;
    private TextView txt_recent_transact;
    public CheckListWorkPermitVerticalFragment() {
    }
    private Bundle arguments;

    @Override
    public void onAttach(@NonNull Context context) {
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
        // setStyle only takes effect when called before the dialog is built, which is why it runs
        // in onCreate rather than in onCreateView.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);
    }
    @Override
    public void onStart() {
        super.onStart();
    }
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // Registers the expand-on-show listener now, while the dialog exists but has not yet been
        // shown.
        showBottomSheet();

        view = inflater.inflate(R.layout.fragment_check_list_work_permit_vertical, container, false);
        // This must run first: it creates the database handler that populateListWithData uses and
        // reads the colour that applyTheme needs.
        initializeComponents();
        // Loading before initializeAdapter matters because the adapter is constructed over
        // whatever list object the field holds at that moment.
        populateListWithData();
        initializeViews();
        initializeAdapter();
        // The watcher calls into verticalListAdapter on every keystroke, so it is attached only
        // after the adapter exists.
        addTextListener();
        applyTheme(colorTheme);
        // Keeps the soft keyboard closed when the sheet opens, even though the search field is
        // present.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        return view;
    }

    private void showBottomSheet() {
        // Set Full Height for sheet dialog
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog d = (BottomSheetDialog) dialog;
                // design_bottom_sheet is the Material library's container for the sheet content;
                // expanding it on show stops the sheet from opening at its peek height.
                FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
                // This will make it fully expand.
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
    }

    private void initializeComponents() {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        colorTheme = spcl_universalFunctions.globalTheme();
        // Window.requestFeature has to be called before the window content is set, so the title
        // bar is removed here during view creation.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        progressbar = (RelativeLayout) view.findViewById(R.id.progressbar);
        progressbar.setVisibility(View.GONE);
        spcl_databaseHandler =new SPCL_DatabaseHandler(getActivity());
        imageView_SPCL_SPACE_LOGO = (ImageView) view.findViewById( R.id.imageView_SPCL_SPACE_LOGO );
        imageView_SPCL_SPACE_LOGO.setOnClickListener( new View.OnClickListener() {
            // Tapping the logo goes to the home page; the cast requires the hosting activity to be
            // an AppBaseActivity.
            @Override
            public void onClick(View view) {
                ((AppBaseActivity)getActivity()).clickHomePage();
            }
        } );
    }

    private void initializeViews() {
        imageViewCancel = (ImageView) view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);
        editTextSearchView = (EditText) view.findViewById(R.id.search);
        editTextSearchView.setHint("Search");
        mLayoutManager = new LinearLayoutManager(context);
        functionRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Function);
        functionRecyclerView.setLayoutManager(mLayoutManager);
        relativeLayoutBottom = (RelativeLayout) view.findViewById(R.id.rlBottom);
        buttonDone = (Button) view.findViewById(R.id.button_Done);
        txt_recent_transact = (TextView)view.findViewById(R.id.txt_recent_transact );
        // The title is fixed text here, and applyTheme later recolours it.
        txt_recent_transact.setText("Vertical");
        buttonDone.setOnClickListener(this);
    }

    private void initializeAdapter() {
        arguments = getArguments();
        // Only the presence of the "doShowCheckbox" key is checked, not its value, so a bundle
        // holding doShowCheckbox=false still turns on checkbox mode with the Done bar visible.
        if (arguments == null || !arguments.containsKey("doShowCheckbox")) {
            // Single-select mode: the Done bar is hidden, and a row tap closes the sheet through
            // onRecyclerItemClicked.
            verticalListAdapter = new VerticalListAdapter(context, verticalDetailsArrayList, this, false);
            relativeLayoutBottom.setVisibility(View.GONE);
        }
        else {
            verticalListAdapter = new VerticalListAdapter(context, verticalDetailsArrayList, this, true);
            relativeLayoutBottom.setVisibility(View.VISIBLE);
        }
        functionRecyclerView.setAdapter(verticalListAdapter);
    }

    private void populateListWithData() {
        // clear() empties the old list before the field is pointed at the new list returned by
        // getVerticalsBasedOnAssignement.
        verticalDetailsArrayList.clear();
        verticalDetailsArrayList = spcl_databaseHandler.getVerticalsBasedOnAssignement();
        System.out.println("verticalDetailsArrayList"+verticalDetailsArrayList);
    }

    public void addTextListener() {
        editTextSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence query, int start, int before, int count) {
                // Each change re-runs the adapter's filter with the whole current query, not just
                // the characters that changed.
                verticalListAdapter.getFilter().filter(query.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });
    }

    private void applyTheme(String colorTheme) {
        // Index 2 of getCompoundDrawables() is the right-hand drawable, so the search field's
        // layout must supply one. SRC_IN tints its shape with the theme colour, and
        // Color.parseColor throws IllegalArgumentException for a theme string it cannot parse.
        Drawable drawable = editTextSearchView.getCompoundDrawables()[2];
        drawable.setColorFilter(Color.parseColor(colorTheme), PorterDuff.Mode.SRC_IN);
        editTextSearchView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        txt_recent_transact.setTextColor(Color.parseColor(colorTheme));
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageView_Cancel:
                this.dismiss();
                break;
            // The result is built from the adapter's list, not this fragment's list, keeping every
            // entry marked selected in list order.
            case R.id.button_Done:
                JSONArray verticalIds = new JSONArray();
                String verticalName = "";
                List<AssignmentBasedUser> verticalDetailsArrayList1 = verticalListAdapter.getFunctionList();
                for (int i = 0; i < verticalDetailsArrayList1.size(); i++) {
                    AssignmentBasedUser modal = verticalDetailsArrayList1.get(i);
                    if (modal.isEntitySelected()) {
                        // Each selection is prefixed with a comma: picking values A and B gives
                        // ",A,B", which the trim below turns into "A,B", while the keys of both go
                        // into the JSON array.
                        verticalName = verticalName + "," + modal.getValue().toString();
                        verticalIds.put(modal.getKey());
                    }
                }
                // Drop the leading separator
                if (!verticalName.isEmpty())
                {
                    // With nothing selected the name stays empty and is left alone, and regionIds
                    // is sent as the JSON text "[]".
                    verticalName = verticalName.substring(1, verticalName.length());
                }
                Intent intent = new Intent();
                intent.putExtra("regionName", verticalName);
                intent.putExtra("regionIds", verticalIds.toString());
                // The result travels under the regionName and regionIds extras with result code
                // Constants.REGION_KEY. getTargetFragment() is used directly, so the caller must
                // set a target fragment before showing the sheet.
                getTargetFragment().onActivityResult(getTargetRequestCode(), Constants.REGION_KEY, intent);
                // The keyboard is hidden before dismissing so it does not stay open after the
                // sheet closes.
                inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
                this.dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRecyclerItemClicked(int position, String Value,String strKey) {
            // Single-select path: the vertical at the clicked position in this fragment's list is
            // sent back as verticalId and verticalName with result code 104.
            Intent intent = new Intent();
            intent.putExtra("verticalId",verticalDetailsArrayList.get(position).getKey());
            intent.putExtra("verticalName",verticalDetailsArrayList.get(position).getValue());
            getTargetFragment().onActivityResult(getTargetRequestCode(), 104, intent);
            inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
            this.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
