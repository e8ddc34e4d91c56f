/*
 * Shows a fixed set of injury causes in a horizontal TwoWayView and sets the host activity's
 * title. onCreateView fills sp_injuryCausesArrayList through addCauses before initializeUI hands
 * that list to an SP_CausesOfInjuryAdapter. That order matters because the adapter is given the
 * list when it is built.
 */
package zenvario.spcl.mobileapp.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.SP_CausesOfInjuryAdapter;
import zenvario.spcl.mobileapp.model.SP_InjuryCauses;

import java.util.ArrayList;

import org.lucasr.twowayview.TwoWayView;

public class SD_IncidentDetailsFragment extends Fragment {
    private static final String TAG = SD_IncidentDetailsFragment.class.getSimpleName();
    private View view;
    private TwoWayView twoWayView;
    private SP_CausesOfInjuryAdapter sp_causesOfInjuryAdapter;
    private ArrayList<SP_InjuryCauses> sp_injuryCausesArrayList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.sd_activity_incident_details, container, false);

        // The title is set on the host activity itself, so it stays after this fragment is
        // replaced, unless the next screen sets its own.
        getActivity().setTitle(getResources().getString(R.string.sd_incident_details_screen_name));

        addCauses();
        initializeUI();
        return view;
    }

    private void addCauses() {
        SP_InjuryCauses sp_injuryMinor = new SP_InjuryCauses();
        // All three entries are given ID "1", so only the name tells them apart.
        sp_injuryMinor.setInjuryCauseID("1");
        sp_injuryMinor.setInjuryCauseName("Minor");
        sp_injuryCausesArrayList.add(sp_injuryMinor);

        SP_InjuryCauses sp_injuryFatal = new SP_InjuryCauses();
        sp_injuryFatal.setInjuryCauseID("1");
        sp_injuryFatal.setInjuryCauseName("Fatal");
        sp_injuryCausesArrayList.add(sp_injuryFatal);

        SP_InjuryCauses sp_injuryFirstAid = new SP_InjuryCauses();
        sp_injuryFirstAid.setInjuryCauseID("1");
        sp_injuryFirstAid.setInjuryCauseName("First Aid");
        sp_injuryCausesArrayList.add(sp_injuryFirstAid);
    }

    private void initializeUI() {
        // Must run after inflation in onCreateView, because it looks the view up in the inflated
        // layout.
        twoWayView = (TwoWayView) view.findViewById(R.id.twowayViewCauseofInjuries);
        sp_causesOfInjuryAdapter = new SP_CausesOfInjuryAdapter(getActivity(), sp_injuryCausesArrayList);
        twoWayView.setAdapter(sp_causesOfInjuryAdapter);

    }
}
