/*
 * Shows a full-height bottom sheet with a checkbox list of Deatils_Assigment_Cascading_Model
 * items, a search box that filters it, and a Done button that returns the checked items.
 * onCreateView reads the list, title and search hint from the fragment arguments, builds the
 * adapter in checkbox mode and applies the theme color to the views. Typing filters the adapter.
 * Done merges the adapter's original list with the passed-in list, drops duplicate keys, copies
 * each checked item into a new model, and hands the copies to the target fragment's
 * onActivityResult with result code 105 before dismissing. The caller must set the target fragment
 * and request code, since Done reads them back.
 */
package zenvario.spcl.mobileapp.fragments.dms.create.cascading_dilaog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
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
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class List_Others extends BottomSheetDialogFragment implements View.OnClickListener, OnRecylerViewClickable {

    private static final String TAG = "Search_Region_List_Fragment";
    private ImageView imageViewCancel, imageView_SPCL_SPACE_LOGO;
    private EditText editTextSearchView;
    private RecyclerView regionRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    private AssigmentDetailsAdaptor genericRegionListAdapter;
    private TextView textViewTitle;
    private View view;
    private Context context = getActivity();
    /**
     * Starts empty so the adapter still receives a list when the arguments carry no list_Object
     * entry.
     */
    private ArrayList<Deatils_Assigment_Cascading_Model> regionDetailArrayList = new ArrayList<>();
    private Bundle arguments;
    private InputMethodManager inputManager;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;
    private Button buttonDone;
    private RelativeLayout relativeLayoutBottom;
    private SPCL_DatabaseHandler spcl_databaseHandler;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Runs once the dialog is shown, when the Material bottom sheet container exists, and
        // forces it to STATE_EXPANDED so the list opens at full height instead of the collapsed
        // peek height.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog d = (BottomSheetDialog) dialog;

                View bottomSheet = d.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });


        view = inflater.inflate(R.layout.spinner_fragment_list_screen, container, false);
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        // Removes the title bar from the dialog's window so only the inflated layout is shown.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        textViewTitle = (TextView) view.findViewById(R.id.txt_recent_transact);

        imageViewCancel = (ImageView) view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);

        editTextSearchView = (EditText) view.findViewById(R.id.search);
        editTextSearchView.setInputType(InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS);

        mLayoutManager = new LinearLayoutManager(context);
        regionRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Locations);
        regionRecyclerView.setLayoutManager(mLayoutManager);
        relativeLayoutBottom = (RelativeLayout) view.findViewById(R.id.rlBottom);
        buttonDone = (Button) view.findViewById(R.id.button_Done);
        buttonDone.setOnClickListener(this);

        imageView_SPCL_SPACE_LOGO = (ImageView) view.findViewById(R.id.imageView_SPCL_SPACE_LOGO);
        // Tapping the logo hands navigation to the host activity, which must be an AppBaseActivity
        // or the cast throws ClassCastException.
        imageView_SPCL_SPACE_LOGO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppBaseActivity appBaseActivity = (AppBaseActivity) getActivity();
                appBaseActivity.clickHomePage();
            }
        });

        arguments = getArguments();

        // Only the presence of doShowCheckbox is checked, not its value. It turns on checkbox mode
        // (the adapter's last argument) and shows the bottom bar that holds Done. list_Object must
        // be a serializable ArrayList of the model, and Title and Hint are read only when that
        // list is present.
        if (arguments != null) {
            if (arguments.containsKey("doShowCheckbox")) {
                if (arguments.containsKey("list_Object")) {
                    regionDetailArrayList = (ArrayList<Deatils_Assigment_Cascading_Model>) arguments.getSerializable("list_Object");
                    textViewTitle.setText(arguments.getString("Title"));
                    editTextSearchView.setHint(arguments.getString("Hint"));
                }
                genericRegionListAdapter = new AssigmentDetailsAdaptor(getActivity(), regionDetailArrayList, this, true);
                relativeLayoutBottom.setVisibility(View.VISIBLE);
            }
        }
        regionRecyclerView.setAdapter(genericRegionListAdapter);
        addTextListener();
        // Keeps the keyboard hidden when the sheet opens, so the list is visible until the user
        // taps the search box.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // apply theme
        colorTheme = spcl_universalFunctions.globalTheme();
        // The theme string goes through Color.parseColor in applyTheme, which throws
        // IllegalArgumentException if it is not a recognized color.
        applyTheme(colorTheme);
        return view;
    }

    /**
     * Each text change passes the whole current query to the adapter's Filter, which filters
     * asynchronously and publishes the results back to the list. Clearing the box sends an empty
     * query down the same path.
     */
    public void addTextListener() {
        editTextSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                genericRegionListAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageView_Cancel:
                dismiss();
                break;
            case R.id.button_Done:
                // Worked example: if the adapter's list holds A (key 1) and B (key 2) and the
                // passed list holds A2 (key 1), the map ends as key 1 → A2, key 2 → B. A repeated
                // key keeps its first position, but the last object put under it wins. The
                // returned list is then cleared and refilled in place with that result.
                ArrayList<Deatils_Assigment_Cascading_Model> listHobbies = genericRegionListAdapter.getOriginalArrayList();
                listHobbies.addAll(regionDetailArrayList);
                // remove entries with duplicate keys, keeping insertion order
                Map<Object, Deatils_Assigment_Cascading_Model> map = new LinkedHashMap<>();
                for (Deatils_Assigment_Cascading_Model d : listHobbies)
                    map.put(d.getKey(), d);

                listHobbies.clear();
                listHobbies.addAll(map.values());

                // Only checked items are returned. Each is a fresh model carrying check, value,
                // key and filter array, so the receiver gets new objects rather than the ones
                // shown in this sheet.
                ArrayList<Deatils_Assigment_Cascading_Model> arr_list = new ArrayList<>();
                for (int i = 0; i < listHobbies.size(); i++) {
                    if (listHobbies.get(i).isCheck()) {
                        Deatils_Assigment_Cascading_Model model = new Deatils_Assigment_Cascading_Model();
                        model.setCheck(true);
                        model.setValue(listHobbies.get(i).getValue());
                        model.setKey(listHobbies.get(i).getKey());
                        model.setFilterArray(listHobbies.get(i).getFilterArray());
                        arr_list.add(model);
                    }
                }

                // multiValue marks that Object_List holds a list. Result code 105 and the request
                // code from setTargetFragment let the target fragment tell this result apart. An
                // empty selection is still delivered here.
                Intent intent = new Intent();
                intent.putExtra("multiValue", true);
                intent.putExtra("Object_List", arr_list);
                getTargetFragment().onActivityResult(getTargetRequestCode(), 105, intent);
                // Hides the keyboard before dismissing so it does not stay open over the calling
                // screen.
                inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
                dismiss();
                break;
        }
    }


    /**
     * Required by the listener interface. Selection is read from each model's check flag when Done
     * is pressed, so single clicks need no handling.
     */
    @Override
    public void onRecyclerItemClicked(int position, String key, String value) {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Colors the title, the search box's compound drawables and the Done button with the same
     * parsed theme color.
     */
    public void applyTheme(String themeColor) {
        textViewTitle.setTextColor(Color.parseColor(themeColor));
        Drawable drawable = DrawableCompat.wrap(getResources().getDrawable(R.drawable.ic_search_blue));
        DrawableCompat.setTint(drawable, Color.parseColor(themeColor));
        DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_OVER);
        editTextSearchView.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(themeColor)));
        buttonDone.setBackgroundColor(Color.parseColor(themeColor));
    }


}
