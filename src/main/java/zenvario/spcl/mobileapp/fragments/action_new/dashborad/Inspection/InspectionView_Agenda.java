/*
 * Runs the agenda step of an inspection: the screen reads the current inspection from the
 * application-wide ActionRequestDetails_Model, copies its agenda list into listOfAgenda and shows
 * it next to an entry form, with two tabs switching between them. Saving the form posts a JSON
 * request through FetchActionInspection; the reply arrives in updateAgenda, which rebuilds
 * listOfAgenda and the model's list from the server data and switches to the list tab. Pressing an
 * entry's edit icon in AgendaAdapter calls on_Edit_IconClick, which fills the form and sets id so
 * the next save updates that agenda instead of adding one. The back, previous, next and done
 * controls replace this fragment with another inspection step, each time forwarding the response
 * and inspectionSuccessResponse strings it received.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.rey.material.widget.ImageView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.action_meeting.FetchActionInspection;
import zenvario.spcl.mobileapp.fragments.ReadMoreDialog;
import zenvario.spcl.mobileapp.fragments.action_new.adapter.AgendaAdapter;
import zenvario.spcl.mobileapp.fragments.action_new.adapter.Inetrface.AgendaInterface;
import zenvario.spcl.mobileapp.interfaces.action_inspection.MeetingSearchResult_Interface;
import zenvario.spcl.mobileapp.model.action_meeting.ActionRequestDetails_Model;
import zenvario.spcl.mobileapp.model.action_meeting.Agenda;
import zenvario.spcl.mobileapp.ui.view.CustomEditText;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as the callback for both the network request (MeetingSearchResult_Interface)
 * and the list adapter (AgendaInterface), so server replies and edit clicks land in the methods at
 * the bottom of this class.
 */
public class InspectionView_Agenda extends Fragment implements Observer, MeetingSearchResult_Interface, AgendaInterface{

    RelativeLayout agendaMemberLayout_edt_insp;
    LinearLayout  ll_agenda_txt_view;
    RecyclerView rv_agendaList_edt_insp;
    RelativeLayout  rl_previous_agenda, rl_next_agenda;
    CustomTextView txt_Next_agenda_insp, txt_back_agenda_insp;

    ImageView img_Back_Agenda_inspe, img_Done;
    CustomTextView textView_view_Agenda_inspe;
    com.rey.material.widget.RelativeLayout relativeLayout;
    /**
     * Agenda entries shown in the list; built in initView as a new list filled from the model,
     * then cleared and refilled from each successful save reply.
     */
    ArrayList<Agenda> listOfAgenda;
    String colorTheme;
    SPCL_UniversalFunctions spcl_universalFunctions;
    LinearLayout  existingMemberTab_agenda_insp, addMemberTab_agenda_insp;
    CustomTextView save_edt_insp, txt_add_member_agenda_insp, txt_existing_agenda_insp;
    CustomTextView txt_Agenda_lbl_inspe, txt_topic_agenda_insp;
    CustomTextView txt_agenda_count_insp, txt_read_agenda_insp;
    AgendaAdapter agendaAdapter;
    SPCL_Application spcl_application;
    private TextView textView_Status;
    private  ActionRequestDetails_Model actionRequestDetails_model;
    /**
     * Passed through unchanged: read from the arguments in getData and put into the arguments of
     * whichever fragment is opened next.
     */
    String response;
    String inspectionSuccessResponse;
    View view;
    CustomEditText agenda_description_insp;
    CustomTextView edit_lbl_Agenda_inspe;
    CardView cardViewButton_age_insp;
    /**
     * AgendaId of the entry being edited, or 0 while the form holds a new agenda; apiCall reads
     * it, addAgendaClick resets it and on_Edit_IconClick sets it.
     */
    int id = 0;


