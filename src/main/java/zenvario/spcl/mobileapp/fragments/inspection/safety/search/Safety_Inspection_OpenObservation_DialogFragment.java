/*
 * Shows a full-screen dialog listing four fixed sample open observations built locally, with no
 * server call. onCreateView fills the list, sets the title, wires the cancel icon and hands the
 * list to the adapter. The select-all box sets every row's close flag and refreshes the adapter,
 * and the cancel icon only dismisses the dialog.
 */
package zenvario.spcl.mobileapp.fragments.inspection.safety.search;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.Safety_Open_Observation_ListAdapter;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.Safety_OpenObservationDetail;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;

import java.util.ArrayList;

public class Safety_Inspection_OpenObservation_DialogFragment extends DialogFragment implements View.OnClickListener,
        OnRecylerViewClickable,CompoundButton.OnCheckedChangeListener {
    private View view;
    private ImageView imageViewCancel;
    private CustomTextView textViewTitle;

    private Context context = getActivity();

    private RecyclerView observationRecyclerView;

    private Safety_Open_Observation_ListAdapter observationListAdapter;
    /**
     * The rows live in this field and are never cleared, so each onCreateView on the same instance
     * appends four more.
     */
    private ArrayList<Safety_OpenObservationDetail> observationArrayList = new ArrayList<>();
    private CustomTextView customTextViewOpenObservation;
    private CheckBox checkBoxSelectAll;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_cardview_safety_inspection_open_observation, container, false);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        //Function to add observation array list
        addObservations();

        textViewTitle = (CustomTextView) view.findViewById(R.id.textView_Screen_Title);
        setHeader(getResources().getString(R.string.sd_inspection_open_observations_pop_up_header_label));

        imageViewCancel = (ImageView) view.findViewById(R.id.imageView_Cancel);

        imageViewCancel.setOnClickListener(this);

        // Keeps the soft keyboard hidden when the dialog opens.
        this.getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        observationListAdapter = new Safety_Open_Observation_ListAdapter(this, observationArrayList, this);
        observationRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Observations);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        observationRecyclerView.setLayoutManager(layoutManager);
        observationRecyclerView.setAdapter(observationListAdapter);

        checkBoxSelectAll = view.findViewById(R.id.checkbox_Select_All);
        checkBoxSelectAll.setOnCheckedChangeListener(this);
        return view;
    }

    /**
     * Builds rows with IDs "1" to "4", the same description on each, and categories "Category1" to
     * "Category4".
     */
    private void addObservations() {
        for (int i = 0; i < 4; i++) {
            Safety_OpenObservationDetail openObservationDetail = new Safety_OpenObservationDetail();
            openObservationDetail.setObservationID("" + (i + 1));
            openObservationDetail.setObservationDescription("1053 - " + "Worali India");
            openObservationDetail.setObservationCategory("Category" + (i + 1));
            observationArrayList.add(openObservationDetail);
        }
    }

    private void setHeader(String msg) {
        textViewTitle.setText(msg);
    }

    @Override
    public void onRecyclerItemClicked(int position, String type, String currentStatus) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Only closes the dialog; no result is sent to a target fragment.
            case R.id.imageView_Cancel:
                dismiss();
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after super.onStart() and makes the dialog window match its parent in both width
        // and height.
        this.getDialog().getWindow().
                setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Every row takes the box's state on each change; there is no flag here to tell a user
        // change from one made by code.
        for (int i = 0; i < observationArrayList.size(); i++) {
            observationArrayList.get(i).setClose(isChecked);
        }
        observationListAdapter.notifyDataSetChanged();
    }
}
