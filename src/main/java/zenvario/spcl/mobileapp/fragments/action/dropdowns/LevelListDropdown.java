/*
 * Shows a searchable dialog listing Level_Data entries passed in the arguments bundle, and returns
 * the tapped entry to the fragment that opened it. onCreateView inflates the shared list layout
 * and wires the views in initializeViews. It then builds the adapter from the bundle, hooks the
 * search box to the adapter's filter and applies the theme colour. A tap reaches
 * onRecyclerItemClicked, which puts the chosen item in an Intent, passes it to the target
 * fragment's onActivityResult with Constants.REGION_KEY as the result code, hides the keyboard and
 * closes the dialog.
 */
package zenvario.spcl.mobileapp.fragments.action.dropdowns;

import android.content.Context;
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

import com.rey.material.widget.Button;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.adapter.action.Level_list_Adaptor;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.Level_Data;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class LevelListDropdown extends DialogFragment implements View.OnClickListener, OnRecylerViewClickable {

    private static final String TAG = "Search_Region_List_Fragment";
    private View view;
    private ImageView imageViewCancel, imageView_SPCL_SPACE_LOGO;
    private TextView textViewTitle;
    private RelativeLayout relativeLayoutBottom;
    private RecyclerView regionRecyclerView;
    private EditText editTextSearchView;
    private Button buttonDone;
    private RecyclerView.LayoutManager mLayoutManager;
    private Context context = getActivity();
    /**
     * Starts empty so the adapter still gets a list when the bundle has no "list_Level" entry.
     */
    private ArrayList<Level_Data> listLevel = new ArrayList<>();
    private Bundle arguments;
    private Level_list_Adaptor genericRegionListAdapter;
    private InputMethodManager inputManager;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;
    private TextView txt_recent_transact;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The helper is created first because applyTheme, at the end of this method, reads the
        // theme colour from it.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.spinner_fragment_list_screen, container, false);

        // Removing the title must be requested before the dialog's content view is set, which
        // happens after onCreateView returns; requesting a window feature after content is added
        // throws.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        inputManager = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        initializeViews();

        Bundle arguments = getArguments();
        this.arguments = arguments;
        // The adapter is only built when the bundle carries "doShowCheckbox", and both the
        // RecyclerView and the search listener use genericRegionListAdapter, so callers must
        // include that key.
        if (arguments != null) {
            if (arguments.containsKey("doShowCheckbox")) {

                if (this.arguments.containsKey("list_Level")) {
                    // Unchecked cast: whatever ArrayList was stored under "list_Level" is treated
                    // as a list of Level_Data.
                    listLevel = (ArrayList<Level_Data>) this.arguments.getSerializable("list_Level");
                }
                genericRegionListAdapter = new Level_list_Adaptor(getActivity(), listLevel, this, false);
            }
        }
        regionRecyclerView.setAdapter(genericRegionListAdapter);
        addTextListener();
        // Keeps the keyboard closed when the dialog first appears, even if the search box takes
        // focus.
        getDialog().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);

        return view;
    }

    /**
     * Looks up the views in the inflated layout and sets the title, search hint and click
     * handlers. It must run after view is inflated and before the adapter is attached, because
     * onCreateView uses regionRecyclerView right afterwards.
     */
    private void initializeViews() {

        txt_recent_transact = view.findViewById(R.id.txt_recent_transact);
        textViewTitle = (TextView) view.findViewById(R.id.textView_Screen_Title);
        textViewTitle.setText("Select Level");
        imageViewCancel = (ImageView) view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);
        editTextSearchView = (EditText) view.findViewById(R.id.search);
        editTextSearchView.setHint("Enter level name ");
        mLayoutManager = new LinearLayoutManager(context);
        regionRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Locations);
        regionRecyclerView.setLayoutManager(mLayoutManager);
        relativeLayoutBottom = view.findViewById(R.id.rlBottom);
        buttonDone = view.findViewById(R.id.button_Done);
        buttonDone.setOnClickListener(this);
        imageView_SPCL_SPACE_LOGO = view.findViewById(R.id.imageView_SPCL_SPACE_LOGO);

        // The logo returns to the home page through the host activity, so the host must be an
        // AppBaseActivity or the cast throws.
        imageView_SPCL_SPACE_LOGO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((AppBaseActivity) getActivity()).clickHomePage();
            }
        });

    }


    /**
     * On every change, the whole current text of the search box goes to the adapter's
     * android.widget.Filter, which does its filtering on a worker thread. This includes an empty
     * string after the box is cleared.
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
        // Only the cancel icon is handled here; it closes the dialog without sending any result.
        switch (v.getId()) {
            case R.id.imageView_Cancel:
                dismiss();
                break;
        }
    }

    /**
     * layoutPosition indexes listLevel, the list from the bundle; for example, tapping row 2 sends
     * listLevel.get(2) back under the "Level_Object" extra.
     */
    @Override
    public void onRecyclerItemClicked(int layoutPosition, String id, String name) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("Level_Object", listLevel.get(layoutPosition));
        // The result goes back through a direct call to the target fragment's onActivityResult, so
        // the caller must have called setTargetFragment before showing the dialog.
        getTargetFragment().onActivityResult(getTargetRequestCode(), Constants.REGION_KEY, returnIntent);
        // Hides the keyboard, using the search box's window token, before dismissing, so it does
        // not stay open over the screen underneath.
        inputManager.hideSoftInputFromWindow(
                editTextSearchView.getWindowToken(),
                0);
        dismiss();
    }

    @Override
    public void onResume() {
        // The size is applied each time the fragment resumes, so the dialog spans the full screen
        // width and is only as tall as its content.
        super.onResume();
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);

    }


    /**
     * Colours the toolbar, txt_recent_transact and the search field's icons with the string from
     * globalTheme. Color.parseColor throws IllegalArgumentException if that string is not a colour
     * it accepts, such as "#1E88E5".
     */
    private void applyTheme(String colorTheme) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);
        txt_recent_transact.setTextColor(Color.parseColor(colorTheme));


        Drawable drawable = DrawableCompat.wrap(getResources().getDrawable(R.drawable.ic_search_blue));
        DrawableCompat.setTint(drawable, Color.parseColor(colorTheme));
        DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_OVER);
        // setCompoundDrawableTintList exists only from API 23 (M), so older devices skip tinting
        // the search field's drawables.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            editTextSearchView.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
    }

}
