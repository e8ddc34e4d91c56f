/*
 * Shows one group description with two spinners, availability (Yes, No, NA) and quality (Ok, Not
 * Ok, NA). newInstance stores the description text in the arguments. onCreateView inflates the
 * layout, adds the compulsory marker to the description label, rebuilds both option lists,
 * attaches an adapter to each spinner and displays the text.
 */
package zenvario.spcl.mobileapp.fragments.checklist.quality.draft;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.Spinner_AvailabilityAdapter;
import zenvario.spcl.mobileapp.adapter.Spinner_QualityAdapter;
import zenvario.spcl.mobileapp.model.SpinnerFragmentDetail;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class Draft_Groups_Description_DetailsFragment extends Fragment {

    private View view;

    private TextView textViewDescriptionLabel, textViewDescription;
    private Spinner spinnerAvailability, spinnerQuality;

    private ArrayList<SpinnerFragmentDetail> availabilityList = new ArrayList<>();
    private Spinner_AvailabilityAdapter availabilityAdapter;

    private ArrayList<SpinnerFragmentDetail> qualityList = new ArrayList<>();
    private Spinner_QualityAdapter qualityAdapter;
    private Context context = getActivity();

    private FragmentManager fragmentManager;
    private SPCL_UniversalFunctions spcl_universalFunctions;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();

        view = inflater.inflate(R.layout.fragment_create_safety_checklist_groups_description_details, container, false);

        fragmentManager = getActivity().getSupportFragmentManager();
        textViewDescriptionLabel = (TextView) view.findViewById(R.id.textView_Description_Label);
        textViewDescriptionLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewDescriptionLabel.getText().toString().trim()));
        // Both lists are fields that survive view recreation, so clearing them first prevents each
        // onCreateView from appending three more options.
        availabilityList.clear();
        qualityList.clear();
        addAvailability();
        addQuality();

        spinnerAvailability = (Spinner) view.findViewById(R.id.spinner_Availability);
        // Both spinners share the same row layout and text view ID and differ only in adapter
        // class and list.
        availabilityAdapter = new Spinner_AvailabilityAdapter(getActivity(), R.layout.spinner_dropdown_row_item, R.id.textView_Training_Type_Value, availabilityList);
        spinnerAvailability.setAdapter(availabilityAdapter);

        spinnerQuality = (Spinner) view.findViewById(R.id.spinner_Quality);
        qualityAdapter = new Spinner_QualityAdapter(getActivity(), R.layout.spinner_dropdown_row_item, R.id.textView_Training_Type_Value, qualityList);
        spinnerQuality.setAdapter(qualityAdapter);

        textViewDescription = (TextView) view.findViewById(R.id.textView_Description);
        // Arguments set by newInstance always carry "text"; a bundle without that key gives null,
        // and the view then shows no text.
        if (getArguments() != null) {
            textViewDescription.setText(getArguments().getString("text"));
        }

        return view;
    }

    /**
     * Stores the text in the argument bundle, where onCreateView reads it back under the key
     * "text".
     */
    public static Draft_Groups_Description_DetailsFragment newInstance(String text) {

        Draft_Groups_Description_DetailsFragment f = new Draft_Groups_Description_DetailsFragment();
        Bundle b = new Bundle();
        b.putString("text", text);

        f.setArguments(b);

        return f;
    }


    /**
     * This method is used to add the availability options to the list which will be added in the adapter later
     */
    private void addAvailability() {
        // IDs are "1" to "3" in display order, so list position i holds ID i+1; e.g. "No" sits at
        // position 1 with ID "2".
        SpinnerFragmentDetail spinnerFragmentDetail1 = new SpinnerFragmentDetail();
        spinnerFragmentDetail1.setItemID("1");
        spinnerFragmentDetail1.setItemName("Yes");
        availabilityList.add(spinnerFragmentDetail1);

        SpinnerFragmentDetail spinnerFragmentDetail2 = new SpinnerFragmentDetail();
        spinnerFragmentDetail2.setItemID("2");
        spinnerFragmentDetail2.setItemName("No");
        availabilityList.add(spinnerFragmentDetail2);

        SpinnerFragmentDetail spinnerFragmentDetail3 = new SpinnerFragmentDetail();
        spinnerFragmentDetail3.setItemID("3");
        spinnerFragmentDetail3.setItemName("NA");
        availabilityList.add(spinnerFragmentDetail3);
    }

    /**
     * This method is used to add the quality options to the list which will be added in the adapter later
     */
    private void addQuality() {
        // Follows the same scheme as availability: "Ok" is ID "1", "Not Ok" is ID "2" and "NA" is
        // ID "3", at positions 0 to 2.
        SpinnerFragmentDetail spinnerFragmentDetail1 = new SpinnerFragmentDetail();
        spinnerFragmentDetail1.setItemID("1");
        spinnerFragmentDetail1.setItemName("Ok");
        qualityList.add(spinnerFragmentDetail1);

        SpinnerFragmentDetail spinnerFragmentDetail2 = new SpinnerFragmentDetail();
        spinnerFragmentDetail2.setItemID("2");
        spinnerFragmentDetail2.setItemName("Not Ok");
        qualityList.add(spinnerFragmentDetail2);

        SpinnerFragmentDetail spinnerFragmentDetail3 = new SpinnerFragmentDetail();
        spinnerFragmentDetail3.setItemID("3");
        spinnerFragmentDetail3.setItemName("NA");
        qualityList.add(spinnerFragmentDetail3);

    }

}
