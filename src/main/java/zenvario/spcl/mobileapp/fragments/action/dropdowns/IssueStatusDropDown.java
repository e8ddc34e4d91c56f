/*
 * Shows a full-width dialog listing the issue status entries read from the local database, lets
 * the user tick several, and returns the ticked ones to the target fragment. onCreateView loads
 * the statuses and pre-ticks those named in the comma separated "IssueStatusVal" argument. It then
 * creates the checkbox adapter when "doShowCheckbox" is present. Typing in the search field
 * forwards the full text to the adapter's filter. On Done the ticked entries are gathered from the
 * adapter's list and sent through the target fragment's onActivityResult, then the keyboard is
 * hidden and the dialog dismissed, so the caller must set a target fragment.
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
import android.text.TextUtils;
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
import zenvario.spcl.mobileapp.adapter.action.Generic_Issue_Status_Adptor;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.check_update_listner;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.get_click_data;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.IssuePointStatusList;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

/**
 * This is used to get issue status drop down.
 */
public class IssueStatusDropDown extends DialogFragment implements View.OnClickListener, OnRecylerViewClickable, check_update_listner, get_click_data {
    private static final String TAG = "Search_HSTTrainingTypeListFragment";
    private RecyclerView.LayoutManager mLayoutManager;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private InputMethodManager inputManager;
    private RecyclerView regionRecyclerView;
    private ImageView imageViewCancel, imageView_SPCL_SPACE_LOGO;
    private Generic_Issue_Status_Adptor genericHSTTypeListAdapter;
    private EditText editTextSearchView;
    private Bundle arguments;
    private TextView textViewTitle, txt_recent_transact;
    private RelativeLayout progressbar;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private Button buttonDone;
    private Context context = getActivity();
    private View view;
    private String colorTheme;
    private RelativeLayout relativeLayoutBottom;
    /**
     * Reassigned in onCreateView to the database list before any adapter is built. That list's
     * check flags are set during pre-ticking.
     */
    private ArrayList<IssuePointStatusList> trainingTypeList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.spinner_fragment_list_screen, container, false);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        txt_recent_transact = view.findViewById(R.id.txt_recent_transact);
        // Statuses are reloaded from the database each time the view is created.
        trainingTypeList = spcl_databaseHandler.getList_StatusIssue();
        progressbar = (RelativeLayout) view.findViewById(R.id.progressbar);
        conditionCheck();

        imageView_SPCL_SPACE_LOGO = view.findViewById(R.id.imageView_SPCL_SPACE_LOGO);
        imageView_SPCL_SPACE_LOGO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((AppBaseActivity) getActivity()).clickHomePage();
            }
        });
        textViewTitle = (TextView) view.findViewById(R.id.textView_Screen_Title);
        textViewTitle.setText("Point / Observation Status");

        imageViewCancel = (ImageView) view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);
        editTextSearchView = view.findViewById(R.id.search);
        editTextSearchView.setHint("Enter status name ");
        mLayoutManager = new LinearLayoutManager(context);
        regionRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Locations);
        regionRecyclerView.setLayoutManager(mLayoutManager);
        relativeLayoutBottom = (RelativeLayout) view.findViewById(R.id.rlBottom);
        buttonDone = view.findViewById(R.id.button_Done);
        buttonDone.setOnClickListener(this);
        arguments = this.getArguments();
        if (null != arguments && arguments.containsKey("doShowCheckbox")) {

            // Pre-check the statuses passed in as a comma separated list of keys
            String issueStatusVal = arguments.getString("IssueStatusVal");
            // Pre-ticking happens only when the value contains a comma. "A,B" splits into ["A",
            // "B"] and ticks both, while a lone "A" ticks nothing. A trailing comma, as in "A,",
            // yields just ["A"] because split drops trailing empty strings.
            if (!TextUtils.isEmpty(issueStatusVal) && issueStatusVal.contains(",")){

                String[] issueStatusArray = issueStatusVal.split(",");
                for (int j= 0; j<issueStatusArray.length; j++){
                    for (int k =0; k< trainingTypeList.size(); k++){
                        // Keys compare case-insensitively and every matching entry is ticked, so
                        // duplicate keys in the list are all checked. The nested loops cost the
                        // number of values times the number of statuses.
                        if(issueStatusArray[j].equalsIgnoreCase(trainingTypeList.get(k).getKey())){
                            trainingTypeList.get(k).setCheck(true);
                        }
                    }
                }
            }
            // The fragment is passed for the adapter's listener interfaces, while the chosen
            // statuses are read back from the adapter on Done. Without "doShowCheckbox" no adapter
            // is built here.
            genericHSTTypeListAdapter = new Generic_Issue_Status_Adptor(getActivity(), trainingTypeList, this, this, this, true);

        }
        regionRecyclerView.setAdapter(genericHSTTypeListAdapter);
        addTextListener();
        // Keeps the keyboard hidden when the dialog opens, although it contains a search field.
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
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Each change hands the whole current search text to the adapter's filter.
                genericHSTTypeListAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    @Override
    public void onRecyclerItemClicked(int position, String type, String key) {

    }

    @Override
    public void onCheckUpdate(String type) {

    }

    @Override
    public void getFunction(ArrayList<String> selected, String type) {

    }

    @Override
    public void getStatus(ArrayList<String> selected) {

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageView_Cancel:
                dismiss();
                break;
            case R.id.button_Done:
                // This local list shadows the field, so the ticks are read from the adapter's
                // list.
                ArrayList<IssuePointStatusList> trainingTypeList = genericHSTTypeListAdapter.getHSTTypeList();
                ArrayList<IssuePointStatusList> sendList = new ArrayList<>();
                for (int i = 0; i < trainingTypeList.size(); i++) {
                    // Ticked entries are added as the same objects, not copies, and an empty
                    // selection is still sent.
                    if (trainingTypeList.get(i).isCheck()) {
                        sendList.add(trainingTypeList.get(i));
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("typeList", sendList);
                // The list goes under "typeList", with the target request code and result code
                // 105. The keyboard is hidden before dismissal.
                getTargetFragment().onActivityResult(getTargetRequestCode(), 105, intent);
                inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
                dismiss();
                break;

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Sizes the dialog window to full width and content height on every resume.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    private void conditionCheck() {

    }

    /**
     * Colours the toolbar and the header text with the theme colour. Color.parseColor throws
     * IllegalArgumentException if colorTheme is not a valid colour string.
     */
    private void applyTheme(String colorTheme) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);
        txt_recent_transact.setTextColor(Color.parseColor(colorTheme));
        Drawable imgEmail = getResources().getDrawable(R.drawable.ic_search_blue);
        imgEmail = DrawableCompat.wrap(imgEmail);
        DrawableCompat.setTint(imgEmail, Color.parseColor(colorTheme));
        DrawableCompat.setTintMode(imgEmail, PorterDuff.Mode.SRC_OVER);
        // Compound-drawable tinting of the search field exists only from API 23 (M).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            editTextSearchView.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        }
    }

}
