/*
 * Shows a full-height bottom sheet of cascading assignment entries with checkboxes, a search box
 * and a select-all box, and returns the checked entries' keys to the fragment that opened it.
 * onCreateView reads the list and a JSON array of already-chosen keys from the arguments, marks
 * matching rows checked, and gives the adapter that same list object. The adapter, the select-all
 * box and the Done handler therefore all read and write the check flags of one shared list. Done
 * turns the checked keys into a JSON string and delivers it through the target fragment's
 * onActivityResult. Done, cancel and onStop each set Constants.CLICK_ON_ADD_MEMBER to true.
 */
package zenvario.spcl.mobileapp.fragments.dms.create.sharewith;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.adapter.action.AssigmentDetailsAdaptor;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.Deatils_Assigment_Cascading_Model;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class Mass_List extends BottomSheetDialogFragment implements View.OnClickListener, OnRecylerViewClickable {

    private static final String TAG = "ActionByListFragment";
    private View view;
    private ProgressBar progressBar;
    private EditText editTextSearchView;
    private RecyclerView regionRecyclerView;
    private AssigmentDetailsAdaptor genericActionByListAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Rows shown in the sheet, replaced by the "List" argument in onCreateView; each entry's check
     * flag is the selection state that Done reads.
     */
    private ArrayList<Deatils_Assigment_Cascading_Model> actionByDetailArrayList = new ArrayList<>();
    private Context context = getActivity();
    private String departmentName = "";
    private String projectID = "";
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private ImageView imageViewCancel, imageView_SPCL_SPACE_LOGO;
    private InputMethodManager inputManager;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private String colorTheme;
    private Button button_Done;
    private TextView textViewTitle;
    private CheckBox check_Selectall;
    private RelativeLayout rlBottom;
    private LinearLayout lltopSelect;
    /**
     * Keys that arrive already chosen, parsed from the "SelectedValue" argument; its entries are
     * read as integers.
     */
    private JSONArray array_Selected;
    /**
     * Stays false in the shown code, so the loader shown during setup is always hidden again
     * before onCreateView returns.
     */
    private boolean progressCheck = false;
    /**
     * Only ever 0 here, so the select-all box starts checked only when the list is empty.
     */
    private int check = 0;

    /**
     * Fonts are themed before super.onCreate; setStyle applies the bottom-sheet style and has to
     * run before the dialog is built, which happens after onCreate.
     */
    public void onCreate(Bundle savedInstanceState) {

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @SuppressWarnings("ConstantConditions")
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Once the dialog is on screen, forces the sheet fully open so the list opens at full
        // height rather than peeking.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog d = (BottomSheetDialog) dialog;
                View bottomSheet = d.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        view = inflater.inflate(R.layout.dms_select_all_spinner, container, false);
        // Removes the dialog's title bar; a window feature must be requested before the dialog's
        // content is set, which the fragment does only after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        progressBar = view.findViewById(R.id.progressbar);
        spcl_universalFunctions = new SPCL_UniversalFunctions();
        spcl_universalFunctions.showSpaceLoader(getContext());
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        imageView_SPCL_SPACE_LOGO = view.findViewById(R.id.imageView_SPCL_SPACE_LOGO);

        imageView_SPCL_SPACE_LOGO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AppBaseActivity) getActivity()).clickHomePage();
            }
        });

        Bundle bundle = getArguments();

        if (bundle != null) {
            try {
                // Both argument reads share one try, and this parse runs first: if the
                // "SelectedValue" text fails to parse, "List" is never read and the sheet shows
                // the empty default list.
                array_Selected = new JSONArray(bundle.getString("SelectedValue"));
                actionByDetailArrayList = (ArrayList<Deatils_Assigment_Cascading_Model>) bundle.getSerializable("List");

                if (array_Selected != null) {
                    // Every chosen key is compared with every row, and a row whose key equals that
                    // number is checked. For example, SelectedValue "[4,9]" with rows keyed 2, 4
                    // and 9 checks the second and third rows. A non-numeric entry throws only for
                    // that pair, and the scan goes on.
                    for (int i = 0; i < array_Selected.length(); i++) {
                        for (int j = 0; j < actionByDetailArrayList.size(); j++) {
                            try {
                                if (actionByDetailArrayList.get(j).getKey() == array_Selected.getInt(i)) {
                                    if (!actionByDetailArrayList.get(j).isCheck()) {
                                        actionByDetailArrayList.get(j).setCheck(true);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        textViewTitle = view.findViewById(R.id.txt_recent_transact);
        editTextSearchView = view.findViewById(R.id.search);
        // A caller-supplied title replaces both defaults; the hint argument is used only when a
        // title is also given.
        if (bundle != null && bundle.containsKey("title")) {
            textViewTitle.setText(bundle.getString("title"));
            if (bundle.containsKey("hint"))
                editTextSearchView.setHint(bundle.getString("hint"));
        } else {
            textViewTitle.setText(getResources().getString(R.string.action_by_list_screen_name));
            editTextSearchView.setHint(getString(R.string.action_by_search_hint));
        }
        imageViewCancel = view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);
        mLayoutManager = new LinearLayoutManager(context);
        regionRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Locations);
        regionRecyclerView.setLayoutManager(mLayoutManager);
        // The adapter gets the same list instance, so check changes made through it are what
        // select-all overwrites and what Done later reads.
        genericActionByListAdapter = new AssigmentDetailsAdaptor(context, actionByDetailArrayList, Mass_List.this, true);
        regionRecyclerView.setAdapter(genericActionByListAdapter);
        addTextListener();
        // Keeps the keyboard hidden when the sheet opens, even though the layout has a search box.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        if (!progressCheck) {
            spcl_universalFunctions.hideSpaceLoader(getContext());
        }

        rlBottom = view.findViewById(R.id.rlBottom);
        rlBottom.setVisibility(View.VISIBLE);
        button_Done = view.findViewById(R.id.button_Done);
        button_Done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the result from every checked row, in list order. For example, rows keyed
                // 3, 5 and 7 with 3 and 7 checked give "[3,7]", and with none checked the result
                // is "[]".
                JSONArray jsonArray = new JSONArray();
                for (int i = 0; i < actionByDetailArrayList.size(); i++) {
                    if (actionByDetailArrayList.get(i).isCheck()) {
                        jsonArray.put(actionByDetailArrayList.get(i).getKey());
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("Key", jsonArray.toString());
                // The result goes straight to the target fragment with its request code and
                // Constants.ACTION_BY_KEY as the result code, so the opener must have set a target
                // fragment.
                getTargetFragment().onActivityResult(getTargetRequestCode(), Constants.ACTION_BY_KEY, intent);
                inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
                Constants.CLICK_ON_ADD_MEMBER = true;
                dismiss();
            }
        });

        check_Selectall = view.findViewById(R.id.check_Selectall);

        if (check == actionByDetailArrayList.size()) {
            check_Selectall.setChecked(true);
        }

        check_Selectall.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Sets or clears every row, including rows hidden by the search filter, then
                // redraws the whole list.
                if (isChecked) {
                    for (int i = 0; i < actionByDetailArrayList.size(); i++) {
                        actionByDetailArrayList.get(i).setCheck(true);
                    }
                } else {
                    for (int i = 0; i < actionByDetailArrayList.size(); i++) {
                        actionByDetailArrayList.get(i).setCheck(false);
                    }
                }
                genericActionByListAdapter.notifyDataSetChanged();
            }
        });

        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);

        return view;
    }

    /**
     * Add text listener.
     */
    public void addTextListener() {
        editTextSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence query, int start, int before, int count) {
                // Each text change re-filters the adapter with the whole current text; how rows
                // match is decided inside the adapter.
                genericActionByListAdapter.getFilter().filter(query.toString());
                int textlength = query.toString().length();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * On click.
     *
     * @param view the view
     */
    public void onClick(View view) {
        // Cancel closes the sheet without sending any result to the target fragment.
        int id = view.getId();
        if (id == R.id.imageView_Cancel) {
            dismiss();
            Constants.CLICK_ON_ADD_MEMBER = true;
        }
    }

    public void onRecyclerItemClicked(int position, String name, String id) {

    }



    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Setting the flag here covers every way the sheet can stop, such as a back press or an
        // outside tap, not only Done and cancel.
        Constants.CLICK_ON_ADD_MEMBER = true;

    }

    /**
     * Apply theme.
     *
     * @param themeName the theme name
     */
    public void applyTheme(String themeName) {
        // themeName must be a colour string that Color.parseColor accepts, such as "#1E88E5";
        // otherwise parseColor throws IllegalArgumentException and view setup fails.
        spcl_universalFunctions.toolBarBgColor(getActivity(), themeName);
        textViewTitle.setTextColor(Color.parseColor(themeName));
        button_Done.setBackgroundColor(Color.parseColor(themeName));

        Drawable unwrappedDrawable = VectorDrawableCompat.create(getResources(), R.drawable.ic_search_blue, null);
        Drawable wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable);
        DrawableCompat.setTint(wrappedDrawable, Color.parseColor(Constants.COLOR_HASH_CODE));
        // The compound-drawable tint call exists only from API 23, so on older devices the search
        // icon keeps its own colours.
        if (Build.VERSION.SDK_INT >= 23) {
            editTextSearchView.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(themeName)));
        }


    }


}
