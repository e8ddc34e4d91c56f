/*
 * Shows a searchable single-choice list of levels in a bottom sheet and hands the tapped level
 * back to the parent fragment. Levels come from the "list_Level" argument, and the adapter is
 * built only when "doShowCheckbox" is also present. The adapter receives this sheet as its click
 * listener. In onRecyclerItemClicked, the row position indexes listLevel, and the chosen level is
 * delivered through the parent fragment's onActivityResult with Constants.REGION_KEY before the
 * keyboard is hidden and the sheet is dismissed. onCreate fixes the style and font theme, and
 * onCreateView then wires the views, the search filter and the color theme in that order.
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
import zenvario.spcl.mobileapp.adapter.action.Level_list_Adaptor;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.Level_Data;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class Project_Level_Bottomsheet extends BottomSheetDialogFragment implements OnRecylerViewClickable {
    private static final String TAG = "Search_Region_List_Fragment";

    private Context context;
    private View view;

    private ImageView imageViewCancel, imageView_SPCL_SPACE_LOGO;
    private EditText editTextSearchView;
    /**
     * Starts empty and is replaced by the argument list when "list_Level" is given. Click
     * positions index into this list.
     */
    private ArrayList<Level_Data> listLevel = new ArrayList<>();

    private RelativeLayout relativeLayoutBottom;

    private RecyclerView regionRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;

    private Level_list_Adaptor genericRegionListAdapter;

    private Bundle arguments;

    private Button buttonDone;
    String colorTheme;
    private InputMethodManager inputManager;
    SPCL_UniversalFunctions spcl_universalFunctions;
    private TextView txt_recent_transact;

    public Project_Level_Bottomsheet() {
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
        // The font theme and sheet style are set here, before the dialog is created, which is when
        // DialogFragment applies the style.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set before the first show so the sheet expands as soon as the dialog appears.
        // design_bottom_sheet is the material dialog's sheet container.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Open the sheet fully expanded once it is shown
                BottomSheetDialog d = (BottomSheetDialog) dialog;
                FrameLayout bottomSheet = (FrameLayout) d.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        view = inflater.inflate(R.layout.project_level_bottomsheet, container, false);
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());

        editTextSearchView = (EditText) view.findViewById(R.id.search);
        txt_recent_transact = (TextView) view.findViewById(R.id.txt_recent_transact);

        mLayoutManager = new LinearLayoutManager(context);
        regionRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Locations);
        regionRecyclerView.setLayoutManager(mLayoutManager);
        relativeLayoutBottom = (RelativeLayout) view.findViewById(R.id.rlBottom);

        // When "doShowCheckbox" is absent, no adapter is built and the list shows nothing, even if
        // "list_Level" is present.
        arguments = this.getArguments();
        if (arguments != null) {
            if (arguments.containsKey("doShowCheckbox")) {
                if (arguments.containsKey("list_Level")) {
                    listLevel = (ArrayList<Level_Data>) arguments.getSerializable("list_Level");
                }
                genericRegionListAdapter = new Level_list_Adaptor(getActivity(), listLevel, Project_Level_Bottomsheet.this, false);
            }
        }
        regionRecyclerView.setAdapter(genericRegionListAdapter);
        addTextListener();
        // Keeps the keyboard from opening when the sheet appears.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // The theme is applied after all views are found, because applyTheme changes
        // txt_recent_transact and the search box.
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        return view;
    }

    public void applyTheme(String color) {
        txt_recent_transact.setTextColor(Color.parseColor(color));
        Drawable drawable = getResources().getDrawable(R.drawable.ic_search_blue);
        drawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(drawable, Color.parseColor(color));
        DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_OVER);

        // The compound drawable tint call exists only from API 23, so older devices keep the
        // icon's default tint.
        if (Build.VERSION.SDK_INT >= 23) {
            editTextSearchView.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(color)));
        }
    }

    public void addTextListener() {
        editTextSearchView.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on every keystroke using the full text currently in the box.
                genericRegionListAdapter.getFilter().filter(s.toString());
            }
        });
    }

    @Override
    public void onRecyclerItemClicked(int position, String listName, String sideBarText) {

        // The tapped position is used directly as an index into listLevel; for example, position 0
        // returns the first level passed in.
        Intent intent = new Intent();
        intent.putExtra("Level_Object", listLevel.get(position));
        // Constants.REGION_KEY serves as both the request and result code. The parent fragment is
        // called directly, so the sheet must have one.
        getParentFragment().onActivityResult(Constants.REGION_KEY,Constants.REGION_KEY, intent);
        // The keyboard is hidden while the search box still has a window token, and only then is
        // the sheet dismissed.
        inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
        this.dismiss();
    }
}
