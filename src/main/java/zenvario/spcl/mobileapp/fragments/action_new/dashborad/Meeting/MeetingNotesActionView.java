/*
 * Shows and edits the opening and concluding notes of one meeting kept in the application-wide
 * ActionRequestDetails_Model, and lists that meeting's saved notes. onCreateView reads the shared
 * model and inflates the layout. initView then wires two RichEditor fields to their formatting
 * toolbars, fills them from the model once each editor has loaded, and locks them when an access
 * flag is off or the meeting status is final. Saving requires both editors to be non-blank, writes
 * their HTML into the model and sends a JSON request whose reply arrives through updateNotes or
 * onError. A successful reply appends the returned notes, stores the list back in the model and
 * replaces this screen with MeetingDraftStatus; the back controls do the same replacement without
 * saving.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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

import com.rey.material.widget.Button;
import com.rey.material.widget.ImageView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.action_meeting.FetchActionInspection;
import zenvario.spcl.mobileapp.fragments.action_new.adapter.NotesAdapter;
import zenvario.spcl.mobileapp.interfaces.action_inspection.Notes_Interface;
import zenvario.spcl.mobileapp.model.action_meeting.ActionRequestDetails_Model;
import zenvario.spcl.mobileapp.model.action_meeting.NotesDetail;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

import jp.wasabeef.richeditor.RichEditor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Observes the shared model from onCreateView until onDestroyView, but update has an empty body,
 * so model changes made elsewhere do not reach the screen until the view is rebuilt.
 */
public class MeetingNotesActionView extends Fragment implements Notes_Interface, Observer{
    View view;
    /**
     * successResponse is sent under the "successResponse" key on every navigation to
     * MeetingDraftStatus; colorTheme comes from globalTheme and goes to Color.parseColor in
     * several places, so it must be a colour string that parseColor accepts.
     */
    String successResponse,colorTheme;
    CustomTextView btn_back_notes,txt_notes_lbl,txt_Next_Meet_note,txt_opening_Note_lbl,closing_note_txt,
            textView_view_note,
    save_notes_meet;
    private View richTextController_ClosingNote, richTextController_OpeningNote;
    ImageView img_Back_notes;
    ActionRequestDetails_Model actionRequestDetails_model;
    RichEditor description_notes, description_close_notes;

    CustomTextView txt_Next_Meet_info,
    txt_agenda_count_meet,
            txt_existing_notes_meet,
            txt_add_notes_meet;

    Button btnSave_notes;

    LinearLayout ll_addNotes,existingNotesTab_meet,addNotesTab_meet;
    CardView cardViewButton;
    RelativeLayout notesMemberLayout_meet;

    com.rey.material.widget.RelativeLayout rlTopMain_notes;
    RecyclerView rv_notesList_edt_meet;

    /**
     * Local copy of the model's notes list that backs the adapter; updateNotes appends server rows
     * to it and hands it back to the model.
     */
    ArrayList<NotesDetail> notesDetailArrayList;

    NotesAdapter notesAdapter;

    TextView textView_Status;
SPCL_UniversalFunctions spcl_universalFunctions;

    SPCL_Application spcl_application;

