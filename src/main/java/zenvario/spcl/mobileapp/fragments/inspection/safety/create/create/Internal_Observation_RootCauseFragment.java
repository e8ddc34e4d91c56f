/*
 * Lets the user rate an internal safety observation by picking one of three likelihood circles and
 * one of three impact circles, each with a spinner bound to the same list. Both lists come from
 * the local database in onCreateView, and the first three entries of each label the circles. When
 * the arguments carry an existing observation under "object", its likelihood and impact names are
 * matched case-insensitively to preselect positions. The chosen IDs and names are kept in fields
 * and copied into the application-wide observation model only when setUserVisibleHint reports the
 * fragment becoming hidden. The fragment registers itself with two application observables while
 * its view exists and removes itself in onDestroyView.
 */
package zenvario.spcl.mobileapp.fragments.inspection.safety.create.create;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.Spinner_ImpactAdapter;
import zenvario.spcl.mobileapp.adapter.Spinner_LikelihoodAdapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.model.ImpactDetail;
import zenvario.spcl.mobileapp.model.LikelihoodDetail;
import zenvario.spcl.mobileapp.model.Quality_Inspection_Observation_Model;
import zenvario.spcl.mobileapp.observers.safety.internal_observation.create.CreateHSEInternalObservationModel;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

public class Internal_Observation_RootCauseFragment extends DialogFragment implements Observer {
    /**
     * The fragment is not attached when fields initialise, so onAttach overwrites this value; the
     * drawable lookups in onCreateView and the click handlers use the attached context.
     */
    private Context context=getActivity();
    private FragmentManager fragmentManager;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private Spinner spinnerImpact,spinnerLikelyhood;
    private Spinner_ImpactAdapter impactAdapter;
    private ArrayList<ImpactDetail> impactList = new ArrayList<>();
    private ArrayList<LikelihoodDetail> likelihoodDetailArrayList = new ArrayList<>();
    private Spinner_LikelihoodAdapter spinnerLikelihoodAdapter;
    /**
     * Current selection that is later written to the shared model; onCreateView defaults each pair
     * to the first list entry, and the circle handlers or the preloaded observation change it.
     */
    private String likelihoodName, likelihoodID, impactName, impactID;
    private View view;
    /**
     * The lin_low/lin_Medium/lin_High row and its txt_ labels show the likelihood choices; the
     * lin_circle_ row and its txt_circle_ labels show the impact choices.
     */
    LinearLayout lin_low, lin_Medium, lin_High, lin_circle_low, lin_circle_medium, lin_circle_high;
    TextView txt_low, txt_Medium, txt_High, txt_circle_low, txt_circle_medium, txt_circle_high;
    /**
     * Index into the matching list; it stays 0 when no stored name matches, so an unmatched
     * observation falls back to the first entry.
     */
    private int selectedLikelihoodPosition = 0, selectedImpactPosition = 0;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private Bundle bundle;
    private CreateHSEInternalObservationModel createInternalObservationModel;
    CardView cardViewfive, cardViewsix;

    private  CustomTextView customTextViewLikelyhoodLabel,customTextViewImpactLabel;
    /**
     * Both fields end up holding the same Application object, cast separately in onCreateView.
     */
    private SPCL_Application spcl_application, safety_observation_application;


