/*
 * Shows and edits the properties of the document held in the application's DMS_Details: title,
 * content information, document date and keywords. onCreateView reads that object, init fills the
 * views and builds keyword chips, checkAccess turns controls off by permission, and applyTheme
 * colours everything. model_Keyward is the working keyword list: init and keyWordList fill it,
 * Key_Word_Dialog receives it, and setKeywords splits it back into master and custom strings. Save
 * checks that a title and at least one keyword exist and that the device is online, then sends the
 * Create_Document payload through Update_Document_Properties. The result returns to
 * update_Document, which shows the server message and may log the user out.
 */
package zenvario.spcl.mobileapp.fragments.dms.edit;

import android.app.DatePickerDialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.dms.Update_Document_Properties;
import zenvario.spcl.mobileapp.fragments.ReadMoreDialog;
import zenvario.spcl.mobileapp.fragments.dms.create.keywords.Key_Word_Dialog;
import zenvario.spcl.mobileapp.fragments.dms.create.keywords.Key_Word_Model;
import zenvario.spcl.mobileapp.fragments.dms.create.keywords.SelectedKeyword;
import zenvario.spcl.mobileapp.interfaces.dms.Get_Document_Update;
import zenvario.spcl.mobileapp.model.dms.Create_Document;
import zenvario.spcl.mobileapp.model.dms.DMS_Details;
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
import org.json.JSONObject;

/**
 * Serves as its own click listener, as the SelectedKeyword callback target for Key_Word_Dialog
 * (keyWordList, titelEnable) and as the Get_Document_Update receiver for the save request.
 */
public class Edit_Document_Properties extends Fragment implements View.OnClickListener, SelectedKeyword, Get_Document_Update {

    private TextView textView_Title, textView_Read_More_Title, textView_Read_More_ContentInfo;
    private ListView list;
    private EditText editText_Description, editText_Content_Information, editText_KeyWords;
    private Button button_Save, button_Cancel;
    private TextView textView_CustomerName_Label, textView_KeyWords_Label,
            textView_label_Document_Date, textView_Keyword_select, textView_label_Document_No;
    private ArrayList<String> tagadd = new ArrayList<>();
    /**
     * Each entry's isCustome flag is true for a master keyword and false for a custom one; setTag
     * and setKeywords both rely on that mapping.
     */
    private ArrayList<Key_Word_Model> model_Keyward;
    private FlowLayout flowLayout;

    private SPCL_Application spcl_application;
    private DMS_Details dms_details;

    /**
     * Created in init only when dms_details is non-null; it seeds the date picker and holds the
     * last picked date.
     */
    private Calendar calendarTargetDate;
    private SimpleDateFormat simpleDateFormat;
    private String strSelectedDate, strCurrentDate, strCurrentTime, strTodayDate;
    /**
     * dateToday is today at midnight, because it is parsed back from a dd/MM/yyyy string, so
     * comparisons ignore the time of day.
     */
    private Date dateTarget, dateToday;
    /**
     * One-based month kept from the last onDateSet call.
     */
    private int startMonth;
    private LinearLayout ll_top, ll_documentNo;
    private String colorTheme;
    private Create_Document create_document;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Permission flags copied from dms_details in checkAccess and passed to Key_Word_Dialog.
     */
    private boolean isAddKeyword, isRevokeKeyword;
    private RelativeLayout rlTop;
    private ImageView img_Cancel, img_Back;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        // With a null root, the layout's own root layout parameters are not applied.
        View view = inflater.inflate(R.layout.dms_document_properties, null);

        // Pan mode keeps the window size fixed and shifts content when the keyboard opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        spcl_application = (SPCL_Application) getActivity().getApplication();
        // May be null; then init leaves the form empty and never creates calendarTargetDate, which
        // is why the date click checks for null.
        dms_details = spcl_application.getDms_details();

