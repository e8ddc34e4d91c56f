/*
 * Shows a searchable, multi-select list of Deatils_Assigment_Cascading_Model entries as a bottom
 * sheet that opens fully expanded, and returns the checked entries to the fragment that opened it.
 * onAttach stores the context, onCreate sets the bottom-sheet style, and onCreateView wires the
 * views, builds the adapter from the bundle, hooks the search box to the adapter's filter and
 * applies the theme colour. Row taps are ignored; Done merges the adapter's list with the bundle's
 * list by key and keeps the checked entries. It sends them through the target fragment's
 * onActivityResult with result code 104, or shows a toast if none are checked.
 */
package zenvario.spcl.mobileapp.fragments.action.dropdowns;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.rey.material.widget.Button;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.adapter.action.AssigmentDetailsAdaptor;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.Deatils_Assigment_Cascading_Model;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class List_Assigment_Region extends BottomSheetDialogFragment implements View.OnClickListener, OnRecylerViewClickable {

    private static final String TAG = "Search_Region_List_Fragment";
    private View view;
    private ImageView imageViewCancel, imageView_SPCL_SPACE_LOGO;
    private TextView textViewTitle;
    private RelativeLayout relativeLayoutBottom;
    private RecyclerView regionRecyclerView;
    private EditText editTextSearchView;
    private Button buttonDone;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Replaced in onAttach with the attached context, which the LinearLayoutManager created in
     * onCreateView then receives.
     */
    private Context context = getActivity();
    /**
     * Starts empty so the adapter still gets a list when the bundle has no "list_Object" entry.
     */
    private ArrayList<Deatils_Assigment_Cascading_Model> regionDetailArrayList = new ArrayList<>();
    private Bundle arguments;
    private AssigmentDetailsAdaptor genericRegionListAdapter;
    private InputMethodManager inputManager;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;
    private TextView txt_recent_transact;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching happens before onCreate and onCreateView, so context is set by the time the
        // views are built.
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The helper is created here and created again in onCreateView; applyTheme uses the
        // instance from onCreateView.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        super.onCreate(savedInstanceState);

        // setStyle only takes effect if called before the dialog is created, which happens after
        // onCreate, so it belongs here. It applies R.style.BottomSheetDialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The dialog is shown only after onCreateView, so this listener is in place in time. On
        // show, it finds the sheet's design_bottom_sheet container and sets STATE_EXPANDED, so the
        // list opens at full height instead of the collapsed peek height.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(((BottomSheetDialog) dialogInterface).findViewById(R.id.design_bottom_sheet));
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        view = inflater.inflate(R.layout.spinner_fragment_list_screen, container, false);

        // Must be requested before the dialog's content view is set, which happens after
        // onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        inputManager = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        txt_recent_transact = view.findViewById(R.id.txt_recent_transact);
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        textViewTitle = (TextView) view.findViewById(R.id.textView_Screen_Title);
        // Unlike the other list dialogs, this one wires its views inline rather than in an
        // initializeViews method, so every lookup here must stay before the adapter is attached
        // below.
        textViewTitle.setText(getResources().getString(R.string.region_list_screen_name));
        imageViewCancel = (ImageView) view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);
        editTextSearchView = (EditText) view.findViewById(R.id.search);
        editTextSearchView.setHint(getString(R.string.region_search_hint));
        mLayoutManager = new LinearLayoutManager(context);
        regionRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Locations);
        regionRecyclerView.setLayoutManager(mLayoutManager);
        relativeLayoutBottom = view.findViewById(R.id.rlBottom);
        buttonDone = view.findViewById(R.id.button_Done);
        buttonDone.setOnClickListener(this);
        imageView_SPCL_SPACE_LOGO = view.findViewById(R.id.imageView_SPCL_SPACE_LOGO);

        // Going home casts the host to AppBaseActivity, so the sheet must be shown from one.
        imageView_SPCL_SPACE_LOGO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((AppBaseActivity) getActivity()).clickHomePage();
            }
        });

        Bundle arguments = getArguments();
        this.arguments = arguments;
        // The adapter is only built when the bundle carries "doShowCheckbox". The RecyclerView,
        // the search listener and the Done handler all rely on genericRegionListAdapter, so
        // callers must include that key.
        if (arguments != null) {
            if (arguments.containsKey("doShowCheckbox")) {

                if (this.arguments.containsKey("list_Object")) {
                    regionDetailArrayList = (ArrayList<Deatils_Assigment_Cascading_Model>) this.arguments.getSerializable("list_Object");
                }
                genericRegionListAdapter = new AssigmentDetailsAdaptor(getActivity(), regionDetailArrayList, this, true);
                // The rlBottom bar is shown only when the multi-select adapter is in use.
                relativeLayoutBottom.setVisibility(View.VISIBLE);
            }
        }
        regionRecyclerView.setAdapter(genericRegionListAdapter);
        addTextListener();
        // Keeps the keyboard closed when the sheet opens.
        getDialog().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);

        return view;
    }

    /**
     * Passes the whole current search text, including an empty string after clearing, to the
     * adapter's Filter on each change.
     */
    public void addTextListener() {

        editTextSearchView
                .addTextChangedListener(new TextWatcher() {

                    @Override
                    public void afterTextChanged(Editable arg0) {
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start,
                                                  int before, int count) {
                    }

                    @Override
                    public void onTextChanged(CharSequence sequence, int start,
                                              int before, int count) {
                        genericRegionListAdapter.getFilter().filter(sequence.toString());
                    }

                });
    }

    @Override
    public void onClick(View v) {
        // Cancel closes with no result; Done gathers the checked entries and returns them.
        switch (v.getId()) {
            case R.id.imageView_Cancel:
                dismiss();
                break;
            case R.id.button_Done:

                // Starts from the adapter's getOriginalArrayList and appends the bundle's list, so
                // a key can appear twice before the merge.
                ArrayList<Deatils_Assigment_Cascading_Model> listValues = genericRegionListAdapter.getOriginalArrayList();
                listValues.addAll(regionDetailArrayList);
                // Merge with the passed list, keeping one entry per key
                Map<Integer, Deatils_Assigment_Cascading_Model> stringDeatils_assigment_cascading_modelMap = new LinkedHashMap<Integer, Deatils_Assigment_Cascading_Model>();
                // A later put for an existing key replaces the value but keeps the key's first
                // position. For example, adapter keys 3 and 8 followed by bundle keys 8 and 3 give
                // the order 3, 8, holding the bundle's objects.
                for (Deatils_Assigment_Cascading_Model deatils_assigment_cascading_model : listValues) {
                    stringDeatils_assigment_cascading_modelMap.put(deatils_assigment_cascading_model.getKey(), deatils_assigment_cascading_model);
                }
                // listValues is emptied and refilled with one entry per key, in the order each key
                // was first seen.
                listValues.clear();
                listValues.addAll(stringDeatils_assigment_cascading_modelMap.values());
                ArrayList<Deatils_Assigment_Cascading_Model> list = new ArrayList<>();
                // Keeps only entries whose isCheck is true, copying check, value, key and filter
                // array into new models for the result list.
                for (int i = 0; i < listValues.size(); i++) {
                    if (listValues.get(i).isCheck()) {
                        Deatils_Assigment_Cascading_Model deatils_assigment_cascading_model = new Deatils_Assigment_Cascading_Model();
                        deatils_assigment_cascading_model.setCheck(true);
                        deatils_assigment_cascading_model.setValue(listValues.get(i).getValue());
                        deatils_assigment_cascading_model.setKey(listValues.get(i).getKey());
                        deatils_assigment_cascading_model.setFilterArray(listValues.get(i).getFilterArray());
                        list.add(deatils_assigment_cascading_model);
                    }
                }
                // With no checked entry, nothing is sent and the sheet stays open with a toast, so
                // at least one selection is required to finish through Done.
                if (list.size() > 0) {
                    Intent intent = new Intent();
                    intent.putExtra("multiValue", true);
                    intent.putExtra("Object_List", list);
                    // Result code 104 is what the target fragment receives from this sheet
                    // (List_Assigment_Deatils sends 103), with the entries under "Object_List" and
                    // "multiValue" set to true; a target fragment must have been set before
                    // showing.
                    getTargetFragment().onActivityResult(getTargetRequestCode(), 104, intent);
                    // Hides the keyboard before dismissing so it does not stay over the screen
                    // underneath.
                    inputManager.hideSoftInputFromWindow(
                            editTextSearchView.getWindowToken(),
                            0);
                    dismiss();
                } else {
                    new GlobalToast().showToastMessage(getActivity(), " Region is mandatory field.");
                }

                break;
        }
    }

    /**
     * Left empty: row taps do nothing here, since the selection is read from the check flags on
     * Done.
     */
    @Override
    public void onRecyclerItemClicked(int layoutPosition, String id, String name) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on each resume so the sheet's window spans the full width and is only as tall
        // as its content.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);

    }


    /**
     * Colours the toolbar, txt_recent_transact and the search field's icons from the theme string;
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse.
     */
    private void applyTheme(String colorTheme) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);
        txt_recent_transact.setTextColor(Color.parseColor(colorTheme));

        Drawable drawable = DrawableCompat.wrap(getResources().getDrawable(R.drawable.ic_search_blue));
        DrawableCompat.setTint(drawable, Color.parseColor(colorTheme));
        DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_OVER);
        // setCompoundDrawableTintList needs API 23 (M), so older devices keep the untinted
        // drawables.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            editTextSearchView.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
    }


}