    /**
     * Keeps the host context so ContextCompat.getDrawable can resolve the circle backgrounds after
     * attach.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions=new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.fragment_cardview_create_safety_internal_observation_risk_score, container, false);
        spcl_application = (SPCL_Application) getActivity().getApplication();
        createInternalObservationModel = spcl_application.getHSEInternalObservationModel();
        // Registration here is paired with deleteObserver in onDestroyView; if either side is
        // removed, the application-scoped observable keeps a reference to this fragment after its
        // view is gone.
        createInternalObservationModel.addObserver(this);
        fragmentManager = getActivity().getSupportFragmentManager();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        safety_observation_application = (SPCL_Application) getActivity().getApplication();
        safety_observation_application.getSafetyObservationObservable().addObserver(this);
        // The casts assume the database handler returns ArrayList instances; another List type
        // would throw ClassCastException here.
        impactList = (ArrayList<ImpactDetail>) spcl_databaseHandler.getAllImpacts();
        likelihoodDetailArrayList = (ArrayList<LikelihoodDetail>) spcl_databaseHandler.getAllLikelihoods();
        customTextViewImpactLabel = (CustomTextView) view.findViewById(R.id.textView_Impact_Label);
        lin_low = (LinearLayout) view.findViewById(R.id.lin_low);
        lin_Medium = (LinearLayout) view.findViewById(R.id.lin_Medium);
        lin_High = (LinearLayout) view.findViewById(R.id.lin_High);
        txt_low = (TextView) view.findViewById(R.id.txt_low);
        txt_Medium = (TextView) view.findViewById(R.id.txt_Medium);
        txt_High = (TextView) view.findViewById(R.id.txt_High);
        lin_circle_low = (LinearLayout) view.findViewById(R.id.lin_circle_low);
        lin_circle_medium = (LinearLayout) view.findViewById(R.id.lin_circle_medium);
        lin_circle_high = (LinearLayout) view.findViewById(R.id.lin_circle_high);
        txt_circle_low = (TextView) view.findViewById(R.id.txt_circle_low);
        txt_circle_medium = (TextView) view.findViewById(R.id.txt_circle_medium);
        txt_circle_high = (TextView) view.findViewById(R.id.txt_circle_high);
        // Appends the required-field marker to the label text already in the layout, trimmed first
        // so stray whitespace does not sit before the marker.
        customTextViewImpactLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(customTextViewImpactLabel.getText().toString().trim()));
        customTextViewLikelyhoodLabel=(CustomTextView)view.findViewById(R.id.textView_Likelihood_Label);
        customTextViewLikelyhoodLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(customTextViewLikelyhoodLabel.getText().toString().trim()));
        cardViewfive = (CardView) view.findViewById(R.id.cardViewfive);
        cardViewsix = (CardView) view.findViewById(R.id.cardViewsix);
        // Impact Spinner
        spinnerImpact = (Spinner) view.findViewById(R.id.spinner_Impact);
        // Both spinners use the same dropdown row layout and text view id, each with its own
        // adapter over its own list.
        impactAdapter = new Spinner_ImpactAdapter(getActivity(), R.layout.spinner_dropdown_row_item, R.id.textView_Training_Type_Value, impactList);
        spinnerImpact.setAdapter(impactAdapter);

        // Likelihood Spinner
        spinnerLikelyhood = (Spinner) view.findViewById(R.id.spinner_Likelihood);
        spinnerLikelihoodAdapter = new Spinner_LikelihoodAdapter(getActivity(), R.layout.spinner_dropdown_row_item, R.id.textView_Training_Type_Value, likelihoodDetailArrayList);
        spinnerLikelyhood.setAdapter(spinnerLikelihoodAdapter);
        // Requires at least three likelihoods and three impacts in the database; fewer cause
        // IndexOutOfBoundsException, and entries past the third get no circle.
        txt_low.setText(likelihoodDetailArrayList.get(0).getLikelihoodName());
        txt_Medium.setText(likelihoodDetailArrayList.get(1).getLikelihoodName());
        txt_High.setText(likelihoodDetailArrayList.get(2).getLikelihoodName());
        txt_circle_low.setText(impactList.get(0).getImpactName());
        txt_circle_medium.setText(impactList.get(1).getImpactName());
        txt_circle_high.setText(impactList.get(2).getImpactName());
        // Defaults so that hiding the fragment without any tap still saves the first likelihood
        // and first impact rather than null.
        likelihoodID = likelihoodDetailArrayList.get(0).getLikelihoodID();
        likelihoodName = likelihoodDetailArrayList.get(0).getLikelihoodName();
        impactID = impactList.get(0).getImpactID();
        impactName = impactList.get(0).getImpactName();
        bundle = new Bundle();
        // The new Bundle is discarded; getArguments() returns null when the fragment was created
        // without arguments, which the next check handles.
        bundle = getArguments();

        if (bundle != null) {
            if (bundle.containsKey("object")) {
                Quality_Inspection_Observation_Model get_ObervationData = (Quality_Inspection_Observation_Model) bundle.getSerializable("object");
                System.out.println("Get Likelihood Name :- " + get_ObervationData.getLikelihoodName());
                // The loop does not break, so if several entries match ignoring case the last one
                // wins; for example with Low, Medium, High and a stored "medium", position becomes
                // 1.
                for (int i = 0; i < likelihoodDetailArrayList.size(); i++) {
                    if (get_ObervationData.getLikelihoodName().equalsIgnoreCase(likelihoodDetailArrayList.get(i).getLikelihoodName())) {
                        selectedLikelihoodPosition = i;
                    }
                }
                // Only positions 0 to 2 have a branch; a match on a fourth entry leaves the
                // circles unhighlighted and the fields at their first-entry defaults while the
                // spinner still moves to that entry.
                if (selectedLikelihoodPosition == 0) {
                    // The chosen circle gets the filled drawable and the other two get the
                    // "without" variant, the same pattern the click handlers use.
                    lin_High.setBackground(ContextCompat.getDrawable(context, R.drawable.background_circle_without_red));
                    lin_Medium.setBackground(ContextCompat.getDrawable(context, R.drawable.background_circle_without_orange));
                    lin_low.setBackground(ContextCompat.getDrawable(context, R.drawable.background_circle_green));

                    likelihoodID = likelihoodDetailArrayList.get(0).getLikelihoodID();
                    likelihoodName = likelihoodDetailArrayList.get(0).getLikelihoodName();
                } else if (selectedLikelihoodPosition == 1) {
                    lin_High.setBackground(ContextCompat.getDrawable(context, R.drawable.background_circle_without_red));
                    lin_Medium.setBackground(ContextCompat.getDrawable(context, R.drawable.background_circle_orange));
                    lin_low.setBackground(ContextCompat.getDrawable(context, R.drawable.background_circle_without_green));

                    likelihoodID = likelihoodDetailArrayList.get(1).getLikelihoodID();
                    likelihoodName = likelihoodDetailArrayList.get(1).getLikelihoodName();
                } else if (selectedLikelihoodPosition == 2) {
                    lin_High.setBackground(ContextCompat.getDrawable(context, R.drawable.background_circle_red));
                    lin_Medium.setBackground(ContextCompat.getDrawable(context, R.drawable.background_circle_without_orange));
                    lin_low.setBackground(ContextCompat.getDrawable(context, R.drawable.background_circle_without_green));

                    likelihoodID = likelihoodDetailArrayList.get(2).getLikelihoodID();
                    likelihoodName = likelihoodDetailArrayList.get(2).getLikelihoodName();
                }
                // The saved values come from the fields set by the circles, not from this spinner;
                // nothing in this class reads either spinner's selection.
                spinnerLikelyhood.setSelection(selectedLikelihoodPosition);

                // Same matching as for likelihood, applied to impact names; the last
                // case-insensitive match wins and no match leaves position 0.
                for (int i = 0; i < impactList.size(); i++) {
                    if (get_ObervationData.getImpactName().equalsIgnoreCase(impactList.get(i).getImpactName())) {
                        selectedImpactPosition = i;
                    }
                }
                // Mirrors the likelihood branches for the impact row: highlight one circle, dim
                // the other two, and copy that entry's ID and name.
                if (selectedImpactPosition == 0) {
                    lin_circle_high.setBackground(ContextCompat.getDrawable(context, R.drawable.background_circle_without_red));
                    lin_circle_medium.setBackground(ContextCompat.getDrawable(context, R.drawable.background_circle_without_orange));
                    lin_circle_low.setBackground(ContextCompat.getDrawable(context, R.drawable.background_circle_green));

                    impactID = impactList.get(0).getImpactID();
                    impactName = impactList.get(0).getImpactName();
                } else if (selectedImpactPosition == 1) {
                    lin_circle_high.setBackground(ContextCompat.getDrawable(context, R.drawable.background_circle_without_red));
                    lin_circle_medium.setBackground(ContextCompat.getDrawable(context, R.drawable.background_circle_orange));
                    lin_circle_low.setBackground(ContextCompat.getDrawable(context, R.drawable.background_circle_without_green));

                    impactID = impactList.get(1).getImpactID();
                    impactName = impactList.get(1).getImpactName();
                } else if (selectedImpactPosition == 2) {
                    lin_circle_high.setBackground(ContextCompat.getDrawable(context, R.drawable.background_circle_red));
                    lin_circle_medium.setBackground(ContextCompat.getDrawable(context, R.drawable.background_circle_without_orange));
                    lin_circle_low.setBackground(ContextCompat.getDrawable(context, R.drawable.background_circle_without_green));

                    impactID = impactList.get(2).getImpactID();
                    impactName = impactList.get(2).getImpactName();
                }
                spinnerImpact.setSelection(selectedImpactPosition);
            }
        }
        // Reads a global static inspection type name set elsewhere; when it equals this label
        // ignoring case, card six replaces card five, otherwise card five is shown.
        if (Constants.New_Inspection_TypeName.equalsIgnoreCase("Stop Work Notification (SWN)")) {
            cardViewsix.setVisibility(View.VISIBLE);
            cardViewfive.setVisibility(View.GONE);

        } else {
            cardViewsix.setVisibility(View.GONE);
            cardViewfive.setVisibility(View.VISIBLE);

        }


        // Each likelihood circle repaints all three circles so only one looks selected, then
        // stores the entry at its fixed index; it does not change the spinner or
        // selectedLikelihoodPosition.
        lin_low.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                lin_High.setBackground(ContextCompat.getDrawable(context, R.drawable.background_circle_without_red));
                lin_Medium.setBackground(ContextCompat.getDrawable(context, R.drawable.background_circle_without_orange));
                lin_low.setBackground(ContextCompat.getDrawable(context, R.drawable.background_circle_green));

                likelihoodID = likelihoodDetailArrayList.get(0).getLikelihoodID();
                likelihoodName = likelihoodDetailArrayList.get(0).getLikelihoodName();
            }
        });
        // Middle likelihood circle: highlights orange and selects list entry 1.
        lin_Medium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                lin_High.setBackground(ContextCompat.getDrawable(context, R.drawable.background_circle_without_red));
                lin_Medium.setBackground(ContextCompat.getDrawable(context, R.drawable.background_circle_orange));
                lin_low.setBackground(ContextCompat.getDrawable(context, R.drawable.background_circle_without_green));

                likelihoodID = likelihoodDetailArrayList.get(1).getLikelihoodID();
                likelihoodName = likelihoodDetailArrayList.get(1).getLikelihoodName();
            }
        });
        // Highest likelihood circle: highlights red and selects list entry 2.
        lin_High.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                lin_High.setBackground(ContextCompat.getDrawable(context, R.drawable.background_circle_red));
                lin_Medium.setBackground(ContextCompat.getDrawable(context, R.drawable.background_circle_without_orange));
                lin_low.setBackground(ContextCompat.getDrawable(context, R.drawable.background_circle_without_green));

                likelihoodID = likelihoodDetailArrayList.get(2).getLikelihoodID();
                likelihoodName = likelihoodDetailArrayList.get(2).getLikelihoodName();

            }
        });


        // Impact circles follow the same pattern: repaint all three, then store the entry at their
        // fixed index 0, 1 or 2.
        lin_circle_low.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                lin_circle_high.setBackground(ContextCompat.getDrawable(context, R.drawable.background_circle_without_red));
                lin_circle_medium.setBackground(ContextCompat.getDrawable(context, R.drawable.background_circle_without_orange));
                lin_circle_low.setBackground(ContextCompat.getDrawable(context, R.drawable.background_circle_green));

                impactID = impactList.get(0).getImpactID();
                impactName = impactList.get(0).getImpactName();
            }
        });
        // Middle impact circle: highlights orange and selects impact entry 1.
        lin_circle_medium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                lin_circle_high.setBackground(ContextCompat.getDrawable(context, R.drawable.background_circle_without_red));
                lin_circle_medium.setBackground(ContextCompat.getDrawable(context, R.drawable.background_circle_orange));
                lin_circle_low.setBackground(ContextCompat.getDrawable(context, R.drawable.background_circle_without_green));

                impactID = impactList.get(1).getImpactID();
                impactName = impactList.get(1).getImpactName();

            }
        });
        // Highest impact circle: highlights red and selects impact entry 2.
        lin_circle_high.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                lin_circle_high.setBackground(ContextCompat.getDrawable(context, R.drawable.background_circle_red));
                lin_circle_medium.setBackground(ContextCompat.getDrawable(context, R.drawable.background_circle_without_orange));
                lin_circle_low.setBackground(ContextCompat.getDrawable(context, R.drawable.background_circle_without_green));

                impactID = impactList.get(2).getImpactID();
                impactName = impactList.get(2).getImpactName();
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregisters from both observables registered in onCreateView, before the superclass
        // tears down the view.
        createInternalObservationModel.deleteObserver(this);
        safety_observation_application.getSafetyObservationObservable().deleteObserver(this);
        super.onDestroyView();
    }

    @Override
    public void update(Observable o, Object arg) {

    }


    /**
     * Runs when the host changes this page's visibility; on hiding, it copies the four selection
     * fields into the shared model, so a selection made but never followed by a hide is not saved
     * through this path.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            // The model is assigned in onCreateView, so this guard skips the copy when visibility
            // changes before the view has been created.
            if (createInternalObservationModel != null) {
                createInternalObservationModel.setLikelihoodID(likelihoodID);
                createInternalObservationModel.setLikelihoodName(likelihoodName);
                createInternalObservationModel.setImapctID(impactID);
                createInternalObservationModel.setImapctName(impactName);

            }
        }
    }
}