        init(view);
        // Runs after init because rlTop and the views that applyTheme tints are bound there.
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        return view;
    }

    private void init(View view) {
        rlTop = view.findViewById(R.id.rlTop);
        textView_Title = (TextView) view.findViewById(R.id.textView_Title);
        textView_Read_More_Title = (TextView) view.findViewById(R.id.textView_Read_More_Title);
        textView_Read_More_ContentInfo = (TextView) view.findViewById(R.id.textView_Read_More_ContentInfo);
        textView_Read_More_Title.setOnClickListener(this);
        textView_Read_More_ContentInfo.setOnClickListener(this);
        textView_CustomerName_Label = (TextView) view.findViewById(R.id.textView_CustomerName_Label);
        textView_KeyWords_Label = (TextView) view.findViewById(R.id.textView_KeyWords_Label);
        // Appends the compulsory marker to the existing label text of both required fields.
        textView_CustomerName_Label.setText(spcl_universalFunctions.setCompulsoryAsterisk(textView_CustomerName_Label.getText().toString()));
        textView_KeyWords_Label.setText(spcl_universalFunctions.setCompulsoryAsterisk(textView_KeyWords_Label.getText().toString()));

        textView_label_Document_No = (TextView) view.findViewById(R.id.textView_label_Document_No);
        ll_documentNo = (LinearLayout) view.findViewById(R.id.ll_documentNo);
        ll_documentNo.setVisibility(View.VISIBLE);
        button_Cancel = (Button) view.findViewById(R.id.button_Cancel);
        button_Cancel.setOnClickListener(this);
        // The Cancel button stays hidden, so the toolbar images are the way back.
        button_Cancel.setVisibility(View.GONE);
        create_document = new Create_Document();
        model_Keyward = new ArrayList<>();
        textView_Keyword_select = (TextView) view.findViewById(R.id.textView_Keyword_select);
        textView_Keyword_select.setOnClickListener(this);

        button_Save = (Button) view.findViewById(R.id.button_Save);
        button_Save.setText("Save");
        button_Save.setOnClickListener(this);
        flowLayout = (FlowLayout) view.findViewById(R.id.flow);
        // Clears the flow layout so only chips built from this document are shown.
        flowLayout.removeAllViews();
        editText_Description = (EditText) view.findViewById(R.id.editText_Description);
        editText_Content_Information = (EditText) view.findViewById(R.id.editText_Content_Information);
        textView_label_Document_Date = (TextView) view.findViewById(R.id.textView_label_Document_Date);
        img_Back = (ImageView) view.findViewById(R.id.img_Back);
        img_Cancel = (ImageView) view.findViewById(R.id.img_Cancel);
        textView_label_Document_Date.setOnClickListener(this);
        img_Back.setOnClickListener(this);
        img_Cancel.setOnClickListener(this);
        if (dms_details != null) {
            editText_Description.setText(dms_details.getTitle());
            editText_Content_Information.setText(dms_details.getContentInformation());
            // "DD/MM/YYYY" acts as an empty-date sentinel; onUpadteDocument compares against this
            // exact text, so both places must change together.
            textView_label_Document_Date.setText(TextUtils.isEmpty(dms_details.getDocumentDateString()) ? "DD/MM/YYYY" : dms_details.getDocumentDateString());
            textView_label_Document_Date.setTextColor(Color.BLACK);

            // Master keywords are flagged custome true and drawn with squre_box_blue; custom
            // keywords below are flagged false and use the custom background.
            for (int i = 0; i < dms_details.getMasterKeywords().size(); i++) {
                String key = dms_details.getMasterKeywords().get(i);
                Key_Word_Model key_model = new Key_Word_Model();
                key_model.setKey_Title(key);
                key_model.setCustome(true);
                model_Keyward.add(key_model);
                setTag(key, true);
            }

            for (int i = 0; i < dms_details.getCustomKeywords().size(); i++) {
                String key = dms_details.getCustomKeywords().get(i);
                Key_Word_Model key_model = new Key_Word_Model();
                key_model.setKey_Title(key);
                key_model.setCustome(false);
                model_Keyward.add(key_model);
                setTag(key, false);
            }
            textView_label_Document_No.setText(dms_details.getDocumentNumber());

            // today's date is formatted and parsed again so dateToday drops the time; at 15:30,
            // dateToday is 00:00 of the same day, and picking today is not after it.
            calendarTargetDate = Calendar.getInstance();
            simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
            strTodayDate = simpleDateFormat.format(calendarTargetDate.getTime());
            try {
                dateToday = simpleDateFormat.parse(strTodayDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Runs after the fields are filled, so disabling does not stop them from showing the
            // stored values.
            checkAccess();
        }
    }

    private void checkAccess() {
        // Read-only mode disables the text fields, Save and the date label, but the keyword block
        // below runs next and can turn keyword selection back on.
        if (!dms_details.isEdit()) {
            editText_Description.setEnabled(false);
            editText_Content_Information.setEnabled(false);
            button_Save.setClickable(false);
            button_Save.setEnabled(false);
            button_Save.setVisibility(View.GONE);
            textView_label_Document_Date.setClickable(false);
            textView_Keyword_select.setClickable(false);
            textView_Keyword_select.setEnabled(false);
        }
        // Keyword selection follows isAddKeyword alone, overriding the read-only settings above.
        if (dms_details.isAddKeyword()) {
            isAddKeyword = dms_details.isAddKeyword();
            textView_Keyword_select.setClickable(true);
            textView_Keyword_select.setEnabled(true);
        } else {
            isAddKeyword = false;
            textView_Keyword_select.setClickable(false);
            textView_Keyword_select.setEnabled(false);
        }
        if (dms_details.isRemoveKeyword()) {
            isRevokeKeyword = true;
        } else {
            isRevokeKeyword = false;
        }
    }

    /**
     * Builds one chip for a keyword; the background depends on the custome flag, and an empty
     * keyword is inflated but never added.
     */
    private void setTag(String mTagText, boolean custome) {

        String split[] = mTagText.split(",");
        // Inflates against flowLayout without attaching it, so the flow layout's parameters apply
        // and the view is added only by addView below.
        TextView textView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.single_text_view, flowLayout, false);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins and padding are raw pixel values, not dp.
        params.setMargins(14, 14, 14, 14);
        if (custome)
            textView.setBackgroundResource(R.drawable.squre_box_blue);
        else
            textView.setBackgroundResource(R.drawable.squre_box_blue_custome);

        textView.setPadding(5, 5, 5, 5);
        textView.setText(mTagText);
        textView.setLayoutParams(params);
        if (!TextUtils.isEmpty(mTagText))
            flowLayout.addView(textView, params);
    }

    @Override
    public void onClick(View v) {
        Key_Word_Dialog key_word_dialog;
        Bundle k_bundle;
        switch (v.getId()) {

            case R.id.button_Cancel:
                getActivity().onBackPressed();
                break;

            case R.id.button_Save:
                if (dms_details != null)
                    onUpadteDocument();
                break;

            case R.id.img_Back:
                // Sets the shared Constants flag before going back; the hidden Cancel button goes
                // back without setting it.
                Constants.checkForDialog = true;
                getActivity().onBackPressed();
                break;
            case R.id.img_Cancel:
                Constants.checkForDialog = true;
                getActivity().onBackPressed();
                break;

            case R.id.textView_Keyword_select:
                key_word_dialog = new Key_Word_Dialog();
                // The text fields stay disabled while the keyword dialog is open; the dialog calls
                // titelEnable to turn them back on.
                editText_Description.setEnabled(false);
                editText_Content_Information.setEnabled(false);
                k_bundle = new Bundle();
                // The dialog gets the current keyword list and permission flags; its result comes
                // back through keyWordList.
                k_bundle.putSerializable("Data", model_Keyward);
                k_bundle.putBoolean("isAdd", isAddKeyword);
                k_bundle.putBoolean("isRevoke", isRevokeKeyword);
                k_bundle.putBoolean("isFrom", false);
                k_bundle.putBoolean("isFromSearch", false);
                // Registers this fragment as the SelectedKeyword target, so keyWordList and
                // titelEnable are called on it.
                key_word_dialog.onSelectKeyword(this);
                key_word_dialog.setArguments(k_bundle);
                key_word_dialog.show(getChildFragmentManager(), "");
                break;

            case R.id.textView_Read_More_ContentInfo:
                // The first tap replaces this fragment as the listener with the lambda below, so
                // the ReadMoreDialog opens from the following tap on and only when the field has
                // text.
                textView_Read_More_ContentInfo.setVisibility(View.VISIBLE);
                textView_Read_More_ContentInfo.setOnClickListener(view -> {
                    if (!TextUtils.isEmpty(editText_Content_Information.getText().toString())) {
                        ReadMoreDialog fragment = new ReadMoreDialog();
                        Bundle bundle = new Bundle();
                        bundle.putString("text", editText_Content_Information.getText().toString());
                        bundle.putString("Title", "Content Information");
                        fragment.setArguments(bundle);
                        fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                        fragment.show(getFragmentManager(), " Check");
                    }
                });

                break;

            case R.id.textView_Read_More_Title:
                textView_Read_More_Title.setVisibility(View.VISIBLE);
                // Same two-step listener swap as the content-information link, showing the title
                // text instead.
                textView_Read_More_Title.setOnClickListener(view -> {
                    if (!TextUtils.isEmpty(editText_Description.getText().toString())) {
                        ReadMoreDialog fragment = new ReadMoreDialog();
                        Bundle bundle = new Bundle();
                        bundle.putString("text", editText_Description.getText().toString());
                        bundle.putString("Title", "Title");
                        fragment.setArguments(bundle);
                        fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                        fragment.show(getFragmentManager(), " Check");
                    }
                });
                break;

            case R.id.textView_label_Document_Date:
                // Without dms_details, calendarTargetDate was never created, so opening the picker
                // would fail.
                if (dms_details == null)
                    break;
                // The picker opens on calendarTargetDate: today at first, then the last picked
                // date.
                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), targetDate,
                        calendarTargetDate.get(Calendar.YEAR), calendarTargetDate.get(Calendar.MONTH),
                        calendarTargetDate.get(Calendar.DAY_OF_MONTH));
                Calendar calendar = Calendar.getInstance();
                // Allowed range is from ten years before now up to the current moment.
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                calendar.add(Calendar.YEAR, -10);
                datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
                datePickerDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * Handles a picked date: formats it as dd/MM/yyyy, checks it against today and shows it on the
     * date label.
     */
    DatePickerDialog.OnDateSetListener targetDate = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

            // DatePicker months are zero-based, so March arrives as 2 and becomes 3 here.
            startMonth = monthOfYear + 1;
            calendarTargetDate.set(Calendar.YEAR, year);
            calendarTargetDate.set(Calendar.MONTH, monthOfYear);
            calendarTargetDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            // Zero-pads day and month; day 7 and monthOfYear 2 give "07/03/" followed by the year.
            String strDay = dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth;
            String strMonth = startMonth < 10 ? "0" + startMonth : "" + startMonth;
            strSelectedDate = strDay + "/" + strMonth + "/" + year;

            // Parsing the built string gives a midnight Date that can be compared with dateToday.
            try {
                dateTarget = simpleDateFormat.parse(strSelectedDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // The picker's max date already blocks future days; this is a second check.
            // calendarTargetDate keeps the pick either way, but the label changes only for dates
            // up to today.
            if (dateTarget.after(dateToday)) {
                GlobalToast toast = new GlobalToast();
                toast.showToastMessage(getActivity(), "Document Date should be less than today's date");
            } else {
                textView_label_Document_Date.setText(strSelectedDate);
            }
        }
    };

    @Override
    public void keyWordList(ArrayList<Key_Word_Model> tag_model) {
        tagadd.clear();
        flowLayout.removeAllViews();
        for (int i = 0; i < tag_model.size(); i++)
            setTag(tag_model.get(i).getKey_Title(), tag_model.get(i).isCustome());

        model_Keyward.clear();
        model_Keyward.addAll(tag_model);
    }

    @Override
    public void titelEnable() {
        editText_Description.setEnabled(true);
        editText_Content_Information.setEnabled(true);
    }

    /**
     * Builds the update from dms_details ids and the current form, then sends it only if the title
     * is present, there is at least one keyword and the device is online. Otherwise it shows a
     * toast instead.
     */
    private void onUpadteDocument() {
        GlobalToast toast;
        create_document.setDocumentId(dms_details.getDocumentId());
        create_document.setDocumentMasterId(dms_details.getDocumentMasterId());
        // The placeholder text means no date was set and is sent as an empty string.
        if (!textView_label_Document_Date.getText().toString().equalsIgnoreCase("DD/MM/YYYY")) {
            create_document.setDocumentDateString(textView_label_Document_Date.getText().toString());
        } else {
            create_document.setDocumentDateString("");
        }

        // Only the title is required; content information is sent even when empty.
        if (!TextUtils.isEmpty(editText_Description.getText().toString())) {
            create_document.setTitle(editText_Description.getText().toString());
            create_document.setContentInformation(editText_Content_Information.getText().toString());
            if (model_Keyward.size() > 0) {
                setKeywords();
                if (Connectivity.isConnected(getActivity())) {
                    // This fragment is the callback, so the response arrives in update_Document.
                    Update_Document_Properties.Update_Document_Async(getActivity(), create_document.update_DocumentPropeties(create_document), this);
                    // Builds the payload a second time only to print it.
                    System.out.println("Update Document " + create_document.update_DocumentPropeties(create_document));
                } else {
                    toast = new GlobalToast();
                    toast.showToastMessage(getActivity(), getActivity().getResources().getString(R.string.no_internet_connection_msg));
                }
            } else {
                toast = new GlobalToast();
                toast.showToastMessage(getActivity(), " Please Enter Keywords ");
            }
        } else {
            toast = new GlobalToast();
            toast.showToastMessage(getActivity(), " Please Enter Title ");
        }
    }

    /**
     * Joins the keyword titles into two comma-separated strings by their isCustome flag. For A
     * (master), B (custom) and C (master) this gives master "A,C" and custom "B". A group with no
     * entries stays null.
     */
    private void setKeywords() {
        String CustomKeywods = null, MasterKeywords = null;
        for (int i = 0; i < model_Keyward.size(); i++) {
            if (model_Keyward.get(i).isCustome()) {
                // The first title starts the string, and every later one is appended after a
                // comma.
                if (TextUtils.isEmpty(MasterKeywords)) {
                    MasterKeywords = model_Keyward.get(i).getKey_Title();
                } else {
                    MasterKeywords += "," + model_Keyward.get(i).getKey_Title();
                }
            } else {
                if (TextUtils.isEmpty(CustomKeywods)) {
                    CustomKeywods = model_Keyward.get(i).getKey_Title();
                } else {
                    CustomKeywods += "," + model_Keyward.get(i).getKey_Title();
                }
            }
        }
        create_document.setCustomKeywordString(CustomKeywods);
        create_document.setMasterKeywordString(MasterKeywords);
    }

    @Override
    public void update_Document(boolean isValidated, String result) {
        try {
            if (isValidated) {
                JSONObject jsonObject = new JSONObject(result);
                boolean wasSuccessful = jsonObject.getBoolean("WasSuccessful");
                String message = jsonObject.getString("Message");
                GlobalToast toast = new GlobalToast();
                toast.showToastMessage(getActivity(), message);
                if (!wasSuccessful && spcl_universalFunctions.checkForTokenInvalid(message)) {
                    spcl_universalFunctions.logout(getActivity());
                }
            } else {
                JSONObject jsonObject = new JSONObject(result);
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
     * Colours the toolbar, icons, links, date label and buttons with one colour string;
     * Color.parseColor throws for a string it cannot parse.
     */
    public void applyTheme(String colorTheme) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);
        img_Back.setColorFilter(Color.parseColor(colorTheme));
        // The vector cancel icon is wrapped before tinting so the tint is applied through
        // DrawableCompat.
        Drawable mDrawable = VectorDrawableCompat.create(getResources(), R.drawable.ic_cancel_1, null);
        Drawable mDrawableRead = DrawableCompat.wrap(mDrawable);
        DrawableCompat.setTint(mDrawableRead, Color.parseColor(colorTheme));
        img_Cancel.setImageDrawable(mDrawableRead);
        textView_Title.setTextColor(Color.parseColor(colorTheme));
        textView_Read_More_Title.setTextColor(Color.parseColor(colorTheme));
        textView_Read_More_ContentInfo.setTextColor(Color.parseColor(colorTheme));


        // Compound drawable tint lists exist only from API 23, so older devices keep the date
        // icon's default colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textView_label_Document_Date.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        }
        button_Save.setBackgroundColor(Color.parseColor(colorTheme));
        // Cancel is themed too, although init hides it.
        button_Cancel.setBackgroundColor(Color.parseColor(colorTheme));
    }
}
