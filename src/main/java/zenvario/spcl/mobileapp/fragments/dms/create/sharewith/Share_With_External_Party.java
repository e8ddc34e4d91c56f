/*
 * Collects email addresses for sharing with an external party, plus a link expiry period in days,
 * and writes into the share request object obtained from the application. When the view is
 * created, the fragment reads that request, wires up the fields and, if a connection exists, asks
 * for the "External" share-with list, whose reply arrives in getResponce and sets the request's
 * ShareToId. Pressing Done in the email field validates the address and turns it into a removable
 * chip. Each chip is mirrored by an entry in list_Keyword, which Data() exposes.
 */
package zenvario.spcl.mobileapp.fragments.dms.create.sharewith;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.dms.Share_With_User_List;
import zenvario.spcl.mobileapp.fragments.dms.create.keywords.Key_Word_Model;
import zenvario.spcl.mobileapp.interfaces.dms.GetAPICallBack;
import zenvario.spcl.mobileapp.model.dms.Share_With_Request;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.regex.Pattern;

import org.apmem.tools.layouts.FlowLayout;
import org.json.JSONObject;

public class Share_With_External_Party extends Fragment implements GetAPICallBack {

    private FlowLayout flow;
    /**
     * Runs parallel to the chips in flow: setTag adds one entry per chip, and a chip's click
     * handler removes the view and its entry together.
     */
    private ArrayList<Key_Word_Model> list_Keyword = new ArrayList<>();
    private EditText editText_Email_Id, editText_day;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SPCL_Application spcl_application;
    private Share_With_Request share_with_request;
    private TextView textview_Email_Label;
    private TextView text_Days;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        View rootView = inflater.inflate(R.layout.dms_share_with_extrenal,
                null);
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_application = (SPCL_Application) getActivity().getApplication();

        // Expiry edits and the ShareToId from the server reply are written into this object rather
        // than kept in the fragment.
        share_with_request = spcl_application.getShare_with_request();

        init(rootView);

