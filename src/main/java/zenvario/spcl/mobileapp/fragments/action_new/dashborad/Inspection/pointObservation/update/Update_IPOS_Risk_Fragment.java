/*
 * Runs the risk step of updating an inspection point observation: two three-option selectors,
 * likelihood and impact, whose entries come from the local database and whose starting choice
 * comes from the shared point model. Each tap recolours the three circles of its row and writes
 * the chosen id straight back into the shared point model. When the fragment is reported hidden,
 * the selection is also copied into the internal observation model. Meeting state, point status,
 * who raised the point or an edit flag can disable the selectors. The next, previous, back, done
 * and hardware-back controls swap this fragment for a neighbouring step, or open a discard bottom
 * sheet when a global flag is set.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.update;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.Spinner_ImpactAdapter;
import zenvario.spcl.mobileapp.adapter.Spinner_LikelihoodAdapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Saerch_Issue_Deatils_Point;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.InspectionPointObservation;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.bottompopup.IPO_Discard_Transaction_Bottomsheet;
import zenvario.spcl.mobileapp.interfaces.action_inspection.Transaction_interface;
import zenvario.spcl.mobileapp.model.ImpactDetail;
import zenvario.spcl.mobileapp.model.LikelihoodDetail;
import zenvario.spcl.mobileapp.model.action_meeting.ActionRequestDetails_Model;
import zenvario.spcl.mobileapp.observers.safety.internal_observation.create.CreateHSEInternalObservationModel;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

/**
 * Transaction_interface lets IPO_Discard_Transaction_Bottomsheet call discardTransaction on this
 * fragment once the user answers the discard prompt; Observer is needed to register on the
 * application's observable models.
 */
