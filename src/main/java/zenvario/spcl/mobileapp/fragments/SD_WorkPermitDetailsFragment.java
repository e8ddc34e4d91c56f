/*
 * Shows the work permit details screen, whose only content filled in here is a horizontal list of
 * three fixed activity entries. onCreateView inflates the layout, sets the activity title, fills
 * the list, and only then builds the adapter over it, so the adapter sees all three entries from
 * the start.
 */
package zenvario.spcl.mobileapp.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.SD_IncidentActivitiesAdapter;
import zenvario.spcl.mobileapp.model.SD_IncidentActivities;

import java.util.ArrayList;

import org.lucasr.twowayview.TwoWayView;

public class SD_WorkPermitDetailsFragment extends Fragment {

    // class variable declaration
    private View view;
    private static final String TAG = SD_WorkPermitDetailsFragment.class.getSimpleName();

    //UI Variable declaration
    private TwoWayView twoWayView;

    private SD_IncidentActivitiesAdapter sdIncidentActivitiesAdapter;

    //Data variable declaration
    private ArrayList<SD_IncidentActivities> sp_ActivityArrayList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.sd_work_permit_details_screen, container, false);
        getActivity().setTitle(getResources().getString(R.string.sd_work_permit_details_screen_name));
        // addActivity has to run before initializeUI, because the adapter is built on
        // sp_ActivityArrayList and nothing here notifies it of later additions.
        addActivity();
        initializeUI();
        return view;
    }

    private void addActivity(){

        // Each entry gets ID "1"; only the names differ.
        SD_IncidentActivities sp_causeofinjury1 = new SD_IncidentActivities();
        sp_causeofinjury1.setActivityID("1");
        sp_causeofinjury1.setActivityName("Excavation");
        sp_ActivityArrayList.add(sp_causeofinjury1);

        SD_IncidentActivities sp_causeofinjury2 = new SD_IncidentActivities();
        sp_causeofinjury2.setActivityID("1");
        sp_causeofinjury2.setActivityName("Hot work");
        sp_ActivityArrayList.add(sp_causeofinjury2);

        SD_IncidentActivities sp_causeofinjury3 = new SD_IncidentActivities();
        sp_causeofinjury3.setActivityID("1");
        sp_causeofinjury3.setActivityName("Working at night");
        sp_ActivityArrayList.add(sp_causeofinjury3);

    }
    private void initializeUI(){
        // Uses the view field assigned in onCreateView, so this must not run before that
        // assignment.
        twoWayView = (TwoWayView) view.findViewById(R.id.twowayViewCauseofInjuries);
        sdIncidentActivitiesAdapter = new SD_IncidentActivitiesAdapter(getActivity(),sp_ActivityArrayList);
        twoWayView.setAdapter(sdIncidentActivitiesAdapter);
    }
}
