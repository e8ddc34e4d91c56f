/*
 * Shows a bottom sheet with a searchable list of Details_Dropdown items taken from the "listData"
 * argument, and opens it fully expanded. onCreate applies the font theme and the bottom sheet
 * style before the dialog is built. onCreateView installs a show listener that expands the sheet,
 * then fills the fragment's own list from the arguments and picks the adapter mode. With
 * "doShowCheckbox" present the adapter shows checkboxes and the Done bar is visible; otherwise the
 * title and hint come from the "title" and "hint" arguments and the bottom bar is hidden. Typing
 * filters the adapter, and the cancel icon dismisses the sheet.
 */
package zenvario.spcl.mobileapp.fragments.action.dropdowns;

import android.content.Context;
import android.content.DialogInterface;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.rey.material.widget.Button;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.adapter.action.GenericUpdateListAdaptor;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Details_Dropdown;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

/**
 * This class is used to get generic drop down.
 */
public class GenericUpdateListDorpDowns extends BottomSheetDialogFragment implements View.OnClickListener, OnRecylerViewClickable {

    private static final String TAG = "Search_HSTTrainingTypeListFragment";
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private RecyclerView.LayoutManager mLayoutManager;
    private InputMethodManager inputManager;
    private RecyclerView regionRecyclerView;
    private GenericUpdateListAdaptor genericHSTTypeListAdapter;
    private EditText editTextSearchView;
    private Bundle arguments;
    private TextView textViewTitle, txt_recent_transact;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private Button buttonDone;
    /**
     * Replaced in onAttach with the attaching context, which the layout manager and the adapter
     * later receive.
     */
    private Context context = getActivity();
    private String colorTheme;
    private RelativeLayout relativeLayoutBottom;
    /**
     * The fragment's own list. Items from "listData" are added to it, so the adapter is given this
     * list rather than the argument list itself.
     */
    private ArrayList<Details_Dropdown> trainingTypeList = new ArrayList<>();
    private ImageView imageViewCancel, imageView_SPCL_SPACE_LOGO;
    private View view;
    private CardView cd_signin_card;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, which happens after onCreate, so the
        // BottomSheetDialog style is set here.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Once the sheet is shown, its internal design_bottom_sheet view is looked up and forced
        // to STATE_EXPANDED. A long list then opens at full height instead of the collapsed peek
        // height.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
                View bottomSheetInternal = d.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheetInternal).setState(BottomSheetBehavior.STATE_EXPANDED);

            }
        });
        view = inflater.inflate(R.layout.spinner_fragment_list_screen, container, false);
        txt_recent_transact = view.findViewById(R.id.txt_recent_transact);
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        // A fresh SPCL_UniversalFunctions replaces the one built in onCreate, and this new
        // instance supplies globalTheme below.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        cd_signin_card = (CardView) view.findViewById(R.id.cd_signin_card);
        cd_signin_card.setVisibility(View.GONE);
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imageView_SPCL_SPACE_LOGO = view.findViewById(R.id.imageView_SPCL_SPACE_LOGO);
        imageView_SPCL_SPACE_LOGO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((AppBaseActivity) getActivity()).clickHomePage();
            }
        });
        // The title is the same view as txt_recent_transact, so the text colour set in applyTheme
        // also colours the title.
        textViewTitle = (TextView) view.findViewById(R.id.txt_recent_transact);
        imageViewCancel = (ImageView) view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);
        editTextSearchView = (EditText) view.findViewById(R.id.search);
        mLayoutManager = new LinearLayoutManager(context);
        regionRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Locations);
        regionRecyclerView.setLayoutManager(mLayoutManager);
        relativeLayoutBottom = (RelativeLayout) view.findViewById(R.id.rlBottom);
        buttonDone = view.findViewById(R.id.button_Done);
        buttonDone.setOnClickListener(this);
        arguments = this.getArguments();
        // Checkbox mode copies the items and shows the Done bar. The title and hint keep whatever
        // the layout defines.
        if (null != arguments && arguments.containsKey("doShowCheckbox")) {
            if (arguments.getSerializable("listData") != null) {
                ArrayList<Details_Dropdown> filterList = (ArrayList<Details_Dropdown>) arguments.getSerializable("listData");
                trainingTypeList.addAll(filterList);
            }
            genericHSTTypeListAdapter = new GenericUpdateListAdaptor(context, trainingTypeList, this, true);
            relativeLayoutBottom.setVisibility(View.VISIBLE);

        } else {
            // This branch reads the arguments without a null check, so the fragment must always be
            // given a bundle. That bundle should carry "title" and "hint" for the header and the
            // search field.
            if (arguments.getSerializable("listData") != null) {
                ArrayList<Details_Dropdown> filterList = (ArrayList<Details_Dropdown>) arguments.getSerializable("listData");
                trainingTypeList.addAll(filterList);
            }
            textViewTitle.setText(arguments.getString("title"));
            editTextSearchView.setHint(arguments.getString("hint"));
            // Single-select mode: the adapter gets no checkboxes and the bottom bar is removed
            // from layout.
            genericHSTTypeListAdapter = new GenericUpdateListAdaptor(context, trainingTypeList, this, false);
            relativeLayoutBottom.setVisibility(View.GONE);
        }
        regionRecyclerView.setAdapter(genericHSTTypeListAdapter);
        addTextListener();
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        return view;

    }

    /**
     * This method is used to add the  TextChangeListener inside the search view.
     */
    public void addTextListener() {

        editTextSearchView.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Each change sends the full current text to the filter of the adapter built over
                // trainingTypeList.
                genericHSTTypeListAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });


    }

    @Override
    public void onRecyclerItemClicked(int position, String regionName, String regionId) {

    }

    @Override
    public void onClick(View v) {
        // Only the cancel icon dismisses the sheet; every other view id reaches the default
        // branch.
        switch (v.getId()) {

            case R.id.imageView_Cancel:
                dismiss();
                break;

            default:
                break;
        }
    }

    @Override
    public void onResume() {
        // Unlike the dialog dropdowns, no window resizing happens here. The sheet's size comes
        // from its style and from the expand step in the show listener.
        super.onResume();
    }



    private void conditionCheck() {

    }

    private void applyTheme(String colorTheme) {
        // Colours the toolbar and the title with the theme colour. Color.parseColor throws
        // IllegalArgumentException if the string is not a valid colour.
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);
        txt_recent_transact.setTextColor(Color.parseColor(colorTheme));
        Drawable imgEmail = getResources().getDrawable(R.drawable.ic_search_blue);
        imgEmail = DrawableCompat.wrap(imgEmail);
        DrawableCompat.setTint(imgEmail, Color.parseColor(colorTheme));
        DrawableCompat.setTintMode(imgEmail, PorterDuff.Mode.SRC_OVER);
        // The search field's compound-drawable tint can only be set from API 23 (M).
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            editTextSearchView.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        }
    }
}
