/*
 * Shows a dialog with a searchable, checkable list of cascading models passed in through the
 * fragment arguments, and returns the checked entries to the target fragment. Text typed in the
 * search box goes straight to the adapter's filter on every change. Pressing Done merges the
 * adapter's original list with the passed list, keeps one entry per key, and copies each checked
 * entry into a new model. The copies go back with result code 105 and the dialog closes. If
 * nothing is checked, a toast asks for a vertical and the dialog stays open.
 */
package zenvario.spcl.mobileapp.fragments.dms.create.lists;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rey.material.widget.Button;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.adapter.action.AssigmentDetailsAdaptor;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.Deatils_Assigment_Cascading_Model;
import zenvario.spcl.mobileapp.util.GlobalToast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class All_List extends DialogFragment implements View.OnClickListener, OnRecylerViewClickable {
    private static final String TAG = "Search_Region_List_Fragment";
    /**
     * Filled from the "list_Object" argument and otherwise left empty; on Done it is appended to
     * the adapter's original list before duplicates are removed.
     */
    private ArrayList<Deatils_Assigment_Cascading_Model> regionDetailArrayList = new ArrayList<Deatils_Assigment_Cascading_Model>();
    private RecyclerView.LayoutManager mLayoutManager;
    private Context context=getActivity();
    private TextView textViewTitle;
    private InputMethodManager inputManager;
    private ImageView imageViewCancel;
    private ImageView imageView_SPCL_SPACE_LOGO;
    private EditText editTextSearchView;
    private Button buttonDone;
    private RecyclerView regionRecyclerView;
    private  AssigmentDetailsAdaptor genericRegionListAdapter;
    private Bundle arguments;
    private RelativeLayout relativeLayoutBottom;
    private View view;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    public All_List() {

    }

    /**
     * The title and search hint are fixed text. The adapter and the bottom bar holding Done are
     * only set up when the arguments contain "doShowCheckbox".
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dms_select_all_spinner, container, false);
        // Window features must be requested before the dialog's content is attached, which the
        // dialog fragment does after this method returns, so this call has to stay here.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        textViewTitle = (TextView) view.findViewById(R.id.textView_Screen_Title);
        textViewTitle.setText("Select Vertical");
        imageViewCancel = (ImageView) view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);
        editTextSearchView = (EditText) view.findViewById(R.id.search);
        editTextSearchView.setHint("Enter vertical name");
        mLayoutManager = new LinearLayoutManager(context);
        regionRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Locations);
        regionRecyclerView.setLayoutManager(mLayoutManager);
        relativeLayoutBottom = (RelativeLayout) view.findViewById(R.id.rlBottom);
        buttonDone = (Button) view.findViewById(R.id.button_Done);
        buttonDone.setOnClickListener(this);
        imageView_SPCL_SPACE_LOGO = (ImageView) view.findViewById(R.id.imageView_SPCL_SPACE_LOGO);
        imageView_SPCL_SPACE_LOGO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AppBaseActivity) getActivity()).clickHomePage();
            }
        });

            arguments = getArguments();
            // "list_Object" is only read inside this branch, so a bundle without "doShowCheckbox"
            // leaves the list empty and the bottom bar in its layout default.
            if (arguments != null && arguments.containsKey("doShowCheckbox")) {
                if (arguments.containsKey("list_Object")) {
                    regionDetailArrayList = (ArrayList<Deatils_Assigment_Cascading_Model>) arguments.getSerializable("list_Object");
                }

                genericRegionListAdapter = new AssigmentDetailsAdaptor(getActivity(), regionDetailArrayList, this, true);
                relativeLayoutBottom.setVisibility(View.VISIBLE);
            }


        regionRecyclerView.setAdapter(genericRegionListAdapter);
        // Attached after the adapter is set, because each text change calls the adapter's filter.
        addTextListener();
        // Keeps the keyboard closed when the dialog first opens, even though the screen has a
        // search field.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        return view;
    }


    public void addTextListener() {

        editTextSearchView.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // The whole current text is passed each time rather than the changed part, so
                    // the adapter filters from the full query after every keystroke.
                    genericRegionListAdapter.getFilter().filter(s.toString());


            }
        });

    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.button_Done:


                // The list returned by the adapter is cleared and refilled in place below, so it
                // ends up holding the merged, de-duplicated entries.
                ArrayList<Deatils_Assigment_Cascading_Model> originalArrayList = genericRegionListAdapter.getOriginalArrayList();
                originalArrayList.addAll(regionDetailArrayList);


                // LinkedHashMap keeps the first position of each key but the last value put. For
                // example, [A(k1), B(k2)] followed by [A'(k1)] gives k1→A', k2→B in that order.
                // Keys that turn into the same string collapse into one entry.
                Map<String, Deatils_Assigment_Cascading_Model> noDup = new LinkedHashMap<>();
                for (Deatils_Assigment_Cascading_Model objArray : originalArrayList) {
                    noDup.put(String.valueOf(objArray.getKey()), objArray);
                }

                originalArrayList.clear();
                originalArrayList.addAll(noDup.values());

                // Checked entries are copied into fresh models carrying only check, value, key and
                // filter array, so the result does not share objects with the adapter's lists.
                ArrayList<Deatils_Assigment_Cascading_Model> newRegionDetailArrayList = new ArrayList<>();
                for (int i = 0; i < originalArrayList.size(); i++) {
                    if (originalArrayList.get(i).isCheck()) {
                        Deatils_Assigment_Cascading_Model regionDetail = new Deatils_Assigment_Cascading_Model();
                        regionDetail.setCheck(true);
                        regionDetail.setValue(originalArrayList.get(i).getValue());
                        regionDetail.setKey(originalArrayList.get(i).getKey());
                        regionDetail.setFilterArray(originalArrayList.get(i).getFilterArray());
                        newRegionDetailArrayList.add(regionDetail);
                    }
                }

                // Only a non-empty selection is sent back. For example, with two checked entries
                // the caller receives "multiValue" true and a two-element "Object_List".
                if (newRegionDetailArrayList.size() > 0) {
                    Intent intent = new Intent();
                    intent.putExtra("multiValue", true);
                    intent.putExtra("Object_List", newRegionDetailArrayList);
                    // This is delivered by a direct call on the target fragment with result code
                    // 105, so the opener must have set a target fragment and request code.
                    getTargetFragment().onActivityResult(getTargetRequestCode(), 105, intent);
                    // The keyboard is hidden before dismiss while the search field's window token
                    // is still attached.
                    inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
                    dismiss();

                } else {
                    new GlobalToast().showToastMessage(getActivity(), " Vertical is mandatory field.");

                }
                break;



            // Cancel closes without calling the target, so the caller gets no result at all.
            case R.id.imageView_Cancel:
                dismiss();
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Run on every resume so the dialog spans the full screen width and is only as tall as its
        // content.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

    }

    /**
     * Item clicks are ignored here; the selection is read from each model's check flag when Done
     * is pressed.
     */
    @Override
    public void onRecyclerItemClicked(int itemPosition, String key, String value) {
    }
}
