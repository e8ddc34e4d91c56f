/*
 * Shows a searchable bottom-sheet picker of "report of" entries loaded from the local database, in
 * single-pick or multi-pick mode. The presence of the "doShowCheckbox" argument chooses the mode:
 * with it the adapter shows checkboxes and the done bar appears, and without it a row tap picks
 * that row. Results go to the target fragment's onActivityResult in the "reportOfName" and
 * "reportOfIds" extras, with result code 103 for a single tap and 104 for the done button. The
 * caller must set a target fragment and pass arguments before showing the sheet.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import zenvario.spcl.mobileapp.adapter.incident_reporting_dropdown.IncidentReportOfAdapter;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.interfaces.incidentReporting.getReportOfListInterface;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.ReportOfModel;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

import org.json.JSONArray;

public class ReportOfFragment extends BottomSheetDialogFragment implements View.OnClickListener, OnRecylerViewClickable,getReportOfListInterface {
    private static final String TAG = "ReportOfFragment";
    private View view;
    private ImageView imageViewCancel;
    private TextView txt_recent_transact;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private EditText editTextSearchView;
    private Bundle arguments;
    private RelativeLayout relativeLayoutBottom, progressbar;
    private com.rey.material.widget.Button buttonDone;
    private String colorTheme;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    InputMethodManager inputManager;
    private ImageView imageView_SPCL_SPACE_LOGO;

    private RecyclerView typeRecyclerView;
    private ArrayList<ReportOfModel> reportOfArrayList
    = new ArrayList<ReportOfModel>();
    private IncidentReportOfAdapter reportOfAdapter;

    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Field initialisers run before attachment, so this holds the construction-time getActivity()
     * value until onAttach sets the attached context.
     */
    private Context context= getActivity();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        // When the dialog is shown, the bottom sheet is forced fully expanded so the list is not
        // partly collapsed.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog d = (BottomSheetDialog) dialog;

                View bottomSheet =
                        d.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).setState(
                        BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        view = inflater.inflate(R.layout.fragment_report_of, container, false);
        colorTheme = spcl_universalFunctions.globalTheme();
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        progressbar = (RelativeLayout) view.findViewById(R.id.progressbar);
        txt_recent_transact = (TextView) view.findViewById(R.id.txt_recent_transact);
        progressbar.setVisibility(View.GONE);
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        imageView_SPCL_SPACE_LOGO=(ImageView) view.findViewById(R.id.imageView_SPCL_SPACE_LOGO) ;
// Tapping the logo asks the host activity to open its home page; the host must be an
// AppBaseActivity or the cast throws ClassCastException.
imageView_SPCL_SPACE_LOGO.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        ((AppBaseActivity) getActivity()).clickHomePage();
    }
});

        reportOfArrayList.clear();
        // The list is replaced by the database result, and it is this list that the adapter and
        // onRecyclerItemClicked use.
        reportOfArrayList = (ArrayList<ReportOfModel>) spcl_databaseHandler.getAllReportOf();

        imageViewCancel = (ImageView) view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);
        editTextSearchView = (EditText) view.findViewById(R.id.search);
        editTextSearchView.setHint("Search");
        // Uses the context stored in onAttach.
        mLayoutManager = new LinearLayoutManager(context);
        typeRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_report_of);
        typeRecyclerView.setLayoutManager(mLayoutManager);
        relativeLayoutBottom = (RelativeLayout) view.findViewById(R.id.rlBottom);
        buttonDone = (Button) view.findViewById(R.id.button_Done);
        buttonDone.setOnClickListener(this);
        arguments = getArguments();
        // An optional "title" argument replaces the header text.
        if (arguments.containsKey("title")) {
            txt_recent_transact.setText(arguments.getString("title"));
        }
        // Only whether the key is present matters, not its value: present gives checkboxes and a
        // visible done bar, absent gives tap-to-pick with the bar hidden.
        if (arguments != null && arguments.containsKey("doShowCheckbox")) {
            reportOfAdapter = new IncidentReportOfAdapter(context, reportOfArrayList, this,true);
            relativeLayoutBottom.setVisibility(View.VISIBLE);
        } else {
            reportOfAdapter = new IncidentReportOfAdapter(context, reportOfArrayList, this,false);
            relativeLayoutBottom.setVisibility(View.GONE);
        }
        typeRecyclerView.setAdapter(reportOfAdapter);
        addTextListener();
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        txt_recent_transact.setTextColor(Color.parseColor(colorTheme));
        // The search icon is tinted with the theme colour; SRC_IN keeps the icon's shape and
        // replaces its colours.
        Drawable search_Icon = DrawableCompat.wrap(getResources().getDrawable(R.drawable.ic_search_blue));
        DrawableCompat.setTint(search_Icon, Color.parseColor(colorTheme));
        DrawableCompat.setTintMode(search_Icon, PorterDuff.Mode.SRC_IN);
        editTextSearchView.setCompoundDrawablesWithIntrinsicBounds(null, null, search_Icon, null);
        buttonDone.setBackgroundColor(Color.parseColor(colorTheme));
        return view;
    }

    public void addTextListener() {
        editTextSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                reportOfAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the id of the clicked view: the done button builds a multi-pick result and
        // the cancel icon only closes the sheet.
        switch (v.getId()) {
            case R.id.button_Done:
                JSONArray typeUniqueId = new JSONArray();
                String typeNamesToShow = "";
                String typeNameToSend = "";
                // Selection state is read from the adapter's getTypeList, whose rows carry the
                // isTypeSelected flag.
                ArrayList<ReportOfModel> arrayListType = reportOfAdapter.getTypeList();
                String typeId = new String();
                for (int i = 0; i < arrayListType.size(); i++) {
                    ReportOfModel typeModel = arrayListType.get(i);
                    if (typeModel.isTypeSelected()) {
                        // Names are joined with a leading comma and ids are parsed to integers.
                        // For example, ticked rows "Fire" (id 2) and "Spill" (id 5) give
                        // ",Fire,Spill" and [2,5]. A non-numeric id makes Integer.parseInt throw
                        // NumberFormatException.
                        typeNamesToShow = typeNamesToShow + "," + typeModel.getReportOfName().toString();
                        typeId = typeModel.getReportOfID().toString();
                        typeUniqueId.put(Integer.parseInt(typeId));
                    }
                }

                // Drop the leading comma
                if (!typeNamesToShow.isEmpty()) {
                    // ",Fire,Spill" becomes "Fire,Spill"; with nothing ticked the name stays ""
                    // and the ids string is "[]".
                    typeNameToSend = typeNamesToShow.substring(1, typeNamesToShow.length());
                }

                Intent intent = new Intent();
                intent.putExtra("reportOfName", typeNameToSend);
                intent.putExtra("reportOfIds", typeUniqueId.toString());
                // Result code 104 marks a multi-pick result; getTargetFragment must have been set
                // by the caller.
                getTargetFragment().onActivityResult(getTargetRequestCode(), 104, intent);
                // The keyboard is hidden before the sheet closes so it does not stay open over the
                // calling screen.
                inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
                dismiss();
                break;

            case R.id.imageView_Cancel:
                dismiss();
                break;
        }

    }
    @Override
    public void getReportOfList(ArrayList<ReportOfModel> incidentList) {
        reportOfArrayList.addAll(incidentList);
        Bundle args = getArguments();
        if (args != null && args.containsKey("doShowCheckbox")) {
            reportOfAdapter = new IncidentReportOfAdapter(context, reportOfArrayList, this,true);
            relativeLayoutBottom.setVisibility(View.VISIBLE);
        } else {
            reportOfAdapter = new IncidentReportOfAdapter(context, reportOfArrayList, this,false);
            relativeLayoutBottom.setVisibility(View.GONE);
        }
        progressbar.setVisibility(View.GONE);
    }

    @Override
    public void onRecyclerItemClicked(int position, final String DSE_TYPE_NAME, final String TYPE_ID) {
        Intent intent = new Intent();
        intent.putExtra("reportOfName", reportOfArrayList.get(position).getReportOfName());
        intent.putExtra("reportOfIds", reportOfArrayList.get(position).getReportOfID());
        getTargetFragment().onActivityResult(getTargetRequestCode(), 103, intent);
        inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
        dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


}
