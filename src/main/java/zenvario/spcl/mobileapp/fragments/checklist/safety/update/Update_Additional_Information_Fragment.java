/*
 * Builds a read-only list of additional-information rows from a JSON array passed in the fragment
 * arguments under "AddtionalInformationList". onCreateView creates the font helper and then calls
 * initialize, which keeps the inflater and has createAdditionalInformationFields build a
 * ScrollView around one vertical LinearLayout. parseDataForAdditionalInformationFieldGeneration
 * then inflates one row per entry whose FieldType it recognises, fills the label and value, and
 * records the row in uiModelViewHashMap. At the end, disableEnableControls walks the finished tree
 * so that nothing in it takes input. The ScrollView returned as the fragment's view is created
 * before parsing starts, so every row lands inside it.
 */
package zenvario.spcl.mobileapp.fragments.checklist.safety.update;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public class Update_Additional_Information_Fragment extends Fragment {

    /*------------------------Arraylist/Hashmap/Lists-----------------*/
    private HashMap<UIModel, View> uiModelViewHashMap =new HashMap<>();

    /*----------------------------Primitives--------------*/
    private int index = 0;
    /*---------------------------Layout Views------------*/
    private LinearLayout.LayoutParams params;
    /**
     * The single child of scrollView, to which every generated row is appended in array order.
     */
    private LinearLayout linearLayout;
    /**
     * The root view handed back from onCreateView; it is null until
     * createAdditionalInformationFields runs.
     */
    private ScrollView scrollView;
    /**
     * Kept from onCreateView so the parsing code can inflate the row layouts without taking a
     * parameter.
     */
    private LayoutInflater layoutInflater;
    /*---------------------------Custom Classes-----------*/
    SPCL_UniversalFunctions universalFunctions;

    View view;

    public Update_Additional_Information_Fragment() {
        // Required empty public constructor
    }

    /**
     * The helper must exist before fontTheme is called on it. The whole tree is built
     * synchronously here, and the container is not used because rows are inflated with no parent.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        /*-----------------------cUSTOM cLASSES Object-----------*/
        universalFunctions=new SPCL_UniversalFunctions(getActivity());
        universalFunctions.fontTheme();

        initialize(inflater);
        return scrollView;
    }


    /**
     * Stores the inflater first, because the field generation that follows inflates through this
     * field.
     */
    private void initialize(LayoutInflater inflater) {
        layoutInflater=inflater;
        /*-----------------generate field for additional information--------*/
        createAdditionalInformationFields();
    }

    private void createAdditionalInformationFields() {

        // Fresh views are made on every onCreateView call, but uiModelViewHashMap and index are
        // plain fields that are not reset here.
        scrollView = new ScrollView(getActivity());
        linearLayout=new LinearLayout(getActivity());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // The same params object, full width and height with 20 px side margins and 3 px vertical
        // margins, is used for the ScrollView, the inner layout and every row.
        params.setMargins(20, 3, 20, 3);
        scrollView.setLayoutParams(params);
        scrollView.addView(linearLayout, params);
        parseDataForAdditionalInformationFieldGeneration();
    }

    /**
     * If there are no arguments or the key is absent, the layout stays empty. A JSONException from
     * bad JSON or a missing key stops the loop, keeps the rows built so far and drops the rest;
     * the disable pass below still runs either way.
     */
    private void parseDataForAdditionalInformationFieldGeneration() {
        Bundle dataBundle = getArguments();
        if (dataBundle != null) {
            if (dataBundle.containsKey("AddtionalInformationList")) {
                try {
                    JSONArray array = new JSONArray(dataBundle.getString("AddtionalInformationList"));

                    int fieldTypeId=-1;
                    String fieldType="";
                    View tempView=null;
                    for (int arraycount = 0; arraycount < array.length(); arraycount++) {


                        // Every entry needs all five keys; getInt and getString throw
                        // JSONException when a key is missing or the value has the wrong type.
                        fieldTypeId=array.getJSONObject(arraycount).getInt("FieldTypeId");
                        fieldType=array.getJSONObject(arraycount).getString("FieldType");
                        int checkListAdditionalInformationFieldId=array.getJSONObject(arraycount).getInt("CheckListAdditionalInformationFieldId");
                        String fieldName=array.getJSONObject(arraycount).getString("FieldName");
                        String fieldValue=array.getJSONObject(arraycount).getString("FieldValue");

                        // layout to build is chosen by the field type name; unknown types get no row
                        int layoutType=-1;
                        // The String switch is case-sensitive, so "text" or any other unlisted
                        // name leaves layoutType at -1 and the entry produces no row and no map
                        // entry.
                        switch (fieldType){
                            case "Vendor":layoutType=4;break;
                            case "Numeric":layoutType=3;break;
                            case "Date":layoutType=1;break;
                            case "Text":layoutType=0;break;
                            case "Time":layoutType=2;break;
                        }
                        /*------------------Field type Id switch case
                         starts-----------------*/

                        switch (layoutType) {

                            // Text and Numeric rows use the same text_layout and are filled the
                            // same way: the FieldName goes to the label and the FieldValue to the
                            // edit box.
                            case 0:
                                /*------text-------*/
                                tempView = layoutInflater.inflate(R.layout.text_layout, null);
                                CustomTextView customTextViewChallanLabel=(CustomTextView)tempView.findViewById(R.id.textView_Challan_Number_Label);
                                CustomEditText customEditTextChallanNo=(CustomEditText)tempView.findViewById(R.id.editText_Challan_No);
                                customTextViewChallanLabel.setText(fieldName);
                                customEditTextChallanNo.setText(fieldValue);
                                linearLayout.addView(tempView, params);
                                // The row is added to the layout before it is put in the map, and
                                // index++ hands out the current count before moving it on.
                                uiModelViewHashMap.put(new UIModel(fieldTypeId, arraycount, checkListAdditionalInformationFieldId, "", index++, ""), tempView);

                                break;
                            case 3:
                                /*------Numeric-------*/
                                tempView = layoutInflater.inflate(R.layout.text_layout, null);
                                CustomTextView textViewNumericLabel=(CustomTextView)tempView.findViewById(R.id.textView_Challan_Number_Label);
                                CustomEditText editTextNumericNo=(CustomEditText)tempView.findViewById(R.id.editText_Challan_No);
                                textViewNumericLabel.setText(fieldName);
                                editTextNumericNo.setText(fieldValue);
                                linearLayout.addView(tempView, params);
                                uiModelViewHashMap.put(new UIModel(fieldTypeId, arraycount, checkListAdditionalInformationFieldId, "", index++, ""), tempView);



                                break;
                            // Date rows show the value in a text view rather than an edit box, as
                            // it arrived in the JSON.
                            case 1:
                                /*------Date-------*/
                                tempView = layoutInflater.inflate(R.layout.date_layout, null);

                                CustomTextView textViewDateLabel=(CustomTextView) tempView.findViewById(R.id.textView_To_Date_Label);
                                CustomTextView textViewDate=(CustomTextView)tempView.findViewById(R.id.textView_To_Date);
                                textViewDateLabel.setText(fieldName);
                                textViewDate.setText(fieldValue);


                                linearLayout.addView(tempView, params);
                                uiModelViewHashMap.put(new UIModel(fieldTypeId,
                                                arraycount,
                                                checkListAdditionalInformationFieldId,
                                                "", index++, ""),
                                        tempView);


                                break;
                            // Time rows are built like Date rows, but from time_layout and its
                            // label and value views.
                            case 2:
                                /*------Time-------*/
                                tempView = layoutInflater.inflate(R.layout.time_layout, null);

                                CustomTextView textViewTimeLabel=(CustomTextView) tempView.findViewById(R.id.textView_Time_Label);
                                CustomTextView textViewTime=(CustomTextView) tempView.findViewById(R.id.textView_Time);
                                textViewTimeLabel.setText(fieldName);
                                textViewTime.setText(fieldValue);
                                linearLayout.addView(tempView, params);
                                uiModelViewHashMap.put(new UIModel(fieldTypeId,
                                                arraycount,
                                                checkListAdditionalInformationFieldId,
                                                "", index++, ""),
                                        tempView);
                                break;

                            // Vendor rows put the FieldName into the description label and the
                            // FieldValue into the supplier-name view of vendor_layout.
                            case 4:
                                /*------Vendor-------*/
                                tempView = layoutInflater.inflate(R.layout.vendor_layout, null);

                                CustomTextView textViewVendorLabel=(CustomTextView) tempView.findViewById(R.id.textView_Description_Label);
                                CustomTextView textViewVendor=(CustomTextView) tempView.findViewById(R.id.textView_Supplier_Name_Value);
                                textViewVendorLabel.setText(fieldName);
                                textViewVendor.setText(fieldValue);

                                linearLayout.addView(tempView, params);
                                uiModelViewHashMap.put(new UIModel(fieldTypeId,
                                                arraycount,
                                                checkListAdditionalInformationFieldId,
                                                "", index++, ""),
                                        tempView);
                                break;
                        }
                        /*-----------------field Type id switch ends-----------*/

                    }
                    /*---------------------for end------------------*/

                } catch (JSONException e) {
                    // The error is only printed to the log; the user sees whatever rows were built
                    // before the failure.
                    e.printStackTrace();
                }
            }
        }

        // This runs even when nothing was parsed, in which case it walks an empty layout.
        disableEnableControls(false,linearLayout);

    }

    /*----------disablecontrols-----------*/
    private void disableEnableControls(boolean enable, ViewGroup vg){
        // Recursively visits every descendant of vg. It sets enabled to the given flag but clears
        // focusable, the key listener and clickable whatever the flag is, so passing true would
        // not restore clicks or focus.
        for (int i = 0; i < vg.getChildCount(); i++){
            View child = vg.getChildAt(i);
            child.setEnabled(enable);
            child.setFocusable(false);
            child.setOnKeyListener(null);
            child.setClickable(false);
            // Descends into nested groups so the edit boxes and text views inside each inflated
            // row are reached too.
            if (child instanceof ViewGroup){
                disableEnableControls(enable, (ViewGroup)child);
            }
        }
    }

}
