/*
 * Shows a bottom sheet with a searchable, checkable list of entries passed in through the fragment
 * arguments, and hands the checked entries back to the parent fragment. onCreate sets the dialog
 * style, then onCreateView inflates the layout, builds the adapter from the "list_Object"
 * argument, wires the search box to the adapter's filter and tints the views with the app's global
 * colour. Pressing Done merges the adapter's list with the argument list and drops duplicate keys.
 * It then delivers copies of the checked entries through the parent's onActivityResult with code
 * 104, or shows a toast and stays open if nothing is checked.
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

public class Region_bottomsheet extends BottomSheetDialogFragment implements OnRecylerViewClickable {
    private static final String TAG = "Search_Region_List_Fragment";
    private RecyclerView regionRecyclerView;
    private ImageView imageViewCancel, imageView_SPCL_SPACE_LOGO;
    private TextView textViewTitle;
    private EditText editTextSearchView;
    private View view;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Starts as whatever getActivity returns while the fragment is being constructed; onAttach
     * replaces it with the attached context before onCreateView reads it for the layout manager.
     */
    private Context context = this.getActivity();
    private InputMethodManager inputManager;
    /**
     * Starts empty and is replaced by the "list_Object" argument; the Done handler merges it with
     * the adapter's list.
     */
    private ArrayList<Deatils_Assigment_Cascading_Model> regionDetailArrayList = new ArrayList<>();

    /**
     * Only created when the arguments contain "doShowCheckbox"; the Done handler and the search
     * listener both call it.
     */
    private AssigmentDetailsAdaptor genericRegionListAdapter;
    private Bundle arguments;
    private RelativeLayout relativeLayoutBottom;
    private Button buttonDone;
    TextView txt_recent_transact;
    String colorTheme;
    SPCL_UniversalFunctions spcl_universalFunctions;

    public Region_bottomsheet() {
        // Required empty public constructor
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

        // Runs before super.onCreate; getActivity is already available because onAttach has run.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        super.onCreate(savedInstanceState);
        // Must be set in onCreate so the style is in place before DialogFragment builds the
        // dialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);

    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Expand the bottom sheet fully once the dialog is shown

        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
              BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
              // design_bottom_sheet is the Material library's sheet container;
              // BottomSheetBehavior.from throws if the view has no bottom sheet behavior.
              FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        view = inflater.inflate(R.layout.region_bottomsheet, container, false);
        // A window feature must be requested before the dialog's content is set, or Android throws
        // at runtime.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Kept so the Done handler can close the keyboard before dismissing.
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        editTextSearchView = (EditText) view.findViewById(R.id.search);
        mLayoutManager = new LinearLayoutManager(context);
        regionRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Locations);
        regionRecyclerView.setLayoutManager(mLayoutManager);
        relativeLayoutBottom = view.findViewById(R.id.rlBottom);
        buttonDone = view.findViewById(R.id.button_Done);
        txt_recent_transact = view.findViewById(R.id.txt_recent_transact);

        buttonDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Appends the argument list to the list returned by the adapter, so an entry can
                // appear twice before the dedup step.
                ArrayList<Deatils_Assigment_Cascading_Model> tempList = genericRegionListAdapter.getOriginalArrayList();
                tempList.addAll(regionDetailArrayList);
                // Drop duplicates by key, keeping insertion order
                Map<Integer, Deatils_Assigment_Cascading_Model> map = new LinkedHashMap<>();
                // With adapter keys 3 and 5 followed by argument keys 5 and 7, the map holds 3, 5,
                // 7; key 5 keeps its first position but holds the later, argument-list entry.
                for (Deatils_Assigment_Cascading_Model e : tempList) {
                    map.put(e.getKey(), e);
                }
                // Rewrites the list object returned by getOriginalArrayList in place with the
                // deduplicated entries.
                tempList.clear();
                tempList.addAll(map.values());
                // Builds fresh models that carry only check, value, key and filter array, one per
                // checked entry, in map order.
                ArrayList<Deatils_Assigment_Cascading_Model> tempList2 = new ArrayList<>();
                for (int i = 0; i < tempList.size(); i++) {
                    if (tempList.get(i).isCheck()) {
                        Deatils_Assigment_Cascading_Model p = new Deatils_Assigment_Cascading_Model();
                        p.setCheck(true);
                        p.setValue(tempList.get(i).getValue());
                        p.setKey(tempList.get(i).getKey());
                        p.setFilterArray(tempList.get(i).getFilterArray());
                        tempList2.add(p);
                    }
                }
                // With zero checked entries, nothing is sent and the sheet stays open with a
                // toast.
                if (tempList2.size() > 0) {
                    Intent intent = new Intent();
                    intent.putExtra("multiValue", true);
                    intent.putExtra("Object_List", tempList2);

                    // Expects the sheet to be shown from a parent fragment. It delivers the list
                    // by calling the parent's onActivityResult directly with 104 as both request
                    // and result code.
                    getParentFragment().onActivityResult(104, 104, intent);

                    // The keyboard is hidden while the search field's window token is still valid,
                    // before dismiss tears the view down.
                    inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
                    dismiss();
                } else {
                    new GlobalToast().showToastMessage(getActivity(), " Region is mandatory field.");
                }
            }
        });

        arguments = getArguments();
        if (null != arguments) {
            // "doShowCheckbox" is checked only for presence; its value is never read. Without it
            // there is no adapter and the bottom bar keeps its layout visibility.
            if (arguments.containsKey("doShowCheckbox")) {
                if (arguments.containsKey("list_Object")) {
                    regionDetailArrayList = (ArrayList<Deatils_Assigment_Cascading_Model>) arguments.getSerializable("list_Object");
                }
                genericRegionListAdapter = new AssigmentDetailsAdaptor(getActivity(), regionDetailArrayList, this, true);
                relativeLayoutBottom.setVisibility(View.VISIBLE);
            }
        }
        regionRecyclerView.setAdapter(genericRegionListAdapter);

        addTextListener();
        // Keeps the keyboard closed when the sheet opens even though the search box is present.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        // globalTheme returns a colour string that applyTheme passes to Color.parseColor.
        colorTheme= spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        return view;
    }

    public void applyTheme(String colorTheme) {
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException for anything else, so every call here relies on a valid theme
        // string.
        txt_recent_transact.setTextColor(Color.parseColor(colorTheme));
        Drawable drawable = DrawableCompat.wrap(getResources().getDrawable(R.drawable.ic_search_blue));
        DrawableCompat.setTint(drawable, Color.parseColor(colorTheme));
        DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_OVER);
        // setCompoundDrawableTintList exists only from API 23, so older devices keep the search
        // icon's own colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            editTextSearchView.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        }
        buttonDone.setBackgroundColor(Color.parseColor(colorTheme));

    }

    public void addTextListener() {
        editTextSearchView.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable editable) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each text change reruns the adapter's filter with the full current query, so
                // deleting characters widens the list again.
                genericRegionListAdapter.getFilter().filter(s.toString());
            }
        });
    }

    @Override
    public void onRecyclerItemClicked(int position, String id, String name) {
    }

}
