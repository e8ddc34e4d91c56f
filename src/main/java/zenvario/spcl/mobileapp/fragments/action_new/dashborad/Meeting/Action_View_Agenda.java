/*
 * Screen for viewing, adding and editing the agenda items of a meeting, held in the
 * application-wide ActionRequestDetails_Model. On creation it reads two response strings from its
 * arguments, copies the model's agendas into a local list and shows them in a RecyclerView. It
 * locks editing when the meeting status is final or either access flag on the model is false.
 * Saving sends a JSON request through FetchActionInspection; the reply comes back through
 * updateAgenda, which rebuilds the list, writes it back to the model and switches to the list tab.
 * Every navigation passes both response strings on to the next fragment placed in
 * fl_actionInspection.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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
 * Implements three callback roles. It is an Observer of the shared model, the result callback for
 * agenda save requests, and the AgendaInterface handed to AgendaAdapter so edit taps on a row come
 * back here.
 */
public class Action_View_Agenda extends Fragment implements Observer, MeetingSearchResult_Interface,
        AgendaInterface {
    TextView textView_view_Agenda, textView_Status;
    CustomTextView txt_Agenda_lbl, txt_add_agenda_meet, txt_list_agenda_meet,
            txt_agenda_count_meet, txt_read_agenda_meet, txt_Next_agenda,
            txt_lable_Edit_Agenda, txt_agenda_meet, txt_back_agenda, save_edt_meet;
    ImageView img_Back_Agenda, img_Done;
    Button btnSave;
    LinearLayout addAgendaTab_meet, listOfAgenda_ll, ll_agenda_txt_view_meet;
    RelativeLayout rlTopMainAgenda, agendaMemberLayout_edt_meet;
    CustomEditText agenda_description_meet;
    CardView cardViewButton_age_meet;
    RecyclerView rv_agendaList_edt_meet;
    View view;
    /**
     * Hex colour string from the global theme; every Color.parseColor call in this class depends
     * on it being a valid colour string.
     */
    String colorTheme;
    AgendaAdapter agendaAdapter;
    /**
     * Local copy of the model's agendas that backs the adapter; setAdapter reverses it in place,
     * so its order flips on each call.
     */
    ArrayList<Agenda> listOfAgenda = new ArrayList<>();
    /**
     * Agenda being edited: 0 while adding a new one, otherwise the AgendaId set by
     * on_Edit_IconClick; addAgenda resets it to 0.
     */
    int id = 0;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SPCL_Application spcl_application;
    private ActionRequestDetails_Model actionRequestDetails_model;
    /**
     * Together with meetingSuccessResponse, read from the arguments and forwarded unchanged in the
     * bundle of every fragment this screen opens, so the other screens in the meeting flow keep
     * them.
     */
    String successResponse;
    String meetingSuccessResponse;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();

        view = inflater.inflate(R.layout.view_action_edit_agenda, container, false);
        colorTheme = spcl_universalFunctions.globalTheme();

        // The model lives on the Application, so every screen in the flow reads and writes the
        // same meeting data.
        spcl_application = (SPCL_Application) getActivity().getApplication();
        actionRequestDetails_model = spcl_application.getActionRequestDetails_model();
        // The observer is removed again in onDestroyView, so the shared model does not keep this
        // fragment after its view is gone.
        actionRequestDetails_model.addObserver(this);

        // Read before the listeners are attached, because every navigation handler copies these
        // two fields into its bundle.
        getDataFromBundle(getArguments());

        // Must run before applyTheme and listener, which use the views it looks up, and before
        // addAgenda, which styles the tabs.
        initView(view);
        rlTopMainAgenda.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        txt_Agenda_lbl.setText(spcl_universalFunctions.setCompulsoryAsterisk(txt_Agenda_lbl.getText().toString()));
        applyTheme(colorTheme);
        textView_Status.setText("Meeting Id: " + actionRequestDetails_model.getMeetingNumber() + " Status: " + actionRequestDetails_model.getMeetingStatus());
        listener();
        addTextWatcher();
        // Starts on the add tab with an empty input and id reset to 0.
        addAgenda();

        // The root view needs focus, or the key listener below never receives the back key.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Only the key release is handled, so one press of back navigates once and not
                // again for the key-down event.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    MeetingDraftStatus fragment = new MeetingDraftStatus();
                    Bundle bundle = new Bundle();
                    bundle.putString("successResponse", successResponse);
                    bundle.putString("meetingSuccessResponse", meetingSuccessResponse);
                    fragment.setArguments(bundle);
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

                    // Removes this fragment, pops the back stack twice, then adds
                    // MeetingDraftStatus with a new "back" entry; the back button and the done
                    // icon run the same sequence.
                    fragmentTransaction.remove(Action_View_Agenda.this);
                    fragmentManager.popBackStack();
                    fragmentTransaction.commit();
                    fragmentManager.popBackStack();
                    getFragmentManager()
                            .beginTransaction()
                            .add(R.id.fl_actionInspection, fragment)
                            .addToBackStack("back")
                            .commit();

                    return true;
                }
                return false;
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the view is torn down, matching the addObserver in onCreateView.
        actionRequestDetails_model.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * A null bundle or a missing key leaves the field null, and that null is then forwarded to the
     * next screen.
     */
    private void getDataFromBundle(Bundle bundle) {
        if (bundle != null) {

            if (bundle.containsKey("successResponse")) {
                successResponse = bundle.getString("successResponse");
            }

            if (bundle.containsKey("meetingSuccessResponse")) {
                meetingSuccessResponse = bundle.getString("meetingSuccessResponse");
            }

        }
    }

    private void initView(View view) {
        rlTopMainAgenda = view.findViewById(R.id.rlTopView_Agenda_meet);
        img_Back_Agenda = view.findViewById(R.id.img_Back_Agenda_meet);
        textView_view_Agenda = view.findViewById(R.id.textView_view_Agenda_meet);
        txt_Agenda_lbl = view.findViewById(R.id.edit_lbl_Agenda_meet);
        txt_Next_agenda = view.findViewById(R.id.txt_Next_agenda_meet);
        txt_back_agenda = view.findViewById(R.id.txt_back_agenda);
        addAgendaTab_meet = view.findViewById(R.id.addAgendaTab_meet);
        listOfAgenda_ll = view.findViewById(R.id.existingAgendaTab_agenda_meet);
        txt_add_agenda_meet = view.findViewById(R.id.txt_add_member_agenda_meet);
        txt_list_agenda_meet = view.findViewById(R.id.txt_existing_agenda_meet);
        txt_agenda_meet = view.findViewById(R.id.txt_agenda_meet);
        agenda_description_meet = view.findViewById(R.id.agenda_description_meet);
        txt_agenda_count_meet = view.findViewById(R.id.txt_agenda_count_meet);
        txt_read_agenda_meet = view.findViewById(R.id.txt_read_agenda_meet);
        save_edt_meet = view.findViewById(R.id.save_edt_meet);
        agendaMemberLayout_edt_meet = view.findViewById(R.id.agendaMemberLayout_edt_meet);
        ll_agenda_txt_view_meet = view.findViewById(R.id.ll_agenda_txt_view_meet);
        rv_agendaList_edt_meet = view.findViewById(R.id.rv_agendaList_edt_meet);
        textView_Status = view.findViewById(R.id.textView_Status);
        cardViewButton_age_meet = view.findViewById(R.id.cardViewButton_age_meet);
        img_Done = view.findViewById(R.id.img_Done);

        // A fresh list is built, so reversing it in setAdapter changes only this copy's order and
        // not the list object the model returned.
        listOfAgenda = new ArrayList<>();
        listOfAgenda.addAll(actionRequestDetails_model.getAgendaArrayList());

        setAdapter();
        // setAdapter has just enabled the list tab unconditionally; this check overrides that, so
        // the tab is disabled when there are no agendas.
        if (listOfAgenda.isEmpty()) {
            listOfAgenda_ll.setEnabled(false);
        } else {
            listOfAgenda_ll.setEnabled(true);
        }

        completeMeetingStatus();

        // Editing is locked if either flag is false; for example, edit access true but access
        // false still disables the input.
        if (!actionRequestDetails_model.isEditAccessAvailable_UnderData() || !actionRequestDetails_model.isAccessAvailable_UnderData()) {
            DisableAccess();
        }
    }

    /**
     * Locks the description input and hides the save button. The tab controls stay active, so the
     * user can still switch between the add and list views.
     */
    private void DisableAccess() {
        agenda_description_meet.setEnabled(false);
        save_edt_meet.setEnabled(false);
        save_edt_meet.setVisibility(View.GONE);
    }

    /**
     * Matching here is exact and case-sensitive, unlike the Next handler, which compares the same
     * four statuses with equalsIgnoreCase.
     */
    private void completeMeetingStatus() {
        String status = actionRequestDetails_model.getMeetingStatus();

        switch (status) {
            case "Cancelled":
            case "Ongoing":
            case "Completed":
            case "Closed":
                DisableAccess();
                break;
        }
    }

    /**
     * Tints the back and done icons, headings, status line and save button with the theme colour,
     * and adds the compulsory asterisk to the agenda label.
     */
    private void applyTheme(String colorTheme) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);
        img_Back_Agenda.setColorFilter(Color.parseColor(colorTheme));
        txt_Agenda_lbl.setTextColor(Color.parseColor(colorTheme));
        textView_view_Agenda.setTextColor(Color.parseColor(colorTheme));
        save_edt_meet.setBackgroundColor(Color.parseColor(colorTheme));
        txt_agenda_meet.setText(spcl_universalFunctions.setCompulsoryAsterisk(txt_agenda_meet.getText().toString()));
        textView_Status.setTextColor(Color.parseColor(colorTheme));
        txt_Next_agenda.setTextColor(Color.parseColor(colorTheme));
        img_Done.setColorFilter(Color.parseColor(colorTheme));
    }

    private void listener() {
        img_Back_Agenda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MeetingDraftStatus fragment = new MeetingDraftStatus();
                Bundle bundle = new Bundle();
                bundle.putString("successResponse", successResponse);
                bundle.putString("meetingSuccessResponse", meetingSuccessResponse);
                fragment.setArguments(bundle);
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

                fragmentTransaction.remove(Action_View_Agenda.this);
                fragmentManager.popBackStack();
                fragmentTransaction.commit();
                fragmentManager.popBackStack();
                getFragmentManager()
                        .beginTransaction()
                        .add(R.id.fl_actionInspection, fragment)
                        .addToBackStack("back")
                        .commit();
            }
        });

        txt_Next_agenda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // For these four statuses, Next moves on even with no agendas, since they cannot
                // be edited; any other status requires at least one agenda first.
                if (actionRequestDetails_model.getMeetingStatus().equalsIgnoreCase("Ongoing") || actionRequestDetails_model.getMeetingStatus().equalsIgnoreCase("Completed") ||
                        actionRequestDetails_model.getMeetingStatus().equalsIgnoreCase("Cancelled") || actionRequestDetails_model.getMeetingStatus().equalsIgnoreCase("Closed")) {
                    Action_Reference_Attachment fragment = new Action_Reference_Attachment();
                    FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
                    Bundle bundle = new Bundle();
                    bundle.putString("successResponse", successResponse);
                    bundle.putString("meetingSuccessResponse", meetingSuccessResponse);
                    fragment.setArguments(bundle);
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction1 = fragmentManager.beginTransaction();

                    fragmentTransaction1.remove(Action_View_Agenda.this);
                    fragmentManager.popBackStack();
                    fragmentTransaction1.commit();
                    fragmentManager.popBackStack();
                    getFragmentManager()
                            .beginTransaction()
                            .add(R.id.fl_actionInspection, fragment)
                            .addToBackStack("back")
                            .commit();
                } else {
                    // Example: a meeting with a status outside the four above and an empty list
                    // shows the toast and stays on this screen.
                    if (listOfAgenda.size() > 0) {
                        Action_Reference_Attachment fragment = new Action_Reference_Attachment();
                        FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
                        Bundle bundle = new Bundle();
                        bundle.putString("successResponse", successResponse);
                        bundle.putString("meetingSuccessResponse", meetingSuccessResponse);
                        fragment.setArguments(bundle);
                        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction1 = fragmentManager.beginTransaction();

                        fragmentTransaction1.remove(Action_View_Agenda.this);
                        fragmentManager.popBackStack();
                        fragmentTransaction1.commit();
                        fragmentManager.popBackStack();
                        getFragmentManager()
                                .beginTransaction()
                                .add(R.id.fl_actionInspection, fragment)
                                .addToBackStack("back")
                                .commit();
                    } else {
                        new GlobalToast().showToastMessage(getContext(), "Please add at least one agenda");
                    }
                }
            }
        });

        // Steps back to the member screen instead of the draft-status screen, using the same
        // remove-and-pop sequence.
        txt_back_agenda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Action_View_Edit_Member fragment = new Action_View_Edit_Member();

                Bundle bundle = new Bundle();
                bundle.putString("successResponse", successResponse);
                bundle.putString("meetingSuccessResponse", meetingSuccessResponse);

                fragment.setArguments(bundle);
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

                fragmentTransaction.remove(Action_View_Agenda.this);
                fragmentManager.popBackStack();
                fragmentTransaction.commit();
                fragmentManager.popBackStack();
                getFragmentManager()
                        .beginTransaction()
                        .add(R.id.fl_actionInspection, fragment)
                        .addToBackStack("back")
                        .commit();
            }
        });

        listOfAgenda_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_ListOfAgenda();
            }
        });

        addAgendaTab_meet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addAgenda();
            }
        });

        // Shows the text currently typed in the input, not a saved agenda, in a read-more dialog
        // titled "Agenda".
        txt_read_agenda_meet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReadMoreDialog readMoreDialog = new ReadMoreDialog();
                Bundle bundle = new Bundle();
                bundle.putString("title", "Agenda");
                bundle.putString("text", agenda_description_meet.getText().toString());
                readMoreDialog.setArguments(bundle);
                readMoreDialog.show(getFragmentManager(), "");
            }
        });

        save_edt_meet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a completely empty input is rejected; text made of spaces is sent to the
                // server.
                if (agenda_description_meet.getText().toString().equals("")) {
                    new GlobalToast().showToastMessage(getContext(), "Please add agenda.");
                } else {
                    addAgenda_API();
                }
            }
        });

        // Done leaves for MeetingDraftStatus exactly like the back icon and the back key.
        img_Done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MeetingDraftStatus fragment = new MeetingDraftStatus();
                Bundle bundle = new Bundle();
                bundle.putString("successResponse", successResponse);
                bundle.putString("meetingSuccessResponse", meetingSuccessResponse);
                fragment.setArguments(bundle);
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

                fragmentTransaction.remove(Action_View_Agenda.this);
                fragmentManager.popBackStack();
                fragmentTransaction.commit();
                fragmentManager.popBackStack();
                getFragmentManager()
                        .beginTransaction()
                        .add(R.id.fl_actionInspection, fragment)
                        .addToBackStack("back")
                        .commit();
            }
        });
    }

    /**
     * Builds the save request from the current input. The same request adds a new agenda or
     * updates an existing one, depending on id.
     */
    private void addAgenda_API() {

        JSONObject addAgendaObject = new JSONObject();
        try {
            addAgendaObject.put("ActionRequestId", actionRequestDetails_model.getActionRequestId());
            // id 0 means a new agenda, so no AgendaId is sent
            addAgendaObject.put("AgendaId", id == 0 ? null : id);
            addAgendaObject.put("Agenda", agenda_description_meet.getText().toString());
            addAgendaObject.put("LoggedInUserID", Constants.USER_ID);

            // The loader stays up until the request reports back through updateAgenda or onError,
            // which both hide it.
            spcl_universalFunctions.showSpaceLoader(getContext());
            // Passing this makes updateAgenda or onError receive the outcome.
            new FetchActionInspection().saveupdateAgendaMetting(getContext(), addAgendaObject, Action_View_Agenda.this);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Reverses the list in place, rebuilds the adapter, and shows the count in the list tab label.
     * Example: three agendas A, B, C become C, B, A under "List of Agenda (3)".
     */
    private void setAdapter() {
        if (listOfAgenda != null) {
            Collections.reverse(listOfAgenda);
            txt_list_agenda_meet.setText("List of Agenda (" + listOfAgenda.size() + ")");
            agendaAdapter = new AgendaAdapter(getContext(), listOfAgenda, this);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            rv_agendaList_edt_meet.setLayoutManager(linearLayoutManager);
            rv_agendaList_edt_meet.setAdapter(agendaAdapter);
            listOfAgenda_ll.setEnabled(true);
        }
    }

    /**
     * Only the counter reacts to typing; the other two callbacks are empty.
     */
    private void addTextWatcher() {
        agenda_description_meet.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the live character count against 200, for example "37/200" after 37
                // characters; the counter does not cut the text itself.
                int length = s != null ? s.length() : 0;
                txt_agenda_count_meet.setText(length + "/200");
            }
        });
    }

    /**
     * Switches to the add tab. It fills that tab with the theme tint, greys the list tab, hides
     * the list, shows the input, clears its text and sets id to 0 so the next save creates a new
     * agenda.
     */
    private void addAgenda() {
        Drawable drawable1 = VectorDrawableCompat.create(getResources(), R.drawable.background_rectangle_blue, null);
        drawable1 = DrawableCompat.wrap(drawable1);
        DrawableCompat.setTint(drawable1, Color.parseColor(colorTheme));
        addAgendaTab_meet.setBackground(drawable1);
        listOfAgenda_ll.setBackgroundColor(Color.parseColor("#EAE9E9"));
        txt_add_agenda_meet.setTextColor(Color.parseColor("#FFFFFF"));
        txt_list_agenda_meet.setTextColor(Color.parseColor("#000000"));
        agendaMemberLayout_edt_meet.setVisibility(View.GONE);
        ll_agenda_txt_view_meet.setVisibility(View.VISIBLE);
        agenda_description_meet.getText().clear();
        id = 0;
    }

    /**
     * Mirror of addAgenda for the list tab, but it leaves the input text and id untouched.
     */
    private void ll_ListOfAgenda() {
        Drawable drawable1 = VectorDrawableCompat.create(getResources(), R.drawable.background_rectangle_blue, null);
        drawable1 = DrawableCompat.wrap(drawable1);
        DrawableCompat.setTint(drawable1, Color.parseColor(colorTheme));
        listOfAgenda_ll.setBackground(drawable1);
        addAgendaTab_meet.setBackgroundColor(Color.parseColor("#EAE9E9"));
        txt_list_agenda_meet.setTextColor(Color.parseColor("#FFFFFF"));
        txt_add_agenda_meet.setTextColor(Color.parseColor("#000000"));
        agendaMemberLayout_edt_meet.setVisibility(View.VISIBLE);
        ll_agenda_txt_view_meet.setVisibility(View.GONE);

    }


    @Override
    public void updateMeeting(boolean status, String response) {

    }

    @Override
    public void displaySearchResult(boolean status, String res) {

    }

    /**
     * Hides the loader started before a request and shows the error message as a toast.
     */
    @Override
    public void onError(boolean status, String msg) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        new GlobalToast().showToastMessage(getContext(), msg);
    }

    @Override
    public void update(Observable o, Object arg) {

    }

    @Override
    public void onClickMeeting(String title, int id, String actionRequestNumber, boolean status) {
    }

    @Override
    public void deleteMember(boolean status, String response) {

    }

    /**
     * Result of a save. On success it clears the input and replaces the local list with the "Data"
     * array from the response.
     */
    @Override
    public void updateAgenda(boolean status, String response) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        if (status) {

            try {
                agenda_description_meet.setText("");
                listOfAgenda.clear();
                JSONObject response_Object = new JSONObject(response);
                JSONArray Data_Array = response_Object.getJSONArray("Data");

                response_Object.getString("Message");

                for (int i = 0; i < Data_Array.length(); i++) {

                    Agenda agendaDetails_model = new Agenda();
                    JSONObject agendaObject = Data_Array.getJSONObject(i);
                    // Each entry must carry all four keys; a missing or non-numeric one raises
                    // JSONException, which is rethrown unchecked.
                    agendaDetails_model.setActionRequestId(agendaObject.getInt("ActionRequestId"));
                    agendaDetails_model.setAgendaId(agendaObject.getInt("AgendaId"));
                    agendaDetails_model.setAgenda(agendaObject.getString("Agenda"));
                    agendaDetails_model.setUserId(agendaObject.getInt("LoggedInUserID"));
                    listOfAgenda.add(agendaDetails_model);
                }
                // Pushes the rebuilt list back to the shared model, so later screens see the saved
                // agendas.
                actionRequestDetails_model.setAgendaArrayList(listOfAgenda);

            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        } else {
            new GlobalToast().showToastMessage(getContext(), null);
        }
        // Runs whether or not the save succeeded, so the list is redrawn and the list tab shown in
        // both cases.
        setAdapter();
        ll_ListOfAgenda();
    }

    /**
     * Called by AgendaAdapter when a row's edit icon is tapped. addAgenda runs first because it
     * clears the text and resets id; the description and agendaId are set afterwards, so the next
     * save updates that agenda.
     */
    @Override
    public void on_Edit_IconClick(String agendaDescription, int agendaId) {
        addAgenda();
        agenda_description_meet.setText(agendaDescription);
        this.id = agendaId;
    }


}