        return rootView;

    }

    private void init(View rootView) {

        editText_Email_Id = (EditText) rootView.findViewById(R.id.editText_Email_Id);
        editText_day = (EditText) rootView.findViewById(R.id.editText_day);
        // Copies the whole field text into the request after every edit, without parsing, so
        // clearing the field stores an empty string.
        editText_day.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                share_with_request.setLinkExpiryPeriod(s.toString());
            }
        });

        flow = (FlowLayout) rootView.findViewById(R.id.flow_Layout);
        flow.removeAllViews();
        editText_Email_Id.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String CameraPlus_PanNo = v.getText().toString().trim();
                // Action id 6 is EditorInfo.IME_ACTION_DONE, so only the Done key adds a chip, and
                // other editor actions are ignored.
                if (actionId == 6) {

                    if (isValidEmailId(CameraPlus_PanNo)) {

                        setTag(v.getText().toString(), false);
                    } else {

                        new GlobalToast().showToastMessage(getActivity(),
                                "Please Enter Valid Email Id ");
                    }
                }
                // Returning false leaves the event unconsumed, so the keyboard's default Done
                // handling still runs after the chip is added.
                return false;
            }
        });

        if (Connectivity.isConnected(getActivity())) {
            // Passing this as the callback routes the server reply to getResponce.
            Share_With_User_List.get_Share_With_User_List(getActivity(), "External", this);
        } else {
            new GlobalToast().showToastMessage(
                    getActivity(),
                    getActivity().getResources().getString(
                            R.string.no_internet_connection_msg));
        }

        textview_Email_Label = (TextView) rootView.findViewById(R.id.textview_Email_Label);
        textview_Email_Label.setText(spcl_universalFunctions.setCompulsoryAsterisk(textview_Email_Label.getText().toString()));

        text_Days = (TextView) rootView.findViewById(R.id.text_Days);
        text_Days.setText(spcl_universalFunctions.setCompulsoryAsterisk(text_Days.getText().toString()));
    }


    private void setTag(String text, boolean iscustome) {

        // AllReadyPresent returns true when the text is not yet in the list, so this branch is the
        // one that adds new chips.
        if (AllReadyPresent(text)) {
            String emails[] = text.split(",");

            for (int i = 0; i < emails.length; i++) {

                final TextView textView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.key_words_cancle, flow, false);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(16, 14, 14, 14);

                // The only caller passes false, which picks the squre_box_blue_custome background.
                if (iscustome) {

                    textView.setBackgroundResource(R.drawable.squre_box_blue);
                } else {

                    textView.setBackgroundResource(R.drawable.squre_box_blue_custome);
                }

                textView.setPadding(5, 5, 5, 5);
                // Each chip shows the whole text passed in, not emails[i].
                textView.setText(text);
                textView.setLayoutParams(layoutParams);
                // The view and the list entry are added only for non-empty text, keeping the chip
                // count and list size equal.
                if (!TextUtils.isEmpty(text)) {
                    flow.addView(textView, layoutParams);
                    Key_Word_Model key_word_model = new Key_Word_Model();
                    key_word_model.setCustome(iscustome);
                    key_word_model.setKey_Title(textView.getText().toString());
                    list_Keyword.add(key_word_model);
                }

                textView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        System.out.println("Selexcted text");
                        flow.removeView(v);
                        int position = 0;
                        // Because setTag refuses titles already present (ignoring case), this
                        // search finds the entry for the tapped chip. If nothing matched, position
                        // would stay 0 and the first entry would be removed.
                        for (int i = 0; i < list_Keyword.size(); i++) {

                            Key_Word_Model keyword_model = list_Keyword.get(i);

                            if (keyword_model.getKey_Title().equalsIgnoreCase(textView.getText().toString())) {

                                position = i;
                                break;
                            }
                        }
                        list_Keyword.remove(position);
                    }
                });
            }
            // Clearing the field after a successful add readies it for the next address, whereas a
            // duplicate leaves the text in place.
            editText_Email_Id.setText("");
            editText_Email_Id.setFocusable(true);
        } else {
            new GlobalToast().showToastMessage(getActivity(), "Entered email id is already present ");
        }
    }


    private boolean AllReadyPresent(String text) {

        boolean allready_Present = true;
        for (int i = 0; i < list_Keyword.size(); i++) {
            Key_Word_Model key_word_model = list_Keyword.get(i);
            if (key_word_model.getKey_Title().equalsIgnoreCase(text)) {
                allready_Present = false;
                break;
            }
        }
        return allready_Present;
    }

    private boolean isValidEmail(CharSequence target) {
        // Accepts only non-empty text that fully matches Android's Patterns.EMAIL_ADDRESS.
        return (!TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches());
    }

    /**
     * Returns the live list, not a copy, so callers see later chip additions and removals, and any
     * change they make alters this fragment's state.
     */
    public ArrayList<Key_Word_Model> Data() {

        return list_Keyword;
    }

    @Override
    public void getResponce(boolean isSuccess, String stringResponce) {
        try {
            JSONObject jsonObject = new JSONObject(stringResponce);
            boolean WasSuccessful = jsonObject.getBoolean("WasSuccessful");
            String Message = jsonObject.getString("Message");
            if (WasSuccessful) {
                JSONObject JSONData = jsonObject.getJSONObject("Data");
                JSONObject DMSDocumentShare = JSONData.getJSONObject("DMSDocumentShare");
                String ShareToId = DMSDocumentShare.getString("ShareToId");
                // Only a successful reply that contains Data.DMSDocumentShare.ShareToId updates
                // the request.
                share_with_request.setShareToId(ShareToId);
            } else {
                // A failure with any message other than an invalid-token one is dropped silently,
                // while an invalid token shows the message and logs the user out.
                if (spcl_universalFunctions.checkForTokenInvalid(Message)) {
                    new GlobalToast().showToastMessage(getActivity(), Message);
                    spcl_universalFunctions.logout(getActivity());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isValidEmailId(String email) {

        return Pattern.compile("\\A(?:[a-z0-9!#$%&'*+/=?^_`{|}~-]+(?:\\.[a-z0-9!#$%&'*+/=?^_`{|}~-]+)*@(?:[a-z0-9](?:[a-z0-9-]*[a-z0-9])?\\.)+[a-z0-9](?:[a-z0-9-]*[a-z0-9])?)\\Z", Pattern.CASE_INSENSITIVE).matcher(email).matches();
    }
}