    /**
     * Setup order matters: the model and colorTheme must be read before initView, because initView
     * copies the model's agenda list and calls addAgendaClick, which parses colorTheme for the tab
     * tint.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        spcl_application = (SPCL_Application) requireActivity().getApplication();
        actionRequestDetails_model = spcl_application.getActionRequestDetails_model();
        colorTheme = spcl_universalFunctions.globalTheme();
        // Inflated with a null parent, so the returned view is not attached here; the fragment
        // manager attaches what this method returns.
        view = inflater.inflate(R.layout.inspection_view_agenda_fragment, null);
        initView(view);
        // Runs after initView; nothing in initView reads response or inspectionSuccessResponse, so
        // the order is harmless.
        getData();

        relativeLayout.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        applyTheme(colorTheme);

        // Shows the meeting number and status from the shared model, for example "Inspection Id:
        // 12 Status: Ongoing".
        textView_Status.setText("Inspection Id: " + actionRequestDetails_model.getMeetingNumber()+ " Status: " +actionRequestDetails_model.getMeetingStatus());

        mandatoryField();

        listener();
        textWatcher();
        // Called again after initView, so the screen always opens on the entry tab with an empty
        // form and id reset to 0.
        addAgendaClick();

        // The root view must be focusable and focused to receive key events; without this the
        // back-key listener below never fires.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Acting only on ACTION_UP makes one press navigate once instead of once for
                    // the down event and once for the up event.
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        PostCreate_Inspection postCreate_inspection = new PostCreate_Inspection();
                        Bundle bundle = new Bundle();
                        bundle.putString("response", response);
                        bundle.putString("inspectionSuccessResponse", inspectionSuccessResponse);
                        postCreate_inspection.setArguments(bundle);
                        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        // Removes this fragment and pops back-stack entries, then adds the summary
                        // fragment into fl_actionInspection under the back-stack name "back";
                        // returning true consumes the back key so the default back handling does
                        // not also run.
                        fragmentTransaction.remove(InspectionView_Agenda.this);
                        fragmentManager.popBackStack();
                        fragmentTransaction.commit();
                        fragmentManager.popBackStack();
                        getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, postCreate_inspection).addToBackStack("back").commit();
                        return true;
                    }

                }
                return false;
            }
        });


        return view;
    }

    /**
     * Each argument is read only when its key is present, so a missing key leaves the field null,
     * and that null is what gets forwarded to the next fragment.
     */
    private void getData() {
        if(getArguments()!=null){
            if(getArguments().containsKey("response")){
                response = getArguments().getString("response");
            }
            if(getArguments().containsKey("inspectionSuccessResponse")){
                inspectionSuccessResponse = getArguments().getString("inspectionSuccessResponse");
            }
        }
    }


    /**
     * Besides looking up views, it loads the agenda list, builds the adapter, sets the tabs'
     * starting state and applies the read-only rules for finished meetings.
     */
    private void initView(View view) {
        edit_lbl_Agenda_inspe = view.findViewById(R.id.edit_lbl_Agenda_inspe);
        relativeLayout = view.findViewById(R.id.rlTopView_Agenda_inspe);
        img_Back_Agenda_inspe = view.findViewById(R.id.img_Back_Agenda_inspe);
        textView_view_Agenda_inspe = view.findViewById(R.id.textView_view_Agenda_inspe);
        txt_topic_agenda_insp = view.findViewById(R.id.txt_topic_agenda_insp);
        ll_agenda_txt_view = view.findViewById(R.id.ll_agenda_txt_view);
        existingMemberTab_agenda_insp= view.findViewById(R.id.existingMemberTab_agenda_insp);
        addMemberTab_agenda_insp = view.findViewById(R.id.addMemberTab_agenda_insp);
        save_edt_insp = view.findViewById(R.id.save_edt_insp);
        txt_add_member_agenda_insp = view.findViewById(R.id.txt_add_member_agenda_insp) ;
        txt_existing_agenda_insp = view.findViewById(R.id.txt_existing_agenda_insp);
        agendaMemberLayout_edt_insp = view.findViewById(R.id.agendaMemberLayout_edt_insp);
        txt_Next_agenda_insp = view.findViewById(R.id.txt_Next_agenda_insp);
        txt_back_agenda_insp = view.findViewById(R.id.txt_back_agenda_insp);
        rl_previous_agenda = view.findViewById(R.id.rl_previous_agenda);
        rv_agendaList_edt_insp = view.findViewById(R.id.rv_agendaList_edt_insp);
        rl_next_agenda = view.findViewById(R.id.rl_next_agenda);
        txt_agenda_count_insp = view.findViewById(R.id.txt_agenda_count_insp);
        agenda_description_insp = view.findViewById(R.id.agenda_description_insp);
        txt_read_agenda_insp = view.findViewById(R.id.txt_read_agenda_insp);
        textView_Status = view.findViewById(R.id.textView_Status);
        cardViewButton_age_insp = view.findViewById(R.id.cardViewButton_age_insp);
        img_Done = view.findViewById(R.id.img_Done);
        // A fresh list filled with addAll, so reversing or clearing listOfAgenda here does not
        // reorder the list object the model returned.
        listOfAgenda = new ArrayList<>();
        listOfAgenda.addAll(actionRequestDetails_model.getAgendaArrayList());

        addAgendaClick();
            setAdapter();
        // Must come after setAdapter, which always enables the list tab; this check turns it back
        // off when there are no agendas, e.g. a new inspection with zero entries.
        if(listOfAgenda.isEmpty()){
            existingMemberTab_agenda_insp.setEnabled(false);
        }else{
            existingMemberTab_agenda_insp.setEnabled(true);
        }
        completeMeetingStatus();
    }

