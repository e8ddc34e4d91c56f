/*
 * Shows a bottom-sheet dialog that lists injured-person status entries from the local database,
 * filters them as the user types, and passes the choice back to the fragment that opened it by
 * calling that fragment's onActivityResult. The presence of the "doShowCheckbox" argument picks
 * the mode. With it, the adapter gets true, the Done bar is shown, and Done returns every selected
 * name joined by commas plus a JSON array of ids with result code 104. A row click reported by the
 * adapter returns that one row's name and id with code 106. The caller must set a target fragment
 * first, because both result paths call getTargetFragment() without a null check.
 */
package zenvario.spcl.mobileapp.fragments.spinner.incident_reporting;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import zenvario.spcl.mobileapp.adapter.incident_reporting_dropdown.IncidentInjuredPersonStatusAdapter;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.interfaces.incidentReporting.getStatusOfInjuredPersonInterface;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.incidentReporting.InjuredPersonModel;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

import org.json.JSONArray;

public class IncidentStatusOfInjuredPersonFragment extends BottomSheetDialogFragment implements View.OnClickListener, OnRecylerViewClickable, getStatusOfInjuredPersonInterface {

    private static final String TAG = IncidentStatusOfInjuredPersonFragment.class.getSimpleName();
    private RecyclerView typeRecyclerView;
    private EditText editTextSearchView;
    InputMethodManager inputManager;
    private ImageView imageViewCancel;
    private ImageView imageView_SPCL_SPACE_LOGO;
    private Button buttonDone;
    private TextView txt_recent_transact;
    private View view;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Backing list handed to the adapter; onCreateView replaces it with the database result, and
     * onRecyclerItemClicked reads from it by position.
     */
    private ArrayList<InjuredPersonModel> causeOfIncidentArrayList = new ArrayList<>();
    private IncidentInjuredPersonStatusAdapter incidentInjuredPersonStatusAdapter;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private RelativeLayout progressbar;

    private Bundle arguments;
    private String colorTheme;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private RelativeLayout relativeLayoutBottom;


