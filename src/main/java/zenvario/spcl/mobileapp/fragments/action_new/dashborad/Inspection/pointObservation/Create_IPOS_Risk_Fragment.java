/*
 * Shows a risk-rating step of an inspection point-observation flow, where the user picks one of
 * three likelihood levels and one of three impact levels read from the local database. Each pick
 * repaints its row of three circles and writes the chosen ID into the shared
 * MPOS_Create_Issue_Model held by SPCL_Application, so other screens in the flow see it. Next and
 * Previous swap this fragment for the neighbouring step inside fl_actionInspection, and the back
 * key, back icon and done icon open a discard bottom sheet that calls discardTransaction. The
 * fragment registers itself on four application-held observables in onCreateView and removes
 * itself from the same four in onDestroyView.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation;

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
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.bottompopup.IPO_Discard_Transaction_Bottomsheet;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.pointObservation.action_new_model.MPOS_Create_Issue_Model;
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

public class Create_IPOS_Risk_Fragment extends Fragment implements Observer, View.OnClickListener, Transaction_interface {

    private FragmentManager fragmentManager;
    /**
     * Replaced in onAttach with the attached context; every ContextCompat.getDrawable call below
     * reads this field, so it must be set before onCreateView runs.
     */
    private Context context = getActivity();
    private View view;
    private ImageView img_Back, img_DoneIcon;
    private CustomTextView textView_Status, customTextViewImpactLabel, customTextViewLikelyhoodLabel, txt_next, textView_Title;
    private Spinner spinnerLikelyhood, spinnerImpact;
    private RelativeLayout imageView_Previous, imageView_Next,rlTop;
    /**
     * Local mirror of the current choice; the click handlers keep it in step with
     * createIssueModel, and setUserVisibleHint copies it into createInternalObservationModel.
     */
    private String impactID, likelihoodID, impactName, likelihoodName;
    private String colorTheme;
    private ArrayList<ImpactDetail> impactList = new ArrayList<>();
    private ArrayList<LikelihoodDetail> likelihoodDetailArrayList = new ArrayList<>();
    private Spinner_ImpactAdapter impactAdapter;
    private Spinner_LikelihoodAdapter spinnerLikelihoodAdapter;
    private SPCL_Application spcl_application;
    private SPCL_Application safety_observation_application;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private ActionRequestDetails_Model actionRequestDetails_model;
    /**
     * Index of the chosen entry in each list, found from the IDs in createIssueModel; only the
     * values 0, 1 and 2 select a highlight branch in onCreateView.
     */
    private int selectedLikelihoodPosition = 0, selectedImpactPosition = 0;
    private CreateHSEInternalObservationModel createInternalObservationModel;
    private Bundle bundle;
    LinearLayout lin_High, lin_low, lin_Medium, lin_circle_high, lin_circle_low, lin_circle_medium;
    TextView txt_Medium, txt_High, txt_low, txt_circle_high, txt_circle_medium, txt_circle_low;
    CardView cardViewfive, cardViewsix;
    MPOS_Create_Issue_Model createIssueModel;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.fragment_risk_inspection, null);
        spcl_application = (SPCL_Application) getActivity().getApplication();
        createInternalObservationModel = spcl_application.getHSEInternalObservationModel();
        // Each addObserver here is undone by a matching deleteObserver in onDestroyView; skipping
        // one would keep this fragment referenced by the application-wide model after its view is
        // gone.
        createInternalObservationModel.addObserver(this);
        fragmentManager = getActivity().getSupportFragmentManager();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        // This is the same application object as spcl_application, cast again; its
        // safety-observation observable is the fourth one this fragment joins.
        safety_observation_application = ((SPCL_Application) getActivity().getApplication());
        safety_observation_application.getSafetyObservationObservable().addObserver(this);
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
        img_Back = (ImageView) view.findViewById(R.id.img_Back);
        textView_Status = (CustomTextView) view.findViewById(R.id.textView_Status);
        imageView_Previous = (RelativeLayout) view.findViewById(R.id.imageView_Previous);
        rlTop=(RelativeLayout)view.findViewById(R.id.rlTop);
        imageView_Next = (RelativeLayout) view.findViewById(R.id.imageView_Next);
        actionRequestDetails_model = spcl_application.getActionRequestDetails_model();
        actionRequestDetails_model.addObserver(this);
        createIssueModel = spcl_application.getMpos_create_issue_model();
        createIssueModel.addObserver(this);
        img_DoneIcon = (ImageView) view.findViewById(R.id.img_DoneIcon);
        // The theme string is passed to Color.parseColor five times below, which throws
        // IllegalArgumentException if the string is not a colour that parseColor accepts.
        colorTheme = spcl_universalFunctions.globalTheme();
        textView_Title = (CustomTextView) view.findViewById(R.id.textView_Title);
        txt_next = (CustomTextView) view.findViewById(R.id.txt_next);
        textView_Title.setTextColor(Color.parseColor(colorTheme));
        txt_next.setTextColor(Color.parseColor(colorTheme));
        textView_Status.setTextColor(Color.parseColor(colorTheme));
        img_Back.setColorFilter(Color.parseColor(colorTheme));
        img_DoneIcon.setColorFilter(Color.parseColor(colorTheme));
        // The label text is trimmed and passed through setCompulsoryAsterisk; the likelihood label
        // gets the same treatment below.
        customTextViewImpactLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(customTextViewImpactLabel.getText().toString().trim()));
        customTextViewLikelyhoodLabel = (CustomTextView) view.findViewById(R.id.textView_Likelihood_Label);
        customTextViewLikelyhoodLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(customTextViewLikelyhoodLabel.getText().toString().trim()));
        cardViewfive = (CardView) view.findViewById(R.id.cardViewfive);
        cardViewsix = (CardView) view.findViewById(R.id.cardViewsix);

        // Reads indexes 0, 1 and 2 without a size check, so both database lists need at least
        // three rows or get throws IndexOutOfBoundsException before the screen appears.
        txt_low.setText(likelihoodDetailArrayList.get(0).getLikelihoodName());
        txt_Medium.setText(likelihoodDetailArrayList.get(1).getLikelihoodName());
        txt_High.setText(likelihoodDetailArrayList.get(2).getLikelihoodName());

        txt_circle_low.setText(impactList.get(0).getImpactName());
        txt_circle_medium.setText(impactList.get(1).getImpactName());
        txt_circle_high.setText(impactList.get(2).getImpactName());

        // The first entry of each list is written into the shared createIssueModel here when the
        // model holds no ID yet, before the lookup below reads the model's IDs back to find the
        // selected position.
        likelihoodID = likelihoodDetailArrayList.get(0).getLikelihoodID();
        if (createIssueModel.getLikelihoodId() == null) {
            createIssueModel.setLikelihoodId(likelihoodID);
        }
        likelihoodName=likelihoodDetailArrayList.get(0).getLikelihoodName();
        // Fills the header from the action-request model, e.g. number 12 and status Open give
        // "Inspection Id: 12 Status: Open".
        textView_Status.setText("Inspection Id: " + actionRequestDetails_model.getMeetingNumber() + " Status: " + actionRequestDetails_model.getMeetingStatus());
        impactID = impactList.get(0).getImpactID();
        impactName=impactList.get(0).getImpactName();
        if (createIssueModel.getImpactId() == null) {
            createIssueModel.setImpactId(impactID);
        }
        bundle = new Bundle();
        bundle = getArguments();
        if (createIssueModel != null) {
            if (createIssueModel.getLikelihoodId() != null) {
                // Scans the whole list without breaking, so if two entries share the stored ID the
                // last one wins; if none matches, the position stays 0. Example: a stored ID equal
                // to entry 1's ID gives position 1.
                for (int i = 0; i < likelihoodDetailArrayList.size(); i++) {
                    if (createIssueModel.getLikelihoodId().equals(likelihoodDetailArrayList.get(i).getLikelihoodID())) {
                        selectedLikelihoodPosition = i;
                    }

                }
            }
            if (createIssueModel.getImpactId() != null) {
                for (int i = 0; i < impactList.size(); i++) {
                    if (createIssueModel.getImpactId().equals(impactList.get(i).getImpactID())) {
                        selectedImpactPosition = i;
                    }

                }
            }
        }
        // The chosen circle gets the filled drawable and the other two get the "without" variants;
        // the ID and name fields are reset from the list at that index. A position above 2 matches
        // no branch, leaving the layout's own backgrounds and the index-0 values set earlier.
        if (selectedLikelihoodPosition == 0) {
            lin_High.setBackground(ContextCompat.getDrawable(context, R.drawable.background_circle_without_red));
            lin_Medium.setBackground(ContextCompat.getDrawable(context, R.drawable.background_circle_without_orange));
            lin_low.setBackground(ContextCompat.getDrawable(context, R.drawable.background_circle_green));
            String text = likelihoodDetailArrayList.get(0).getLikelihoodID();
            likelihoodID = text;
            String text1 = likelihoodDetailArrayList.get(0).getLikelihoodName();
            likelihoodName = text1;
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
        // Same highlight rule as the likelihood row, applied to the impact circles and the impact
        // ID and name fields.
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
        // Chooses the next step from createIssueModel.isActionNeeded(): true leads to
        // Create_IPOS_Action_By_Fragment, false to Create_IPOS_Raised_By_Fragment.
        imageView_Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(createIssueModel.isActionNeeded()){

                    Create_IPOS_Action_By_Fragment address_observation_contractor = new Create_IPOS_Action_By_Fragment();
                    address_observation_contractor.setArguments(new Bundle());
                    FragmentManager mFragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
                    // Removes this fragment and pops the top back-stack entry before adding the
                    // next step, so the container holds one step at a time and the back stack does
                    // not grow with each move.
                    mFragmentTransaction.remove(Create_IPOS_Risk_Fragment.this);

                    mFragmentTransaction.commit();
                    mFragmentManager.popBackStack();
                    // The new step is added, not replaced, into fl_actionInspection under the
                    // back-stack name "back", which the later popBackStack calls in the flow undo.
                    getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, address_observation_contractor).addToBackStack("back").commit();

                }
                else{
                    Create_IPOS_Raised_By_Fragment address_observation_contractor = new Create_IPOS_Raised_By_Fragment();
                    address_observation_contractor.setArguments(new Bundle());
                    FragmentManager mFragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
                    mFragmentTransaction.remove(Create_IPOS_Risk_Fragment.this);
                    mFragmentTransaction.commit();
                    mFragmentManager.popBackStack();
                    getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, address_observation_contractor).addToBackStack("back").commit();

                }
            }
        });
        imageView_Previous.setVisibility(View.VISIBLE);
        // Goes back to Create_IPOS_Observation_Detail_Fragment with the same remove, pop and add
        // sequence as Next; the risk choices survive because they already live in
        // createIssueModel.
        imageView_Previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Create_IPOS_Observation_Detail_Fragment address_observation_contractor = new Create_IPOS_Observation_Detail_Fragment();
                address_observation_contractor.setArguments(new Bundle());
                FragmentManager mFragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
                mFragmentTransaction.remove(Create_IPOS_Risk_Fragment.this);
                mFragmentTransaction.commit();
                mFragmentManager.popBackStack();
                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, address_observation_contractor).addToBackStack("back").commit();
            }
        });


        // Each likelihood circle repaints all three circles so exactly one is filled, then writes
        // its list entry's ID to createIssueModel at once, so leaving by Next or Previous needs no
        // extra save step.
        lin_low.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lin_High.setBackground(ContextCompat.getDrawable(context, R.drawable.background_circle_without_red));
                lin_Medium.setBackground(ContextCompat.getDrawable(context, R.drawable.background_circle_without_orange));
                lin_low.setBackground(ContextCompat.getDrawable(context, R.drawable.background_circle_green));
                likelihoodID = likelihoodDetailArrayList.get(0).getLikelihoodID();
                likelihoodName = likelihoodDetailArrayList.get(0).getLikelihoodName();
                createIssueModel.setLikelihoodId(likelihoodID);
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
                createIssueModel.setLikelihoodId(likelihoodID);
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
                createIssueModel.setLikelihoodId(likelihoodID);
            }
        });

        // The impact circles follow the same rule as the likelihood circles, storing impactList
        // entries 0, 1 and 2 as the impact ID.
        lin_circle_low.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lin_circle_high.setBackground(ContextCompat.getDrawable(context, R.drawable.background_circle_without_red));
                lin_circle_medium.setBackground(ContextCompat.getDrawable(context, R.drawable.background_circle_without_orange));
                lin_circle_low.setBackground(ContextCompat.getDrawable(context, R.drawable.background_circle_green));
                impactID = impactList.get(0).getImpactID();
                impactName = impactList.get(0).getImpactName();
                createIssueModel.setImpactId(impactID);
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
                createIssueModel.setImpactId(impactID);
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
                createIssueModel.setImpactId(impactID);
            }
        });
        // A view's key listener only receives key events while the view has focus, so the root is
        // made focusable and given focus here for the back-key handler below.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts only on ACTION_UP; the ACTION_DOWN of the back key returns false below and
                // passes on to the default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        // The discard sheet opens only while Constants.checkForDialog is true;
                        // discardTransaction sets it to false, so later back presses open no
                        // sheet.
                        if (Constants.checkForDialog) {
                            IPO_Discard_Transaction_Bottomsheet all_transactions_data_bottom_sheet = new IPO_Discard_Transaction_Bottomsheet(getContext(), Create_IPOS_Risk_Fragment.this);
                            Bundle bundle = new Bundle();
                            bundle.putString("Heading", "Do you want to discard the transaction?");
                            bundle.putString("Title", "Warning");
                            all_transactions_data_bottom_sheet.setArguments(bundle);
                            all_transactions_data_bottom_sheet.show(getChildFragmentManager(), "");

                        }
                        // The back-key release is consumed whether or not the sheet was shown, so
                        // the system back action never runs from this release.
                        return true;
                    }
                }
                return false;
            }
        });
        // The back icon and the done icon both open the same discard prompt as the back key;
        // neither one navigates by itself, and the sheet reports back through discardTransaction.
        img_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Constants.checkForDialog) {
                    IPO_Discard_Transaction_Bottomsheet all_transactions_data_bottom_sheet = new IPO_Discard_Transaction_Bottomsheet(getContext(), Create_IPOS_Risk_Fragment.this);
                    Bundle bundle = new Bundle();
                    bundle.putString("Heading", "Do you want to discard the transaction?");
                    bundle.putString("Title", "Warning");
                    all_transactions_data_bottom_sheet.setArguments(bundle);
                    all_transactions_data_bottom_sheet.show(getChildFragmentManager(), "");

                }
            }
        });
        img_DoneIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Constants.checkForDialog) {
                    IPO_Discard_Transaction_Bottomsheet all_transactions_data_bottom_sheet = new IPO_Discard_Transaction_Bottomsheet(getContext(), Create_IPOS_Risk_Fragment.this);
                    Bundle bundle = new Bundle();
                    bundle.putString("Heading", "Do you want to discard the transaction?");
                    bundle.putString("Title", "Warning");
                    all_transactions_data_bottom_sheet.setArguments(bundle);
                    all_transactions_data_bottom_sheet.show(getChildFragmentManager(), "");

                }
            }
        });
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        return view;
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    @Override
    public void update(Observable observable, Object data) {

    }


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
        // Clears the shared Constants.checkIssue flag each time this step comes to the foreground.
        Constants.checkIssue = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        createInternalObservationModel.deleteObserver(this);
        safety_observation_application.getSafetyObservationObservable().deleteObserver(this);
        actionRequestDetails_model.deleteObserver(this);
        createIssueModel.deleteObserver(this);
    }

    @Override
    public void discardTransaction(boolean discard_transaction) {
        Constants.checkForDialog = false;
        getActivity().getSupportFragmentManager().popBackStack();
    }
}
