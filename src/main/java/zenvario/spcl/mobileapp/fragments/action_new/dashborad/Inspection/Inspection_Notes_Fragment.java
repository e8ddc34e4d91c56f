/*
 * Shows and edits the opening and closing rich-text notes of one inspection, held in the app-wide
 * ActionRequestDetails_Model, with a second tab listing the notes already saved. onCreateView
 * takes the model from the application and registers as its observer, then builds the views,
 * listeners and colour theme. Save sends both notes as JSON through FetchActionInspection, which
 * reports back through the Notes_Interface callbacks updateNotes or onError. A successful save, or
 * either back button, swaps this fragment for PostCreate_Inspection in fl_actionInspection. A
 * Completed, Closed or Cancelled status makes both editors read-only.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
 * Observer is implemented only so the fragment can register with the shared model; its update
 * method does nothing. Notes_Interface is how FetchActionInspection returns the save result.
 */
public class Inspection_Notes_Fragment extends Fragment implements Observer , Notes_Interface {
    View view;
    ImageView img_Back_notes_inspe,img_Done;
    CustomTextView textView_view_note_inspe,btnSave_Notes_inspe, txt_Next_Meet_info,btn_back_insp_note,closing_note_txt_insp;
    RichEditor description_notes_insp, description_close_notes_insp;
    CustomTextView txt_opening_Note_lbl_insp,txt_notes_lbl_inspe;
    RecyclerView rv_notesList_edt_insp;
    TextView textView_Status;
    LinearLayout addNotesTab_insp, existingNotesTab_insp, ll_addNotes_insp;
    RelativeLayout notesMemberLayout_insp;
    NotesAdapter notesAdapter;
    SPCL_Application spcl_application;
    /**
     * A working copy of the model's notes, seeded in initView and grown by updateNotes; it is
     * written back to the model after a successful save.
     */
    ArrayList<NotesDetail> notesDetailArrayList;
    private View richTextController_OpeningNote, richTextController_ClosingNote;
    com.rey.material.widget.RelativeLayout relativeLayout;
    SPCL_UniversalFunctions spcl_universalFunctions;
    CustomTextView txt_add_notes_insp, txt_existing_notes_insp;

