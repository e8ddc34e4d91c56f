/*
 * Shows the summary tab of a quality inspection under edit: the project manager in charge, the
 * image and document counts, and an editable comment, all taken from the application-wide
 * UpdateQualityInspectionModel. Data moves through setUserVisibleHint: showing the tab fills the
 * views from the model, and hiding it writes the trimmed comment back. A "read more" link opens
 * the full comment in a dialog. The comment field is locked when the inspection status matches the
 * closed key.
 */
package zenvario.spcl.mobileapp.fragments.inspection.quality.edit;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.ReadMoreDialog;
import zenvario.spcl.mobileapp.observers.quality.inspection.update.UpdateQualityInspectionModel;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.Observable;
import java.util.Observer;

public class Edit_Quality_InspectionSummary_Fragment extends Fragment implements Observer {
    private View view;
    private Context context = getActivity();
    private FragmentManager fragmentManager;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private SPCL_Application spcl_application;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private FragmentTransaction fragmentTransaction;

    //ui controls
    private TextView textViewSummary, textViewProjectInCharge, textViewImagesCount, 
            textView_Read_More, textViewDocumentCount, Comments_lbl, Photos_Attache_lbl, Project_Manager_lbl, Documents_Attache_lbl;
    private LinearLayout rlCardMain, ll_project_manager, ll_photos_attached, ll_doc_attached, ll_comments;
    private EditText editTextComments;
    private String colorTheme;
    private UpdateQualityInspectionModel updateQualityInspectionModel;

    public Edit_Quality_InspectionSummary_Fragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();

        view = inflater.inflate(R.layout.fragment_edit_quality_inspection_inspection_summary, container, false);

        // The listener attached here reads editTextComments only when clicked. Clicks can come
        // only after onCreateView returns, by which time that field has been assigned further
        // down.
        initReadMore(view);

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        fragmentManager = getActivity().getSupportFragmentManager();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        spcl_application = (SPCL_Application) getActivity().getApplication();
        updateQualityInspectionModel = spcl_application.getUpdateQualityInspectionModel();
        // Registered here and removed in onDestroyView, tying registration to the view's lifetime.
        updateQualityInspectionModel.addObserver(this);

        ll_project_manager = (LinearLayout) view.findViewById(R.id.ll_project_manager);
        ll_photos_attached = (LinearLayout) view.findViewById(R.id.ll_photos_attached);
        ll_doc_attached = (LinearLayout) view.findViewById(R.id.ll_doc_attached);
        ll_comments = (LinearLayout) view.findViewById(R.id.ll_comments);
        rlCardMain = (LinearLayout) view.findViewById(R.id.rlCardMain);
        editTextComments = (EditText) view.findViewById(R.id.editText_Comments);

        textViewSummary = (CustomTextView) view.findViewById(R.id.textView_Summary_Label);
        textViewProjectInCharge = (TextView) view.findViewById(R.id.textView_Project_InCharge);
        textViewImagesCount = (TextView) view.findViewById(R.id.textView_Images_Count);

        Project_Manager_lbl = (TextView) view.findViewById(R.id.Project_Manager_lbl);
        Photos_Attache_lbl = (TextView) view.findViewById(R.id.Photos_Attache_lbl);
        Documents_Attache_lbl = (TextView) view.findViewById(R.id.Documents_Attache_lbl);
        Comments_lbl = (TextView) view.findViewById(R.id.Comments_lbl);

        textViewDocumentCount = (TextView) view.findViewById(R.id.textView_Document_Count);

        if (updateQualityInspectionModel != null) {
            // The closed-status comparison here uses INSPECTION_CLOSED_STATUS_NAME_KEY and is
            // case-insensitive. A match makes the comment field read-only: disabled, unfocusable,
            // unclickable and without a key listener.
            if (updateQualityInspectionModel.getInspectionStatusName().equalsIgnoreCase(Constants.INSPECTION_CLOSED_STATUS_NAME_KEY)) {
                editTextComments.setEnabled(false);
                editTextComments.setFocusable(false);
                editTextComments.setOnKeyListener(null);
                editTextComments.setClickable(false);
            }
        }

        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        return view;
    }

    @Override
    public void onDestroyView() {
        updateQualityInspectionModel.deleteObserver(this);
        super.onDestroyView();
    }

    private void initReadMore(View view) {
        textView_Read_More = (TextView) view.findViewById(R.id.textView_Read_More);
        textView_Read_More.setVisibility(View.VISIBLE);
        textView_Read_More.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With an empty comment the tap does nothing; otherwise the full text and the
                // title "Comment" are passed to the dialog in its arguments bundle.
                if (!TextUtils.isEmpty(editTextComments.getText().toString())) {
                    ReadMoreDialog readMoreDialog = new ReadMoreDialog();
                    Bundle bundleProject = new Bundle();
                    bundleProject.putString("text", editTextComments.getText().toString());
                    bundleProject.putString("Title", "Comment");
                    readMoreDialog.setArguments(bundleProject);
                    readMoreDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    FragmentManager ft = getFragmentManager();
                    readMoreDialog.show(ft, " Check");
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
        // This can arrive before onCreateView has run, hence the null checks on fields assigned
        // there.
        if (!isVisibleToUser) {
            if (spcl_application != null && updateQualityInspectionModel != null) {
                // Stored trimmed, so "  ok  " is saved as "ok".
                updateQualityInspectionModel.setInspectionComments(editTextComments.getText().toString().trim());
            }
        } else {
            if (spcl_application != null && updateQualityInspectionModel != null) {
                // Showing the tab always overwrites the views from the model, including the
                // comment; edits survive only because hiding writes them back first.
                textViewProjectInCharge.setText(updateQualityInspectionModel.getInspectionProjectManagerInChargeName());
                textViewImagesCount.setText(updateQualityInspectionModel.getInspectionImagesCount());
                textViewDocumentCount.setText(updateQualityInspectionModel.getInspectionDocumentsCount());
                editTextComments.setText(updateQualityInspectionModel.getInspectionComments());
            }
        }
    }

    @Override
    public void update(Observable observable, Object o) {
        
    }

    /**
     * Colors the toolbar and the read-more link. colorTheme must be parseable by Color.parseColor,
     * or it throws IllegalArgumentException.
     */
    public void applyTheme(String colorTheme) {
        Context context = getActivity();
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);

        textView_Read_More.setTextColor(Color.parseColor(colorTheme));
    }
}