public class Update_IPOS_Risk_Fragment extends Fragment implements Observer, View.OnClickListener, Transaction_interface {
    private View view;
    private SPCL_Application spcl_application;
    /**
     * getActivity() is evaluated when the fragment is constructed, before it is attached, so the
     * value that matters is the one onAttach stores; the ContextCompat.getDrawable calls in
     * onCreateView and in the tap listeners read this field.
     */
    private Context context = getActivity();
    private FragmentManager fragmentManager;
    private RelativeLayout rlTop;
    private ImageView img_Back, img_DoneIcon;
    private RelativeLayout imageView_Previous;
    private RelativeLayout imageView_Next;
    private CustomTextView txt_next;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private ArrayList<ImpactDetail> impactList = new ArrayList<>();
    private Spinner_ImpactAdapter impactAdapter;
    private CustomTextView customTextViewLikelyhoodLabel;
    LinearLayout LiklihoodIdRow, impacIdRow, lin_low, lin_High, lin_Medium;
    TextView txt_low, txt_Medium, txt_High;
    /**
     * Local mirror of the current selection, kept as text ids; onCreateView and the tap listeners
     * set it, and setUserVisibleHint copies it into the internal observation model.
     */
    private String likelihoodID, likelihoodName, impactID, impactName;
    LinearLayout lin_circle_low, lin_circle_medium, lin_circle_high;
    TextView txt_circle_low, txt_circle_medium, txt_circle_high;
    private Spinner spinnerLikelyhood, spinnerImpact;
    private Spinner_LikelihoodAdapter spinnerLikelihoodAdapter;
    private ArrayList<LikelihoodDetail> likelihoodDetailArrayList = new ArrayList<>();
    /**
     * List positions 0, 1 and 2 map to the low, medium and high circles; they stay 0 when the
     * point model has no matching id, so the first entry is preselected.
     */
    private int selectedLikelihoodPosition = 0, selectedImpactPosition = 0;
    CardView cardViewfive, cardViewsix, cardView_redirect;
    private CustomTextView textView_Title, textView_Status, customTextViewImpactLabel;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;
    private CreateHSEInternalObservationModel createInternalObservationModel;
    private Saerch_Issue_Deatils_Point saerch_issue_deatils_point;
    private SPCL_Application safety_observation_application;
    private Bundle bundle;
    private ActionRequestDetails_Model actionRequestDetails_model;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps the attached context so the drawable lookups below have a non-null context.
        this.context = context;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Builds the whole screen in one pass: observer registration, reference lists, edit
        // locking, labels, preselection, and then every click and key listener.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.fragment_risk_inspection, null);
        rlTop = view.findViewById(R.id.rlTop);
        spcl_application = (SPCL_Application)getActivity().getApplication();
        createInternalObservationModel = spcl_application.getHSEInternalObservationModel();
        // Each of the four addObserver calls here and below is matched by a deleteObserver in
        // onDestroyView, so a destroyed view is not left registered on application-wide models.
        createInternalObservationModel.addObserver(this);
        actionRequestDetails_model = spcl_application.getActionRequestDetails_model();
        actionRequestDetails_model.addObserver(this);
        fragmentManager = getActivity().getSupportFragmentManager();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        safety_observation_application = (SPCL_Application) getActivity().getApplication();
        safety_observation_application.getSafetyObservationObservable().addObserver(this);
        saerch_issue_deatils_point = spcl_application.getSaerchIssueDeatilsPoints();
        saerch_issue_deatils_point.addObserver(this);
        // Both reference lists are indexed at 0, 1 and 2 further down, so each table must hold at
        // least three rows or onCreateView throws IndexOutOfBoundsException; the cast also needs
        // the handler to return an ArrayList instance.
        impactList = (ArrayList<ImpactDetail>) spcl_databaseHandler.getAllImpacts();
        likelihoodDetailArrayList = (ArrayList<LikelihoodDetail>) spcl_databaseHandler.getAllLikelihoods();
        customTextViewImpactLabel = view.findViewById(R.id.textView_Impact_Label);
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        lin_low = view.findViewById(R.id.lin_low);
        lin_Medium = view.findViewById(R.id.lin_Medium);
        lin_High = view.findViewById(R.id.lin_High);
        txt_low = view.findViewById(R.id.txt_low);
        txt_Medium = view.findViewById(R.id.txt_Medium);
        txt_High = view.findViewById(R.id.txt_High);
        lin_circle_low = view.findViewById(R.id.lin_circle_low);
        lin_circle_medium = view.findViewById(R.id.lin_circle_medium);
        lin_circle_high = view.findViewById(R.id.lin_circle_high);
        txt_circle_low = view.findViewById(R.id.txt_circle_low);
        txt_circle_medium = view.findViewById(R.id.txt_circle_medium);
        txt_circle_high = view.findViewById(R.id.txt_circle_high);
        img_Back = view.findViewById(R.id.img_Back);
        imageView_Previous = view.findViewById(R.id.imageView_Previous);
        imageView_Next = view.findViewById(R.id.imageView_Next);
        LiklihoodIdRow = view.findViewById(R.id.LiklihoodIdRow);
        impacIdRow = view.findViewById(R.id.impacIdRow);
        cardView_redirect = view.findViewById(R.id.cardView_redirect);
        textView_Status = view.findViewById(R.id.textView_Status);
        img_DoneIcon = view.findViewById(R.id.img_DoneIcon);
        cardView_redirect.setVisibility(View.GONE);
        // Reads the same getter again; java.util.Observable.addObserver skips an observer already
        // in its list, so if the same instance comes back this registers no second entry.
        saerch_issue_deatils_point = spcl_application.getSaerchIssueDeatilsPoints();
        saerch_issue_deatils_point.addObserver(this);