    /**
     * Matches the exact strings with case; any other status, such as "Ongoing", falls through and
     * leaves the form editable.
     */
    private void completeMeetingStatus(){
        switch (actionRequestDetails_model.getMeetingStatus()){
            case "Completed":
            case  "Closed" :
            case "Cancelled":
                DisableAccess();
        }
    }

    /**
     * Only the description input and save button are locked; the tabs, the list and the navigation
     * controls keep working.
     */
    private void DisableAccess() {
        agenda_description_insp.setEnabled(false);
        save_edt_insp.setEnabled(false);
        save_edt_insp.setVisibility(View.GONE);
    }

    /**
     * Rebuilds the topic label from its current text, so it must run after the layout text is in
     * place and only once per view.
     */
    private void mandatoryField() {
        txt_topic_agenda_insp.setText(spcl_universalFunctions.setCompulsoryAsterisk(txt_topic_agenda_insp.getText().toString()));
    }

    /**
     * Color.parseColor throws IllegalArgumentException if colorTheme is not a colour string it
     * accepts, so a bad theme value fails view creation here.
     */
    private void applyTheme(String colorTheme) {
        img_Back_Agenda_inspe.setColorFilter(Color.parseColor(colorTheme));
        textView_view_Agenda_inspe.setTextColor(Color.parseColor(colorTheme));
        save_edt_insp.setBackgroundColor(Color.parseColor(colorTheme));
        textView_Status.setTextColor(Color.parseColor(colorTheme));
        txt_Next_agenda_insp.setTextColor(Color.parseColor(colorTheme));
        img_Done.setColorFilter(Color.parseColor(colorTheme));
        edit_lbl_Agenda_inspe.setTextColor(Color.parseColor(colorTheme));
    }

