/*
 * Shows the incident types stored in the local database in a full-width dialog with a search
 * field, and in checkbox mode returns the ticked types to the fragment that opened it.
 * onCreateView reads the types synchronously, picks the mode from the arguments, marks any types
 * passed in as already selected, and sets the title, hint and theme colour. In checkbox mode a
 * bottom bar with a Done button is shown. Done merges the adapter's list with the loaded types,
 * keeps one entry per type ID, copies the selected ones and sends them to the target fragment's
 * onActivityResult before dismissing.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rey.material.widget.Button;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.adapter.GenericIncidentTypeListAdapter;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.get_click_data;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.IncidentReportingTypesModel;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Registers itself as the click listener for the cancel icon and the Done button, and as the
 * adapter's row and data listener.
 */
public class IncidentTypeListFragment extends DialogFragment implements View.OnClickListener, OnRecylerViewClickable, get_click_data {

    private static final String TAG = IncidentTypeListFragment.class.getSimpleName();
    private RecyclerView regionRecyclerView;
    private ImageView imageViewCancel,imageView_SPCL_SPACE_LOGO;
    private View view;
    private TextView textViewTitle;
    private RelativeLayout relativeLayoutBottom;
    private RecyclerView.LayoutManager mLayoutManager;
    private GenericIncidentTypeListAdapter genericIncidentTypeListAdapter;
    /**
     * Holds the database types once onCreateView has run; these objects are flagged as selected
     * and later merged on Done.
     */
    private ArrayList<IncidentReportingTypesModel> typeList = new ArrayList<>();
    private Context context = getActivity();
    private String colorTheme;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    InputMethodManager inputManager;
    private Button buttonDone;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private EditText editTextSearchView;
    private String[] types = {"Reportable", "Minor", "First Aid", "Near Miss", "Dangerous Occurrences"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        view = inflater.inflate(R.layout.spinner_fragment_list_screen, container, false);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        typeList.clear();
        // The cast requires getAllIncidentType to return an ArrayList at runtime, otherwise
        // ClassCastException is thrown; the clear above only empties the list being replaced.
        typeList = (ArrayList<IncidentReportingTypesModel>) spcl_databaseHandler.getAllIncidentType();
        imageView_SPCL_SPACE_LOGO = (ImageView)view.findViewById(R.id.imageView_SPCL_SPACE_LOGO);
        imageView_SPCL_SPACE_LOGO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((AppBaseActivity)getActivity()).clickHomePage();
            }
        });
        textViewTitle = (TextView) view.findViewById(R.id.txt_recent_transact);
        textViewTitle.setText(getResources().getString(R.string.sd_type_list_screen_name));
        imageViewCancel = (ImageView) view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);
        editTextSearchView = (EditText) view.findViewById(R.id.search);
        editTextSearchView.setHint(getString(R.string.type_search_hint));
        mLayoutManager = new LinearLayoutManager(context);
        regionRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Locations);
        regionRecyclerView.setLayoutManager(mLayoutManager);
        relativeLayoutBottom = (RelativeLayout) view.findViewById(R.id.rlBottom);
        buttonDone = (Button) view.findViewById(R.id.button_Done);
        buttonDone.setOnClickListener(this);

        Bundle bundle = getArguments();
        // Checkbox mode is chosen by the mere presence of the doShowCheckbox key, whatever its
        // value; without it the list has no checkboxes and the Done bar is hidden.
        if (bundle != null && bundle.containsKey("doShowCheckbox")) {
            if (bundle.containsKey("types")) {
                ArrayList<IncidentReportingTypesModel> slectedTypeList = (ArrayList<IncidentReportingTypesModel>) bundle.getSerializable("types");
                // Every passed-in type is compared with every database type by ID, ignoring case,
                // so an incoming "t1" marks a stored "T1" as selected. Incoming IDs absent from
                // the database are ignored; a null incoming ID throws NullPointerException, while
                // a null stored ID simply never matches.
                for (int i = 0; i < slectedTypeList.size(); i++) {
                    for (int j = 0; j < typeList.size(); j++) {
                        if (slectedTypeList.get(i).getTypeID().equalsIgnoreCase(typeList.get(j).getTypeID())) {
                            typeList.get(j).setTypeSelected(true);
                        }
                    }
                }
            }
            genericIncidentTypeListAdapter = new GenericIncidentTypeListAdapter(getActivity(), typeList, this, this, "", true);
            relativeLayoutBottom.setVisibility(View.VISIBLE);
        } else {
            genericIncidentTypeListAdapter = new GenericIncidentTypeListAdapter(context, typeList, this, this, "", false);
            relativeLayoutBottom.setVisibility(View.GONE);
        }
        regionRecyclerView.setAdapter(genericIncidentTypeListAdapter);
        addTextListener();
        // Keeps the soft keyboard closed when the dialog opens.
        getDialog().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
        );
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        return view;
    }

    @Override
    public void onRecyclerItemClicked(int position, String from, String to) {

    }

    /**
     * @functionName addTextListener
     * @desc method is used to add the text change listener on search view.
     */
    public void addTextListener() {
        editTextSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering runs on every text change against the adapter created in onCreateView.
                genericIncidentTypeListAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageView_Cancel:
                dismiss();
                break;
            case R.id.button_Done:
                // This list is changed in place: the loaded types are appended, then it is cleared
                // and refilled with one entry per ID, so the object the adapter returned ends up
                // holding the merged list.
                ArrayList<IncidentReportingTypesModel> arrayList = genericIncidentTypeListAdapter.getIncidentTypeList();
                arrayList.addAll(typeList);
                // De-duplicate by type ID, keeping first occurrence order
                Map<String, IncidentReportingTypesModel> map = new LinkedHashMap<String, IncidentReportingTypesModel>();
                // LinkedHashMap keeps the position where an ID was first inserted, but a later put
                // with the same ID replaces the stored model; adapter entries [A1, B1] followed by
                // loaded [A2, B2] with matching IDs give [A2, B2], so the selection flags read
                // next come from the loaded objects.
                for (IncidentReportingTypesModel p : arrayList) {
                    map.put(p.getTypeID(), p);
                }
                arrayList.clear();
                arrayList.addAll(map.values());
                ArrayList<IncidentReportingTypesModel> tempTabArrayList = new ArrayList<>();

                // Only selected entries are copied, into new models carrying ID, name and the
                // selected flag, so the result shares no objects with the dialog's lists; with
                // nothing selected an empty list is still sent.
                for (int i = 0; i < arrayList.size(); i++) {
                    if (arrayList.get(i).isTypeSelected()) {
                        IncidentReportingTypesModel reportingTypesModel = new IncidentReportingTypesModel();
                        reportingTypesModel.setTypeID(arrayList.get(i).getTypeID());
                        reportingTypesModel.setTypeName(arrayList.get(i).getTypeName());
                        reportingTypesModel.setTypeSelected(true);
                        tempTabArrayList.add(reportingTypesModel);
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("multiValue", true);
                intent.putExtra("types", tempTabArrayList);
                // Result code Constants.INCIDENT_TYPE_KEY together with multiValue=true marks this
                // as a multi-type result; the list travels as a Serializable extra, the same form
                // in which the types argument is read on a later opening. A target fragment must
                // have been set.
                getTargetFragment().onActivityResult(getTargetRequestCode(), Constants.INCIDENT_TYPE_KEY, intent);
                inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
                dismiss();
                break;
        }
    }

    /**
     * Widens the dialog window to the full screen width each time it resumes, with the height
     * following the content; this is done here, once the dialog and its window exist.
     */
    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * colorRes must be a string Color.parseColor accepts, such as "#1E88E5"; the search field's
     * compound drawables are tinted through a ColorStateList built from that colour, and the title
     * text takes the same colour.
     */
    public void applyTheme(String colorRes) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorRes);
        Drawable drawable = DrawableCompat.wrap(getResources().getDrawable(R.drawable.ic_search_blue));
        DrawableCompat.setTint(drawable, Color.parseColor(colorRes));
        DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_OVER);
        editTextSearchView.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorRes)));
        textViewTitle.setTextColor(Color.parseColor(colorRes));
    }

    @Override
    public void getStatus(ArrayList<String> typeList) {

    }

    @Override
    public void getFunction(ArrayList<String> functionList, String incidentType) {

    }
}
