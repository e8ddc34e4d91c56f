/*
 * Shows and edits the summary page of an HSE inspection update, reading and writing an inspection
 * model held by the application object rather than by the fragment. onCreateView binds the views,
 * themes them, registers the fragment as an observer of that model, and locks the comment box for
 * closed inspections. Visibility changes drive the data flow: becoming visible copies the model's
 * in-charge name, counts and comments into the views, and becoming hidden writes the trimmed
 * comment back. onDestroyView removes the observer added at creation.
 */
package zenvario.spcl.mobileapp.fragments.inspection.safety.update;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.ReadMoreDialog;
import zenvario.spcl.mobileapp.observers.safety.inspection.update.UpdateHSEInspectionModel;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.Observable;
import java.util.Observer;

public class Edit_HSE_InspectionSummary_Fragment extends Fragment implements Observer {
    private View view;
    private Context context = getActivity();
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private SPCL_Application spcl_application;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;

    //database
    private SPCL_DatabaseHandler spcl_databaseHandler;

    /**
     * Obtained from the application object in onCreateView, so values written here outlive this
     * fragment's view.
     */
    private UpdateHSEInspectionModel updateQualityInspectionModel;
    private EditText editTextComments;
    private TextView textViewSummary, textViewProjectInCharge, textViewImagesCount, textViewDocumentCount;
    private TextView textView_Read_More;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.fragment_edit_quality_inspection_inspection_summary, container, false);
        // Must run before applyTheme, which sets the colour of textView_Read_More and would fail
        // if that view were still unbound.
        initReadMore(view);
        fragmentManager = getActivity().getSupportFragmentManager();

        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        spcl_application = (SPCL_Application) getActivity().getApplication();
        updateQualityInspectionModel = spcl_application.getUpdateHSEInspectionModel();

        // Paired with deleteObserver in onDestroyView, so each created view adds exactly one
        // registration and removes it again.
        updateQualityInspectionModel.addObserver(this);

        editTextComments = (EditText) view.findViewById(R.id.editText_Comments);

        textViewSummary = (CustomTextView) view.findViewById(R.id.textView_Summary_Label);
        textViewProjectInCharge = (TextView) view.findViewById(R.id.textView_Project_InCharge);
        textViewImagesCount = (TextView) view.findViewById(R.id.textView_Images_Count);
        textViewDocumentCount = (TextView) view.findViewById(R.id.textView_Document_Count);


        //For already closed Inspection
        if (updateQualityInspectionModel != null && updateQualityInspectionModel.getInspectionStatusName().equalsIgnoreCase(Constants.INSPECTION_CLOSED_STATUS_NAME_KEY)) {
            editTextComments.setEnabled(false);
            editTextComments.setFocusable(false);
            editTextComments.setOnKeyListener(null);
            editTextComments.setClickable(false);

        }
        // The theme string is later passed to Color.parseColor, so it must be a colour string such
        // as "#3F51B5" or a named colour, or parsing throws.
        colorTheme = spcl_universalFunctions.globalTheme();

        applyTheme(colorTheme);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Removes the registration before the view is torn down, so a model that outlives this
        // view no longer holds this fragment as an observer.
        updateQualityInspectionModel.deleteObserver(this);
        super.onDestroyView();
    }

    private void initReadMore(View view) {
        textView_Read_More = (TextView) view.findViewById(R.id.textView_Read_More);
        textView_Read_More.setVisibility(View.VISIBLE);
        textView_Read_More.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty comment opens no dialog; whitespace-only text is not empty here, so it
                // still opens one.
                if (!TextUtils.isEmpty(editTextComments.getText().toString())) {
                    ReadMoreDialog inspectionCheckReadMoreDialog = new ReadMoreDialog();
                    Bundle bundle = new Bundle();
                    // The dialog gets the full comment text and a fixed "Comment" title through
                    // its arguments bundle.
                    bundle.putString("text", editTextComments.getText().toString());
                    bundle.putString("Title", "Comment");
                    inspectionCheckReadMoreDialog.setArguments(bundle);
                    inspectionCheckReadMoreDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    inspectionCheckReadMoreDialog.show(getFragmentManager(), " Check");

                }
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Leaving the page saves the comment into the model, trimmed, so "  ok  " is stored as
        // "ok".
        if (!isVisibleToUser) {
            //Scroll to other fragment
            if (spcl_application != null && updateQualityInspectionModel != null) {
                updateQualityInspectionModel.setInspectionComments(editTextComments.getText().toString().trim());
            }
        } else {
            // Entering the page reloads all shown values from the model, replacing whatever is in
            // the comment box with the model's comment.
            if (spcl_application != null && updateQualityInspectionModel != null) {
                textViewProjectInCharge.setText(updateQualityInspectionModel.getInspectionProjectManagerInChargeName());
                textViewImagesCount.setText(updateQualityInspectionModel.getInspectionImagesCount());
                textViewDocumentCount.setText(updateQualityInspectionModel.getInspectionDocumentsCount());
                editTextComments.setText(updateQualityInspectionModel.getInspectionComments());
                Log.e("Msg", "From Inspection Summary");
            }
        }
    }

    @Override
    public void update(Observable observable, Object o) {
    }

    /**
     * Themes the toolbar for the current activity and colours the read-more link with the same
     * colour string.
     */
    public void applyTheme(String colorTheme) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);
        textView_Read_More.setTextColor(Color.parseColor(colorTheme));
    }

}