        // A global flag picks the locking rule: role and status checks when set, the point's own
        // edit flag otherwise.
        if (Constants.NoActionFlag) {

            // For an ongoing inspection meeting the selectors stay editable only when the
            // logged-in user raised the point and the raised-by name differs from the current
            // action owner; either failing check disables all eight rows and circles.
            if (saerch_issue_deatils_point.getMeetingType().equalsIgnoreCase("Inspection") && actionRequestDetails_model.getMeetingStatus().equalsIgnoreCase("Ongoing")) {


                if (!saerch_issue_deatils_point.isLoggedInUserRaisedByUser()) {
                    // A disabled view does not run its click listener on a tap, and the
                    // setOnClickListener calls further down do not re-enable it, so these lines
                    // alone block the choices.
                    LiklihoodIdRow.setEnabled(false);
                    impacIdRow.setEnabled(false);
                    lin_circle_low.setEnabled(false);
                    lin_circle_medium.setEnabled(false);
                    lin_circle_high.setEnabled(false);
                    lin_low.setEnabled(false);
                    lin_Medium.setEnabled(false);
                    lin_High.setEnabled(false);


                } else if (saerch_issue_deatils_point.getActionRaisedBy().equalsIgnoreCase(saerch_issue_deatils_point.getCurrentActionBy())) {
                    LiklihoodIdRow.setEnabled(false);
                    impacIdRow.setEnabled(false);
                    lin_circle_low.setEnabled(false);
                    lin_circle_medium.setEnabled(false);
                    lin_circle_high.setEnabled(false);
                    lin_low.setEnabled(false);
                    lin_Medium.setEnabled(false);
                    lin_High.setEnabled(false);

                }
            }
            // Checked separately from the ongoing case, so a resolved point in a completed meeting
            // is locked whatever the raiser check decided.
            if (actionRequestDetails_model.getMeetingStatus().equalsIgnoreCase("Completed") && saerch_issue_deatils_point.getPointStatus().equalsIgnoreCase("Resolved")) {
                LiklihoodIdRow.setEnabled(false);
                impacIdRow.setEnabled(false);
                lin_circle_low.setEnabled(false);
                lin_circle_medium.setEnabled(false);
                lin_circle_high.setEnabled(false);
                lin_low.setEnabled(false);
                lin_Medium.setEnabled(false);
                lin_High.setEnabled(false);

            }
        } else {
            // Without the global flag, only the point's temporary edit flag decides whether the
            // selectors are locked.
            checkEditAccess();
        }
        colorTheme = spcl_universalFunctions.globalTheme();
        textView_Title = view.findViewById(R.id.textView_Title);
        txt_next = view.findViewById(R.id.txt_next);
        // Color.parseColor throws IllegalArgumentException if the theme string is not a colour it
        // accepts, so every tinted view depends on globalTheme returning a valid value.
        textView_Title.setTextColor(Color.parseColor(colorTheme));
        txt_next.setTextColor(Color.parseColor(colorTheme));
        textView_Status.setTextColor(Color.parseColor(colorTheme));
        img_Back.setColorFilter(Color.parseColor(colorTheme));
        img_DoneIcon.setColorFilter(Color.parseColor(colorTheme));
        // The asterisk added to both labels marks impact and likelihood as required fields.
        customTextViewImpactLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(customTextViewImpactLabel.getText().toString().trim()));
        customTextViewLikelyhoodLabel = view.findViewById(R.id.textView_Likelihood_Label);
        customTextViewLikelyhoodLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(customTextViewLikelyhoodLabel.getText().toString().trim()));
        cardViewfive = view.findViewById(R.id.cardViewfive);
        cardViewsix = view.findViewById(R.id.cardViewsix);
        // Circle labels come from the database rows in list order, so the order the handler
        // returns fixes which name sits under the low, medium and high circles.
        txt_low.setText(likelihoodDetailArrayList.get(0).getLikelihoodName());
        txt_Medium.setText(likelihoodDetailArrayList.get(1).getLikelihoodName());
        txt_High.setText(likelihoodDetailArrayList.get(2).getLikelihoodName());
        txt_circle_low.setText(impactList.get(0).getImpactName());
        txt_circle_medium.setText(impactList.get(1).getImpactName());
        txt_circle_high.setText(impactList.get(2).getImpactName());

        //Default values
        likelihoodID = likelihoodDetailArrayList.get(0).getLikelihoodID();
        likelihoodName = likelihoodDetailArrayList.get(0).getLikelihoodName();
        impactID = impactList.get(0).getImpactID();
        impactName = impactList.get(0).getImpactName();

        bundle = new Bundle();
        bundle = getArguments();

        // Turns the ids stored on the point into list positions so an existing point reopens with
        // its earlier choice shown.
        if(saerch_issue_deatils_point!=null) {
            // A likelihood id of 0 means none was stored. The int is compared as text with each
            // row's string id: stored 3 against rows "1", "2", "3" gives position 2. If two rows
            // match, the later one wins because the loop does not stop.
            if (saerch_issue_deatils_point.getLikelihoodId() != 0) {

                for (int i = 0; i < likelihoodDetailArrayList.size(); i++) {
                    if (String.valueOf(saerch_issue_deatils_point.getLikelihoodId()).equals(likelihoodDetailArrayList.get(i).getLikelihoodID())) {
                        selectedLikelihoodPosition = i;
                    }

                }

            }

            // The impact id is already a String, so null means none stored and the match is exact
            // text equality.
            if (saerch_issue_deatils_point.getImpactID_new() != null) {
                for (int i = 0; i < impactList.size(); i++) {

                    if (saerch_issue_deatils_point.getImpactID_new().equals(impactList.get(i).getImpactID())) {
                        selectedImpactPosition = i;

                    }

                }

            }

        }

        // The chosen position gets the filled drawable and the other two get the "without"
        // variants. A position above 2, possible only when a list has more than three rows, runs
        // no branch here, so the first-row defaults set above stay in place and no background is
        // applied.
        if (selectedLikelihoodPosition == 0) {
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

        // Same mapping as likelihood: position 0 fills green, 1 orange and 2 red, and the chosen
        // row's id and name go into the local fields.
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
        // Next removes this fragment, pops the top back-stack entry and adds the following step
        // into fl_actionInspection under the back-stack name "back". The shared point model
        // decides which step follows: action-by when an action is needed, raised-by otherwise.
        imageView_Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (saerch_issue_deatils_point.isActionNeeded()) {

                    Update_IPOS_Action_By_Fragment action_request_second_fragment = new Update_IPOS_Action_By_Fragment();
                    Bundle bundle = new Bundle();
                    action_request_second_fragment.setArguments(bundle);
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction ft = fragmentManager.beginTransaction();
                    ft.remove(Update_IPOS_Risk_Fragment.this);
                    ft.commit();
                    fragmentManager.popBackStack();
                    getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, action_request_second_fragment).addToBackStack("back").commit();

                } else {
                    // Before the raised-by step opens, these three flags are set so that only the
                    // first is true, which fixes the starting state that step reads from the
                    // shared model.
                    saerch_issue_deatils_point.setSpCpl_User(true);
                    saerch_issue_deatils_point.setSpcpl_Group(false);
                    saerch_issue_deatils_point.setSPCPLEmployee(false);
                    Update_IPOS_Raised_By_Fragment action_impacted_fragment = new Update_IPOS_Raised_By_Fragment();
                    Bundle bundle = new Bundle();
                    action_impacted_fragment.setArguments(bundle);
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction ft = fragmentManager.beginTransaction();
                    ft.remove(Update_IPOS_Risk_Fragment.this);
                    ft.commit();
                    fragmentManager.popBackStack();
                    getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, action_impacted_fragment).addToBackStack("back").commit();

                }

            }
        });
        // Previous always goes back to the observation detail step, using the same remove, pop and
        // add sequence as Next.
        imageView_Previous.setVisibility(View.VISIBLE);
        imageView_Previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Update_IPOS_Observation_Detail_Fragment ao_selection_fragment = new Update_IPOS_Observation_Detail_Fragment();
                Bundle bundle = new Bundle();
                ao_selection_fragment.setArguments(bundle);
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.remove(Update_IPOS_Risk_Fragment.this);
                ft.commit();
                fragmentManager.popBackStack();
                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, ao_selection_fragment).addToBackStack("back").commit();

            }
        });
        // Each likelihood tap recolours all three circles so exactly one stays filled, then writes
        // the id to the shared point model at once rather than waiting for the fragment to be
        // hidden.
        lin_low.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lin_High.setBackground(ContextCompat.getDrawable(context, R.drawable.background_circle_without_red));
                lin_Medium.setBackground(ContextCompat.getDrawable(context, R.drawable.background_circle_without_orange));
                lin_low.setBackground(ContextCompat.getDrawable(context, R.drawable.background_circle_green));
                likelihoodID = likelihoodDetailArrayList.get(0).getLikelihoodID();
                likelihoodName = likelihoodDetailArrayList.get(0).getLikelihoodName();

                // Integer.parseInt throws NumberFormatException if the row id is not plain integer
                // text, since the point model holds the likelihood id as an int.
                saerch_issue_deatils_point.setLikelihoodId(Integer.parseInt(likelihoodID));

            }
        });
        lin_Medium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lin_High.setBackground(ContextCompat.getDrawable(context, R.drawable.background_circle_without_red));
                lin_Medium.setBackground(ContextCompat.getDrawable(context, R.drawable.background_circle_orange));
                lin_low.setBackground(ContextCompat.getDrawable(context, R.drawable.background_circle_without_green));
                likelihoodID = likelihoodDetailArrayList.get(1).getLikelihoodID();
                likelihoodName = likelihoodDetailArrayList.get(1).getLikelihoodName();
                saerch_issue_deatils_point.setLikelihoodId(Integer.parseInt(likelihoodID));

            }
        });
        lin_High.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lin_High.setBackground(ContextCompat.getDrawable(context, R.drawable.background_circle_red));
                lin_Medium.setBackground(ContextCompat.getDrawable(context, R.drawable.background_circle_without_orange));
                lin_low.setBackground(ContextCompat.getDrawable(context, R.drawable.background_circle_without_green));
                likelihoodID = likelihoodDetailArrayList.get(2).getLikelihoodID();
                likelihoodName = likelihoodDetailArrayList.get(2).getLikelihoodName();
                saerch_issue_deatils_point.setLikelihoodId(Integer.parseInt(likelihoodID));

            }
        });
        // Impact taps mirror the likelihood taps, but the id is stored on the point model as text
        // with no parsing.
        lin_circle_low.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lin_circle_high.setBackground(ContextCompat.getDrawable(context, R.drawable.background_circle_without_red));
                lin_circle_medium.setBackground(ContextCompat.getDrawable(context, R.drawable.background_circle_without_orange));
                lin_circle_low.setBackground(ContextCompat.getDrawable(context, R.drawable.background_circle_green));
                impactID = impactList.get(0).getImpactID();
                impactName = impactList.get(0).getImpactName();

                saerch_issue_deatils_point.setImpactID_new(impactID);

            }
        });
        lin_circle_medium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lin_circle_high.setBackground(ContextCompat.getDrawable(context, R.drawable.background_circle_without_red));
                lin_circle_medium.setBackground(ContextCompat.getDrawable(context, R.drawable.background_circle_orange));
                lin_circle_low.setBackground(ContextCompat.getDrawable(context, R.drawable.background_circle_without_green));
                impactID = impactList.get(1).getImpactID();
                impactName = impactList.get(1).getImpactName();
                saerch_issue_deatils_point.setImpactID_new(impactID);


            }
        });
        lin_circle_high.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lin_circle_high.setBackground(ContextCompat.getDrawable(context, R.drawable.background_circle_red));
                lin_circle_medium.setBackground(ContextCompat.getDrawable(context, R.drawable.background_circle_without_orange));
                lin_circle_low.setBackground(ContextCompat.getDrawable(context, R.drawable.background_circle_without_green));
                impactID = impactList.get(2).getImpactID();
                impactName = impactList.get(2).getImpactName();
                saerch_issue_deatils_point.setImpactID_new(impactID);


            }
        });

        // When the global dialog flag is set, a bottom sheet asks before leaving and reports back
        // through discardTransaction. Otherwise the flow either returns one step, when it was
        // entered from the inspection point observation screen, or rebuilds the first page.
        img_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Constants.checkForDialog) {
                    // Passing this fragment as the Transaction_interface is how the bottom sheet's
                    // answer reaches discardTransaction.
                    IPO_Discard_Transaction_Bottomsheet discardTransaction_bottomSheet = new IPO_Discard_Transaction_Bottomsheet(getContext(), Update_IPOS_Risk_Fragment.this);
                    Bundle bundle = new Bundle();
                    bundle.putString("Heading", "Do you want to discard the transaction?");
                    bundle.putString("Title", "Warning");
                    discardTransaction_bottomSheet.setArguments(bundle);
                    discardTransaction_bottomSheet.show(getChildFragmentManager(), "");
                } else {
                    if (Constants.isClickFromInspecionPO) {
                        getActivity().getSupportFragmentManager().popBackStack();
                    } else {
                        Update_IPOS_First_Page goTListScreen = new Update_IPOS_First_Page();
                        Bundle bundle = new Bundle();
                        goTListScreen.setArguments(bundle);
                        fragmentManager = getActivity().getSupportFragmentManager();
                        FragmentTransaction ft = fragmentManager.beginTransaction();
                        ft.remove(Update_IPOS_Risk_Fragment.this);
                        // The inclusive pop removes the "ActionInspection_POST_SCREEN" entry and
                        // everything above it. popBackStackImmediate then runs the pending pops
                        // and pops once more before the removal is committed, another pop is
                        // queued, and the first page is added under "back".
                        fragmentManager.popBackStack("ActionInspection_POST_SCREEN", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        getActivity().getSupportFragmentManager().popBackStackImmediate();
                        ft.commit();
                        fragmentManager.popBackStack();
                        fragmentManager.beginTransaction().add(R.id.fl_actionInspection, goTListScreen).addToBackStack("back").commit();
                    }
                }

            }
        });

        // Header shows the point number and status from the shared point model, e.g. "Point No: 12
        // Status: Open".
        textView_Status.setText("Point No: "+ saerch_issue_deatils_point.getPointNumber() + " Status: "+ saerch_issue_deatils_point.getPointStatus());
        // A view's key listener receives key events only while that view has focus, so the root is
        // made focusable and focused for the hardware back key to reach the listener below.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the release of the back key is handled, so one press runs the exit once;
                // returning true consumes it. This path has no isClickFromInspecionPO check, so
                // without the dialog flag it always rebuilds the first page.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    if (Constants.checkForDialog) {
                        IPO_Discard_Transaction_Bottomsheet discardTransaction_bottomSheet = new IPO_Discard_Transaction_Bottomsheet(getContext(), Update_IPOS_Risk_Fragment.this);
                        Bundle bundle = new Bundle();
                        bundle.putString("Heading", "Do you want to discard the transaction?");
                        bundle.putString("Title", "Warning");
                        discardTransaction_bottomSheet.setArguments(bundle);
                        discardTransaction_bottomSheet.show(getChildFragmentManager(), "");
                    } else {
                        Update_IPOS_First_Page goTListScreen = new Update_IPOS_First_Page();
                        Bundle bundle = new Bundle();
                        goTListScreen.setArguments(bundle);
                        fragmentManager = getActivity().getSupportFragmentManager();
                        FragmentTransaction ft = fragmentManager.beginTransaction();
                        ft.remove(Update_IPOS_Risk_Fragment.this);
                        fragmentManager.popBackStack("ActionInspection_POST_SCREEN", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        getActivity().getSupportFragmentManager().popBackStackImmediate();
                        ft.commit();
                        fragmentManager.popBackStack();
                        fragmentManager.beginTransaction().add(R.id.fl_actionInspection, goTListScreen).addToBackStack("back").commit();
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });
        // The done icon repeats the back icon's logic exactly: discard prompt when the flag is
        // set, otherwise one-step return or a first-page rebuild.
        img_DoneIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Constants.checkForDialog) {
                    IPO_Discard_Transaction_Bottomsheet discardTransaction_bottomSheet = new IPO_Discard_Transaction_Bottomsheet(getContext(), Update_IPOS_Risk_Fragment.this);
                    Bundle bundle = new Bundle();
                    bundle.putString("Heading", "Do you want to discard the transaction?");
                    bundle.putString("Title", "Warning");
                    discardTransaction_bottomSheet.setArguments(bundle);
                    discardTransaction_bottomSheet.show(getChildFragmentManager(), "");
                } else {
                    if (Constants.isClickFromInspecionPO) {
                        getActivity().getSupportFragmentManager().popBackStack();
                    } else {
                        Update_IPOS_First_Page goTListScreen = new Update_IPOS_First_Page();
                        Bundle bundle = new Bundle();
                        goTListScreen.setArguments(bundle);
                        fragmentManager = getActivity().getSupportFragmentManager();
                        FragmentTransaction ft = fragmentManager.beginTransaction();
                        ft.remove(Update_IPOS_Risk_Fragment.this);
                        fragmentManager.popBackStack("ActionInspection_POST_SCREEN", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        getActivity().getSupportFragmentManager().popBackStackImmediate();
                        ft.commit();
                        fragmentManager.popBackStack();
                        fragmentManager.beginTransaction().add(R.id.fl_actionInspection, goTListScreen).addToBackStack("back").commit();
                    }
                }

            }
        });
        return view;
    }

    /**
     * Locks all likelihood and impact controls when the point's temporary edit flag is false; it
     * is called only when the global NoActionFlag is off.
     */
    private void checkEditAccess() {

        if (!saerch_issue_deatils_point.isTemp_isEditOrNot()) {
            LiklihoodIdRow.setEnabled(false);
            impacIdRow.setEnabled(false);
            lin_circle_low.setEnabled(false);
            lin_circle_medium.setEnabled(false);
            lin_circle_high.setEnabled(false);
            lin_low.setEnabled(false);
            lin_Medium.setEnabled(false);
            lin_High.setEnabled(false);


        }

    }

    /**
     * Copies the current selection into the internal observation model only when the fragment
     * becomes hidden. The null check covers calls made before onCreateView has fetched the model,
     * when the four local fields are still null.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            if (createInternalObservationModel != null) {
                createInternalObservationModel.setLikelihoodID(likelihoodID);
                createInternalObservationModel.setLikelihoodName(likelihoodName);
                createInternalObservationModel.setImapctID(impactID);
                createInternalObservationModel.setImapctName(impactName);
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the global checkIssue flag each time this screen resumes, so later reads of it
        // start out false.
        Constants.checkIssue = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters from the same four observables that onCreateView registered on, so a view
        // that is rebuilt later does not leave an old registration behind.
        createInternalObservationModel.deleteObserver(this);
        actionRequestDetails_model.deleteObserver(this);
        safety_observation_application.getSafetyObservationObservable().deleteObserver(this);
        saerch_issue_deatils_point.deleteObserver(this);
    }

    /**
     * Notifications from the observed models change nothing here; the screen reads them only while
     * onCreateView runs and in the tap and navigation handlers.
     */
    @Override
    public void update(Observable o, Object arg) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    public void discardTransaction(boolean isOkay) {
        if(saerch_issue_deatils_point.isLandingPage()){
            getActivity().onBackPressed();

        }else {
            InspectionPointObservation inspectionPointObservation = new InspectionPointObservation(String.valueOf("0"));
            Bundle bundle = new Bundle();
            bundle.putString("successResponse", Constants.API_RESPONSE);
            inspectionPointObservation.setArguments(bundle);
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.remove(Update_IPOS_Risk_Fragment.this);
            ft.commit();
            fragmentManager.popBackStack();
            getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, inspectionPointObservation).addToBackStack("ActionInspection_dashboard").commit();
        }

    }
}
