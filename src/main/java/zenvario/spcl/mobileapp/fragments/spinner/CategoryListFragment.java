/*
 * Shows every stored category in an expanded bottom sheet, sorted by name without regard to case
 * and searchable through the adapter's filter. onCreateView loads the categories from the
 * database, sorts them and builds the adapter. It then fills the heading from the title argument
 * and tints the sheet with the app's global theme colour. Tapping a row sends the id and name of
 * the category at that position to the target fragment's onActivityResult with result code 106,
 * then hides the keyboard and closes the sheet. The cancel icon only closes the sheet.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.GenericCategoryAdapter;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.CategoryDetail;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/*
 * Category List Fragment will show All category Names
 * You can search categories also
 *
 */
public class CategoryListFragment extends BottomSheetDialogFragment implements View.OnClickListener, OnRecylerViewClickable {

    private static final String TAG = "CategoryListFragment";
    private Context context = getActivity();
    InputMethodManager inputManager;
    private View view;
    private TextView textViewTitle;
    private ImageView imageViewCancel;
    private EditText editTextSearchView;
    private RecyclerView regionRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;

    private GenericCategoryAdapter genericCategoryAdapter;
    private ArrayList<CategoryDetail> categoryList = new ArrayList<>();

    //DB
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private TextView txt_recent_transact;
    private String colorTheme;
    private SPCL_UniversalFunctions spcl_universalFunctions;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Replaces the field's value with the attached context, which the layout manager and
        // adapter receive in onCreateView.
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog style has to be set before the dialog is created, which is why it is set in
        // onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);

    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When shown, the sheet is set to the fully expanded state so it opens at full height.
        // design_bottom_sheet is the Material library's id for the sheet container.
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
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        inputManager = (InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        categoryList = (ArrayList<CategoryDetail>) spcl_databaseHandler.getAllCategory();
        imageViewCancel = (ImageView) view.findViewById(R.id.imageView_Cancel);
        txt_recent_transact = (TextView) view.findViewById(R.id.txt_recent_transact);
        imageViewCancel.setOnClickListener(this);
        editTextSearchView = (EditText) view.findViewById(R.id.search);
        editTextSearchView.setHint("Search");

        mLayoutManager = new LinearLayoutManager(context);
        regionRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Locations);
        regionRecyclerView.setLayoutManager(mLayoutManager);
        // The comparator orders names Z to A ignoring case, and the reverse then flips them to A
        // to Z. Example: apple, Banana, cherry sorts to cherry, Banana, apple and ends as apple,
        // Banana, cherry. Names equal except for case keep their order through the stable sort, so
        // the reverse puts them in the opposite order. A null name throws here.
        Collections.sort(categoryList, new Comparator<CategoryDetail>() {
            @Override
            public int compare(CategoryDetail lhs, CategoryDetail rhs) {
                return rhs.getCategoryName().compareToIgnoreCase(lhs.getCategoryName());
            }
        });
        Collections.reverse(categoryList);
        genericCategoryAdapter = new GenericCategoryAdapter(context, categoryList, this, false);
        regionRecyclerView.setAdapter(genericCategoryAdapter);
        // The caller must pass an arguments bundle. A title in it replaces the heading text;
        // without one, the layout's text stays.
        Bundle bundle = getArguments();
        if (bundle.containsKey("title")) {
            txt_recent_transact.setText(bundle.getString("title"));
        }

        addTextListener();
        getDialog().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        return view;
    }

    public void addTextListener() {
        editTextSearchView.addTextChangedListener(new TextWatcher() {

            // Each text change filters the adapter with the full current text.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // filter your list from your input
                genericCategoryAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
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
     * Reads the category at pos from the fragment's own sorted list instead of using the name and
     * id passed in. Result code 106 marks the category pick for the target fragment, which must be
     * set.
     */
    @Override
    public void onRecyclerItemClicked(int pos, String name, String id) {
        Intent intent = new Intent();
        intent.putExtra("categoryID", categoryList.get(pos).getCategoryID());
        intent.putExtra("categoryName", categoryList.get(pos).getCategoryName());
        getTargetFragment().onActivityResult(getTargetRequestCode(), 106, intent);
        inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
        dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Colours the toolbar, the search field's compound drawables and the heading with the theme
     * colour. Color.parseColor throws IllegalArgumentException if the global theme string is not a
     * colour it can parse, such as a #RRGGBB value.
     */
    public void applyTheme(String colorTheme) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);
        Drawable locationIcon = getResources().getDrawable(R.drawable.ic_search_blue);
        Drawable wrapLocationIcon = DrawableCompat.wrap(locationIcon);
        DrawableCompat.setTint(wrapLocationIcon, Color.parseColor(colorTheme));
        DrawableCompat.setTintMode(wrapLocationIcon, PorterDuff.Mode.SRC_OVER);
        editTextSearchView.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        txt_recent_transact.setTextColor(Color.parseColor(colorTheme));
    }
}
