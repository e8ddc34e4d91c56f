/*
 * Loads checklist names for a checklist type and module in the background and lists them in an
 * expanded, searchable bottom sheet. onCreateView shows a progress bar and starts the load task
 * only when both checklistTypeID and moduleName are in the arguments. It then binds an adapter
 * over the list, which is still empty at that point. getcheckListNames, the task's callback, hides
 * the progress bar, appends the results and installs a new adapter. Tapping a row returns the
 * checklist id, name and frequency name to the target fragment with result code 106, then hides
 * the keyboard and closes the sheet. The heading and search icon take the global theme colour.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.GenericChecklistAdapter;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getCheckListNameListInterface;
import zenvario.spcl.mobileapp.dbasync.task.getCheckListNameDeatilsTask;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.SD_Checklist_Name_Model;
import zenvario.spcl.mobileapp.ui.view.CustomEditText;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

/*
 * Check List Name Fragment will show All checklist Names
 * You can search checklists also
 *
 */
public class CheckListNameFragment extends BottomSheetDialogFragment implements View.OnClickListener, OnRecylerViewClickable, getCheckListNameListInterface {

    private static final String TAG = "CheckListNameFragment";
    private Context context = getActivity();
    private InputMethodManager inputManager;
    private RelativeLayout progress_bar;
    private ImageView imageView_SPCL_SPACE_LOGO;
    private View view;
    private TextView textViewTitle;
    private ImageView imageViewCancel;
    private CustomEditText editTextSearchView;
    private RecyclerView regionRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;

    private GenericChecklistAdapter genericChecklistAdapter;
    /**
     * Starts empty and is filled only by the load callback; row taps look up entries in it by
     * position.
     */
    private ArrayList<SD_Checklist_Name_Model> sd_checklist_name_modelArrayList = new ArrayList<>();
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Replaces the field's value with the attached context, which the layout manager and both
        // adapters receive.
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog style must be set before the dialog is created, which is why it is set in
        // onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);

    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When shown, the sheet is forced fully expanded so the whole list area is visible from
        // the start.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
                View bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        view = inflater.inflate(R.layout.spinner_fragment_list_screen, container, false);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        inputManager = (InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        progress_bar = (RelativeLayout) view.findViewById(R.id.progressbar);

        //DB
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        textViewTitle = (TextView) view.findViewById(R.id.txt_recent_transact);
        Bundle bundle = getArguments();
        // Without arguments nothing is loaded and the heading keeps its layout text. With
        // arguments the title is set, and loading starts only if both keys are present; otherwise
        // the list stays empty.
        if (bundle != null) {
            textViewTitle.setText(bundle.getString("title"));
            if (bundle.containsKey("checklistTypeID") && bundle.containsKey("moduleName")) {
                progress_bar.setVisibility(View.VISIBLE);
                // The task gets the database handler and this fragment as its listener and reports
                // back through getcheckListNames. execute is given an array holding a single null.
                new getCheckListNameDeatilsTask(bundle.getString("checklistTypeID"), bundle.getString("moduleName"), spcl_databaseHandler, this).execute(new Object[]{null});
            }
        }
        imageViewCancel = (ImageView) view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);
        editTextSearchView = (CustomEditText) view.findViewById(R.id.search);
        editTextSearchView.setHint(getString(R.string.check_list_search_hint));
        mLayoutManager = new LinearLayoutManager(context);
        regionRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Locations);
        regionRecyclerView.setLayoutManager(mLayoutManager);

        // Bound to the empty list first, so the RecyclerView already has an adapter before the
        // background results arrive.
        genericChecklistAdapter = new GenericChecklistAdapter(context, sd_checklist_name_modelArrayList, this, false);
        regionRecyclerView.setAdapter(genericChecklistAdapter);


        addTextListener();
        getDialog().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);

        return view;
    }

    public void addTextListener() {
        editTextSearchView.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Filtering here runs after each change is applied and uses the whole text, unlike the
            // pickers that filter in onTextChanged.
            @Override
            public void afterTextChanged(Editable s) {
                // filter your list from your input
                genericChecklistAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.imageView_Cancel) {
            dismiss();
        }
    }

    /**
     * Sends the id, name and frequency name of the checklist at pos in the full list, ignoring the
     * name and id arguments. The target fragment must be set before the sheet is shown.
     */
    @Override
    public void onRecyclerItemClicked(int pos, String name, String id) {
        Intent intent = new Intent();
        intent.putExtra("checklistID", sd_checklist_name_modelArrayList.get(pos).getChecklistNameID());
        intent.putExtra("checklistName", sd_checklist_name_modelArrayList.get(pos).getChecklistName());
        intent.putExtra("checklistFrequency", sd_checklist_name_modelArrayList.get(pos).getChecklistFrequencyName());
        getTargetFragment().onActivityResult(getTargetRequestCode(), 106, intent);
        inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
        dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void getcheckListNames(ArrayList<SD_Checklist_Name_Model> checkListNameArrayList) {
        progress_bar.setVisibility(View.GONE);
        sd_checklist_name_modelArrayList.addAll(checkListNameArrayList);
        genericChecklistAdapter = new GenericChecklistAdapter(context, sd_checklist_name_modelArrayList, this, false);
        regionRecyclerView.setAdapter(genericChecklistAdapter);
    }

    /**
     * Tints the toolbar, heading and search field drawables with the theme colour.
     * Color.parseColor throws IllegalArgumentException if the theme string cannot be parsed as a
     * colour.
     */
    public void applyTheme(String colorTheme) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);
        textViewTitle.setTextColor(Color.parseColor(colorTheme));
        Drawable locationIcon = getResources().getDrawable(R.drawable.ic_search_blue);
        Drawable wrapLocationIcon = DrawableCompat.wrap(locationIcon);
        DrawableCompat.setTint(wrapLocationIcon, Color.parseColor(colorTheme));
        DrawableCompat.setTintMode(wrapLocationIcon, PorterDuff.Mode.SRC_OVER);
        editTextSearchView.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
    }
}
