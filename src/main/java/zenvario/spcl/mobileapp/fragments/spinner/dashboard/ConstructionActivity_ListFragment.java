/*
 * Shows a full-width dialog with no title bar that lists construction activities loaded from the
 * local database, and filters them as the user types in the search box. When the arguments contain
 * "doShowCheckbox", entries whose IDs match the "types" list passed in are pre-marked as selected,
 * the adapter is built with its flag set to true, and the bottom bar with Done is shown. Done
 * merges the adapter's list with the loaded list and keeps one model per ID. It then copies every
 * selected model into a new list and passes it under "types" to the target fragment's
 * onActivityResult with result code 301. The cancel icon only dismisses the dialog and returns
 * nothing.
 */
package zenvario.spcl.mobileapp.fragments.spinner.dashboard;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.rey.material.widget.Button;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.Generic_ConstructionActivity_ListAdapter;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.QD_CC_ConstructionActivityModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class ConstructionActivity_ListFragment extends DialogFragment implements View.OnClickListener, OnRecylerViewClickable {
    private static final String TAG = ConstructionActivity_ListFragment.class.getSimpleName();

    private TextView textViewTitle;
    private ImageView imageViewCancel;

    private EditText editTextSearchView;
    private RecyclerView regionRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    private SPCL_DatabaseHandler spcl_databaseHandler;
    private RecyclerView.LayoutManager mLayoutManager;
    private Generic_ConstructionActivity_ListAdapter genericConstructionActivityListAdapter;
    /**
     * Reassigned in onCreateView to the list the database handler returns. The selected flags on
     * those models are what Done reads to build the result.
     */
    private ArrayList<QD_CC_ConstructionActivityModel> constructionActivityList = new ArrayList<QD_CC_ConstructionActivityModel>();
    private Context context = getActivity();

    private View view;

    private RelativeLayout relativeLayoutBottom;
    private Button buttonDone;

    InputMethodManager inputManager;
    private String types[] = {"Reportable", "Minor", "First Aid", "Near Miss", "Dangerous Occurrences"};


    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.spinner_fragment_list_screen, container, false);
        // A window feature must be requested before the dialog's content is set, so this call has
        // to happen here while the view is being created and not later.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        inputManager = (InputMethodManager) (getActivity().getSystemService(Context.INPUT_METHOD_SERVICE));
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());

        // The clear only empties the list that is about to be replaced. After the reassignment,
        // every flag set below lands on the freshly loaded models.
        constructionActivityList.clear();
        constructionActivityList = (ArrayList<QD_CC_ConstructionActivityModel>) spcl_databaseHandler.getAllConstructionActivity();

        // Getting the view reference from xml
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout_Locations);
        // Setting the colors of the swipe-to-refresh indicator
        mSwipeRefreshLayout.setColorSchemeColors(Color.GRAY, Color.GREEN, Color.BLUE, Color.RED, Color.CYAN);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh gesture only stops the spinner and reloads nothing, so pulling down
                // leaves the list as it is.
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });

        // Initializing the Text View from the xml
        textViewTitle = (TextView) view.findViewById(R.id.textView_Screen_Title);
        textViewTitle.setText(getResources().getString(R.string.sd_type_list_screen_name));

        // Initializing the Image View from the xml
        imageViewCancel = (ImageView) view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);

        // Initializing the Edit Text from the xml
        editTextSearchView = (EditText) view.findViewById(R.id.search);
        editTextSearchView.setHint(getString(R.string.type_search_hint));

        mLayoutManager = new LinearLayoutManager(context);

        // Initializing the layout Manager for the recycler view
        regionRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Locations);
        regionRecyclerView.setLayoutManager(mLayoutManager);

        // Initializing the Bottom View
        relativeLayoutBottom = (RelativeLayout) view.findViewById(R.id.rlBottom);

        buttonDone = (Button) view.findViewById(R.id.button_Done);
        buttonDone.setOnClickListener(this);

        Bundle bundle = getArguments();
        // Without "doShowCheckbox", any "types" argument is ignored: nothing is pre-selected, the
        // adapter gets false and the Done bar stays hidden.
        if (bundle != null && bundle.containsKey("doShowCheckbox")) {

            if (bundle.containsKey("types")) {
                ArrayList<QD_CC_ConstructionActivityModel> typeList = (ArrayList<QD_CC_ConstructionActivityModel>) bundle.getSerializable("types");
                // Compares every passed ID with every loaded ID, ignoring case. For example,
                // passed ["ca1"] against loaded ["CA1", "CA2"] marks only CA1. The cost is the
                // passed size times the loaded size, and a duplicate ID simply sets the same flag
                // again.
                for (int i = 0; i < typeList.size(); i++) {
                    for (int j = 0; j < constructionActivityList.size(); j++) {
                        if (typeList.get(i).getConstructionActivityID().equalsIgnoreCase(constructionActivityList.get(j).getConstructionActivityID())) {
                            constructionActivityList.get(j).setConstructionActivitySelected(true);
                        }
                    }
                }
            }

            // The last constructor argument is the only difference from the other branch, and it
            // matches whether the Done bar is visible.
            genericConstructionActivityListAdapter = new Generic_ConstructionActivity_ListAdapter(getActivity(), constructionActivityList, this, true);
            relativeLayoutBottom.setVisibility(View.VISIBLE);

        } else {
            genericConstructionActivityListAdapter = new Generic_ConstructionActivity_ListAdapter(context, constructionActivityList, this, false);
            relativeLayoutBottom.setVisibility(View.GONE);

        }

        regionRecyclerView.setAdapter(genericConstructionActivityListAdapter);

        // Calling the method to set the listener in the Edit Text
        addTextListener();

        // Keeps the keyboard from opening on its own when the dialog appears, even though the
        // search field is on screen.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        return view;
    }

    /**
     * Add text change Listener to Edit text
     */
    public void addTextListener() {
        editTextSearchView.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable editable) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void onTextChanged(CharSequence query, int start, int before, int count) {
                // Each change sends the whole current text to the adapter's filter, not just the
                // typed characters. Emptying the box sends "".
                genericConstructionActivityListAdapter.getFilter().filter(query.toString());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, after the dialog window exists, so the dialog spans the screen
        // width and is only as tall as its content.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    @Override
    public void onRecyclerItemClicked(int position, String identifier, String checkType) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageView_Cancel:
                dismiss();
                break;

            case R.id.button_Done:
                ArrayList<QD_CC_ConstructionActivityModel> incidentTypeList = new ArrayList<QD_CC_ConstructionActivityModel>();
                // Starts from the adapter's list and then appends all loaded models, so one ID can
                // appear twice before the map step below.
                incidentTypeList = genericConstructionActivityListAdapter.getIncidentTypeList();
                incidentTypeList.addAll(constructionActivityList);

                // A later put for the same ID replaces the stored value but keeps the key's first
                // position. For example, adapter [A1, B1] plus loaded [A2, B2, C2] gives keys A,
                // B, C holding A2, B2, C2.
                Map<String, QD_CC_ConstructionActivityModel> map = new LinkedHashMap<String, QD_CC_ConstructionActivityModel>();
                for (QD_CC_ConstructionActivityModel obj : incidentTypeList) {
                    map.put(obj.getConstructionActivityID(), obj);
                }

                incidentTypeList.clear();
                // Keeping one entry per ID, in first-seen order
                incidentTypeList.addAll(map.values());

                // Each selected entry becomes a new model carrying only its ID, its name and a
                // true flag. The caller therefore gets new objects rather than the ones shown in
                // the list.
                ArrayList<QD_CC_ConstructionActivityModel> constructionActivity = new ArrayList<>();
                for (int i = 0; i < incidentTypeList.size(); i++) {
                    if (incidentTypeList.get(i).isConstructionActivitySelected()) {
                        QD_CC_ConstructionActivityModel type = new QD_CC_ConstructionActivityModel();
                        type.setConstructionActivityID(incidentTypeList.get(i).getConstructionActivityID());
                        type.setConstructionActivityName(incidentTypeList.get(i).getConstructionActivityName());
                        type.setConstructionActivitySelected(true);
                        constructionActivity.add(type);
                    }
                }

                Intent intent = new Intent();
                intent.putExtra("multiValue", true);
                intent.putExtra("types", constructionActivity);
                // Calls the target fragment directly. The request code is the one the caller
                // registered, and 301 lets the caller tell this list's result apart from others.
                getTargetFragment().onActivityResult(getTargetRequestCode(), 301, intent);
                // The keyboard is hidden using the search field's window token while the field is
                // still attached, just before the dialog is dismissed.
                inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
                dismiss();
                break;
        }
    }
}