    private void listener() {
        img_Back_Agenda_inspe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the summary fragment with the same transaction steps as the back key,
                // except that only one popBackStack call is made.
                PostCreate_Inspection postCreate_inspection = new PostCreate_Inspection();
                Bundle bundle = new Bundle();
                bundle.putString("response", response);
                postCreate_inspection.setArguments(bundle);
                bundle.putString("inspectionSuccessResponse", inspectionSuccessResponse);
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.remove(InspectionView_Agenda.this);
                fragmentManager.popBackStack();
                fragmentTransaction.commit();
                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, postCreate_inspection).addToBackStack("back").commit();
            }
        });

        addMemberTab_agenda_insp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addAgendaClick();
            }
        });
        existingMemberTab_agenda_insp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addExistingAgenda();
            }
        });

        // Opens the read-more dialog with whatever is typed in the form, not with a saved list
        // entry.
        txt_read_agenda_insp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReadMoreDialog dialog = new ReadMoreDialog();
                Bundle args = new Bundle();
                args.putString("title", "Agenda");
                args.putString("text", agenda_description_insp.getText().toString());
                dialog.setArguments(args);
                dialog.show(getFragmentManager(), "");
            }
        });

        save_edt_insp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an exactly empty field is rejected; text of spaces alone passes on to
                // apiCall.
                if(agenda_description_insp.getText().toString().equals("")){
                    new GlobalToast().showToastMessage(getContext(), "Please add agenda.");
                }else {
                    apiCall();
                }
                }
        });

        rl_next_agenda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once the meeting is Ongoing, Completed, Cancelled or Closed (any letter case)
                // the user may move on without agendas; any other status requires at least one
                // agenda in the list.
                if (actionRequestDetails_model.getMeetingStatus().equalsIgnoreCase("Ongoing")
                        || actionRequestDetails_model.getMeetingStatus().equalsIgnoreCase("Completed") || actionRequestDetails_model.getMeetingStatus().equalsIgnoreCase("Cancelled") || actionRequestDetails_model.getMeetingStatus().equalsIgnoreCase("Closed")) {
                    Inspection_Reference_Attach inspection_reference_attach = new Inspection_Reference_Attach();
                    Bundle bundle = new Bundle();
                    bundle.putString("response", response);
                    bundle.putString("inspectionSuccessResponse", inspectionSuccessResponse);
                    inspection_reference_attach.setArguments(bundle);
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.remove(InspectionView_Agenda.this);
                    fragmentManager.popBackStack();
                    fragmentTransaction.commit();
                    fragmentManager.popBackStack();
                    getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, inspection_reference_attach).addToBackStack("back").commit();

                } else if(listOfAgenda.size()>0) {
                    Inspection_Reference_Attach inspection_reference_attach = new Inspection_Reference_Attach();
                    Bundle bundle = new Bundle();
                    bundle.putString("response", response);
                    bundle.putString("inspectionSuccessResponse", inspectionSuccessResponse);
                    inspection_reference_attach.setArguments(bundle);
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.remove(InspectionView_Agenda.this);
                    fragmentManager.popBackStack();
                    fragmentTransaction.commit();
                    fragmentManager.popBackStack();
                    getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, inspection_reference_attach).addToBackStack("back").commit();
                }else {
                    new GlobalToast().showToastMessage(getContext(), "Please add at least one agenda");
                }

            }
        });
        // The previous button goes back to the member-editing step with no check on the agenda
        // list.
        rl_previous_agenda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Inspection_Edit_Member inspection_edit_member = new Inspection_Edit_Member();
                Bundle bundle = new Bundle();
                bundle.putString("response", response);
                bundle.putString("inspectionSuccessResponse", inspectionSuccessResponse);
                inspection_edit_member.setArguments(bundle);
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.remove(InspectionView_Agenda.this);
                fragmentManager.popBackStack();
                fragmentTransaction.commit();
                fragmentManager.popBackStack();
                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, inspection_edit_member).addToBackStack("back").commit();

            }
        });

        // Goes to the summary fragment from any state, with the same steps as the back key,
        // including both popBackStack calls.
        img_Done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PostCreate_Inspection postCreate_inspection = new PostCreate_Inspection();
                Bundle bundle = new Bundle();
                bundle.putString("response", response);
                postCreate_inspection.setArguments(bundle);
                bundle.putString("inspectionSuccessResponse", inspectionSuccessResponse);
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.remove(InspectionView_Agenda.this);
                fragmentManager.popBackStack();
                fragmentTransaction.commit();
                fragmentManager.popBackStack();
                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, postCreate_inspection).addToBackStack("back").commit();
            }
        });
    }

    /**
     * Reverses listOfAgenda in place before building a new adapter, so [A, B, C] is shown as C, B,
     * A; each call reverses the current order again.
     */
    private void setAdapter(){
        if(listOfAgenda!=null){
            Collections.reverse(listOfAgenda);
            txt_existing_agenda_insp.setText("List Of Agenda (" + listOfAgenda.size() + ")");
            agendaAdapter = new AgendaAdapter(getContext(), listOfAgenda, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rv_agendaList_edt_insp.setLayoutManager(layoutManager);
        rv_agendaList_edt_insp.setAdapter(agendaAdapter);
            // Enables the list tab even when the list is empty; initView relies on its own check
            // afterwards to disable it.
            existingMemberTab_agenda_insp.setEnabled(true);
        }
    }
    /**
     * Shows the entry tab: the add tab gets the theme-tinted drawable, the list tab a fixed
     * background, the text colours swap to white and black, and the form replaces the list.
     */
    private void addAgendaClick(){
        Drawable mDrawable = VectorDrawableCompat.create(getResources(), R.drawable.background_rectangle_blue, null);
        Drawable wrappedDrawable = DrawableCompat.wrap(mDrawable);
        DrawableCompat.setTint(wrappedDrawable, Color.parseColor(colorTheme));
        addMemberTab_agenda_insp.setBackground(wrappedDrawable);
        existingMemberTab_agenda_insp.setBackgroundColor(Color.parseColor("#EAE9E9"));
        txt_existing_agenda_insp.setTextColor(Color.parseColor("#000000"));
        txt_add_member_agenda_insp.setTextColor(Color.parseColor("#FFFFFF"));
        ll_agenda_txt_view.setVisibility(View.VISIBLE);
        agendaMemberLayout_edt_insp.setVisibility(View.GONE);
        // Clearing the text and resetting id to 0 means that opening this tab always starts a new
        // agenda; any edit in progress is discarded.
        agenda_description_insp.getText().clear();
        id =0;

    }
    /**
     * Mirror of addAgendaClick for the list tab, but it leaves the input text and id unchanged.
     */
    private void addExistingAgenda(){
        Drawable mDrawable = VectorDrawableCompat.create(getResources(), R.drawable.background_rectangle_blue, null);
        Drawable wrappedDrawable = DrawableCompat.wrap(mDrawable);
        DrawableCompat.setTint(wrappedDrawable, Color.parseColor(colorTheme));
        existingMemberTab_agenda_insp.setBackground(wrappedDrawable);
        addMemberTab_agenda_insp.setBackgroundColor(Color.parseColor("#EAE9E9"));
        txt_existing_agenda_insp.setTextColor(Color.parseColor("#FFFFFF"));
        txt_add_member_agenda_insp.setTextColor(Color.parseColor("#000000"));
        ll_agenda_txt_view.setVisibility(View.GONE);
        agendaMemberLayout_edt_insp.setVisibility(View.VISIBLE);

    }

    /**
     * Observer callback required by the declared interface; this screen does nothing with it.
     */
    @Override
    public void update(Observable o, Object arg) {

    }

    private void textWatcher() {
        agenda_description_insp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable edt) {
                // Shows the current length against 200, e.g. 37 typed characters display "37/200";
                // it only reports the count and does not stop longer input.
                int length = 0;
                if (edt != null) {
                    length = edt.length();
                }
                txt_agenda_count_insp.setText(length+ "/200");
            }
        });

    }

    /**
     * Sends ActionRequestId, AgendaId, Agenda and LoggedInUserID; with id 42 the request updates
     * agenda 42.
     */
    private void apiCall(){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ActionRequestId", actionRequestDetails_model.getActionRequestId());
            // id 0 means a new agenda, so no AgendaId is sent
            jsonObject.put("AgendaId", id == 0 ? null : id);
            jsonObject.put("Agenda", agenda_description_insp.getText().toString());
            jsonObject.put("LoggedInUserID", Constants.USER_ID);
            // The loader shown here is hidden in onError or updateAgenda, whichever callback the
            // request triggers.
            spcl_universalFunctions.showSpaceLoader(getContext());
            new FetchActionInspection().saveupdateAgendaMetting(getContext(), jsonObject, this);
        } catch (JSONException e) {
            // A JSON error while building the request is rethrown unchecked, which aborts the
            // click after the loader may already be showing.
            throw new RuntimeException(e);
        }
    }

    /**
     * Request failure: hides the loader and shows the message; the list and the form are left as
     * they are.
     */
    @Override
    public void onError(boolean status, String message) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        new GlobalToast().showToastMessage(getContext(), message);

    }

    /**
     * Callbacks from the shared interface that this screen does not use; they are left empty.
     */
    @Override
    public void updateMeeting(boolean status, String responseObject) {
    }

    @Override
    public void displaySearchResult(boolean status, String responseObject) {
    }

    @Override
    public void onClickMeeting(String meetingNumber, int meetingId, String meetingStatus, boolean saveParticipants) {
    }
    /**
     * Reply to saveupdateAgendaMetting; on success the server's Data array replaces the whole
     * local list rather than adding a single entry.
     */
    @Override
    public void updateAgenda(boolean status, String responseObject) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        if(status){
            try {
                agenda_description_insp.setText("");
                // The list is emptied before parsing, so if a key is missing partway through the
                // loop only the entries read so far remain before the exception is thrown.
                listOfAgenda.clear();
                    JSONObject obj = new JSONObject(responseObject);
                    JSONArray jsonArray = obj.getJSONArray("Data");
                    // Called for its check only: a reply without a Message string throws
                    // JSONException, which is rethrown as RuntimeException.
                    obj.getString("Message");

                for (int i = 0; i < jsonArray.length(); i++) {
                    Agenda agenda = new Agenda();
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    agenda.setActionRequestId(jsonObject.getInt("ActionRequestId"));
                    agenda.setAgendaId(jsonObject.getInt("AgendaId"));
                    agenda.setAgenda(jsonObject.getString("Agenda"));
                    agenda.setUserId(jsonObject.getInt("LoggedInUserID"));
                    listOfAgenda.add(agenda);
                }
                // Writes the rebuilt list to the shared model so other inspection steps read the
                // saved agendas; the reversal in setAdapter below then runs on this same list
                // object.
                actionRequestDetails_model.setAgendaArrayList(listOfAgenda);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }else
        {
            // A failed status shows a toast with no message text.
            new GlobalToast().showToastMessage(getContext(), null);
        }
        // Both outcomes end here: the adapter is rebuilt from listOfAgenda and the list tab is
        // shown, while id keeps its last value until addAgendaClick resets it.
        setAdapter();
        addExistingAgenda();
    }

    /**
     * Adapter callback for deleting entries; this screen does nothing with it.
     */
    @Override
    public void deleteMember(boolean status, String responseObject) {

    }

    /**
     * addAgendaClick runs first because it clears the text and resets id; setting both afterwards
     * is what keeps the chosen agenda in the form and makes the next save an update.
     */
    @Override
    public void on_Edit_IconClick(String agenda, int agenda_id) {
        addAgendaClick();
        agenda_description_insp.setText(agenda);
        id = agenda_id;
    }
}
