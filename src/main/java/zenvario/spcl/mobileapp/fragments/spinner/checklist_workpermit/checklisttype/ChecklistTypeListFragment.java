/*
 * Shows a bottom-sheet picker of checklist types read from the local database with
 * fetchTemplateType. The list is bound to a ChecklistTypeAdapter whose filter follows the search
 * box text. A tapped row is matched by its Long key, which goes back with its name to the target
 * fragment with result code 102. It is stored under checklistTypeID, the same key
 * CheckListWorkPermitNameFragment reads from its arguments with getLong. The sheet then hides the
 * keyboard and dismisses.
 */
package zenvario.spcl.mobileapp.fragments.spinner.checklist_workpermit.checklisttype;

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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.checklist_workpermit.create.checklist.ChecklistTypeAdapter;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.apiresponse.reponse.checklistworkpermitlookups.ChkwpSubmissionStatus;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.ui.view.CustomEditText;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class ChecklistTypeListFragment extends BottomSheetDialogFragment implements View.OnClickListener, OnRecylerViewClickable {


    private View view;
    private String colorTheme;
    private ImageView imageViewCancel;
    private RelativeLayout progress_bar;
    private CustomEditText editTextSearchView;
    private TextView textViewTitle;
    private ImageView imageView_SPCL_SPACE_LOGO;
    private RecyclerView regionRecyclerView;
    private ChecklistTypeAdapter checklistTypeAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private SPCL_DatabaseHandler spcl_databaseHandler;

    /**
     * Null at construction because the fragment is not yet attached; onAttach replaces it before
     * onCreateView uses it.
     */
    private Context context = getActivity();
    private InputMethodManager inputManager;
    /**
     * Replaced in onCreateView by the database result, and later searched by key when a row is
     * tapped.
     */
    private ArrayList<ChkwpSubmissionStatus> sd_checklist_name_modelArrayList = new ArrayList<>();
    private SPCL_UniversalFunctions spcl_universalFunctions;


    public ChecklistTypeListFragment() {
    }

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
        // The style is set here because the dialog is created after onCreate, so the custom sheet
        // style applies to it.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Show the bottom sheet fully expanded
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog d = (BottomSheetDialog) dialog;

                View bottomSheet = d.findViewById(com.google.android.material.R.id.design_bottom_sheet);
                // Expands the Material container view on show so the sheet does not open at its
                // peek height.
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        view = inflater.inflate(R.layout.fragment_checklist_type_list, container, false);
        colorTheme = spcl_universalFunctions.globalTheme();
        // Works here because the dialog's content view is set only after onCreateView returns, and
        // requestFeature must come before that.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        progress_bar = (RelativeLayout) view.findViewById(R.id.progressbar);
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());

        textViewTitle = (TextView) view.findViewById(R.id.txt_recent_transact);
        // The cast needs fetchTemplateType to return an ArrayList at runtime, otherwise it throws
        // ClassCastException. The list is read once, when the view is created.
        sd_checklist_name_modelArrayList = (ArrayList<ChkwpSubmissionStatus>) spcl_databaseHandler.fetchTemplateType();
        System.out.println("GET TEMPLATE LIST" + sd_checklist_name_modelArrayList);

        imageViewCancel = (ImageView) view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);

        editTextSearchView = (CustomEditText) view.findViewById(R.id.search);
        editTextSearchView.setHint(getString(R.string.check_list_search_hint_type));

        mLayoutManager = new LinearLayoutManager(context);
        regionRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Locations);
        regionRecyclerView.setLayoutManager(mLayoutManager);
        // The adapter shares the list object used by onRecyclerItemClicked, so a tapped id is
        // looked up among the same entries.
        checklistTypeAdapter = new ChecklistTypeAdapter(context, sd_checklist_name_modelArrayList, this, false);
        regionRecyclerView.setAdapter(checklistTypeAdapter);
        addTextListener();

        // The keyboard starts hidden so the type list is visible on opening.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        applyTheme(colorTheme);
        return view;
    }

    private void applyTheme(String colorTheme) {
        // The search field must have a right-hand compound drawable at index 2, and the theme must
        // be a parseable colour string, or this method throws.
        Drawable img_search = editTextSearchView.getCompoundDrawables()[2];
        img_search.setColorFilter(Color.parseColor(colorTheme), PorterDuff.Mode.SRC_IN);
        editTextSearchView.setCompoundDrawablesWithIntrinsicBounds(null, null, img_search, null);
        textViewTitle.setTextColor(Color.parseColor(colorTheme));
    }

    public void addTextListener() {

        editTextSearchView.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
                String text = editable.toString();
                // Filters after each edit through the current adapter field; an empty string is
                // passed on to the adapter like any other text.
                checklistTypeAdapter.getFilter().filter(text);
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.imageView_Cancel:
                this.dismiss();
                break;


        }

    }

    @Override
    public void onRecyclerItemClicked(int position, String name, String id) {

        // Keys here are Long, so each is turned into a string before comparing with the clicked
        // id, for example key 5 matches id "5". A null key becomes "null".
        for (int i = 0; i < sd_checklist_name_modelArrayList.size(); i++) {

            if (id.equals(String.valueOf(sd_checklist_name_modelArrayList.get(i).getKey()))) {
                Intent resultIntent = new Intent();
                Long checklistTypeID = sd_checklist_name_modelArrayList.get(i).getKey();
                System.out.println("getID on click" + checklistTypeID);
                resultIntent.putExtra("checklistTypeID", checklistTypeID);
                resultIntent.putExtra("checklistTypeName", sd_checklist_name_modelArrayList.get(i).getValue());
                // Result code 102 tells this type picker's result apart from the name picker's
                // 101. A target fragment must have been set, or this call throws.
                getTargetFragment().onActivityResult(getTargetRequestCode(), 102, resultIntent);
                // The keyboard is hidden before dismissing so it does not linger over the calling
                // fragment.
                inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
                this.dismiss();
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
