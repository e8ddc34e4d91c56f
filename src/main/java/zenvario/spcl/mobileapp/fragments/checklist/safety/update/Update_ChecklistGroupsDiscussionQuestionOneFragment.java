/*
 * Renders one checklist question as read-only rows, built from the fragment arguments. The
 * optional "groupName" and "subGroupName" keys add header rows. The JSON object under "data" then
 * supplies the question text and, from CheckListDefinationList, one response row per entry whose
 * ResponseTypeName is recognised, followed by a remark row. onCreateView sets up fonts and then
 * calls initialize, which stores the inflater and has createQuestionFields build the ScrollView
 * and its inner layout before parsing fills it. Every row is recorded in uiModelViewHashMap, and
 * at the end the whole tree is disabled.
 */
package zenvario.spcl.mobileapp.fragments.checklist.safety.update;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.model.UIModel;
import zenvario.spcl.mobileapp.ui.view.CustomEditText;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

public class Update_ChecklistGroupsDiscussionQuestionOneFragment extends Fragment {

    /*------------------------Arraylist/Hashmap/Lists-----------------*/
    private HashMap<UIModel, View> uiModelViewHashMap = new HashMap<>();

    /*----------------------------Primitives--------------*/
    private int index = 0;
    /*---------------------------Layout Views------------*/
    private LinearLayout.LayoutParams params;
    /**
     * Vertical container holding the headers, the question, the response rows and the remark, in
     * that order.
     */
    private LinearLayout linearLayout;
    /**
     * The root returned by onCreateView; it is assigned in createQuestionFields.
     */
    private ScrollView scrollView;
    private LayoutInflater layoutInflater;

    /*---------------------------Custom Classes-----------*/
    SPCL_UniversalFunctions universalFunctions;

    public Update_ChecklistGroupsDiscussionQuestionOneFragment() {
        // Required empty public constructor
    }

    /**
     * The helper must be created before fontTheme runs. The view tree is built synchronously, so
     * scrollView is set by the time it is returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        /*-----------------------cUSTOM cLASSES Object-----------*/
        universalFunctions = new SPCL_UniversalFunctions(getActivity());
        universalFunctions.fontTheme();

