/*
 * Shows a searchable checkbox list of assignment models passed in the arguments and, on Done,
 * returns the checked entries to the parent fragment. The sheet opens fully expanded, and each
 * change in the search field is passed to the adapter's filter. On Done, the adapter's original
 * list is merged with the argument list and de-duplicated by key. The checked entries are copied
 * into new models and delivered through the parent's onActivityResult with code 103. The theme
 * colour from SPCL_UniversalFunctions tints the title, the search icon and the Done button.
 */
package zenvario.spcl.mobileapp.fragments.action.issue.create.BottomSheets;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.rey.material.widget.Button;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.action.AssigmentDetailsAdaptor;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.Deatils_Assigment_Cascading_Model;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class Assigned_Project_Bottomsheet extends BottomSheetDialogFragment implements OnRecylerViewClickable {
    private static final String TAG = "Search_Region_List_Fragment";
    private ImageView imageView_SPCL_SPACE_LOGO, imageViewCancel;
   private EditText editTextSearchView;
    private RelativeLayout relativeLayoutBottom;
    private TextView textViewTitle;
    private Button buttonDone;

    private AssigmentDetailsAdaptor genericRegionListAdapter;
    private RecyclerView regionRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Starts empty and is replaced by the "list_Object" argument when that key exists; on Done it
     * is merged into the adapter's list again.
     */
    private ArrayList<Deatils_Assigment_Cascading_Model> regionDetailArrayList = new ArrayList<>();
   private  InputMethodManager inputManager;
    private View view;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    /**
     * Reassigned in onAttach, which the lifecycle runs before onCreateView builds the layout
     * manager from it.
     */
    private Context context = getActivity();
    private Bundle arguments;
    String colorTheme;
    SPCL_UniversalFunctions spcl_universalFunctions;
    TextView txt_recent_transact;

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
        // Fonts are applied before super.onCreate; setStyle also has to run here, before the
        // dialog is built, so that the BottomSheetDialog style takes effect.
        spcl_universalFunctions=new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);
    }
    @Override
    public void onStart() {
        super.onStart();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Forces the sheet to the expanded state once it is shown, so a long list does not open at
        // the collapsed peek height; design_bottom_sheet is the Material container that holds the
        // inflated layout.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog d = (BottomSheetDialog) dialog;
                BottomSheetBehavior.from(d.findViewById(R.id.design_bottom_sheet)).setState(BottomSheetBehavior.STATE_EXPANDED);

            }
        });
        view = inflater.inflate(R.layout.assigned_project_bottomsheet, container, false);
        // Removing the title feature has to happen before the dialog's content is set, which
        // DialogFragment does only after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        editTextSearchView = view.findViewById(R.id.search);
        mLayoutManager = new LinearLayoutManager(context);
        regionRecyclerView = view.findViewById(R.id.recyclerView_Locations);
        regionRecyclerView.setLayoutManager(mLayoutManager);
        relativeLayoutBottom = view.findViewById(R.id.rlBottom);
        buttonDone = view.findViewById(R.id.button_Done);
        txt_recent_transact=view.findViewById(R.id.txt_recent_transact);
        buttonDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list returned by getOriginalArrayList is changed in place: the argument list
                // is appended, the result is de-duplicated, and then the list is refilled.
                ArrayList regionDetailListFinal = genericRegionListAdapter.getOriginalArrayList();
                regionDetailListFinal.addAll(regionDetailArrayList);

                // Drop duplicates by key, keeping insertion order
                Map<Integer, Deatils_Assigment_Cascading_Model> hashMap = new LinkedHashMap<>();
                // Each key keeps the slot where it first appeared but holds the object put last.
                // For example, [A(1), B(2)] plus [A'(1), C(3)] gives A'(1), B(2), C(3).
                for (Deatils_Assigment_Cascading_Model genericRegionModel : (ArrayList<Deatils_Assigment_Cascading_Model>) regionDetailListFinal) {
                    hashMap.put(genericRegionModel.getKey(), genericRegionModel);
                }
                regionDetailListFinal.clear();
                regionDetailListFinal.addAll(hashMap.values());
                // Only entries whose check flag is true survive, each copied into a new model
                // carrying just check, value, key and filter array.
                ArrayList<Deatils_Assigment_Cascading_Model> genericRegionModelArrayList1 = new ArrayList<>();
                for (int index = 0;index<regionDetailListFinal.size();index++){
                    if (((Deatils_Assigment_Cascading_Model) regionDetailListFinal.get(index)).isCheck()){
                        Deatils_Assigment_Cascading_Model genericRegionModel = new Deatils_Assigment_Cascading_Model();
                        genericRegionModel.setCheck(true);
                        genericRegionModel.setValue(((Deatils_Assigment_Cascading_Model) regionDetailListFinal.get(index)).getValue());
                        genericRegionModel.setKey(((Deatils_Assigment_Cascading_Model) regionDetailListFinal.get(index)).getKey());
                        genericRegionModel.setFilterArray(((Deatils_Assigment_Cascading_Model) regionDetailListFinal.get(index)).getFilterArray());
                        genericRegionModelArrayList1.add(genericRegionModel);
                    }
                }
                // With nothing checked, a toast is shown and the sheet stays open, so a project is
                // required before the sheet can be closed this way.
                if (genericRegionModelArrayList1.size() > 0) {
                    Intent intent = new Intent();
                    intent.putExtra("multiValue", true);
                    intent.putExtra("Object_List", genericRegionModelArrayList1);
                    // The result goes straight to the parent fragment with request and result code
                    // 103, "multiValue" true and the list under "Object_List". This means the
                    // sheet has to be shown from a fragment so that getParentFragment is set.
                    getParentFragment().onActivityResult(103, 103, intent);
                    // The keyboard is hidden through the search field's window token while that
                    // view is still attached, before dismiss tears it down.
                    inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
                    dismiss();
                } else {
                    new GlobalToast().showToastMessage(getActivity(),"Project is mandatory field.");
                }
            }
        });
        arguments = getArguments();
        // The adapter is created and the bottom bar with Done is made visible only when
        // "doShowCheckbox" is present. "list_Object" is optional, and without it the list stays
        // empty.
        if (arguments != null && arguments.containsKey("doShowCheckbox")) {
            if (arguments.containsKey("list_Object"))
                regionDetailArrayList = (ArrayList<Deatils_Assigment_Cascading_Model>) arguments.getSerializable("list_Object");
            genericRegionListAdapter = new AssigmentDetailsAdaptor(getActivity(), regionDetailArrayList, this, true);
            relativeLayoutBottom.setVisibility(View.VISIBLE);
        }


        regionRecyclerView.setAdapter(genericRegionListAdapter);
        addTextListener();

        // The keyboard stays hidden when the sheet opens, even though the search field is the
        // first input.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        spcl_universalFunctions=new SPCL_UniversalFunctions(getActivity());
        colorTheme=spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        return view;
    }

    /**
     * Color.parseColor throws IllegalArgumentException for text it cannot read, so themeColor must
     * be a colour string such as "#RRGGBB".
     */
    public void applyTheme(String themeColor){
        txt_recent_transact.setTextColor(Color.parseColor(themeColor));

        Drawable wrappedDrawable30 = DrawableCompat.wrap(getResources().getDrawable(R.drawable.ic_search_blue));
        DrawableCompat.setTint(wrappedDrawable30, Color.parseColor(themeColor));
        DrawableCompat.setTintMode(wrappedDrawable30, PorterDuff.Mode.SRC_OVER);

        // setCompoundDrawableTintList exists only from API 23, so on older devices the search
        // field's icon keeps its own colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            editTextSearchView.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(themeColor)));
        }
        buttonDone.setBackgroundColor(Color.parseColor(themeColor));
    }


    /**
     * Every text change passes the whole current text to the adapter's Filter, which filters
     * asynchronously and publishes the result on the main thread.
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
                genericRegionListAdapter.getFilter().filter(s.toString());
            }
        });
    }
    /**
     * Item clicks trigger nothing here; Done reads the check flag stored on each model instead.
     */
    @Override
    public void onRecyclerItemClicked(int position, String from, String isMultiple) {

    }
}
