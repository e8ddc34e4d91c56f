/*
 * Shows a dialog that lists inspection types loaded from the local database for the fixed
 * department string "HSE", and hands the user's choice back to a target fragment. onCreateView
 * finds the views, then conditionCheck starts the load task and installs an adapter over the empty
 * backing list. The task's result arrives through getinspectionList, which appends to that same
 * list and refreshes the adapter. Each keystroke in the search box goes to the adapter's filter. A
 * choice is returned through the target fragment's onActivityResult with result code 128: by
 * tapping a row in single mode, or by pressing Done in multi-select mode.
 */
package zenvario.spcl.mobileapp.fragments.spinner;

import android.content.Context;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rey.material.widget.Button;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.adapter.GenericInspectionListAdapter;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getInspectionListInterface;
import zenvario.spcl.mobileapp.dbasync.task.getInspectionTypeDetailsTask;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.InspectionTypesModel;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Serves as the click listener for Cancel and Done, as the adapter's row-tap callback, and as the
 * receiver of the load task's result.
 */
public class InspectionListFragment extends DialogFragment implements View.OnClickListener, OnRecylerViewClickable, getInspectionListInterface {
    private static final String TAG = "InspectionListFragment";

    private GenericInspectionListAdapter genericInspectionListAdapter;
    private View view;

    private InputMethodManager inputManager;

    /**
     * Backing list given to the adapter; it starts empty, only getinspectionList adds to it, and
     * single-tap results index into it by position.
     */
    private List<InspectionTypesModel> sd_inspectionDetails_modelArrayList = new ArrayList<>();
    private RelativeLayout progressBar;
    private ImageView imageViewCancel, imageView_SPCL_SPACE_LOGO;
    private TextView textViewTitle;
    private EditText editTextSearchView;
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerView regionRecyclerView;
    private Context context=getActivity();

    private SPCL_DatabaseHandler spcl_databaseHandler;
    private String colorTheme;
    private SPCL_UniversalFunctions spcl_universalFunctions;

    private RelativeLayout relativeLayoutBottom;
    private Button buttonDone;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions=new SPCL_UniversalFunctions(getActivity());
        view = inflater.inflate(R.layout.spinner_fragment_list_screen, container, false);
        // Called before the view is returned, while the dialog window is still being set up, so
        // the dialog has no title bar.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        progressBar = view.findViewById(R.id.progressbar);
        // Stays visible until getinspectionList hides it, including when that result is empty.
        progressBar.setVisibility(View.VISIBLE);

        spcl_databaseHandler=new SPCL_DatabaseHandler(getActivity());
        textViewTitle = view.findViewById(R.id.txt_recent_transact);
        textViewTitle.setText(getResources().getString(R.string.sd_walk_list_screen_name));

