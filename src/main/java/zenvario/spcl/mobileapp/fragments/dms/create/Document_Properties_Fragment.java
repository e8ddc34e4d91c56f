/*
 * Runs the properties step of a document flow hosted in a ViewPager: title, content information,
 * document date and keywords. All of them are written into the Create_Document object held by the
 * application. Keywords come back from Key_Word_Dialog through the SelectedKeyword callbacks, are
 * kept in model_Keyward and drawn as chips in a FlowLayout. The first save creates the document
 * through Create_Document_Asny, and its reply arrives in getResponce. A successful reply stores
 * the new ids, relabels the button to "Save" and advances the pager, so later presses send
 * property updates through Update_Document_Properties, which are answered in update_Document.
 */
package zenvario.spcl.mobileapp.fragments.dms.create;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;
import androidx.viewpager.widget.ViewPager;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.dms.Create_Document_Asny;
import zenvario.spcl.mobileapp.async.dms.Update_Document_Properties;
import zenvario.spcl.mobileapp.fragments.ReadMoreDialog;
import zenvario.spcl.mobileapp.fragments.dms.Cancel_Keyword_BottomSheet;
import zenvario.spcl.mobileapp.fragments.dms.create.keywords.Key_Word_Dialog;
import zenvario.spcl.mobileapp.fragments.dms.create.keywords.Key_Word_Model;
import zenvario.spcl.mobileapp.fragments.dms.create.keywords.SelectedKeyword;
import zenvario.spcl.mobileapp.interfaces.dms.GetAPICallBack;
import zenvario.spcl.mobileapp.interfaces.dms.Get_Document_Update;
import zenvario.spcl.mobileapp.model.dms.Create_Document;
import zenvario.spcl.mobileapp.util.CheckOnline;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.apmem.tools.layouts.FlowLayout;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance serves as click listener, keyword-selection listener and receiver of both the
 * create and the update replies, so every callback reads and writes the same fields below.
 */
public class Document_Properties_Fragment extends Fragment implements View.OnClickListener, SelectedKeyword, GetAPICallBack, Get_Document_Update {

    private EditText editText_KeyWords, editText_Content_Information;
    private TextView textView_Keyword_select, textView_Read_More_Title, textView_Read_More_ContentInfo, textView_Title, textView_label_Document_Date;
    private Button button_Save, button_Cancel;
    private FlowLayout flowLayout;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private ArrayList<String> tagadd = new ArrayList<>();
    private SPCL_Application application;
    /**
     * Fetched from the application object in onCreateView, so this fragment edits the instance
     * that getCreate_document hands out rather than a private copy.
     */
    private Create_Document create_document;
    /**
     * Holds the current keyword selection; it feeds the chips, the keywords-mandatory checks and
     * setKeywords, and is created empty in init.
     */
    private ArrayList<Key_Word_Model> model_Keyward;
    private ListView list;
    /**
     * Set from the container passed to onCreateView; getResponce moves it one page forward after a
     * successful create.
     */
    private ViewPager viewPager;
    ImageView img_Back, img_Cancel;
    private RelativeLayout rlTop, ll_Bottom;
    private String colorTheme;
    private EditText editText_Description;
    private TextView textView_CustomerName_Label, textView_KeyWords_Label, textView_note_Label;

    /**
     * Starts at the current moment and takes each picked date, so the date picker reopens on the
     * last chosen day.
     */
    private Calendar calendarTargetDate;
    /**
     * dateToday is today at midnight because it is formatted and reparsed without a time, which
     * lets a picked date equal to today pass the "after" check.
     */
    private Date dateTarget, dateToday;
    private String strSelectedDate;
    private String strTodayDate;
    private String strCurrentDate;
    private String strCurrentTime;
    private int startMonth;
    /**
     * Shared by init and the date listener so both dates are parsed the same way, as
     * day/month/year.
     */
    private SimpleDateFormat simpleDateFormat;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        // Inflated with no parent; the ViewPager attaches the returned view itself.
        View rootView = inflater.inflate(R.layout.dms_document_properties, null);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // Assumes the fragment sits directly inside a ViewPager; any other container makes this
        // cast throw a ClassCastException.
        viewPager = (ViewPager) container;
        application = (SPCL_Application) getActivity().getApplication();
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        create_document = application.getCreate_document();
        init(rootView);

        Log.d("DMS Navigation", "DMS Properties Fragment");
        editText_Description.setInputType(InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS);
        editText_Content_Information.setInputType(InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS);

