/*
 * Shows a full-height bottom sheet listing Details_Dropdown items passed under listData, with a
 * search box that filters the list as the user types. onCreateView binds the views, copies the
 * items into the list backing a GenericUpdateListAdaptor and picks the adapter's mode from the
 * arguments. When doShowCheckbox is present the last adapter argument is true; otherwise it is
 * false, and the title and search hint come from the title and hint arguments. addTextListener
 * feeds each edit to the adapter's Filter, and applyTheme colors the title, search icon and close
 * icon.
 */
package zenvario.spcl.mobileapp.fragments.action.issue.update;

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
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.rey.material.widget.Button;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.action.GenericUpdateListAdaptor;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Details_Dropdown;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class Update_Action_By_BottomSheet  extends BottomSheetDialogFragment implements OnRecylerViewClickable
{
    private static final String TAG = "Search_HSTTrainingTypeListFragment";
    private GenericUpdateListAdaptor genericHSTTypeListAdapter;
    private ArrayList<Details_Dropdown> trainingTypeList = new ArrayList<Details_Dropdown>();
    private RelativeLayout rlSearch, relativeLayoutBottom;
    private EditText editTextSearchView;
    private Button buttonDone;
    private RecyclerView.LayoutManager mLayoutManager;
    private ImageView imageViewCancel, imageView_SPCL_SPACE_LOGO ,img_Back;
    private ProgressBar progressbar;
    private View view;
    private Context context = getActivity();
    private Bundle arguments;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private RecyclerView regionRecyclerView;
    private TextView textViewTitle;
    private InputMethodManager inputManager;
    SPCL_UniversalFunctions spcl_universalFunctions;
    String colorTheme;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The attached context replaces the value captured when the field was initialised;
        // onCreateView and applyTheme use it for the layout manager, the adapter and the drawable
        // lookup.
        this.context=context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        super.onCreate(savedInstanceState);
        // setStyle has to run in onCreate, before the dialog is built, for the BottomSheetDialog
        // style to take effect.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Once the dialog is shown, its design_bottom_sheet container is switched to
        // STATE_EXPANDED, so the sheet opens at full height rather than at its collapsed peek
        // height.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {

                BottomSheetDialog d = (BottomSheetDialog) dialog;
                FrameLayout bottomSheet = (FrameLayout) d.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        view = inflater.inflate(R.layout.update_action_by_bottomsheet, container, false);
        // Removes the dialog's title bar so only the inflated layout is shown.
        getDialog().getWindow().requestFeature(getDialog().getWindow().FEATURE_NO_TITLE);
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        textViewTitle = view.findViewById(R.id.textView_Screen_Title);


        editTextSearchView = view.findViewById(R.id.search);
        img_Back = view.findViewById(R.id.img_Back);


        mLayoutManager = new LinearLayoutManager(context);
        regionRecyclerView = view.findViewById(R.id.recyclerView_Locations);
        regionRecyclerView.setLayoutManager(mLayoutManager);

        arguments = getArguments();
        // The presence of the key alone chooses checkbox mode; its value is never read.
        if (arguments != null && arguments.containsKey("doShowCheckbox")) {
            if (arguments.getSerializable("listData") != null) {
                ArrayList<Details_Dropdown> listData = (ArrayList<Details_Dropdown>) arguments.getSerializable("listData");
                // Items are added to the field list the adapter is built over; with three items in
                // listData, the sheet starts with those three rows.
                trainingTypeList.addAll(listData);
            }
            genericHSTTypeListAdapter = new GenericUpdateListAdaptor(context, trainingTypeList, this, true);
        } else {
            if (arguments.getSerializable("listData") != null) {
                ArrayList<Details_Dropdown> listData = (ArrayList<Details_Dropdown>) arguments.getSerializable("listData");
                trainingTypeList.addAll(listData);
            }
            textViewTitle.setText(arguments.getString("title"));
            editTextSearchView.setHint(arguments.getString("hint"));
            genericHSTTypeListAdapter = new GenericUpdateListAdaptor(context, trainingTypeList, this, false);
        }
        regionRecyclerView.setAdapter(genericHSTTypeListAdapter);
        addTextListener();
        // Keeps the soft keyboard hidden when the sheet opens, even though the search field is
        // present.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // The close icon is hidden; its listener dismisses the sheet only if the icon is later
        // made visible.
        img_Back.setVisibility(View.GONE);
        img_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Update_Action_By_BottomSheet.this.dismiss();
            }
        });

        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        return view;
    }

    public void addTextListener() {
        // query listener ...
        editTextSearchView.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change runs the adapter's filter on the whole current text, so typing ab
                // filters first on a and then on ab. Filter work runs off the main thread, and its
                // results are published back on it.
                genericHSTTypeListAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

        });
    }

    /**
     * The adapter reports clicks here with a position, id and type, and this sheet does nothing
     * with them.
     */
    @Override
    public void onRecyclerItemClicked(int position, String id, String class_type) {

    }

    /**
     * Tints the title, the search field's compound drawables and the close icon with the theme
     * color string; Color.parseColor throws IllegalArgumentException if it cannot parse that
     * string.
     */
    public void applyTheme(String colorTheme){

        textViewTitle.setTextColor(Color.parseColor(colorTheme));

        Drawable drawable = DrawableCompat.wrap(getResources().getDrawable(R.drawable.ic_search_blue));
        DrawableCompat.setTint(drawable, Color.parseColor(colorTheme));
        DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_OVER);
        // setCompoundDrawableTintList exists only from API 23 (M), so on older devices the search
        // icon keeps its own color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            editTextSearchView.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        }

        // VectorDrawableCompat loads the vector icon on every API level; it is wrapped and tinted
        // before being set on the close icon.
        Drawable drawable1 = DrawableCompat.wrap(VectorDrawableCompat.create(context.getResources (), R.drawable.ic_cancel_1, null));
        DrawableCompat.setTint(drawable1, Color.parseColor(colorTheme));
        img_Back.setImageDrawable(drawable1);
    }
}