        imageViewCancel = view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);

        editTextSearchView = view.findViewById(R.id.search);
        editTextSearchView.setHint(getString(R.string.inspection_search_hint));

        mLayoutManager = new LinearLayoutManager(context);
        regionRecyclerView = view.findViewById(R.id.recyclerView_Locations);
        regionRecyclerView.setLayoutManager(mLayoutManager);

        relativeLayoutBottom = view.findViewById(R.id.rlBottom);
        buttonDone = view.findViewById(R.id.button_Done);
        buttonDone.setOnClickListener(this);

        imageView_SPCL_SPACE_LOGO = view.findViewById(R.id.imageView_SPCL_SPACE_LOGO);
        imageView_SPCL_SPACE_LOGO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((AppBaseActivity)getActivity()).clickHomePage();
            }
        });
        // Order matters: conditionCheck uses regionRecyclerView and relativeLayoutBottom found
        // above, and it creates the adapter that the search watcher calls on every change.
        conditionCheck();
        addTextListener();
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // Runs last because applyTheme colours textViewTitle and the search field, which must
        // already be found.
        colorTheme=spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        return view;
    }


    /**
     * Starts loading the "HSE" types and builds the adapter in one of two modes. Only the presence
     * of the "doShowCheckbox" argument key counts, not its value: if present, rows are checkable
     * and the Done bar shows; otherwise rows act on tap and the bar is hidden.
     */
    private void conditionCheck() {
        Bundle bundle = this.getArguments();
        new getInspectionTypeDetailsTask("HSE",spcl_databaseHandler,InspectionListFragment.this).execute(new Object[]{null});

        if (bundle != null && bundle.containsKey("doShowCheckbox")) {
            genericInspectionListAdapter = new GenericInspectionListAdapter(context, (ArrayList<InspectionTypesModel>) sd_inspectionDetails_modelArrayList, this, true);
            relativeLayoutBottom.setVisibility(View.VISIBLE);
        } else {
            genericInspectionListAdapter = new GenericInspectionListAdapter(context, (ArrayList<InspectionTypesModel>) sd_inspectionDetails_modelArrayList, this, false);
            relativeLayoutBottom.setVisibility(View.GONE);
        }
        regionRecyclerView.setAdapter(genericInspectionListAdapter);
    }


    /**
     * Passes the full current text to the adapter's filter on every change, so clearing the box
     * sends "".
     */
    public void addTextListener() {

        editTextSearchView.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable arg0) {

            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }

            @Override
            public void onTextChanged(CharSequence query, int arg1, int arg2, int arg3) {

                // filter your list from your input
                genericInspectionListAdapter.getFilter().filter(query.toString());
            }
        });
    }

    @Override
    public void onClick(View view){
        switch (view.getId()){
            case R.id.imageView_Cancel:
                dismiss();
                break;
            // Multi-select result: walks the adapter's original list and collects every row
            // flagged as selected.
            case R.id.button_Done:
                JSONArray inspectionTypeIdJSON = new JSONArray();
                String names = "";
                ArrayList<InspectionTypesModel> typesModelArrayList = genericInspectionListAdapter.getOriginalArrayList();

                for (int i = 0 ; i < typesModelArrayList.size() ; i++) {
                    InspectionTypesModel typesModel = typesModelArrayList.get(i);

                    if (typesModel.isTypeSelected()) {
                        // Builds a leading-comma list, e.g. selecting "Fire" then "Lift" gives
                        // ",Fire,Lift", which the substring below turns into "Fire,Lift".
                        names = names + "," + typesModel.getTypeName().toString();
                        // The type ID must be a numeric string; Integer.parseInt throws
                        // NumberFormatException otherwise. IDs 3 and 7 serialise as "[3,7]".
                        inspectionTypeIdJSON.put(Integer.parseInt(typesModel.getTypeID().toString()));

                    }
                }
                // drop the leading separator
                if (!names.isEmpty())
                    names = names.substring(1, names.length());
                Intent intent2 = new Intent();
                intent2.putExtra("inspectionName", names);
                intent2.putExtra("inspectionIds", inspectionTypeIdJSON.toString());


                // Sends the result straight to the fragment set as target, so the caller must have
                // called setTargetFragment. The keyboard is hidden before the dialog is dismissed.
                getTargetFragment().onActivityResult(getTargetRequestCode(), 128, intent2);
                inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
                dismiss();
                break;

        }
    }

    /**
     * Single-tap result: the ID, name, frequency and inspector all come from the backing list at
     * the tapped position.
     */
    @Override
    public void onRecyclerItemClicked(int position, String pernvaltype, String prevalentTypeID) {
        Intent mIntent = new Intent();
        mIntent.putExtra("inspectionID", sd_inspectionDetails_modelArrayList.get(position).getTypeID());
        mIntent.putExtra("inspectionName", sd_inspectionDetails_modelArrayList.get(position).getTypeName());
        mIntent.putExtra("frequencyType", sd_inspectionDetails_modelArrayList.get(position).getTypeFrequency());
        mIntent.putExtra("insepctionBy", sd_inspectionDetails_modelArrayList.get(position).getInsepctionBy());
        getTargetFragment().onActivityResult(getTargetRequestCode(), 128, mIntent);
        inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
        dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume so the dialog spans the screen width and is only as tall as its
        // content.
        getDialog().getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

    }
    @Override
    public void getinspectionList(ArrayList<InspectionTypesModel> inspectionTypesModelArrayList) {
        progressBar.setVisibility(View.GONE);
        // An empty result adds nothing, so the list stays blank once the progress indicator is
        // gone.
        if(inspectionTypesModelArrayList.size()>0){
            sd_inspectionDetails_modelArrayList.addAll(inspectionTypesModelArrayList);
            genericInspectionListAdapter.notifyDataSetChanged();
        }
}


    /**
     * colorTheme must be a string that Color.parseColor accepts, such as "#1E88E5"; otherwise it
     * throws IllegalArgumentException. The helper colours the host activity's toolbar.
     */
    public void applyTheme(String colorTheme){
        spcl_universalFunctions.toolBarBgColor(getActivity(),colorTheme);

        Drawable drawable = DrawableCompat.wrap(getResources().getDrawable(R.drawable.ic_search_blue));
        DrawableCompat.setTint(drawable, Color.parseColor(colorTheme));
        DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_OVER);

        // Tints the search field's compound drawables with the theme colour.
        editTextSearchView.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        textViewTitle.setTextColor(Color.parseColor(colorTheme));
    }

}
