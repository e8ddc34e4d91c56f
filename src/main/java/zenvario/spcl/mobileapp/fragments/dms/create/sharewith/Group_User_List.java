/*
 * Presents user groups as a bottom sheet that opens fully expanded, with a search box, a
 * select-all checkbox and a Done button. The groups come from the "list" argument. Ids listed in
 * the JSON string "SelectedValue" are marked selected, compared without regard to case. Done
 * collects the ids of all selected groups into a JSON array string and sends it to the target
 * fragment under "employeeID" with Constants.ACTION_BY_KEY. Done, cancel and onStop each set the
 * shared flag Constants.CLICK_ON_ADD_MEMBER to true. The color returned by the theme helper tints
 * the title, the Done button and the search field.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.adapter.action.UserGroup_Adaptor;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getUserGroupList;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.ActionUserGroup;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class Group_User_List extends BottomSheetDialogFragment implements View.OnClickListener, OnRecylerViewClickable
        , getUserGroupList {
    private static final String TAG = "ActionByListFragment";
    /**
     * Reassigned from the "list" argument. Selection flags set on these items by the pre-selection
     * loop, the select-all box and the adapter are what Done reads.
     */
    private ArrayList<ActionUserGroup> actionByDetailArrayList = new ArrayList<>();
    private RecyclerView.LayoutManager mLayoutManager;
    private Context context = getActivity();
    private TextView textViewTitle;
    private InputMethodManager inputManager;
    private ImageView imageViewCancel;
    private ImageView imageView_SPCL_SPACE_LOGO;
    private EditText editTextSearchView;
    private UserGroup_Adaptor genericActionByListAdapter;
    private RecyclerView regionRecyclerView;
    private View view;
    private String departmentName = "";
    private String projectID = "";
    private boolean progressCheck = false;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private LinearLayout lltopSelect;
    private ProgressBar progressBar;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;
    private RelativeLayout rlBottom;
    private Button button_Done;
    private CheckBox check_Selectall;
    private JSONArray array_Selected;
    /**
     * Counts the items that the pre-selection loop switched from unselected to selected. It is
     * compared with the list size to decide the initial select-all state.
     */
    private int check = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions((getActivity()));
        spcl_universalFunctions.fontTheme();
        // The font setup runs before super.onCreate. setStyle is called here because a dialog
        // fragment's style must be set before its dialog is created.
        super.onCreate(savedInstanceState);

        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

                // Once shown, the sheet is forced to the expanded state, so it opens at full
                // height instead of at its peek height.
                getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {

                            BottomSheetDialog d = (BottomSheetDialog) dialog;
                            FrameLayout bottomSheet = (FrameLayout) d.findViewById(R.id.design_bottom_sheet);
                            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
                        }
                });

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        view = inflater.inflate(R.layout.dms_select_all_spinner, container, false);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        rlBottom = view.findViewById(R.id.rlBottom);
        rlBottom.setVisibility(View.VISIBLE);
        button_Done = view.findViewById(R.id.button_Done);
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        imageView_SPCL_SPACE_LOGO = (ImageView) view.findViewById(R.id.imageView_SPCL_SPACE_LOGO);
        imageView_SPCL_SPACE_LOGO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ((AppBaseActivity) getActivity()).clickHomePage();
            }
        });

        Bundle arguments = getArguments();

        // Everything sits in one try block. If parsing "SelectedValue" throws, the "list" argument
        // is never read and the list stays empty.
        if (arguments != null) {
            try {
                array_Selected=new JSONArray(arguments.getString("SelectedValue"));
                actionByDetailArrayList = (ArrayList<ActionUserGroup>) arguments.getSerializable("list");
                if(array_Selected!=null){
                    for(int i=0;i<array_Selected.length();i++){
                        // Every selected id is checked against every item, so the work grows with
                        // both sizes. An id can match more than one item, since the match ignores
                        // case.
                        for (int bn=0;bn<actionByDetailArrayList.size();bn++){
                          try{
                              if(actionByDetailArrayList.get(bn).getId().equalsIgnoreCase(array_Selected.getString(i))){
                                  // The isSelected guard keeps an item from being counted twice.
                                  // For example, with items a, b, c and selected ["a","A","b"],
                                  // item a matches twice but is counted once, so check ends at 2
                                  // and select-all stays unchecked.
                                  if (!actionByDetailArrayList.get(bn).isSelected()) {
                                      check++;
                                      actionByDetailArrayList.get(bn).setSelected(true);
                                  }
                              }
                          }    catch (JSONException e) {
                          e.printStackTrace();
                        }
                        }
                    }
                }
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }
        textViewTitle = (TextView) view.findViewById(R.id.txt_recent_transact);
        editTextSearchView = (EditText) view.findViewById(R.id.search);

        // The "hint" argument is only used when a "title" is also given. Without a title, both
        // title and hint fall back to the user-group defaults.
        if (arguments != null && arguments.containsKey("title")) {
            textViewTitle.setText(arguments.getString("title"));
            if (arguments.containsKey("hint")) {
                editTextSearchView.setHint(arguments.getString("hint"));
            }
        } else {
            textViewTitle.setText("SPCPL User Group");
            editTextSearchView.setHint("Enter group name");
        }
        imageViewCancel = (ImageView) view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);
        mLayoutManager = new LinearLayoutManager(context);
        regionRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Locations);
        regionRecyclerView.setLayoutManager(mLayoutManager);

        genericActionByListAdapter = new UserGroup_Adaptor(context,
                actionByDetailArrayList, this, true);
        regionRecyclerView.setAdapter(genericActionByListAdapter);


        lltopSelect = view.findViewById(R.id.lltopSelect);
        // The row is hidden, so this "Select" result can only be sent if the row is made visible
        // elsewhere.
        lltopSelect.setVisibility(View.GONE);
        lltopSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent();
                intent.putExtra("Select", "Select");
                getTargetFragment().onActivityResult(getTargetRequestCode(), Constants.ACTION_BY_KEY, intent);
                inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
                dismiss();
            }
        });
        addTextListener();
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        view.setBackgroundColor(Color.TRANSPARENT);


        button_Done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                JSONArray array = new JSONArray();

                // Ids are added in list order for every selected item. When none is selected, the
                // string "[]" is still sent.
                for (int i = 0; i < actionByDetailArrayList.size(); i++) {

                    if (actionByDetailArrayList.get(i).isSelected()) {
                        array.put(actionByDetailArrayList.get(i).getId());
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("employeeID", array.toString());
                getTargetFragment().onActivityResult(getTargetRequestCode(), Constants.ACTION_BY_KEY, intent);
                inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
                // The flag is set on every exit path (Done, cancel, onStop), so the caller sees it
                // as true whichever way the sheet closes.
                Constants.CLICK_ON_ADD_MEMBER=true;
                dismiss();
            }
        });


        check_Selectall = view.findViewById(R.id.check_Selectall);

        // The box starts checked only when every item was switched on by the pre-selection loop.
        // For example, 3 items with check 3 start checked.
        if(check==actionByDetailArrayList.size()){
            check_Selectall.setChecked(true);
        }
        // The listener is added after the initial setChecked, so setting the starting state does
        // not run the select-all loop.
        check_Selectall.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if(isChecked){
                    // Every item in this list is changed, not only the rows the current search
                    // filter shows, and the adapter is then told to redraw all rows.
                    for (int i = 0; i < actionByDetailArrayList.size(); i++) {

                        actionByDetailArrayList.get(i).setSelected(true);
                    }
                }
                else{
                    for (int i = 0; i < actionByDetailArrayList.size(); i++) {
                        actionByDetailArrayList.get(i).setSelected(false);
                    }
                }

                genericActionByListAdapter.notifyDataSetChanged();
            }
        });

        colorTheme = spcl_universalFunctions.globalTheme();
        // Needs the title, Done button and search field found above, since applyTheme styles them.
        applyTheme(colorTheme);
        return view;
    }

    public void addTextListener() {

        editTextSearchView.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This always goes through the current adapter field, so after getAllListData
                // swaps in a new adapter, searching filters the new one.
                genericActionByListAdapter.getFilter().filter(s.toString());
                int intTextLength = s.toString().length();


            }
        });

    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.imageView_Cancel:
                // Cancel sends nothing to the target fragment; it only closes the sheet and sets
                // the shared flag.
                dismiss();
                Constants.CLICK_ON_ADD_MEMBER=true;
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRecyclerItemClicked(int itemPosition, String key, String value) {

    }

    @Override
    public void onStop() {
        super.onStop();
        // Setting the flag here also covers closes that bypass Done and cancel, such as swiping
        // the sheet away or a back press.
        Constants.CLICK_ON_ADD_MEMBER=true;
    }



    @Override
    public void getAllListData(ArrayList<ActionUserGroup> model_actionList) {
        actionByDetailArrayList.clear();
        actionByDetailArrayList.addAll(model_actionList);
        genericActionByListAdapter = new UserGroup_Adaptor(context,
                actionByDetailArrayList, this, false);
        regionRecyclerView.setAdapter(genericActionByListAdapter);
        progressBar.setVisibility(View.GONE);
    }


    /**
     * Color.parseColor throws IllegalArgumentException for text it cannot read, so colorTheme must
     * be a valid color string.
     */
    public void applyTheme(String colorTheme) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);
        textViewTitle.setTextColor(Color.parseColor(colorTheme));
        button_Done.setBackgroundColor(Color.parseColor(colorTheme));

        Drawable mSearchIcon = VectorDrawableCompat.create(getResources(), R.drawable.ic_search_blue, null);
        Drawable mWrappedDrawable = DrawableCompat.wrap(mSearchIcon);
        DrawableCompat.setTint(mWrappedDrawable, Color.parseColor(Constants.COLOR_HASH_CODE));


        // setCompoundDrawableTintList exists only from API 23, so on older devices the search
        // field keeps its default tint.
        if (Build.VERSION.SDK_INT >= 23) {
            editTextSearchView.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));

        }

    }

}