        initialize(inflater);
        return scrollView;
    }


    private void initialize(LayoutInflater inflater) {
        layoutInflater = inflater;
        createQuestionFields();
    }

    private void createQuestionFields() {

        // New views are created on every call, and all of them share one params object with 20 px
        // side margins and 3 px vertical margins.
        scrollView = new ScrollView(getActivity());
        linearLayout=new LinearLayout(getActivity());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        params.setMargins(20, 3, 20, 3);
        scrollView.setLayoutParams(params);
        scrollView.addView(linearLayout, params);
        parseDataForQuestionsGeneration();
    }

    /*------------------parsing Data for Question Generation----------------*/
    private void parseDataForQuestionsGeneration() {
        // Nothing is built unless "data" is present. The headers depend only on their own keys, so
        // they are added before the JSON is parsed and stay even if parsing fails.
        Bundle dataBundle = getArguments();
        if (dataBundle != null) {
            if (dataBundle.containsKey("data")) {

                if (dataBundle.containsKey("groupName")) {
                    View groupNameView = layoutInflater.inflate(R.layout.group_name_layout, null);

                    CustomTextView customTextViewQuestionGroupName = (CustomTextView) groupNameView
                            .findViewById(R.id.textView_Checklist_Group_Name);
                    customTextViewQuestionGroupName.setText(dataBundle.getString("groupName"));
                    linearLayout.addView(groupNameView, params);
                }
                if (dataBundle.containsKey("subGroupName")) {
                    View subGroupNameView = layoutInflater.inflate(R.layout.subgroup_name_layout, null);

                    CustomTextView customTextViewQuestionSubGroupName = (CustomTextView) subGroupNameView
                            .findViewById(R.id.textView_Checklist_Sub_Group_Name);
                    customTextViewQuestionSubGroupName.setText(dataBundle.getString("subGroupName"));
                    linearLayout.addView(subGroupNameView, params);
                }

                try {
                    JSONObject jsonObject = new JSONObject(dataBundle.getString("data"));


                    // The question text row and the static response label come before the
                    // per-entry rows.
                    View questionNameView = layoutInflater.inflate(R.layout.question_name_layout, null);
                    CustomTextView customTextViewQuestionName = (CustomTextView) questionNameView
                            .findViewById(R.id.textView_Question_Name);
                    customTextViewQuestionName.setText(jsonObject.getString("Question"));
                    linearLayout.addView(questionNameView, params);

                    //creating response layout
                    View responseLabelView = layoutInflater.inflate(R.layout.response_label_layout, null);
                    linearLayout.addView(responseLabelView, params);

                    // These are declared outside the loop and reassigned by every Options entry,
                    // so each one refers to the most recent radio row.
                    RadioButton radioButtonOk = null, radioButtonNotOk = null, radioButtonNA = null, radioButtonFour = null;
                    CustomTextView customTextViewOkValue,customNotOkValue,customTextViewNAValue,customTextViewFourValue;

                    // The remark text is the question-level ResponseOptions value, read as a
                    // string and shown in the remark box after the loop.
                    String remarks = jsonObject.getString("ResponseOptions");
                    JSONArray array = jsonObject.getJSONArray("CheckListDefinationList");



                    /*---------------question fields generation from here--------*/
                    for (int arraycount = 0; arraycount < array.length(); arraycount++) {
                        JSONObject jsonObjectSub = array.getJSONObject(arraycount);
                        // Every entry needs ResponseTypeID, ResponseTypeName and ResponseValue; a
                        // missing one throws JSONException and ends the loop.
                        int responeTypeId = jsonObjectSub.getInt("ResponseTypeID");
                        String responseTypeName = jsonObjectSub.getString("ResponseTypeName");
                        String respoonseValue = jsonObjectSub.getString("ResponseValue");
                        /*----------------------responsetypeid switch case
                        starts-----------------*/

                        // layout to build is chosen by the response type name; unknown types get no row
                        int layoutType = -1;
                        // The mapping is case-sensitive and is numbered differently from the
                        // additional-information form: here Numeric is 1 and Date is 2. Unlisted
                        // names give -1 and produce no row.
                        switch(responseTypeName) {
                            case "Text":
                                layoutType = 0;
                                break;
                            case "Numeric":
                                layoutType = 1;
                                break;
                            case "Date":
                                layoutType  = 2;
                                break;
                            case "Time":
                                layoutType = 3;
                                break;
                             case "Options":
                                 layoutType= 4;
                                 break;
                        }

                        switch (layoutType) {

                            case 0:
                                /*------text-------*/
                                View textLayout = layoutInflater.inflate(R.layout.text_layout, null);
                                // Only the value is set, so the label keeps the text that comes
                                // from text_layout.
                                CustomEditText textViewValue = (CustomEditText) textLayout.findViewById(R.id.editText_Challan_No);
                                textViewValue.setText(respoonseValue);
                                linearLayout.addView(textLayout, params);
                                // The response type id fills both the type slot and the id slot of
                                // the UIModel; arraycount records the entry's position.
                                uiModelViewHashMap.put(new UIModel(responeTypeId, arraycount, responeTypeId, "", index++, ""),
                                        textLayout);

                                break;
                            case 1:
                                /*------Numeric-------*/
                                View numericLayout = layoutInflater.inflate(R.layout.text_layout, null);
                                CustomEditText editTextNumericNo=(CustomEditText)numericLayout.findViewById(R.id.editText_Challan_No);
                                editTextNumericNo.setText(respoonseValue);
                                linearLayout.addView(numericLayout, params);
                                uiModelViewHashMap.put(new UIModel(responeTypeId, arraycount, responeTypeId, "", index++, ""), numericLayout);

                                break;
                            case 2:
                                /*------Date-------*/
                                View dateLayout = layoutInflater.inflate(R.layout.date_layout, null);

                                CustomTextView textViewDateLabel = (CustomTextView) dateLayout
                                        .findViewById(R.id.textView_To_Date_Label);
                                CustomTextView textViewDateValue  = (CustomTextView) dateLayout
                                        .findViewById(R.id.textView_To_Date);

                                // The label shows the type name itself, for example "Date", rather
                                // than a field name.
                                textViewDateLabel.setText(responseTypeName);
                                textViewDateValue.setText(respoonseValue);
                                linearLayout.addView(dateLayout, params);
                                uiModelViewHashMap.put(new UIModel(responeTypeId, arraycount, responeTypeId, "", index++, ""), dateLayout);
                                break;
                            case 3:
                                /*------Time-------*/
                                View timeLayout = layoutInflater.inflate(R.layout.time_layout, null);
                                CustomTextView textViewTimeLable = (CustomTextView) timeLayout.findViewById(R.id.textView_Time_Label);
                                CustomTextView textViewTimeValue = (CustomTextView) timeLayout.findViewById(R.id.textView_Time);
                                // As with dates, the label is the type name "Time" and the value
                                // is shown as it arrived.
                                textViewTimeLable.setText(responseTypeName);
                                textViewTimeValue.setText(respoonseValue);
                                linearLayout.addView(timeLayout, params);
                                uiModelViewHashMap.put(new UIModel(responeTypeId, arraycount, responeTypeId, "", index++, ""), timeLayout);
                                break;

                            case 4:
                                /*------Radio Buttons-------*/
                                JSONArray responseObjectJsonArray=jsonObjectSub.getJSONObject("ResponseOptions").getJSONArray("ResponseOptions");
                                String[] temp=new String[responseObjectJsonArray.length()];

                                for(int i=0;i<responseObjectJsonArray.length();i++){
                                    temp[i]=(String) responseObjectJsonArray.get(i);
                                }

                                int responseOptionsLength=temp.length;
                                Log.v("Length"," : "+responseOptionsLength);
                                // The layout always has four buttons and four value labels; the
                                // checks below hide the ones not needed.
                                View radioLayout = layoutInflater.inflate(R.layout.three_radio_buttons_layout, null);

                                RadioGroupPlus radioGroupPlus = (RadioGroupPlus) radioLayout
                                        .findViewById(R.id.radio_group_plus);
                                 radioButtonOk = (RadioButton) radioLayout
                                        .findViewById(R.id.radioOk);
                                 radioButtonNotOk = (RadioButton) radioLayout
                                        .findViewById(R.id.radioNotOk);
                                 radioButtonNA = (RadioButton) radioLayout
                                        .findViewById(R.id.radioNA);
                                 radioButtonFour = (RadioButton) radioLayout
                                        .findViewById(R.id.radioFour);

                                //custom textview

                                 customTextViewOkValue=(CustomTextView)radioLayout.findViewById(R.id.textView_Ok_Value);
                                 customNotOkValue=(CustomTextView)radioLayout.findViewById(R.id.textView_radioNotOk_Value);
                                 customTextViewNAValue=(CustomTextView)radioLayout.findViewById(R.id.textView_NA_Value);
                                 customTextViewFourValue=(CustomTextView)radioLayout.findViewById(R.id.textView_radioFour_Value);

                                customTextViewOkValue.setSelected(true);
                                customNotOkValue.setSelected(true);
                                customTextViewNAValue.setSelected(true);
                                customTextViewFourValue.setSelected(true);

                                // For 1 to 4 options, the first n labels get the option texts with
                                // double quotes removed and the rest are hidden. For 0 or more
                                // than 4 options, all four stay visible with the layout's own
                                // texts.
                                if(responseOptionsLength==1){
                                    customTextViewOkValue.setText(temp[0].replaceAll("\"", ""));
                                    radioButtonNotOk.setVisibility(View.GONE);
                                    radioButtonNA.setVisibility(View.GONE);
                                    radioButtonFour.setVisibility(View.GONE);
                                    customNotOkValue.setVisibility(View.GONE);
                                    customTextViewNAValue.setVisibility(View.GONE);
                                    customTextViewFourValue.setVisibility(View.GONE);
                                }
                                else if(responseOptionsLength==2){
                                    customTextViewOkValue.setText(temp[0].replaceAll("\"", ""));
                                    customNotOkValue.setText(temp[1].replaceAll("\"", ""));
                                    radioButtonNA.setVisibility(View.GONE);
                                    radioButtonFour.setVisibility(View.GONE);
                                    customTextViewNAValue.setVisibility(View.GONE);
                                    customTextViewFourValue.setVisibility(View.GONE);

                                }
                                else if(responseOptionsLength==3){
                                    customTextViewOkValue.setText(temp[0].replaceAll("\"", ""));
                                    customNotOkValue.setText(temp[1].replaceAll("\"", ""));
                                    customTextViewNAValue.setText(temp[2].replaceAll("\"", ""));
                                    radioButtonFour.setVisibility(View.GONE);
                                    customTextViewFourValue.setVisibility(View.GONE);
                                }
                                else if(responseOptionsLength==4){
                                    customTextViewOkValue.setText(temp[0].replaceAll("\"", ""));
                                    customNotOkValue.setText(temp[1].replaceAll("\"", ""));
                                    customTextViewNAValue.setText(temp[2].replaceAll("\"", ""));
                                    customTextViewFourValue.setText(temp[3].replaceAll("\"", ""));
                                }

                                // Defaults to 0, so the first button is checked when no option
                                // matches, including when there are no options at all.
                                int radioSelectedId=0;
                                 /*----------------Select the option matching the stored response; first option if none matches--------------*/
                                for(int i=0;i<temp.length;i++){
                                    String strResponseObject=temp[i];
                                    // The pattern "\\\\" matches one backslash. Backslashes and
                                    // then double quotes are removed from both the option and the
                                    // stored value before the case-insensitive compare. For
                                    // example, options ["Yes","No","NA"] with the value "no" match
                                    // at i = 1, so the second button is checked.
                                    strResponseObject=strResponseObject.replaceAll("\\\\","");
                                    strResponseObject=strResponseObject.replaceAll("\"","");
                                    respoonseValue=respoonseValue.replaceAll("\\\\","");
                                    respoonseValue=respoonseValue.replaceAll("\"","");
                                    if(strResponseObject.replaceAll("\"","").equalsIgnoreCase(respoonseValue)){
                                        radioSelectedId=i;
                                        break;
                                    }

                                }
                                // A match at position 4 or later falls through this switch, so no
                                // button is checked.
                                switch(radioSelectedId){
                                    case 0:radioButtonOk.setChecked(true);break;
                                    case 1:radioButtonNotOk.setChecked(true);break;
                                    case 2:radioButtonNA.setChecked(true);break;
                                    case 3:radioButtonFour.setChecked(true);break;
                                }
                                linearLayout.addView(radioLayout, params);
                                // This UIModel stores radioSelectedId in the index slot and does
                                // not advance index.
                                uiModelViewHashMap.put(new UIModel(responeTypeId, arraycount, responeTypeId, "", radioSelectedId, ""), radioLayout);


                                break;
                        }

                        /*-----------------field Type id switch ends-----------*/

                    }
                    /*---------------------for end------------------*/
                    /*--------Creating Remark layout--------*/
                    View remarkLayout = layoutInflater.inflate(R.layout.remark_layout, null);
                    CustomEditText editTextRemark=(CustomEditText) remarkLayout.findViewById(R.id.editText_Remarks);
                    editTextRemark.setText(remarks);

                    linearLayout.addView(remarkLayout, params);
                    uiModelViewHashMap.put(new UIModel(111, 0, 111, "", index++, ""), remarkLayout);

                } catch (JSONException e) {
                    // A failure skips the remaining rows and the remark row; the headers, the
                    // question and any rows already added stay.
                    e.printStackTrace();
                }

            }


        }

        // Runs whether or not data was present, and disables every row built above.
        disableEnableControls(false,linearLayout);

    }

    /*----------disablecontrols-----------*/
    private void disableEnableControls(boolean enable, ViewGroup vg){
        // Recursive walk in which enabled follows the flag while focusable, the key listener and
        // clickable are always cleared.
        for (int i = 0; i < vg.getChildCount(); i++){
            View child = vg.getChildAt(i);
            child.setEnabled(enable);
            child.setFocusable(false);
            child.setOnKeyListener(null);
            child.setClickable(false);
            if (child instanceof ViewGroup){
                disableEnableControls(enable, (ViewGroup)child);
            }
        }
    }

}