    /**
     * The fragment is not attached when fields are initialised, so getActivity() gives null here;
     * onAttach stores the real context before onCreateView uses it for the layout manager and
     * adapter.
     */
    private Context context = getActivity();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    public IncidentStatusOfInjuredPersonFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run in onCreate, before the dialog is built, so the BottomSheetDialog style takes
        // effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Once the dialog is shown, the sheet is forced fully expanded so the list is not cut off
        // at the collapsed peek height.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                BottomSheetDialog dialog = (BottomSheetDialog) dialogInterface;
                FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_report_of, container, false);

        colorTheme = spcl_universalFunctions.globalTheme();


        // requestFeature only works before the window content is set, which happens after
        // onCreateView returns, so it cannot move later.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        progressbar = (RelativeLayout) view.findViewById(R.id.progressbar);
        txt_recent_transact = (TextView) view.findViewById(R.id.txt_recent_transact);

        progressbar.setVisibility(View.GONE);
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());

        imageView_SPCL_SPACE_LOGO = (ImageView) view.findViewById(R.id.imageView_SPCL_SPACE_LOGO);
        imageView_SPCL_SPACE_LOGO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((AppBaseActivity) getActivity()).clickHomePage();
            }
        });
        // The database handler's result is cast to ArrayList, so it must actually be an ArrayList
        // or a ClassCastException is thrown.
        causeOfIncidentArrayList.clear();
        causeOfIncidentArrayList = (ArrayList<InjuredPersonModel>) spcl_databaseHandler.getIncidentInjuredPersonStatusList();
        imageViewCancel = view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);
        editTextSearchView = (EditText) view.findViewById(R.id.search);
        editTextSearchView.setHint("Search");
        mLayoutManager = new LinearLayoutManager(context);
        typeRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_report_of);
        typeRecyclerView.setLayoutManager(mLayoutManager);


        relativeLayoutBottom = view.findViewById(R.id.rlBottom);
        buttonDone = view.findViewById(R.id.button_Done);
        buttonDone.setOnClickListener(this);


        arguments = getArguments();
        // The title is optional; without it the header keeps the layout's own text.
        if (arguments != null && arguments.containsKey("title")) {
            txt_recent_transact.setText(arguments.getString("title"));
        }

        // Only the key's presence matters, not its value: any "doShowCheckbox" entry turns on
        // checkbox mode and the Done bar.
        if (arguments != null && arguments.containsKey("doShowCheckbox")) {
            incidentInjuredPersonStatusAdapter = new IncidentInjuredPersonStatusAdapter(context, causeOfIncidentArrayList, this, true);
            relativeLayoutBottom.setVisibility(View.VISIBLE);
        } else {
            incidentInjuredPersonStatusAdapter = new IncidentInjuredPersonStatusAdapter(context, causeOfIncidentArrayList, this, false);
            relativeLayoutBottom.setVisibility(View.GONE);
        }

        typeRecyclerView.setAdapter(incidentInjuredPersonStatusAdapter);

        // Called after the adapter is created, because the watcher calls the adapter's filter on
        // every change.
        addTextListener();

        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // colorTheme must be a string Color.parseColor accepts, such as "#1E88E5", or this and the
        // tint and button lines below throw IllegalArgumentException.
        txt_recent_transact.setTextColor(Color.parseColor(colorTheme));

        // for search view
        Drawable img = DrawableCompat.wrap(getResources().getDrawable(R.drawable.ic_search_blue));
        // SRC_IN keeps the icon's shape and replaces its colour with the theme colour.
        DrawableCompat.setTint(img, Color.parseColor(colorTheme));
        DrawableCompat.setTintMode(img, PorterDuff.Mode.SRC_IN);
        editTextSearchView.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);

        buttonDone.setBackgroundColor(Color.parseColor(colorTheme));

        return view;
    }

    /**
     * Add listner for editText search view
     */
    public void addTextListener() {

        editTextSearchView.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

                // Every keystroke, including deleting to empty, refilters the adapter with the
                // full current text.
                incidentInjuredPersonStatusAdapter.getFilter().filter(s.toString());
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_Done:
                // Example: selected rows A (id "3") and B (id "7") build the name ",A" then
                // ",A,B", later trimmed to "A,B", and the ids serialize as "[3,7]". Each id must
                // parse as an int, or a NumberFormatException is thrown.
                JSONArray mArray = new JSONArray();
                String injuredPersonStatusName = "";
                // This local shadows the field and reads the adapter's list, where the selection
                // flags are set.
                ArrayList<InjuredPersonModel> causeOfIncidentArrayList = incidentInjuredPersonStatusAdapter.getIncidentInjuredPersonStatusList();
                for (int i = 0; i < causeOfIncidentArrayList.size(); i++) {
                    InjuredPersonModel injuredPersonModelModel = causeOfIncidentArrayList.get(i);
                    if (injuredPersonModelModel.isInjuredPersonSelected() == true) {

                        injuredPersonStatusName = injuredPersonStatusName + "," + injuredPersonModelModel.getInjuredPersonName().toString();
                        mArray.put(Integer.parseInt(injuredPersonModelModel.getInjuredPersonID().toString()));
                    }
                }

                // drop the leading comma
                if (injuredPersonStatusName != null && !injuredPersonStatusName.isEmpty()) {
                    // With nothing selected the name stays "" and the ids are "[]"; the result is
                    // still sent.
                    injuredPersonStatusName = injuredPersonStatusName.substring(1, injuredPersonStatusName.length());
                }

                Intent intent = new Intent();
                intent.putExtra("injuredPersonStatusName", injuredPersonStatusName);
                intent.putExtra("injuredPersonStatusIds", mArray.toString());
                // Code 104 tells the target this is a multi-select result, whose ids are a JSON
                // array string.
                getTargetFragment().onActivityResult(getTargetRequestCode(), 104, intent);
                // The keyboard is hidden while the search field's window token is still valid,
                // before dismiss tears the dialog down.
                inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
                dismiss();

                break;
            case R.id.imageView_Cancel:
                dismiss();
                break;
        }
    }

    @Override
    public void onRecyclerItemClicked(int position, String type, String id) {

        Intent intent = new Intent();
        // A single pick sends the id as its plain value rather than a JSON array, and code 106
        // marks it apart from the Done result.
        intent.putExtra("injuredPersonStatusName", causeOfIncidentArrayList.get(position).getInjuredPersonName());
        intent.putExtra("injuredPersonStatusIds", causeOfIncidentArrayList.get(position).getInjuredPersonID());
        getTargetFragment().onActivityResult(getTargetRequestCode(), 106, intent);
        inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
        dismiss();
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void getStatusOfInjuredPersonList(ArrayList<InjuredPersonModel> list) {
        // Appends to the current list, so entries already loaded from the database stay and
        // duplicates are not removed.
        causeOfIncidentArrayList.addAll(list);

        Bundle arguments = getArguments();

        // The same mode rule as in onCreateView; a new adapter replaces the old one. The views
        // used below must already exist, so this can only run after onCreateView.
        if (arguments != null && arguments.containsKey("doShowCheckbox")) {
            incidentInjuredPersonStatusAdapter = new IncidentInjuredPersonStatusAdapter(context, causeOfIncidentArrayList, this, true);
            relativeLayoutBottom.setVisibility(View.VISIBLE);
        } else {
            incidentInjuredPersonStatusAdapter = new IncidentInjuredPersonStatusAdapter(context, causeOfIncidentArrayList, this, false);
            relativeLayoutBottom.setVisibility(View.GONE);
        }

        typeRecyclerView.setAdapter(incidentInjuredPersonStatusAdapter);

        // Hides the progress overlay once the supplied list is shown.
        progressbar.setVisibility(View.GONE);
    }
}
