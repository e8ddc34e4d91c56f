/*
 * Builds a work-permit form with a spinner of fixed permit types, "Select" first, and a flow
 * layout of tappable hazard tags taken from mVals. onCreateView fills the type list before
 * initializeUI attaches the adapter. It also finds the flow layout and inflater before
 * initFlowlayout uses them. Each tag keeps its chosen state only in its own view's selected flag,
 * which its click listener toggles along with the background and text colour.
 */
package zenvario.spcl.mobileapp.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.SD_WorkPermitTypeAdapter;
import zenvario.spcl.mobileapp.model.SD_WorkPermitTypeDetails;
import zenvario.spcl.mobileapp.ui.view.FlowLayout;

import java.util.ArrayList;

public class SD_CreateWorkPermitFragment extends Fragment {
    private static final String TAG = SD_CreateWorkPermitFragment.class.getSimpleName();
    private View view;

    private Spinner spinnerWorkPermitType;
    private SD_WorkPermitTypeAdapter sd_workPermitTypeAdapter;
    /**
     * Spinner backing list, filled by addCategories; all three entries share ID "1", so only their
     * names differ.
     */
    private ArrayList<SD_WorkPermitTypeDetails> sd_walkCategoryDetailsArrayList = new ArrayList<SD_WorkPermitTypeDetails>();
    private FlowLayout idFlowlayout;
    private LayoutInflater mInflater;
    /**
     * Tag labels. Each one's array index becomes its row's view tag, and the index plus one
     * becomes its view id.
     */
    private String[] mVals =
            {
                    "Excavation",
                    "Working at height",
                    "Hot work",
                    "Working in confine area",
                    "Working at night",
            };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.sd_create_work_permit_screen, container, false);
        getActivity().setTitle(getResources().getString(R.string.sd_create_work_permit_screen_name));

        addCategories();
        initializeUI();
        idFlowlayout = (FlowLayout) view.findViewById(R.id.id_flowlayout);
        mInflater = LayoutInflater.from(getActivity());

        initFlowlayout();
        return view;
    }

    public void initializeUI() {
        spinnerWorkPermitType = (Spinner) view.findViewById(R.id.spinner_Work_Permit_Type);
        sd_workPermitTypeAdapter = new SD_WorkPermitTypeAdapter(
                getActivity(),
                R.layout.spinner_dropdown_row_item,
                R.id.textView_Training_Type_Value,
                sd_walkCategoryDetailsArrayList);
        spinnerWorkPermitType.setAdapter(sd_workPermitTypeAdapter);
    }

    /**
     * Appends in a fixed order, so the spinner shows "Select" at position 0 followed by the two
     * permit types.
     */
    private void addCategories() {
        SD_WorkPermitTypeDetails sd_walkTypeDetails1 = new SD_WorkPermitTypeDetails();
        sd_walkTypeDetails1.setWorkTypeID("1");
        sd_walkTypeDetails1.setWorkTypeName("Select");
        sd_walkCategoryDetailsArrayList.add(sd_walkTypeDetails1);

        SD_WorkPermitTypeDetails sd_walkTypeDetails2 = new SD_WorkPermitTypeDetails();
        sd_walkTypeDetails2.setWorkTypeID("1");
        sd_walkTypeDetails2.setWorkTypeName("Open Work Permit");
        sd_walkCategoryDetailsArrayList.add(sd_walkTypeDetails2);

        SD_WorkPermitTypeDetails sd_walkTypeDetails3 = new SD_WorkPermitTypeDetails();
        sd_walkTypeDetails3.setWorkTypeID("1");
        sd_walkTypeDetails3.setWorkTypeName("Employer-specific Work Permit");
        sd_walkCategoryDetailsArrayList.add(sd_walkTypeDetails3);
    }

    /**
     * Inflates one flow_layout row per label without attaching it, then adds it to idFlowlayout,
     * so rows appear in array order.
     */
    public void initFlowlayout() {
        for (int i = 0; i < mVals.length; i++) {
            final RelativeLayout rowLayout = (RelativeLayout) mInflater
                    .inflate(R.layout.flow_layout, idFlowlayout, false);
            final TextView textView = (TextView) rowLayout.findViewById(R.id.tv);
            textView.setText(mVals[i]);

            rowLayout.setTag(i);
            // Ids start at 1; for example "Hot work" at index 2 gets tag 2 and id 3.
            rowLayout.setId(i + 1);
            idFlowlayout.addView(rowLayout);

            // Toggle the selection state and styling of the tag
            rowLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The view's selected flag is the only record of the choice. An unselected row
                    // switches to the selected background with white text, and a selected row goes
                    // back to the non-selected background with colorPrimary text.
                    if (!rowLayout.isSelected()) {
                        System.out.println("Is Selected :- true");
                        final int key = (Integer) v.getTag();
                        rowLayout.setBackgroundResource(R.drawable.flow_layout_selected_bg);
                        rowLayout.setSelected(true);
                        textView.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        System.out.println("Is Selected :- false");
                        final int key = (Integer) v.getTag();
                        rowLayout.setBackgroundResource(R.drawable.flow_layout_non_selected_bg);
                        rowLayout.setSelected(false);
                        textView.setTextColor(getResources().getColor(R.color.colorPrimary));
                    }
                }
            });
        }
    }

}
