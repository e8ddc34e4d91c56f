/*
 * Shows a full-width dialog that lists every work permit status from the local database. The user
 * can filter it by typing and tick several statuses, and the selection goes back to the fragment
 * that opened the dialog. onCreateView loads the statuses, pre-ticks those passed in under the
 * "statuss" argument, and connects the adapter, search watcher and buttons. Done copies the ticked
 * rows from the adapter's full list and delivers them through the target fragment's
 * onActivityResult with result code 902. Cancel closes the dialog and returns nothing.
 */
package zenvario.spcl.mobileapp.fragments;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rey.material.widget.Button;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.adapter.GenericWorkPermitStatusListAdapter;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.get_click_data;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.SD_Work_Permit_Status_Model;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class Search_Work_Permit_Status_List_Fragment extends DialogFragment implements View.OnClickListener,
        OnRecylerViewClickable, get_click_data {

    private static final String TAG = "Search_Status_List_Fragment";
    private ImageView imageViewCancel, imageView_SPCL_SPACE_LOGO;
    private EditText editTextSearchView;
    private RecyclerView regionRecyclerView;
    private TextView txt_recent_transact, textViewTitle;
    private RecyclerView.LayoutManager mLayoutManager;
    private GenericWorkPermitStatusListAdapter genericWorkPermitStatusListAdapter;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private Context context = getActivity();
    private String colorTheme;
    private Button buttonDone;
    private InputMethodManager inputManager;
    /**
     * Rows from the database. Their selected flags come from the arguments, and the list is given
     * to the adapter.
     */
    private ArrayList<SD_Work_Permit_Status_Model> sd_work_permit_status_modelArrayList = new ArrayList<>();
    private View view;
    private RelativeLayout relativeLayoutBottom;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.spinner_fragment_list_screen, container, false);
        // A window feature has to be requested before the dialog's content is set, and
        // DialogFragment does that only after onCreateView returns.
        this.getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        // The cast requires the handler to return an ArrayList; another List type throws
        // ClassCastException.
        sd_work_permit_status_modelArrayList = (ArrayList<SD_Work_Permit_Status_Model>) spcl_databaseHandler.getAllWorkPermitStatus();

        //Navigate to home page
        imageView_SPCL_SPACE_LOGO = (ImageView) view.findViewById(R.id.imageView_SPCL_SPACE_LOGO);
        // Tapping the logo only works when the host activity is an AppBaseActivity; any other host
        // makes this cast throw.
        imageView_SPCL_SPACE_LOGO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AppBaseActivity) getActivity()).clickHomePage();
            }

        });

        // This text view is not given text here; it is only recoloured in applyTheme.
        txt_recent_transact = view.findViewById(R.id.txt_recent_transact);

        textViewTitle = view.findViewById(R.id.textView_Screen_Title);
        textViewTitle.setText(getResources().getString(R.string.sd_work_permit_status_title));

        imageViewCancel = (ImageView) view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);

        editTextSearchView = (EditText) view.findViewById(R.id.search);
        editTextSearchView.setHint(getString(R.string.sd_work_permit_status_search_hint));

        mLayoutManager = new LinearLayoutManager(context);

        regionRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Locations);
        regionRecyclerView.setLayoutManager(mLayoutManager);

        relativeLayoutBottom = view.findViewById(R.id.rlBottom);
        buttonDone = view.findViewById(R.id.button_Done);
        buttonDone.setOnClickListener(this);

        Bundle bundle = this.getArguments();
        if (bundle != null) {

            // Only the presence of doShowCheckbox matters, not its value. Without it, no adapter
            // is created and the Done bar stays hidden.
            if (bundle.containsKey("doShowCheckbox")) {

                if (bundle.containsKey("statuss")) {
                    ArrayList<SD_Work_Permit_Status_Model> statuss = (ArrayList<SD_Work_Permit_Status_Model>) bundle.getSerializable("statuss");

                    // Each passed status is compared with every database row, ignoring case, so
                    // "w1" ticks a row "W1". All matching rows are ticked, and passed IDs with no
                    // match are ignored.
                    for (int i = 0; i < statuss.size(); i++) {
                        for (int j = 0; j < sd_work_permit_status_modelArrayList.size(); j++) {

                            if (statuss.get(i).getStatusID().equalsIgnoreCase(sd_work_permit_status_modelArrayList.get(j).getStatusID())) {
                                sd_work_permit_status_modelArrayList.get(j).setStatusSelected(true);
                            }
                        }
                    }
                }

                // This fragment is passed twice, once as row-click listener and once as
                // get_click_data, and both callbacks are empty, so ticks are read only on Done.
                genericWorkPermitStatusListAdapter = new GenericWorkPermitStatusListAdapter(getActivity(),
                        sd_work_permit_status_modelArrayList, this,this,"", true);

                relativeLayoutBottom.setVisibility(View.VISIBLE);

            }

        }

        regionRecyclerView.setAdapter(genericWorkPermitStatusListAdapter);

        addTextListener();

        // Keeps the keyboard closed when the dialog first opens.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);

        return view;

    }

    public void addTextListener() {

        editTextSearchView.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence query, int start, int before, int count) {

                query = query.toString();
                // Every text change, including clearing the field, sends the whole current query
                // to the adapter's filter.
                genericWorkPermitStatusListAdapter.getFilter().filter(query);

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
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.button_Done:

                // Reads the adapter's original list rather than its filtered rows, so statuses
                // ticked and then hidden by a search are still returned.
                ArrayList<SD_Work_Permit_Status_Model> sd_work_permit_status_modelArrayList = genericWorkPermitStatusListAdapter.getOriginalArrayList();

                // Ticked rows are copied into new models with only ID, name and the selected flag
                // set.
                ArrayList<SD_Work_Permit_Status_Model> tempStatusSelectedList = new ArrayList<>();

                for (int i = 0; i < sd_work_permit_status_modelArrayList.size(); i++) {
                    if (sd_work_permit_status_modelArrayList.get(i).isStatusSelected()) {

                        SD_Work_Permit_Status_Model sd_work_permit_status_model = new SD_Work_Permit_Status_Model();
                        sd_work_permit_status_model.setStatusID(sd_work_permit_status_modelArrayList.get(i).getStatusID());
                        sd_work_permit_status_model.setStatusName(sd_work_permit_status_modelArrayList.get(i).getStatusName());
                        sd_work_permit_status_model.setStatusSelected(true);

                        tempStatusSelectedList.add(sd_work_permit_status_model);
                    }
                }

                Intent data = new Intent();
                data.putExtra("multiValue", true);
                data.putExtra("statuss", tempStatusSelectedList);
                // Result code 902 with "multiValue" set to true and the copies under "statuss",
                // the same key used for pre-selection, is delivered directly to the target
                // fragment.
                getTargetFragment().onActivityResult(getTargetRequestCode(), 902, data);

                // The keyboard is hidden while the search field still has its window token, before
                // the dialog is dismissed.
                inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
                dismiss();
                break;

            case R.id.imageView_Cancel:

                dismiss();
                break;

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on each resume, so the dialog stays full width with a height that wraps its
        // content.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onRecyclerItemClicked(int position, String name, String id) {
    }

    public void applyTheme(String colorTheme) {

        // Color.parseColor throws IllegalArgumentException if the theme string cannot be parsed as
        // a colour.
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);

        txt_recent_transact.setTextColor(Color.parseColor(colorTheme));

        Drawable drawable = DrawableCompat.wrap(this.getResources().getDrawable(R.drawable.ic_search_blue));
        DrawableCompat.setTint(drawable, Color.parseColor(colorTheme));
        DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_OVER);

        // The theme colour reaches the search field's drawables through a tint list.
        editTextSearchView.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));

    }

    @Override
    public void getFunction(ArrayList<String> arrayList, String checkedOrUnchecked) {

    }

    @Override
    public void getStatus(ArrayList<String> hazardList) {

    }
}