        textView_CustomerName_Label = (TextView) rootView.findViewById(R.id.textView_CustomerName_Label);
        textView_KeyWords_Label = (TextView) rootView.findViewById(R.id.textView_KeyWords_Label);
        // Both labels keep their layout text and get the compulsory marker from
        // setCompulsoryAsterisk, matching the title and keyword checks done on save.
        textView_CustomerName_Label.setText(spcl_universalFunctions.setCompulsoryAsterisk(textView_CustomerName_Label.getText().toString()));
        textView_KeyWords_Label.setText(spcl_universalFunctions.setCompulsoryAsterisk(textView_KeyWords_Label.getText().toString()));
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Re-enables the title field that the keyword picker disables, so it is not left locked
        // when the fragment pauses with the dialog open.
        editText_Description.setEnabled(true);
    }

    /**
     * Must run after spcl_universalFunctions is set, because it ends with applyTheme, which uses
     * it along with the views found here.
     */
    private void init(View rootView) {
        model_Keyward = new ArrayList<Key_Word_Model>();
        rlTop = (RelativeLayout) rootView.findViewById(R.id.rlTop);
        textView_Read_More_Title = (TextView) rootView.findViewById(R.id.textView_Read_More_Title);
        textView_Read_More_ContentInfo = (TextView) rootView.findViewById(R.id.textView_Read_More_ContentInfo);
        textView_Keyword_select = (TextView) rootView.findViewById(R.id.textView_Keyword_select);
        textView_Keyword_select.setOnClickListener(this);
        button_Save = (Button) rootView.findViewById(R.id.button_Save);
        button_Save.setOnClickListener(this);

        flowLayout = (FlowLayout) rootView.findViewById(R.id.flow);
        // Clears any chips left in the layout so the keyword list starts empty.
        flowLayout.removeAllViews();
        button_Cancel = (Button) rootView.findViewById(R.id.button_Cancel);
        textView_Title = (TextView) rootView.findViewById(R.id.textView_Title);
        img_Back = (ImageView) rootView.findViewById(R.id.img_Back);

        img_Cancel = (ImageView) rootView.findViewById(R.id.img_Cancel);
        button_Cancel.setOnClickListener(this);
        img_Cancel.setOnClickListener(this);
        img_Back.setOnClickListener(this);
        editText_Description = (EditText) rootView.findViewById(R.id.editText_Description);
        editText_Content_Information = (EditText) rootView.findViewById(R.id.editText_Content_Information);

        textView_label_Document_Date = (TextView) rootView.findViewById(R.id.textView_label_Document_Date);
        textView_label_Document_Date.setOnClickListener(this);

        textView_Read_More_Title.setOnClickListener(this);
        textView_Read_More_ContentInfo.setOnClickListener(this);

        calendarTargetDate = Calendar.getInstance();
        simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        // Formatting and then reparsing today's date drops the hours, minutes and seconds; a
        // ParseException here would leave dateToday null.
        strTodayDate = simpleDateFormat.format(calendarTargetDate.getTime());
        try {
            dateToday = simpleDateFormat.parse(strTodayDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        colorTheme = spcl_universalFunctions.globalTheme();
        // Runs last because applyTheme tints img_Back, img_Cancel, the buttons and the text views,
        // which must already be assigned.
        applyTheme(colorTheme);


    }

    /**
     * Adds one keyword chip to the flow layout; istrue picks the squre_box_blue background and
     * false the custom one, and an empty name builds a view but never adds it.
     */
    private void setTag(String tagName, boolean istrue) {
        tagName.split(",");
        TextView tv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.single_text_view, flowLayout, false);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins and padding are raw pixel values, so the chip spacing changes with screen
        // density.
        titleParams.setMargins(8, 14, 14, 14);
        if (istrue) {
            tv.setBackgroundResource(R.drawable.squre_box_blue);
        } else {
            tv.setBackgroundResource(R.drawable.squre_box_blue_custome);
        }
        tv.setPadding(5, 5, 5, 5);
        tv.setText(tagName);
        tv.setLayoutParams(titleParams);
        if (!TextUtils.isEmpty(tagName))
            flowLayout.addView(tv, titleParams);
    }


    @Override
    public void onClick(View v) {
        // Views get their ids from the layout, and each case matches one of the listeners
        // registered in init.
        switch (v.getId()) {

            case R.id.button_Cancel:
                // The back button and the back arrow set checkForDialog to true before going back,
                // while the cross icon sets it to false, so whatever reads the flag can tell these
                // exits apart.
                Constants.checkForDialog = true;
                getActivity().onBackPressed();
                break;

            case R.id.button_Save:
                // The check is started and the thread pauses 1500 ms, so CheckOnline.status holds
                // whatever value it has after that pause, which may be the result of an earlier
                // check.
                new CheckOnline().execute();
                try {
                    Thread.sleep(1500);
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
                Log.d("status123", "onClick: " + CheckOnline.status);
                if (CheckOnline.status) {

                    // The label tells the two saves apart: it reads "Save" only after getResponce
                    // reports a successful create, so that press updates the existing document,
                    // while any other label creates it.
                    if (button_Save.getText().toString().equalsIgnoreCase("Save")) {
                        onUpadteDocument();
                    } else {
                        try {
                            // A NullPointerException thrown inside the validation chain, for
                            // example when getLevelName returns null, is caught and logged here
                            // instead of ending the click.
                            onValidationCheck();

                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    }

                } else {
                    new GlobalToast().showToastMessage(getActivity(), "Please Check Internet Connection");
                }

                break;

            case R.id.img_Back:
                Constants.checkForDialog = true;
                getActivity().onBackPressed();
                break;
            case R.id.img_Cancel:
                Constants.checkForDialog = false;
                getActivity().onBackPressed();
                break;
            case R.id.textView_Keyword_select:
                hideKeyboard(this);

                // Both text fields are disabled while the dialog is open; keyWordList re-enables
                // only the title, while titelEnable re-enables both.
                editText_Description.setEnabled(false);
                editText_Content_Information.setEnabled(false);
                Key_Word_Dialog key_word_dialog = new Key_Word_Dialog();
                Bundle bundle = new Bundle();
                // Passes the current selection to the dialog so it can show what is already
                // chosen, plus flags that set how it behaves in this screen.
                bundle.putSerializable("Data", model_Keyward);
                bundle.putBoolean("isAdd", true);
                bundle.putBoolean("isRevoke", true);
                bundle.putBoolean("isFrom", true);
                bundle.putBoolean("isFromSearch", false);
                // Registers this fragment as the receiver of the dialog's keyWordList and
                // titelEnable callbacks.
                key_word_dialog.onSelectKeyword(this);
                key_word_dialog.setArguments(bundle);
                key_word_dialog.show(getChildFragmentManager(), "");
                break;
            case R.id.textView_Read_More_ContentInfo:
                textView_Read_More_ContentInfo.setVisibility(View.VISIBLE);
                // The first click only swaps this view's listener for the lambda, so from the
                // second click on the dialog opens and the click no longer reaches onClick; an
                // empty field opens nothing.
                textView_Read_More_ContentInfo.setOnClickListener(v1 -> {
                    if (!TextUtils.isEmpty(editText_Content_Information.getText().toString())) {
                        ReadMoreDialog dailog = new ReadMoreDialog();
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("text", editText_Content_Information.getText().toString());
                        bundle1.putString("Title", "Content Information");
                        dailog.setArguments(bundle1);
                        dailog.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                        dailog.show((getChildFragmentManager()), " Check");
                    }
                });
                break;
            case R.id.textView_Read_More_Title:

                textView_Read_More_Title.setVisibility(View.VISIBLE);
                // Works like the content-information case: the listener swap happens on the first
                // click, and the title dialog opens on later clicks when the title field is not
                // empty.
                textView_Read_More_Title.setOnClickListener(v12 -> {
                    if (!TextUtils.isEmpty(editText_Description.getText().toString())) {
                        ReadMoreDialog dailog = new ReadMoreDialog();
                        Bundle bundle12 = new Bundle();
                        bundle12.putString("text", editText_Description.getText().toString());
                        bundle12.putString("Title", "Title");
                        dailog.setArguments(bundle12);
                        dailog.show((getChildFragmentManager()), " Check");
                    }
                });
                break;
            case R.id.textView_label_Document_Date:
                // Opens on the date held in calendarTargetDate, which is either today or the last
                // date picked.
                final DatePickerDialog dialog = new DatePickerDialog(getActivity(), targetDate, calendarTargetDate.get(Calendar.YEAR), calendarTargetDate.get(Calendar.MONTH), calendarTargetDate.get(Calendar.DAY_OF_MONTH));
                Calendar calendar = Calendar.getInstance();
                // earliest selectable date is ten years back
                calendar.add(Calendar.YEAR, -10);
                // The allowed range runs from ten years ago up to now, so future days cannot be
                // chosen in the picker itself; onDateSet still checks against today.
                dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                dialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
                dialog.show();
                break;
        }
    }

    /**
     * Shows a bottom sheet asking whether to discard the transaction; the "redirection" value of
     * "1" is passed along for the sheet to act on.
     */
    private void callToHomePage() {
        Cancel_Keyword_BottomSheet btmSheetProduct = new Cancel_Keyword_BottomSheet();
        Bundle bundle = new Bundle();
        bundle.putString("Heading", "Do you want to discard the transaction?");
        bundle.putString("Title", "Warning");
        bundle.putString("redirection", "1");
        btmSheetProduct.setArguments(bundle);
        btmSheetProduct.show(getChildFragmentManager(), "");
    }

    /**
     * Update path for a document that already exists. It requires a non-empty title and at least
     * one keyword, repeats the online check with the same 1500 ms pause, then sends the properties
     * built by update_DocumentPropeties. The reply comes back in update_Document.
     */
    private void onUpadteDocument() {
        create_document.setDocumentDateString(textView_label_Document_Date.getText().toString());
        if (!TextUtils.isEmpty(editText_Description.getText().toString())) {
            create_document.setTitle(editText_Description.getText().toString());
            create_document.setContentInformation(editText_Content_Information.getText().toString());
            if (model_Keyward.size() > 0) {
                new CheckOnline().execute();
                try {
                    Thread.sleep(1500);
                } catch (InterruptedException ex) {

                }
                if (CheckOnline.status) {
                    // Keyword strings are rebuilt from model_Keyward just before sending, so the
                    // request carries the latest selection.
                    setKeywords();
                    if (Connectivity.isConnected(getActivity())) {
                        Update_Document_Properties.Update_Document_Async(getActivity(), create_document.update_DocumentPropeties(create_document), this);
                        System.out.println("Update Document " + create_document.update_DocumentPropeties(create_document));
                    }
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getActivity().getResources().getString(R.string.no_internet_connection_msg));
                }


            } else {
                new GlobalToast().showToastMessage(getActivity(), " Keywords is mandatory field ");
            }
        } else {
            new GlobalToast().showToastMessage(getActivity(), " Title is mandatory field ");
        }
    }


    /**
     * Create path. The checks run in this order: project or region selection for those levels,
     * then title, keywords, level id and at least one vertical, and finally connectivity. The
     * first check that fails shows its toast and stops the chain.
     */
    private void onValidationCheck() {
        // The label still showing the "DD/MM/YYYY" placeholder means no date was picked, and it is
        // sent as an empty string instead of the placeholder text.
        if (textView_label_Document_Date.getText().toString().equalsIgnoreCase("DD/MM/YYYY")) {
            create_document.setDocumentDateString("");
        } else {
            create_document.setDocumentDateString(textView_label_Document_Date.getText().toString());
        }

        if (onCheckProjectRegionValue() == true) {
            if (!TextUtils.isEmpty(editText_Description.getText().toString())) {
                create_document.setTitle(editText_Description.getText().toString());
                create_document.setContentInformation(editText_Content_Information.getText().toString());
                if (model_Keyward.size() > 0) {
                    setKeywords();
                    // The level id check comes after setKeywords, so a missing level still leaves
                    // the keyword strings written into create_document.
                    if (!TextUtils.isEmpty(create_document.getLevelId())) {
                        if (create_document.getSelected_Vertical().size() > 0) {
                            if (Connectivity.isConnected(getActivity())) {
                                // The reply to this request arrives in getResponce.
                                Create_Document_Asny.Post_Documet_Async(getActivity(), create_document.getRequest(create_document), this);
                            } else {
                                new GlobalToast().showToastMessage(getActivity(), getActivity().getResources().getString(R.string.no_internet_connection_msg));
                            }
                        } else {
                            new GlobalToast().showToastMessage(getActivity(), "Vertical is mandatory field");
                        }
                    } else {
                        new GlobalToast().showToastMessage(getActivity(), " Level is mandatory field");
                    }
                } else {
                    new GlobalToast().showToastMessage(getActivity(), " Keywords is mandatory field ");
                }
            } else {
                new GlobalToast().showToastMessage(getActivity(), " Title is mandatory field ");
            }
        }

    }

    /**
     * Only the levels named "Project" and "Region", compared without case, need a matching
     * selection; any other level name passes, and a failing case shows its own toast before
     * returning false.
     */
    private boolean onCheckProjectRegionValue() {

        if (create_document.getLevelName().equalsIgnoreCase("Project")) {
            if (create_document.getSelected_Project().size() > 0) {
                return true;
            } else {
                new GlobalToast().showToastMessage(getActivity(), "Project is mandatory for level project.");
                return false;
            }

        } else if (create_document.getLevelName().equalsIgnoreCase("Region")) {
            if (create_document.getSelected_Region().size() > 0) {
                return true;
            } else {
                new GlobalToast().showToastMessage(getActivity(), "Region is mandatory for level region.");
                return false;
            }
        }
        return true;
    }


    /**
     * Splits model_Keyward by isCustome into two comma-joined strings; for example chips A
     * (custom), B (not custom) and C (custom) give "A,C" for setMasterKeywordString and "B" for
     * setCustomKeywordString. A group with no entries stays null.
     */
    private void setKeywords() {
        String strkey = null, strMaterKey = null;
        for (int i = 0; i < model_Keyward.size(); i++) {
            if (model_Keyward.get(i).isCustome()) {
                if (TextUtils.isEmpty(strMaterKey)) {
                    strMaterKey = model_Keyward.get(i).getKey_Title();
                } else {
                    strMaterKey = strMaterKey + "," + model_Keyward.get(i).getKey_Title();
                }
            } else {
                if (TextUtils.isEmpty(strkey)) {
                    strkey = model_Keyward.get(i).getKey_Title();
                } else {
                    strkey = strkey + "," + model_Keyward.get(i).getKey_Title();
                }
            }
        }

        create_document.setCustomKeywordString(strkey);
        create_document.setMasterKeywordString(strMaterKey);
    }


    @Override
    public void keyWordList(ArrayList<Key_Word_Model> model_keyward1) {
        tagadd.clear();
        flowLayout.removeAllViews();
        for (int i = 0; i < model_keyward1.size(); i++) {
            setTag(model_keyward1.get(i).getKey_Title(), model_keyward1.get(i).isCustome());
        }
        editText_Description.setEnabled(true);
        model_Keyward.clear();
        model_Keyward.addAll(model_keyward1);
    }

    @Override
    public void titelEnable() {
        editText_Description.setEnabled(true);
        editText_Content_Information.setEnabled(true);
    }

    @Override
    public void getResponce(boolean status, String Response) {
        if (status) {
            try {
                JSONObject jsonObject = new JSONObject(Response);
                Log.d("CreateDocumentResponse ", jsonObject.toString());
                boolean wasSuccess = jsonObject.getBoolean("WasSuccessful");
                String message = jsonObject.getString("Message");
                new GlobalToast().showToastMessage(getActivity(), message);
                if (wasSuccess) {
                    JSONObject data = jsonObject.getJSONObject("Data");
                    create_document.setDocumentId(data.getString("DocumentId"));
                    create_document.setDocumentMasterId(data.getString("DocumentMasterId"));
                    // After this relabel, the next Save press takes the update path in onClick
                    // instead of creating a second document.
                    button_Save.setText("Save");
                    button_Cancel.setVisibility(View.GONE);
                    // Moves to the next pager page only after the ids are stored, so that page can
                    // read DocumentId and DocumentMasterId from the shared object.
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                } else {
                    if (spcl_universalFunctions.checkForTokenInvalid(message)) {
                        spcl_universalFunctions.logout(getActivity());
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // On a failed status the body is still parsed for its message; a body that is not JSON
            // is caught and only logged.
            try {
                JSONObject jsonObject = new JSONObject(Response);
                jsonObject.getBoolean("WasSuccessful");
                String message = jsonObject.getString("Message");
                new GlobalToast().showToastMessage(getActivity(), message);
                if (spcl_universalFunctions.checkForTokenInvalid(message)) {
                    spcl_universalFunctions.logout(getActivity());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }


    }

    /**
     * Static so any attached fragment can use it; it dereferences getActivity(), so it needs the
     * fragment to be attached.
     */
    public static void hideKeyboard(@NonNull Fragment fragment) {
        InputMethodManager imm = (InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = fragment.getActivity().getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(fragment.getActivity());
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    @Override
    public void update_Document(boolean status, String Response) {
        try {
            if (status) {
                JSONObject jsonObject = new JSONObject(Response);
                boolean wasSuccess = jsonObject.getBoolean("WasSuccessful");
                String message = jsonObject.getString("Message");
                new GlobalToast().showToastMessage(getActivity(), message);
                if (!wasSuccess) {
                    if (spcl_universalFunctions.checkForTokenInvalid(message)) {
                        spcl_universalFunctions.logout(getActivity());
                    }
                }
            } else {
                JSONObject jsonObject = new JSONObject(Response);
                String message = jsonObject.getString("Message");
                if (spcl_universalFunctions.checkForTokenInvalid(message)) {
                    spcl_universalFunctions.logout(getActivity());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns horizontal flings on a view into onSwipeLeft or onSwipeRight calls, each of which
     * shows a short toast.
     */
    private class OnSwipeTouchListener implements View.OnTouchListener {

        private final GestureDetector gestureDetector;

        public OnSwipeTouchListener(Context ctx) {
            gestureDetector = new GestureDetector(ctx, new GestureListener());
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return gestureDetector.onTouchEvent(event);
        }

        public void onSwipeLeft() {
            new GlobalToast().showToastMessage(getActivity(), "Swife left");
        }

        public void onSwipeRight() {
            new GlobalToast().showToastMessage(getActivity(), "Swife right");
        }

        private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

            /**
             * Both limits are in pixels, and pixels per second for velocity, so the same gesture
             * can pass on one screen density and fail on another.
             */
            private static final int SWIPE_DISTANCE_THRESHOLD = 100;
            private static final int SWIPE_VELOCITY_THRESHOLD = 100;

            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (e1 != null && e2 != null) {
                    float diffX = e2.getX() - e1.getX();
                    float diffY = e2.getY() - e1.getY();
                    if (Math.abs(diffX) > Math.abs(diffY) && Math.abs(diffX) > SWIPE_DISTANCE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffX > 0) {
                            onSwipeRight();
                        } else {
                            onSwipeLeft();
                        }
                        return true;
                    }
                }
                return false;
            }
        }
    }


    /**
     * theme is a colour string for Color.parseColor, which throws IllegalArgumentException on a
     * value it cannot parse; the same colour tints the toolbar, both icons, the titles and both
     * buttons.
     */
    public void applyTheme(String theme) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), theme);


        // The vector icons are wrapped before tinting so DrawableCompat can apply the tint on
        // older API levels too.
        Drawable drawable = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.ic_black_back_arraow, null));
        DrawableCompat.setTint(drawable, Color.parseColor(theme));
        img_Back.setImageDrawable(drawable);

        Drawable drawable2 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.ic_cancel_1, null));
        DrawableCompat.setTint(drawable2, Color.parseColor(theme));
        img_Cancel.setImageDrawable(drawable2);
        textView_Title.setTextColor(Color.parseColor(theme));
        textView_Read_More_Title.setTextColor(Color.parseColor(theme));
        textView_Read_More_ContentInfo.setTextColor(Color.parseColor(theme));
        // setCompoundDrawableTintList exists only from API 23, so on older devices the date
        // label's icon keeps its own colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textView_label_Document_Date.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(theme)));
        }

        button_Save.setBackgroundColor(Color.parseColor(theme));
        button_Cancel.setBackgroundColor(Color.parseColor(theme));
    }

    /**
     * Builds the chosen date as zero-padded day/month/year text; it keeps that text only when the
     * date is not later than today.
     */
    DatePickerDialog.OnDateSetListener targetDate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            // DatePicker months are zero-based, so one is added for display while
            // calendarTargetDate keeps the zero-based value.
            startMonth = month + 1;
            calendarTargetDate.set(Calendar.YEAR, year);
            calendarTargetDate.set(Calendar.MONTH, month);
            calendarTargetDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String day = null;
            if (dayOfMonth < 10) {
                day = "0" + dayOfMonth;
            } else {
                day = dayOfMonth + "";
            }

            String month1s = null;
            if (startMonth < 10) {
                month1s = "0" + startMonth;
            } else {
                month1s = startMonth + "";
            }
            // Day 5 with month index 2 gives "05/03/" followed by the year, which is the same
            // pattern simpleDateFormat parses.
            strSelectedDate = day + "/" + month1s + "/" + year;
            try {
                dateTarget = simpleDateFormat.parse(strSelectedDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Both dates are midnight values from the same format, so picking today is accepted
            // and only a later day is rejected with a toast, leaving the label unchanged.
            if (dateTarget.after(dateToday)) {
                new GlobalToast().showToastMessage(getActivity(), "Document Date should be less than today\u2019s date");
            } else {
                textView_label_Document_Date.setText(strSelectedDate);
            }
        }
    };

}