    /**
     * A colour string from globalTheme, parsed with Color.parseColor in applyTheme, addNotes and
     * listOfNotes. It must be in a form parseColor accepts, such as "#RRGGBB", or those calls
     * throw IllegalArgumentException.
     */
    String colorTheme;
    ActionRequestDetails_Model actionRequestDetails_model;
    /**
     * Forwarded under the key "response" to PostCreate_Inspection when either back button is
     * pressed.
     */
    String response;
    /**
     * Left empty, so model changes made elsewhere are not reflected on screen while this fragment
     * is open.
     */
    @Override
    public void update(Observable observable, Object o) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The theme must be read before initView runs, because initView calls addNotes, and
        // addNotes tints the active tab with colorTheme.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        colorTheme = spcl_universalFunctions.globalTheme();
        spcl_application = (SPCL_Application) getActivity().getApplication();
        // This relies on the application already holding a model; a null one fails with a
        // NullPointerException at addObserver. The registration is undone in onDestroyView.
        actionRequestDetails_model = spcl_application.getActionRequestDetails_model();
        actionRequestDetails_model.addObserver(this);
        view = inflater.inflate(R.layout.inspection_notes_fragment, null);
        // initView must run before listener and applyTheme, because both use the views it looks
        // up.
        initView(view);
        listener();
        applyTheme(colorTheme);
        // With meeting number 12 and status Open, this shows "Inspection Id: 12 Status: Open".
        textView_Status.setText("Inspection Id: " +actionRequestDetails_model.getMeetingNumber()+" "+ "Status: " +actionRequestDetails_model.getMeetingStatus());
        relativeLayout.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        return view;
    }

    private void initView(View view1) {
        relativeLayout = view1.findViewById(R.id.rlTopView_Notes_inspe);
        img_Back_notes_inspe = view1.findViewById(R.id.img_Back_notes_inspe);
        textView_view_note_inspe = view1.findViewById(R.id.textView_view_note_inspe);
        btnSave_Notes_inspe = view1.findViewById(R.id.save_notes_insp);
        txt_Next_Meet_info = view1.findViewById(R.id.txt_Next_insp_note);
        btn_back_insp_note = view1.findViewById(R.id.btn_back_insp_note);
        closing_note_txt_insp = view1.findViewById(R.id.closing_note_txt_insp);
        // Both toolbars use the same child ids (bold, italik and so on). Each lookup is therefore
        // scoped to its own controller view, so the buttons reach the matching editor.
        richTextController_OpeningNote = (View) view1.findViewById(R.id.richTextController_OpeningNote);
        richTextController_ClosingNote = (View) view1.findViewById(R.id.richTextController_ClosingNote);
        // The click handlers refer to the editor fields assigned a few lines below. That works
        // because the fields are only read when a button is clicked.
        onFountChangeOpeningNote();
        onFountChangeClosingNote();

        addNotesTab_insp = view1.findViewById(R.id.addNotesTab_insp);
        txt_add_notes_insp = view1.findViewById(R.id.txt_add_notes_insp);
        ll_addNotes_insp = view1.findViewById(R.id.ll_addNotes_insp);
        description_notes_insp = view1.findViewById(R.id.description_notes_insp);
        description_close_notes_insp = view1.findViewById(R.id.description_close_notes_insp);

        txt_opening_Note_lbl_insp = view1.findViewById(R.id.txt_opening_Note_lbl_insp);

        existingNotesTab_insp = view1.findViewById(R.id.existingNotesTab_insp);
        txt_existing_notes_insp = view1.findViewById(R.id.txt_existing_notes_insp);
        notesMemberLayout_insp = view1.findViewById(R.id.notesMemberLayout_insp);

        rv_notesList_edt_insp = view1.findViewById(R.id.rv_notesList_edt_insp);
        textView_Status = view1.findViewById(R.id.textView_Status);
        txt_notes_lbl_inspe =  view1.findViewById(R.id.txt_notes_lbl_inspe);
        // Marks both note labels with the required-field asterisk. The save check only enforces
        // the opening note.
        txt_opening_Note_lbl_insp.setText(spcl_universalFunctions.setCompulsoryAsterisk(txt_opening_Note_lbl_insp.getText().toString()));
        closing_note_txt_insp.setText(spcl_universalFunctions.setCompulsoryAsterisk(closing_note_txt_insp.getText().toString()));
        img_Done = view1.findViewById(R.id.img_Done);
        // The notes are copied into a new list, so additions made before a successful save do not
        // touch the model's list.
        notesDetailArrayList = new ArrayList<NotesDetail>();
        ArrayList<NotesDetail> notesDetailArrayList1 = actionRequestDetails_model.getNotesDetailArrayList();
        if (notesDetailArrayList1 != null) {
            notesDetailArrayList.addAll(notesDetailArrayList1);
        }
        if(actionRequestDetails_model != null){
            // The editor content is filled only once the RichEditor reports that its initial load
            // is finished, not straight away.
            description_notes_insp.setOnInitialLoadListener(new RichEditor.AfterInitialLoadListener() {
                @Override
                public void onAfterInitialLoad(boolean isReady) {
                    // A null or empty note becomes "" through checkNotNullValue. The literal text
                    // "null", in any case, is replaced by a single space, and any other value is
                    // shown unchanged. For example, "NULL" gives " ", while "<b>ok</b>" stays
                    // "<b>ok</b>".
                    String OpeningNote_check = checkNotNullValue(actionRequestDetails_model.getOpeningNote());
                    if("null".equalsIgnoreCase(actionRequestDetails_model.getOpeningNote())){
                        description_notes_insp.setHtml(" ");
                    }else{
                        description_notes_insp.setHtml(OpeningNote_check);
                    }
                }
            });

            description_close_notes_insp.setOnInitialLoadListener(new RichEditor.AfterInitialLoadListener() {
                @Override
                public void onAfterInitialLoad(boolean isReady) {
                    String ClosingNote_check = checkNotNullValue(actionRequestDetails_model.getConcludedNote());
                    if("null".equalsIgnoreCase(actionRequestDetails_model.getConcludedNote())){
                        description_close_notes_insp.setHtml(" ");
                    }else{
                        description_close_notes_insp.setHtml(ClosingNote_check);
                    }
                }
            });
        }
        // The order is: build the list adapter, select the Add Notes tab by default, then possibly
        // lock the screen for a finished status.
        setAdapter();
        addNotes();
        completeMeeting();
    }

    /**
     * Connects the five formatting buttons of the opening-note toolbar to bold, italic, bullets,
     * numbers and underline on the opening editor.
     */
    private void onFountChangeOpeningNote(){

        richTextController_OpeningNote.findViewById(R.id.bold).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                description_notes_insp.setBold();
            }
        });
        richTextController_OpeningNote.findViewById(R.id.italik).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                description_notes_insp.setItalic();
            }
        });
        richTextController_OpeningNote.findViewById(R.id.unorderlist).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                description_notes_insp.setBullets();
            }
        });
        richTextController_OpeningNote.findViewById(R.id.orterlist).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                description_notes_insp.setNumbers();
            }
        });
        richTextController_OpeningNote.findViewById(R.id.Underline).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                description_notes_insp.setUnderline();
            }
        });
    }
    /**
     * The same wiring as onFountChangeOpeningNote, aimed at the closing-note editor.
     */
    private void onFountChangeClosingNote(){

        richTextController_ClosingNote.findViewById(R.id.bold).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                description_close_notes_insp.setBold();
            }
        });
        richTextController_ClosingNote.findViewById(R.id.italik).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                description_close_notes_insp.setItalic();
            }
        });
        richTextController_ClosingNote.findViewById(R.id.unorderlist).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                description_close_notes_insp.setBullets();
            }
        });
        richTextController_ClosingNote.findViewById(R.id.orterlist).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                description_close_notes_insp.setNumbers();
            }
        });
        richTextController_ClosingNote.findViewById(R.id.Underline).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                description_close_notes_insp.setUnderline();
            }
        });
    }
    /**
     * Returns "" for a null or zero-length value and returns any other value unchanged. The text
     * "null" is passed through here and handled by the callers.
     */
    private String checkNotNullValue(String value) {

        String returnValue = "";
        if (null != value && value.length() > 0)
            returnValue = value;

        return returnValue;
    }
    private void completeMeeting() {
        String meetingStatus = actionRequestDetails_model.getMeetingStatus();
        // A null status throws a NullPointerException at this String switch. Any status other than
        // the three listed leaves editing enabled.
        switch (meetingStatus) {
            case "Completed":
            case "Closed":
            case "Cancelled":
                DisableAccess();
                break;
            default:
                break;
        }
    }
    /**
     * Makes the screen read-only: both editors are disabled, the save button is hidden, and the
     * stored notes are shown in grey. Here the model values go to setHtml as they are, without the
     * "null" handling used in initView.
     */
    private void DisableAccess() {
        description_notes_insp.setEnabled(false);
        description_close_notes_insp.setEnabled(false);
        btnSave_Notes_inspe.setEnabled(false);
        btnSave_Notes_inspe.setVisibility(View.GONE);
        description_notes_insp.setHtml(actionRequestDetails_model.getOpeningNote());
        description_notes_insp.setTextColor(Color.parseColor("#C2C2C2"));

        description_close_notes_insp.setHtml(actionRequestDetails_model.getConcludedNote());
        description_close_notes_insp.setTextColor(Color.parseColor("#C2C2C2"));
    }

    /**
     * Applies the theme colour to the back and done icons, the title, the save button, the next
     * link, the status line and the notes label.
     */
    private void applyTheme(String colorTheme) {
        img_Back_notes_inspe.setColorFilter(Color.parseColor(colorTheme));
        textView_view_note_inspe.setTextColor(Color.parseColor(colorTheme));
        btnSave_Notes_inspe.setBackgroundColor(Color.parseColor(colorTheme));
        txt_Next_Meet_info.setTextColor(Color.parseColor(colorTheme));
        textView_Status.setTextColor(Color.parseColor(colorTheme));
        img_Done.setColorFilter(Color.parseColor(colorTheme));
        txt_notes_lbl_inspe.setTextColor(Color.parseColor(colorTheme));
    }

    private void listener() {
        addNotesTab_insp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addNotes();
            }
        });
        // Pressing Back does not save. It builds PostCreate_Inspection with the response field,
        // removes this fragment, pops the back stack, and adds the new fragment under the
        // back-stack name "back". Because these transactions are committed asynchronously, they
        // run in the order they were queued.
        img_Back_notes_inspe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PostCreate_Inspection postCreate_inspection = new PostCreate_Inspection();
                Bundle bundle = new Bundle();
                bundle.putString("response", response);
                postCreate_inspection.setArguments(bundle);
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.remove(Inspection_Notes_Fragment.this);
                transaction.commit();
                fragmentManager.popBackStack();
                getFragmentManager().beginTransaction()
                        .add(R.id.fl_actionInspection, postCreate_inspection)
                        .addToBackStack("back").commit();
            }
        });
        // This does the same navigation as the back icon above.
        btn_back_insp_note.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PostCreate_Inspection postCreate_inspection = new PostCreate_Inspection();
                Bundle bundle = new Bundle();
                bundle.putString("response", response);
                postCreate_inspection.setArguments(bundle);
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.remove(Inspection_Notes_Fragment.this);
                transaction.commit();
                fragmentManager.popBackStack();
                getFragmentManager().beginTransaction()
                        .add(R.id.fl_actionInspection, postCreate_inspection)
                        .addToBackStack("back").commit();
            }
        });
        existingNotesTab_insp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listOfNotes();
            }
        });

        // Only the opening note is required: its HTML is trimmed and must be non-empty. An empty
        // closing note is still sent.
        btnSave_Notes_inspe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String descriptionNotes = description_notes_insp.getHtml().toString().trim();
                if (descriptionNotes.length() > 0) {
                    notesAPICall();
                } else {
                    new GlobalToast().showToastMessage(getContext(), "Opening note is required");
                }
            }
        });
        // The next link has no action here.
        txt_Next_Meet_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // Pops the parent manager's back stack without saving the notes.
        img_Done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getParentFragmentManager().popBackStack();
            }
        });
    }
    private void setAdapter() {
        if (notesDetailArrayList != null) {
            notesAdapter = new NotesAdapter(getContext(), notesDetailArrayList);
            // The reverse layout puts item 0 at the bottom, so notes appended by updateNotes
            // appear at the top.
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, true);
            rv_notesList_edt_insp.setLayoutManager(layoutManager);
            rv_notesList_edt_insp.setAdapter(notesAdapter);
        }
    }
    /**
     * Selects the Add Notes tab. It tints the tab drawable with the theme colour, greys the other
     * tab, shows the editors and hides the list.
     */
    private void addNotes() {

        Drawable tabDrawable = VectorDrawableCompat.create(getResources(), R.drawable.background_rectangle_blue, null);
        tabDrawable = DrawableCompat.wrap(tabDrawable);
        DrawableCompat.setTint(tabDrawable, Color.parseColor(colorTheme));
        addNotesTab_insp.setBackground(tabDrawable);
        existingNotesTab_insp.setBackgroundColor(Color.parseColor("#EAE9E9"));
        txt_add_notes_insp.setTextColor(Color.parseColor("#FFFFFF"));
        txt_existing_notes_insp.setTextColor(Color.parseColor("#000000"));
        ll_addNotes_insp.setVisibility(View.VISIBLE);
        notesMemberLayout_insp.setVisibility(View.GONE);
    }

    /**
     * Mirrors addNotes: it highlights the existing-notes tab, shows the notes list and hides the
     * editors.
     */
    private void listOfNotes() {
        Drawable tabDrawable = VectorDrawableCompat.create(getResources(), R.drawable.background_rectangle_blue, null);
        tabDrawable = DrawableCompat.wrap(tabDrawable);
        DrawableCompat.setTint(tabDrawable, Color.parseColor(colorTheme));
        existingNotesTab_insp.setBackground(tabDrawable);
        addNotesTab_insp.setBackgroundColor(Color.parseColor("#EAE9E9"));
        txt_add_notes_insp.setTextColor(Color.parseColor("#000000"));
        txt_existing_notes_insp.setTextColor(Color.parseColor("#EAE9E9"));
        ll_addNotes_insp.setVisibility(View.GONE);
        notesMemberLayout_insp.setVisibility(View.VISIBLE);
    }
    /**
     * Builds the request with the keys MeetingId (taken from getActionRequestId), OpeningNote,
     * ConcludeNote and UserId. The model's notes are updated before the request is sent, so they
     * hold the edited text even if the server later fails. The loader shown here is hidden again
     * in updateNotes or onError.
     */
    private void notesAPICall() {

        JSONObject inputJson = new JSONObject();
        try {
            inputJson.put("MeetingId", actionRequestDetails_model.getActionRequestId());
            inputJson.put("OpeningNote", description_notes_insp.getHtml().toString());
            inputJson.put("ConcludeNote", description_close_notes_insp.getHtml().toString());
            inputJson.put("UserId", Constants.USER_ID);
            actionRequestDetails_model.setOpeningNote(description_notes_insp.getHtml().toString());
            actionRequestDetails_model.setConcludedNote(description_close_notes_insp.getHtml().toString());
            spcl_universalFunctions.showSpaceLoader(getContext());
            System.out.println(inputJson.toString());
            FetchActionInspection fetchActionInspection = new FetchActionInspection();
            fetchActionInspection.saveUpdateNotes(getContext(), inputJson, this);
        } catch (JSONException e) {
            // A JSONException while building the request is rethrown unchecked, which ends the
            // current call.
            throw new RuntimeException(e);
        }
    }



        /**
         * The message parameter is the raw JSON response. Its "Message" string must be present, or
         * getString throws and the error is rethrown as a RuntimeException. When status is false,
         * the message is only shown as a toast and the user stays on this screen.
         */
        @Override
    public void updateNotes(boolean status, String message) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        try {
            JSONObject jsonObj = new JSONObject(message);
            String Message = jsonObj.getString("Message");
            if (status) {
                new GlobalToast().showToastMessage(getContext(), Message);
                // isNull is true both when "Data" is missing and when it is JSON null. In either
                // case no notes are added, but the list is still stored and the screen still
                // navigates.
                if(!jsonObj.isNull("Data")){
                    JSONArray jsonArray = jsonObj.getJSONArray("Data");
                    for (int i=0;i<jsonArray.length();i++){
                        NotesDetail notesDetail = new NotesDetail();
                        JSONObject getNoteObjectDetails = jsonArray.getJSONObject(i);
                        // Each Data entry must have the integers MeetingId and UserId and the
                        // strings OpeningNote and ConcludeNote. If any is missing, the whole
                        // callback fails through the JSONException path.
                        notesDetail.setMeetingId(getNoteObjectDetails.getInt("MeetingId"));
                        notesDetail.setUserId(getNoteObjectDetails.getInt("UserId"));
                        notesDetail.setOpeningNote(getNoteObjectDetails.getString("OpeningNote"));
                        notesDetail.setConcludeNote(getNoteObjectDetails.getString("ConcludeNote"));
                        notesDetailArrayList.add(notesDetail);
                    }
                }
                // The model now holds this same list instance, so later changes to
                // notesDetailArrayList are visible through the model.
                actionRequestDetails_model.setNotesDetailArrayList(notesDetailArrayList);
                PostCreate_Inspection postCreate_inspection = new PostCreate_Inspection();
                Bundle bundle = new Bundle();
                // Unlike the back buttons, this path passes the server response body itself to
                // PostCreate_Inspection.
                bundle.putString("response", message);
                postCreate_inspection.setArguments(bundle);
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.remove(Inspection_Notes_Fragment.this);
                transaction.commit();
                fragmentManager.popBackStack();
                getFragmentManager().beginTransaction()
                        .add(R.id.fl_actionInspection, postCreate_inspection)
                        .addToBackStack("back").commit();
            }else{
                new GlobalToast().showToastMessage(getContext(), Message );
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * This only hides the loader. No message is shown, and the edits stay in the editors, though
     * the model already holds them from notesAPICall.
     */
    @Override
    public void onError(boolean status, String message) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
    }

    @Override
    public void onDestroyView() {
        // Removes the registration made in onCreateView, so the shared model no longer holds a
        // reference to this fragment after its view is gone. Recreating the view registers it
        // again.
        actionRequestDetails_model.deleteObserver(this);
        super.onDestroyView();
    }
}
