/*
 * Builds the create-incident screen. Two spinners offer fixed incident-type and injury-mark
 * choices, and a FlowLayout shows one chip per incident category that toggles on tap. onCreateView
 * clears and refills both spinner lists before initializeUI binds them to adapters. It then looks
 * up the FlowLayout and the inflater that initFlowlayout needs. Chip selection lives only in each
 * chip view's selected flag and background; nothing shown reads it back.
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
import zenvario.spcl.mobileapp.adapter.SD_IncidentTypeAdapter;
import zenvario.spcl.mobileapp.adapter.SD_MarkOfInjuryAdapter;
import zenvario.spcl.mobileapp.model.SD_IncidentType;
import zenvario.spcl.mobileapp.model.SD_MarkOfInjury;
import zenvario.spcl.mobileapp.ui.view.FlowLayout;

import java.util.ArrayList;

public class SD_CreateIncidentScreenFragment extends Fragment {

    private static final String TAG = SD_CreateIncidentScreenFragment.class.getSimpleName();
    private View view;
    private Spinner spinnerIncidentType;
    private Spinner spinnerMarkOfInjury;


    private SD_IncidentTypeAdapter sdIncidentTypeAdapter;
    private SD_MarkOfInjuryAdapter sdMarkOfInjuryAdapter;
    private ArrayList<SD_IncidentType> sdIncidentTypeArrayList = new ArrayList<SD_IncidentType>();
    private ArrayList<SD_MarkOfInjury> sdMarkOfInjuryArrayList = new ArrayList<SD_MarkOfInjury>();


    private FlowLayout idFlowlayout;
    private LayoutInflater mInflater;
    /**
     * Chip labels. Each index becomes the chip's tag, and index plus one becomes its view id.
     */
    private String mVals[] = {"Electrical Incidents", "Falls", "Struck-By", "Trenching & Evacuation"};


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.sd_activity_create_incident, container, false);
        getActivity().setTitle(getResources().getString(R.string.sd_create_incident_screen_name));
        // The lists are fields and the add methods only append. Clearing first keeps the spinners
        // at six and four entries when the view is recreated.
        sdIncidentTypeArrayList.clear();
        sdMarkOfInjuryArrayList.clear();
        addIncidentTypes();
        addMarkOfInjury();
        // Must run after view is assigned and after both lists are filled, because it looks up the
        // spinners in view and hands the lists to the adapters.
        initializeUI();

        idFlowlayout = (FlowLayout) view.findViewById(R.id.id_flowlayout);
        mInflater = LayoutInflater.from(getActivity());

        // Needs idFlowlayout and mInflater from the two lines above; calling it earlier would
        // dereference null fields.
        initFlowlayout();

        return view;

    }

    public void initializeUI() {


        spinnerIncidentType = (Spinner) view.findViewById(R.id.spinner_Incident_Type);
        spinnerMarkOfInjury = (Spinner) view.findViewById(R.id.spinner_Mark_Of_Injury);

        // Both spinners reuse the same row layout and text view id, so each adapter draws its
        // items with one shared layout.
        sdIncidentTypeAdapter = new SD_IncidentTypeAdapter(getActivity(), R.layout.spinner_dropdown_row_item, R.id.textView_Training_Type_Value, sdIncidentTypeArrayList);
        spinnerIncidentType.setAdapter(sdIncidentTypeAdapter);

        sdMarkOfInjuryAdapter = new SD_MarkOfInjuryAdapter(getActivity(), R.layout.spinner_dropdown_row_item, R.id.textView_Training_Type_Value, sdMarkOfInjuryArrayList);
        spinnerMarkOfInjury.setAdapter(sdMarkOfInjuryAdapter);

    }


    public void initFlowlayout() {

        for (int i = 0; i < mVals.length; i++) {
            // Inflated with the FlowLayout as parent but not attached, so layout params come from
            // it and addView below places the chip. For i = 2 the chip reads "Struck-By", has tag
            // 2 and id 3.
            final RelativeLayout itemLayout = (RelativeLayout) mInflater.inflate(
                    R.layout.flow_layout, idFlowlayout, false);
            final TextView itemText = (TextView) itemLayout.findViewById(R.id.tv);

            itemText.setText(mVals[i]);
            itemLayout.setTag(i);
            int newid = i + 1;
            itemLayout.setId(newid);
            idFlowlayout.addView(itemLayout);
            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The view's own selected flag is the toggle state. An unselected chip
                    // switches to the selected background with white text. A selected one goes
                    // back to the non-selected background with primary-colour text.
                    if (!itemLayout.isSelected()) {
                        System.out.println("Is Selected :- " + true);

                        int position = (int) view.getTag();
                        itemLayout.setBackgroundResource(R.drawable.flow_layout_selected_bg);
                        itemLayout.setSelected(true);
                        itemText.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        System.out.println("Is Selected :- " + false);
                        int position = (int) view.getTag();
                        itemLayout.setBackgroundResource(R.drawable.flow_layout_non_selected_bg);
                        itemLayout.setSelected(false);
                        itemText.setTextColor(getResources().getColor(R.color.colorPrimary));
                    }


                }
            });

        }
    }


    public void setSelectedFlowlayout(int viewId) {
        // Inflates a new chip that is never added to the FlowLayout; only its click handler does
        // any work.
        final RelativeLayout itemLayout = (RelativeLayout) mInflater.inflate(
                R.layout.flow_layout, idFlowlayout, false);
        final TextView itemText = (TextView) itemLayout.findViewById(R.id.tv);

        itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The clicked view's tag must be an Integer usable as a child index of
                // idFlowlayout. For example, tag 1 resets the second chip, "Falls", to the
                // non-selected background and makes it clickable. Its selected flag and text
                // colour are left unchanged.
                int position = (int) view.getTag();

                View child = idFlowlayout.getChildAt(position);
                child.setClickable(true);
                child.setBackgroundResource(R.drawable.flow_layout_non_selected_bg);
            }
        });
    }

    private void addIncidentTypes() {
        SD_IncidentType sdIncidentType = new SD_IncidentType();
        // Every incident type gets ID "1", so entries differ only by name and list position.
        // "Select" sits at position 0, the first spinner row.
        sdIncidentType.setIncidentTypeID("1");
        sdIncidentType.setIncidentTypeName("Select");
        sdIncidentTypeArrayList.add(sdIncidentType);

        SD_IncidentType sdIncidentType1 = new SD_IncidentType();
        sdIncidentType1.setIncidentTypeID("1");
        sdIncidentType1.setIncidentTypeName("Near Miss");
        sdIncidentTypeArrayList.add(sdIncidentType1);

        SD_IncidentType sdIncidentType2 = new SD_IncidentType();
        sdIncidentType2.setIncidentTypeID("1");
        sdIncidentType2.setIncidentTypeName("Reportable");
        sdIncidentTypeArrayList.add(sdIncidentType2);

        SD_IncidentType sdIncidentType3 = new SD_IncidentType();
        sdIncidentType3.setIncidentTypeID("1");
        sdIncidentType3.setIncidentTypeName("Fatal");
        sdIncidentTypeArrayList.add(sdIncidentType3);

        SD_IncidentType sdIncidentType4 = new SD_IncidentType();
        sdIncidentType4.setIncidentTypeID("1");
        sdIncidentType4.setIncidentTypeName("Minor");
        sdIncidentTypeArrayList.add(sdIncidentType4);

        SD_IncidentType sdIncidentType5 = new SD_IncidentType();
        sdIncidentType5.setIncidentTypeID("1");
        sdIncidentType5.setIncidentTypeName("First Aid");
        sdIncidentTypeArrayList.add(sdIncidentType5);

    }

    private void addMarkOfInjury() {
        SD_MarkOfInjury sdMarkOfInjury = new SD_MarkOfInjury();
        // Same scheme as the incident types: "Select" first, then three injury marks, all with ID
        // "1".
        sdMarkOfInjury.setInjuryTypeID("1");
        sdMarkOfInjury.setInjuryTypeName("Select");
        sdMarkOfInjuryArrayList.add(sdMarkOfInjury);

        SD_MarkOfInjury sdMarkOfInjury1 = new SD_MarkOfInjury();
        sdMarkOfInjury1.setInjuryTypeID("1");
        sdMarkOfInjury1.setInjuryTypeName("Chemical Injury");
        sdMarkOfInjuryArrayList.add(sdMarkOfInjury1);

        SD_MarkOfInjury sdMarkOfInjury2 = new SD_MarkOfInjury();
        sdMarkOfInjury2.setInjuryTypeID("1");
        sdMarkOfInjury2.setInjuryTypeName("Mechanical Injury");
        sdMarkOfInjuryArrayList.add(sdMarkOfInjury2);

        SD_MarkOfInjury sdMarkOfInjury3 = new SD_MarkOfInjury();
        sdMarkOfInjury3.setInjuryTypeID("1");
        sdMarkOfInjury3.setInjuryTypeName("Thermal Injury");
        sdMarkOfInjuryArrayList.add(sdMarkOfInjury3);
    }
}
