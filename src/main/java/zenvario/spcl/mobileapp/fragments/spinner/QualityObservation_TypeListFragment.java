/*
 * Shows a dialog for picking Quality observation types loaded from the local database, either one
 * type by tapping a row or several through checkboxes and a Done button. onCreateView loads every
 * Quality type and narrows the list using the "fromObservation" argument; the narrowed list feeds
 * the adapter, and the search field drives the adapter's filter. If that argument is absent, or no
 * arguments were passed, the list stays empty. Both selection paths report to the target
 * fragment's onActivityResult with Constants.COMPLAINT_STATUS_KEY and an Intent, then hide the
 * keyboard and dismiss the dialog.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.rey.material.widget.Button;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.Generic_Observation_TypeListAdapter;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.ObservationTypeModel;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

import org.json.JSONArray;

public class QualityObservation_TypeListFragment extends DialogFragment implements View.OnClickListener, OnRecylerViewClickable {
    private static final String TAG = QualityObservation_TypeListFragment.class.getSimpleName();
    private RecyclerView regionRecyclerView;
    private View view;
    private Context context = getActivity();
    private RecyclerView.LayoutManager mLayoutManager;
    private EditText editTextSearchView;
    private String[] types = {"Type 1", "Type 2", "Type 3", "Type 4", "Type 5"};
    private Generic_Observation_TypeListAdapter genericObservationTypeListAdapter;
    private TextView textViewTitle;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Holds every Quality type read from the database; typeArrayList below holds the subset that
     * is actually handed to the adapter.
     */
    private ArrayList<ObservationTypeModel> originalTypeArrayList = new ArrayList<>();
    private ArrayList<ObservationTypeModel> typeArrayList = new ArrayList<>();
    private ImageView imageViewCancel;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private Button buttonDone;
    private RelativeLayout relativeLayoutBottom;
    Bundle arguments;
    private InputMethodManager inputManager;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private String colorTheme;


    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        view = layoutInflater.inflate(R.layout.spinner_fragment_list_screen, viewGroup, false);
        // Dropping the title feature has to happen before the dialog window gets its content,
        // which is why it sits in onCreateView before the view is returned.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        inputManager = (InputMethodManager)
                getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        arguments = getArguments();

        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        originalTypeArrayList.clear();
        // The fields outlive a destroyed view, so clearing here stops a recreated view from
        // appending the same types a second time.
        typeArrayList.clear();
        originalTypeArrayList = (ArrayList<ObservationTypeModel>) spcl_databaseHandler.getAllModuleObservationTypes("Quality");

        if (arguments != null) {
            if (arguments.containsKey("fromObservation")) {
                // When true, every type except "Noteworthy Efforts" is kept; when false, only the
                // four names tested below are kept.
                if (arguments.getBoolean("fromObservation")) {
                    for (int i = 0; i < originalTypeArrayList.size(); i++) {
                        System.out.println("Observation Type Name :- " + originalTypeArrayList.get(i).getTypeName());
                        // The comparison is exact and case-sensitive, so a database name that
                        // differs only in case or spacing is kept.
                        if (!originalTypeArrayList.get(i).getTypeName().equals("Noteworthy Efforts")) {
                            System.out.println("==========================Added==============================");

                            typeArrayList.add(originalTypeArrayList.get(i));
                        }
                    }
                } else {
                    for (int i = 0; i < originalTypeArrayList.size(); i++) {
                        System.out.println("Observation Type Name :- " + originalTypeArrayList.get(i).getTypeName());
                        // These names must match character for character, including the trailing
                        // space in the first one, or the type is left out of the false branch.
                        if ((originalTypeArrayList.get(i).getTypeName().equals("Site Observation and Surveillance Report ")) ||
                                (originalTypeArrayList.get(i).getTypeName().equals("Nonconformity Report")) ||
                                (originalTypeArrayList.get(i).getTypeName().equals("Stop Work Notification")) ||
                                (originalTypeArrayList.get(i).getTypeName().equals("Best Practice"))) {
                            System.out.println("==========================Matches==============================");
                            typeArrayList.add(originalTypeArrayList.get(i));
                        }
                    }
                }
            }
        }

        //---------------------swipe implementation--------------------
        mSwipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout_Locations);

        mSwipeRefreshLayout.setColorSchemeColors(Color.GRAY, Color.GREEN, Color.BLUE, Color.RED,
                Color.CYAN);

        // A pull only stops the spinner at once; the list is not reloaded from the database.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
        //---------------------swipe implementation--------------------


        textViewTitle = (TextView) view.findViewById(R.id.txt_recent_transact);
        textViewTitle.setText("Select Observation Type");
        imageViewCancel = (ImageView) view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);
        editTextSearchView = (EditText) view.findViewById(R.id.search);
        editTextSearchView.setHint("Enter observation type");
        mLayoutManager = new LinearLayoutManager(context);
        regionRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Locations);
        regionRecyclerView.setLayoutManager(mLayoutManager);

        relativeLayoutBottom = (RelativeLayout) view.findViewById(R.id.rlBottom);
        buttonDone = (Button) view.findViewById(R.id.button_Done);
        buttonDone.setOnClickListener(this);

        // Only the key's presence matters, so a doShowCheckbox of false still shows checkboxes and
        // the Done bar.
        if (arguments != null && arguments.containsKey("doShowCheckbox")) {
            genericObservationTypeListAdapter = new Generic_Observation_TypeListAdapter(context, typeArrayList, this, true);
            relativeLayoutBottom.setVisibility(View.VISIBLE);
        } else {
            genericObservationTypeListAdapter = new Generic_Observation_TypeListAdapter(context, typeArrayList, this, false);
            relativeLayoutBottom.setVisibility(View.GONE);
        }

        regionRecyclerView.setAdapter(genericObservationTypeListAdapter);

        addTextListener();

        // Starts with the keyboard hidden, so the list is visible until the user taps the search
        // field.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        return view;
    }


    public void addTextListener() {

        editTextSearchView.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence query, int start, int before, int count) {

                // The full current text is passed on every keystroke, so the adapter's filter
                // always works from the whole query and not from the latest change.
                genericObservationTypeListAdapter.getFilter().filter(query.toString());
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
                String typeName;
                JSONArray typeIds = new JSONArray();
                // Selection state is read from the adapter's list, because the checkbox flags are
                // stored on the models it holds.
                ArrayList<ObservationTypeModel> observationTypeList = genericObservationTypeListAdapter.getObservationTypeList();
                typeName = "";
                String tn = "";
                for (int i = 0; i < observationTypeList.size(); i++) {
                    ObservationTypeModel model = observationTypeList.get(i);
                    if (model.isTypeSelected()) {
                        // Builds a leading-comma string: picking "A" then "B" gives ",A,B", and
                        // the substring below trims it to "A,B". IDs must be numeric strings,
                        // since parseInt throws on anything else.
                        tn += "," + model.getTypeName().toString();
                        typeIds.put(Integer.parseInt(model.getTypeID()));
                    }
                }
                if (tn != null && tn.length() > 0) {
                    typeName = tn.substring(1, tn.length());
                }

                // With nothing checked, a toast is shown and the dialog stays open, so a
                // multi-select result always carries at least one ID, for example typeIds "[3,7]".
                if (typeIds.length() > 0) {
                    Intent intent = new Intent();
                    intent.putExtra("typeName", typeName);
                    intent.putExtra("typeIds", typeIds.toString());

                    // The caller must have set a target fragment before showing this dialog. The
                    // result code is COMPLAINT_STATUS_KEY rather than RESULT_OK, so the receiver
                    // has to check for that key.
                    getTargetFragment().onActivityResult(getTargetRequestCode(), Constants.COMPLAINT_STATUS_KEY, intent);
                    inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);

                    dismiss();
                } else {
                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(getActivity(), "Please select at least one type");
                }

                break;
        }

    }

    /**
     * In single-select mode the name and ID come straight from the tapped row, and they are sent
     * under "typeName" and the singular "typeID", not the "typeIds" JSON string used by Done.
     */
    @Override
    public void onRecyclerItemClicked(int position, String name, String id) {
        Intent intent = new Intent();
        intent.putExtra("typeName", name);
        intent.putExtra("typeID", id);

        getTargetFragment().onActivityResult(getTargetRequestCode(), Constants.COMPLAINT_STATUS_KEY, intent);
        inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);

        dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the dialog window spans the screen width and wraps its height
        // to the content.
        int width = LinearLayout.LayoutParams.MATCH_PARENT;
        int height = LinearLayout.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setLayout(width, height);

    }

    /**
     * The color must be a string Color.parseColor accepts, such as "#1E88E5"; anything else throws
     * IllegalArgumentException. It tints the toolbar, the search field's compound drawables and
     * the title.
     */
    public void applyTheme(String color) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), color);
        Drawable searchDrawableColor = (DrawableCompat.wrap(getResources().getDrawable(R.drawable.ic_search_blue)));
        DrawableCompat.setTint(searchDrawableColor, Color.parseColor(color));
        DrawableCompat.setTintMode(searchDrawableColor, PorterDuff.Mode.SRC_OVER);
        editTextSearchView.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(color)));

        textViewTitle.setTextColor(Color.parseColor(color));
    }
}