    ImageView img_Done;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Order matters here: the model and colorTheme must be set before initView, because
            // initView reads the model's notes and calls addNotes, which tints with colorTheme.
            spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());

        spcl_universalFunctions.fontTheme();

        spcl_application = (SPCL_Application) getActivity().getApplication();

            actionRequestDetails_model =  spcl_application.getActionRequestDetails_model();
            // Paired with deleteObserver in onDestroyView; without that call the
            // application-scoped model would keep a reference to this fragment after its view is
            // gone.
            actionRequestDetails_model.addObserver(this);

            colorTheme  = spcl_universalFunctions.globalTheme();

            // With a null parent, layout parameters on the layout's root element are not applied.
            view = inflater.inflate(R.layout.view_action_meeting_notes, null);
            initView(view);
            rlTopMain_notes.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
            applyTheme(colorTheme);
            listener();

        // For example, a meeting number 12 with status "Draft" shows "Meeting Id: 12 Status:
        // Draft".
        textView_Status.setText("Meeting Id: "+ actionRequestDetails_model.getMeetingNumber()+" Status: "+actionRequestDetails_model.getMeetingStatus());

        return view;
    }
        private void initView(View view) {

            rlTopMain_notes = view.findViewById(R.id.rlTopView_Notes);
            img_Back_notes = view.findViewById(R.id.img_Back_notes);
            textView_view_note = view.findViewById(R.id.textView_view_note);
            txt_notes_lbl = view.findViewById(R.id.txt_notes_lbl);
            txt_Next_Meet_info = view.findViewById(R.id.txt_Next_Meet_note);
            save_notes_meet = view.findViewById(R.id.save_notes_meet);
            btn_back_notes = view.findViewById(R.id.btn_back_notes);
            txt_Next_Meet_note = view.findViewById(R.id.txt_Next_Meet_note);
            textView_Status = view.findViewById(R.id.textView_Status);


            txt_opening_Note_lbl = view.findViewById(R.id.txt_opening_Note_lbl);
            closing_note_txt = view.findViewById(R.id.closing_note_txt);

            richTextController_OpeningNote = view.findViewById(R.id.richTextController_OpeningNote);
            richTextController_ClosingNote = view.findViewById(R.id.richTextController_ClosingNote);

            // The two controller views must already be assigned above, since both of these methods
            // look up toolbar buttons inside them.
            onFountChangeOpeningNote();
            onFountChangeClosingNote();

            addNotesTab_meet = view.findViewById(R.id.addNotesTab_meet);
            txt_add_notes_meet = view.findViewById(R.id.txt_add_notes_meet);
            ll_addNotes = view.findViewById(R.id.ll_addNotes);

            description_notes = view.findViewById(R.id.description_notes);
            description_close_notes = view.findViewById(R.id.description_close_notes);
            txt_agenda_count_meet = view.findViewById(R.id.txt_agenda_count_meet);
            cardViewButton = view.findViewById(R.id.cardViewButton);

            existingNotesTab_meet = view.findViewById(R.id.existingNotesTab_meet);
            txt_existing_notes_meet = view.findViewById(R.id.txt_existing_notes_meet);
            notesMemberLayout_meet = view.findViewById(R.id.notesMemberLayout_meet);
            rv_notesList_edt_meet = view.findViewById(R.id.rv_notesList_edt_meet);

            img_Done = view.findViewById(R.id.img_Done);


            // The model's list is copied rather than shared, so a null list from the model leaves
            // an empty list and the adapter never gets null.
            notesDetailArrayList = new ArrayList<>();
            ArrayList<NotesDetail> notesDetailArrayList_temp = actionRequestDetails_model.getNotesDetailArrayList();
            if( notesDetailArrayList_temp !=null){
                notesDetailArrayList.addAll(notesDetailArrayList_temp);
            }

            //edit part
            if(actionRequestDetails_model!=null){

                // The HTML is set inside the load listener so it is applied once the editor
                // reports that its initial load is done.
                description_notes.setOnInitialLoadListener(new RichEditor.AfterInitialLoadListener() {
                    @Override
                    public void onAfterInitialLoad(boolean isReady) {
                        String nature_temp = checkNotNullValue(actionRequestDetails_model.getOpeningNote());

                        // Traced: a null or empty opening note becomes "" and is set as is; a note
                        // whose text is "null" in any case becomes a single space; anything else
                        // is set unchanged.
                        if(nature_temp.equalsIgnoreCase("null")){
                            description_notes.setHtml( " ");
                        }else{
                            description_notes.setHtml( nature_temp);
                        }




                    }
                });
                description_close_notes.setOnInitialLoadListener(new RichEditor.AfterInitialLoadListener() {
                    @Override
                    public void onAfterInitialLoad(boolean isReady) {
                        String nature_temp = checkNotNullValue(actionRequestDetails_model.getConcludedNote());

                        if(nature_temp.equalsIgnoreCase("null")){
                            description_close_notes.setHtml("");
                        }else{
                            description_close_notes.setHtml(nature_temp);
                        }
                    }
                });
            }

            // The adapter is built first, addNotes then selects the add tab, and completeMeeting
            // may lock the editors for a final status.
            setAdapter();

            addNotes();

            completeMeeting();

            // Editing is locked if either the edit-access flag or the access flag is false; a
            // locked screen also hides the save button.
            if(!actionRequestDetails_model.isEditAccessAvailable_UnderData()||!actionRequestDetails_model.isAccessAvailable_UnderData()){
                DisableAccess();
            }




        }

        /**
         * Maps null and "" to "", so callers can call String methods on the result without a null
         * check.
         */
        private String checkNotNullValue(String notetxt){

        if(notetxt!=null && notetxt.length()>0){
            return notetxt;
        }else{
            return "";
        }

    }

    /**
     * Each button applies its format to the opening editor's current selection; the ids are looked
     * up inside this controller because the closing toolbar reuses the same ids.
     */
    private void onFountChangeOpeningNote() {
            View richTextController = richTextController_OpeningNote;


            richTextController.findViewById(R.id.bold).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    description_notes.setBold();
                }
            });
            richTextController.findViewById(R.id.italik).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    description_notes.setItalic();
                }
            });

            richTextController.findViewById(R.id.unorderlist).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    description_notes.setBullets();
                }
            });
            richTextController.findViewById(R.id.orterlist).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    description_notes.setNumbers();
                }
            });
            richTextController.findViewById(R.id.Underline).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    description_notes.setUnderline();
                }
            });
    }
    /**
     * Mirrors the opening toolbar but targets the closing editor; the lookups are scoped to
     * richTextController_ClosingNote for the same reason.
     */
    private void onFountChangeClosingNote() {
            View richTextController = richTextController_ClosingNote;


            richTextController.findViewById(R.id.bold).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    description_close_notes.setBold();
                }
            });
            richTextController.findViewById(R.id.italik).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    description_close_notes.setItalic();
                }
            });

            richTextController.findViewById(R.id.unorderlist).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    description_close_notes.setBullets();
                }
            });
            richTextController.findViewById(R.id.orterlist).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    description_close_notes.setNumbers();
                }
            });
            richTextController.findViewById(R.id.Underline).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    description_close_notes.setUnderline();
                }
            });
    }

    private void completeMeeting() {
            String meetingStatus = actionRequestDetails_model.getMeetingStatus();
            // The status must be non-null, because switching on a null String throws
            // NullPointerException; statuses other than the three listed leave the screen
            // editable.
            switch (meetingStatus) {
                case "Cancelled":
                case "Completed":
                case "Closed":
                    DisableAccess();
                    break;
            }
    }

    /**
     * Disables both editors, removes the save button and greys the text, then registers new load
     * listeners that set the stored notes without the "null" check used in initView.
     */
    private void DisableAccess() {
            description_notes.setEnabled(false);
            description_close_notes.setEnabled(false);
            save_notes_meet.setEnabled(false);
            save_notes_meet.setVisibility(View.GONE);
            description_notes.setTextColor(Color.parseColor("#C2C2C2"));
            description_close_notes.setTextColor(Color.parseColor("#C2C2C2"));

        description_notes.setOnInitialLoadListener(new RichEditor.AfterInitialLoadListener() {
            @Override
            public void onAfterInitialLoad(boolean isReady) {
                String nature_temp = checkNotNullValue(actionRequestDetails_model.getOpeningNote());
                description_notes.setHtml( nature_temp);
            }
        });
        description_close_notes.setOnInitialLoadListener(new RichEditor.AfterInitialLoadListener() {
            @Override
            public void onAfterInitialLoad(boolean isReady) {

                String nature_temp = checkNotNullValue(actionRequestDetails_model.getConcludedNote());
                description_close_notes.setHtml(nature_temp);

            }
        });

    }

    /**
     * reverseLayout is true, so the first item sits at the bottom; a list [A, B, C] shows C at the
     * top and A at the bottom, putting notes appended later above older ones.
     */
    private void setAdapter() {
            if(notesDetailArrayList !=null){
                notesAdapter = new NotesAdapter(getContext(), notesDetailArrayList);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(),
                        LinearLayoutManager.VERTICAL  ,true  );

                rv_notesList_edt_meet.setLayoutManager(linearLayoutManager);
                rv_notesList_edt_meet.setAdapter(notesAdapter);
            }


        }

    /**
     * The labels pass through setCompulsoryAsterisk, which matches the save handler requiring both
     * notes.
     */
    private void applyTheme(String colorTheme){
        img_Back_notes.setColorFilter(Color.parseColor(colorTheme));
        textView_view_note.setTextColor(Color.parseColor(colorTheme));
        save_notes_meet.setBackgroundColor(Color.parseColor(colorTheme));
        txt_notes_lbl.setTextColor(Color.parseColor(colorTheme));
        txt_Next_Meet_note.setTextColor(Color.parseColor(colorTheme));
        textView_Status.setTextColor(Color.parseColor(colorTheme));

        closing_note_txt.setText(spcl_universalFunctions.setCompulsoryAsterisk(closing_note_txt.getText().toString()));
        txt_opening_Note_lbl.setText(spcl_universalFunctions.setCompulsoryAsterisk(txt_opening_Note_lbl.getText().toString()));

        img_Done.setColorFilter(Color.parseColor(colorTheme));



    }

    private void listener() {

        btn_back_notes.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                // Leaves without saving: removes this fragment, pops the back stack, then adds a
                // new MeetingDraftStatus into fl_actionInspection under the back-stack name
                // "back".
                MeetingDraftStatus meetingDetailsView = new MeetingDraftStatus();
                Bundle args = new Bundle();
                args.putString("successResponse", successResponse);

                meetingDetailsView.setArguments(args);

                FragmentManager fm = getActivity().getSupportFragmentManager();

                FragmentTransaction fragmentTransaction = fm.beginTransaction()   ;
                fragmentTransaction.remove(MeetingNotesActionView.this)  ;
                fragmentTransaction.commit();
                // popBackStack is queued and runs asynchronously rather than before the next line.
                fm.popBackStack();

                FragmentTransaction fragmentTransaction_sec = getFragmentManager().beginTransaction();
                fragmentTransaction_sec.add(R.id.fl_actionInspection, meetingDetailsView).addToBackStack("back").commit();

            }
        });

        // The back image behaves exactly like the back text above.
        img_Back_notes.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                MeetingDraftStatus meetingDetailsView = new MeetingDraftStatus();
                Bundle args = new Bundle();
                args.putString("successResponse", successResponse);

                meetingDetailsView.setArguments(args);

                FragmentManager fm = getActivity().getSupportFragmentManager();

                FragmentTransaction fragmentTransaction = fm.beginTransaction()   ;
                fragmentTransaction.remove(MeetingNotesActionView.this)  ;
                fragmentTransaction.commit();
                fm.popBackStack();

                FragmentTransaction fragmentTransaction_sec = getFragmentManager().beginTransaction();
                fragmentTransaction_sec.add(R.id.fl_actionInspection, meetingDetailsView).addToBackStack("back").commit();

            }
        });

        // Tabs switch between the editors and the saved-notes list; only listOfNotes rebuilds the
        // adapter.
        addNotesTab_meet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addNotes();
            }
        });
        existingNotesTab_meet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listOfNotes();
            }
        });

        save_notes_meet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both editors must hold non-blank HTML; for example, an opening note
                // "<b>Agenda</b>" with an empty closing note gives the "Concluding Note is
                // required" toast and no request.
                if(description_notes.getHtml().toString().trim().length()>0)
                {
                    if(description_close_notes.getHtml().toString().trim().length()>0){
                        notesAPICall();
                    }
                    else
                    {
                        new GlobalToast().showToastMessage(getContext(), "Concluding Note is required");
                    }

                }else{
                    new GlobalToast().showToastMessage(getContext(), "Opening note is required");
                }

            }
        });
        img_Done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                getParentFragmentManager().popBackStack();

            }
        });
        }

    private void notesAPICall() {

        JSONObject jsonObject = new JSONObject();
        try {
            // The meeting is identified by the model's action request id, and the request carries
            // both notes as raw HTML.
            jsonObject.put("MeetingId",actionRequestDetails_model.getActionRequestId());
            jsonObject.put("OpeningNote", description_notes.getHtml().toString());
            jsonObject.put("ConcludeNote", description_close_notes.getHtml().toString());
            jsonObject.put("UserId", Constants.USER_ID);

            //update model
            actionRequestDetails_model.setOpeningNote(description_notes.getHtml().toString());
            actionRequestDetails_model.setConcludedNote(description_close_notes.getHtml().toString());
            // The notes are written to the model before the request is sent, so the model keeps
            // the edited text even if the request fails; the loader shown here is hidden in
            // updateNotes and in onError.
            spcl_universalFunctions.showSpaceLoader(getContext());

            System.out.println(jsonObject.toString());
            // This fragment is passed as the Notes_Interface that receives updateNotes or onError.
            new FetchActionInspection().saveUpdateNotes(getContext(), jsonObject, this);
        } catch (JSONException e) {
            // A JSONException from put is rethrown unchecked, which ends the click with a crash
            // instead of a toast.
            throw new RuntimeException(e);
        }



    }


    /**
     * Marks the add tab as active with a themed tinted rectangle and white text, greys the other
     * tab, and shows the editors in place of the list.
     */
    private void addNotes(){
        Drawable drawable = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(),
                R.drawable.background_rectangle_blue, null));
        DrawableCompat.setTint(drawable, Color.parseColor(colorTheme));
        addNotesTab_meet.setBackground(drawable);

        existingNotesTab_meet.setBackgroundColor(Color.parseColor("#EAE9E9"));

        txt_add_notes_meet.setTextColor(Color.parseColor("#FFFFFF"));
        txt_existing_notes_meet.setTextColor(Color.parseColor("#000000"));

        ll_addNotes.setVisibility(View.VISIBLE);
        notesMemberLayout_meet.setVisibility(View.GONE);
        }

    /**
     * Rebuilds the adapter on every switch so rows appended by updateNotes appear, then activates
     * the list tab and hides the editors.
     */
    private void listOfNotes() {

        setAdapter();

        Drawable drawable = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(),
                R.drawable.background_rectangle_blue, null));
        DrawableCompat.setTint(drawable, Color.parseColor(colorTheme));
        existingNotesTab_meet.setBackground(drawable);

        addNotesTab_meet.setBackgroundColor(Color.parseColor("#EAE9E9"));
        txt_add_notes_meet.setTextColor(Color.parseColor("#000000"));
        txt_existing_notes_meet.setTextColor(Color.parseColor("#EAE9E9"));

        ll_addNotes.setVisibility(View.GONE);
        notesMemberLayout_meet.setVisibility(View.VISIBLE);

        }


    @Override
    public void update(Observable o, Object arg) {

    }

    @Override
    public void onDestroyView() {
        // Unregisters before the view is torn down, ending the observation started in
        // onCreateView.
        actionRequestDetails_model.deleteObserver(this);
        super.onDestroyView();
    }


    @Override
    public void updateNotes(boolean success, String successResponse) {
        // The loader is hidden first, so it is gone even if parsing the reply throws below.
        spcl_universalFunctions.hideSpaceLoader(getContext());
        try {
            JSONObject jsonObject = new JSONObject(successResponse);
            // "Message" is required in both success and failure replies; if it is missing,
            // getString throws and the catch rethrows unchecked.
            String msg_api = jsonObject.getString("Message");
            if(success){
                new GlobalToast().showToastMessage(getContext(), msg_api);
                JSONArray jsonArray;
                // isNull is true for a missing key and for JSON null, so a reply without "Data"
                // appends nothing but still navigates away.
                if(!jsonObject.isNull("Data")) {
                    jsonArray = jsonObject.getJSONArray("Data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        NotesDetail notesDetail = new NotesDetail();
                        JSONObject object1 = jsonArray.getJSONObject(i);
                        // Each row must carry these four keys; getInt also accepts numeric
                        // strings, and a non-numeric id throws.
                        notesDetail.setMeetingId(object1.getInt("MeetingId"));
                        notesDetail.setUserId(object1.getInt("UserId"));
                        notesDetail.setOpeningNote(object1.getString("OpeningNote"));
                        notesDetail.setConcludeNote(object1.getString("ConcludeNote"));

                        notesDetailArrayList.add(notesDetail);


                    }

                }
                // The list now holds the rows copied from the model plus the newly returned ones,
                // and becomes the model's list for later screens.
                actionRequestDetails_model.setNotesDetailArrayList(notesDetailArrayList);
                MeetingDraftStatus meetingDetailsView = new MeetingDraftStatus();
                Bundle args = new Bundle();
                // Unlike the back buttons, this navigation also passes the saved notes from the
                // model under "openNote" and "ClosedNote".
                args.putString("successResponse", this.successResponse);
                args.putString("openNote", actionRequestDetails_model.getOpeningNote());
                args.putString("ClosedNote", actionRequestDetails_model.getConcludedNote());

                meetingDetailsView.setArguments(args);

                FragmentManager fm = getActivity().getSupportFragmentManager();

                FragmentTransaction fragmentTransaction = fm.beginTransaction()   ;
                fragmentTransaction.remove(MeetingNotesActionView.this)  ;
                fragmentTransaction.commit();
                fm.popBackStack();

                FragmentTransaction fragmentTransaction_sec = getFragmentManager().beginTransaction();
                fragmentTransaction_sec.add(R.id.fl_actionInspection, meetingDetailsView).addToBackStack("back").commit();

            }
            else {
                new GlobalToast().showToastMessage(getContext(), jsonObject.getString("Message"));
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

    }

    @Override
    public void onError(boolean success, String message) {
        // Only the loader is hidden: no message is shown, the screen stays open, and the model
        // keeps the notes written before the request.
        spcl_universalFunctions.hideSpaceLoader(getContext());

    }
}
