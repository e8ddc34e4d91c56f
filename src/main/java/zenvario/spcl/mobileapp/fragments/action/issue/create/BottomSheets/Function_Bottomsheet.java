/*
 * Shows a searchable multi-select list of function entries in a bottom sheet and sends the checked
 * ones back to the parent fragment. The entries come from the "list_Fuction" argument and are
 * shown through an adapter that is built only when "doShowCheckbox" is also present. Each
 * keystroke in the search box filters that adapter. On Done, the adapter's original list and the
 * argument list are merged and reduced to one entry per key. Every checked entry is then copied
 * into a new list and delivered through the parent fragment's onActivityResult with code 102.
 * onCreate sets the style and font theme, and onCreateView builds the views and applies the global
 * color theme.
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
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import zenvario.spcl.mobileapp.adapter.action.AssigmentDetailsAdaptor;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.Deatils_Assigment_Cascading_Model;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class Function_Bottomsheet extends BottomSheetDialogFragment implements OnRecylerViewClickable {
    private static final String TAG = "Search_Region_List_Fragment";

    private Context context;
    private View view;

    private ImageView imageViewCancel, imageView_SPCL_SPACE_LOGO;
    private EditText editTextSearchView;
    /**
     * Entries passed in under "list_Fuction". The field stays null when that key is absent, and it
     * is merged into the result when Done is pressed.
     */
    private ArrayList<Deatils_Assigment_Cascading_Model> regionDetailArrayLists;
    private SPCL_DatabaseHandler spcl_databaseHandler;

    private RelativeLayout relativeLayoutBottom;

    private RecyclerView regionRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;

    private AssigmentDetailsAdaptor genericRegionListAdapter;

    private Bundle arguments;

    private InputMethodManager inputManager;
    SPCL_UniversalFunctions spcl_universalFunctions;
    TextView txt_recent_transact;
    private TextView textViewTitle;
    private Button buttonDone;
    String colorTheme;

    public Function_Bottomsheet() {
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
    public void onStart() {
        super.onStart();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        // The listener is registered here, before the dialog is shown, so the expand runs on the
        // first show. The behavior is looked up from the material dialog's own sheet container,
        // design_bottom_sheet.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Open the sheet fully expanded once it is shown
                BottomSheetDialog d = (BottomSheetDialog) dialog;
                FrameLayout bottomSheet = (FrameLayout) d.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        view = inflater.inflate(R.layout.function_bottomsheet, container, false);

        // Kept so the keyboard can be hidden against the search box's window token before the
        // sheet is dismissed.
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        editTextSearchView = (EditText) view.findViewById(R.id.search);
        mLayoutManager = new LinearLayoutManager(context);
        regionRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Locations);
        regionRecyclerView.setLayoutManager(mLayoutManager);
        relativeLayoutBottom = (RelativeLayout) view.findViewById(R.id.rlBottom);
        buttonDone = (Button) view.findViewById(R.id.button_Done);
        txt_recent_transact = (TextView) view.findViewById(R.id.txt_recent_transact);
        buttonDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The argument entries are appended to the list returned by getOriginalArrayList.
                // That list is changed in place here and again by the clear and refill below, so
                // the removal of duplicate keys sees both sources.
                ArrayList<Deatils_Assigment_Cascading_Model> data_list = genericRegionListAdapter.getOriginalArrayList();
                data_list.addAll(regionDetailArrayLists);
                // Keep one entry per key, in insertion order
                Map<Integer, Deatils_Assigment_Cascading_Model> data = new LinkedHashMap<>();
                // For a duplicate key, put replaces the value but keeps the key's first position.
                // For example, keys 1,2 followed by keys 2,3 give the order 1,2,3, with key 2
                // holding the later model, which is the one from the argument list.
                for (Deatils_Assigment_Cascading_Model model : data_list) {
                    data.put(model.getKey(), model);
                }

                data_list.clear();
                data_list.addAll(data.values());

                // Only checked entries are copied. Each copy is a fresh model carrying the check
                // flag, value, key and filter array, so the result holds new objects rather than
                // the list's models.
                ArrayList<Deatils_Assigment_Cascading_Model> fuction_list = new ArrayList<>();
                for (int i = 0; i < data_list.size(); i++) {
                    if (data_list.get(i).isCheck()) {
                        Deatils_Assigment_Cascading_Model deatils_cascading_model = new Deatils_Assigment_Cascading_Model();
                        deatils_cascading_model.setCheck(true);
                        deatils_cascading_model.setValue(data_list.get(i).getValue());
                        deatils_cascading_model.setKey(data_list.get(i).getKey());
                        deatils_cascading_model.setFilterArray(data_list.get(i).getFilterArray());
                        fuction_list.add(deatils_cascading_model);
                    }
                }
                // An empty selection keeps the sheet open and shows a toast, so at least one
                // function must be checked before Done succeeds.
                if (fuction_list.size() > 0) {
                    Intent intent = new Intent();
                    intent.putExtra("multiValue", true);
                    intent.putExtra("fuction_list", fuction_list);
                    // The parent fragment is called directly, with 102 as both the request and
                    // result code. The sheet must therefore be shown from a fragment's child
                    // manager, otherwise getParentFragment has nothing to return.
                    getParentFragment().onActivityResult(102, 102, intent);
                    // The keyboard is hidden before dismiss, while the search box still has a
                    // window token.
                    inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
                    Function_Bottomsheet.this.dismiss();
                } else {
                    new GlobalToast().showToastMessage(getActivity(), "Function is mandatory field.");
                }
            }
        });
        arguments = this.getArguments();
        if (arguments != null) {
            // When "doShowCheckbox" is absent, no adapter is built and the recycler view is given
            // null.
            if (arguments.containsKey("doShowCheckbox")) {
                if (arguments.containsKey("list_Fuction")) {
                    regionDetailArrayLists = (ArrayList<Deatils_Assigment_Cascading_Model>) arguments.getSerializable("list_Fuction");
                }
                genericRegionListAdapter = new AssigmentDetailsAdaptor(getActivity(), regionDetailArrayLists, Function_Bottomsheet.this, true);
            }
        }
        regionRecyclerView.setAdapter(genericRegionListAdapter);
        addTextListener();
        // Keeps the keyboard closed when the sheet opens, even though the search box can take
        // focus.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        return view;
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse, so the theme
     * value must be a color string such as "#1E88E5".
     */
    public void applyTheme(String color) {
        txt_recent_transact.setTextColor(Color.parseColor(color));
        Drawable drawable = getResources().getDrawable(R.drawable.ic_search_blue);
        drawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(drawable, Color.parseColor(color));
        DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_OVER);

        // setCompoundDrawableTintList exists only from API 23, so older devices keep the search
        // icon's default tint.
        if (Build.VERSION.SDK_INT >= 23) {
            editTextSearchView.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(color)));
        }
        buttonDone.setBackgroundColor(Color.parseColor(color));
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // fontTheme runs before super.onCreate. setStyle belongs in onCreate because
        // DialogFragment applies the style when it later builds the dialog.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);
    }


    public void addTextListener() {
        editTextSearchView.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable editable) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change filters with the whole current text, so clearing the box passes an
                // empty string to the filter.
                genericRegionListAdapter.getFilter().filter(s.toString());
            }
        });
    }


    /**
     * Row clicks need no action here, because the selection is read from each model's check flag
     * when Done is pressed.
     */
    @Override
    public void onRecyclerItemClicked(int position, String listName, String sideBarText) {

    }
}
