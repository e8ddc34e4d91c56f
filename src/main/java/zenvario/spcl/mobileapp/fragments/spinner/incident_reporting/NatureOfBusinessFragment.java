/*
 * Shows a bottom-sheet list of nature-of-business entries from the local database and returns the
 * selection to the fragment that opened it. onCreateView loads the entries, builds the adapter in
 * checkbox or single-tap mode depending on whether a "doShowCheckbox" argument is present, and
 * wires search, cancel and Done. A row tap returns one ID and name, while Done returns
 * comma-joined names plus a JSON array of IDs. Both paths go to the target fragment's
 * onActivityResult with result code 101, then hide the keyboard and dismiss, so the caller must
 * set a target fragment before showing the sheet.
 */
package zenvario.spcl.mobileapp.fragments.spinner.incident_reporting;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.rey.material.widget.Button;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.adapter.incident_reporting_dropdown.NatureOfBusinessAdapter;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.interfaces.incidentReporting.getNatureOfBusinessListInterface;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.incidentReporting.NatureOfBusinessDetails;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

import org.json.JSONArray;

public class NatureOfBusinessFragment extends BottomSheetDialogFragment implements View.OnClickListener,OnRecylerViewClickable,getNatureOfBusinessListInterface{
    private Bundle arguments;
    private RecyclerView natureOfBusinessRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Null at construction because no activity is attached yet; onAttach assigns the real context.
     */
    private Context context=getActivity();
    private NatureOfBusinessAdapter natureOfBusinessAdapter;
    /**
     * Backing list for the adapter, which onCreateView replaces with the database result.
     */
    private ArrayList<NatureOfBusinessDetails> natureOfBusinessDetailArrayList=new ArrayList<>();
    private EditText editTextSearchView;
    private Button buttonDone;
    private ImageView imageViewCancel;
    private View view;
    InputMethodManager inputManager;
    private static final String TAG="NatureOfBusinessFragment";
    private RelativeLayout progressbar,relativeLayoutBottom;
    private ImageView imageView_SPCL_SPACE_LOGO;
    private TextView txt_recent_transact;

    private SPCL_DatabaseHandler spcl_databaseHandler;
    private String colorTheme;
    private SPCL_UniversalFunctions spcl_universalFunctions;


    /**
     * Keeps the attached context for the layout manager and adapter constructors used later in
     * onCreateView.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }
    @Override
    public void onDetach() {
        super.onDetach();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // On show, forces the bottom sheet into the expanded state so the list opens at full
        // height.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                View bottomSheet = ((BottomSheetDialog) dialog).findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());

        view = inflater.inflate(R.layout.nature_of_business_list, container, false);
        colorTheme =spcl_universalFunctions.globalTheme();

        // Removing the title must be requested before the dialog sets its content, which happens
        // after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        progressbar = (RelativeLayout) view.findViewById(R.id.progressbar);
        txt_recent_transact = (TextView) view.findViewById(R.id.txt_recent_transact);

        progressbar.setVisibility(View.GONE);

        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());

        imageView_SPCL_SPACE_LOGO = (ImageView) view.findViewById(R.id.imageView_SPCL_SPACE_LOGO);
        imageView_SPCL_SPACE_LOGO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((AppBaseActivity)getActivity()).clickHomePage();
            }
        });

        // The cast assumes the database handler returns an ArrayList; any other List type would
        // throw ClassCastException here.
        natureOfBusinessDetailArrayList.clear();


        natureOfBusinessDetailArrayList = (ArrayList<NatureOfBusinessDetails>) spcl_databaseHandler.getIncidentNatureOfBusinessList();


        imageViewCancel = (ImageView) view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);

        editTextSearchView=(EditText)view.findViewById(R.id.search);
        editTextSearchView.setHint("Search");


        mLayoutManager= new LinearLayoutManager(context);
        natureOfBusinessRecyclerView=(RecyclerView)view.findViewById(R.id.recyclerView_natureOfBusiness);
        natureOfBusinessRecyclerView.setLayoutManager(mLayoutManager);

        //Visibility set..
        relativeLayoutBottom = (RelativeLayout) view.findViewById(R.id.rlBottom);

        buttonDone=(Button)view.findViewById(R.id.button_Done);
        buttonDone.setOnClickListener(this);

        arguments = getArguments();

        if (arguments!=null && arguments.containsKey("title")) {
            String strSearchTitle = arguments.getString("title");

            txt_recent_transact.setText(strSearchTitle);
        }

        // Presence of the key alone selects checkbox mode and shows the Done bar; its value is
        // never read.
        if(arguments!=null && arguments.containsKey("doShowCheckbox")){
            natureOfBusinessAdapter=new NatureOfBusinessAdapter(context,natureOfBusinessDetailArrayList,this,true);
            relativeLayoutBottom.setVisibility(View.VISIBLE);
        }else {
            natureOfBusinessAdapter=new NatureOfBusinessAdapter(context,natureOfBusinessDetailArrayList,this,false);
            relativeLayoutBottom.setVisibility(View.GONE);
        }

        natureOfBusinessRecyclerView.setAdapter(natureOfBusinessAdapter);

        // Must run after the adapter is built, because the watcher calls natureOfBusinessAdapter
        // on each change.
        addTextListener();

        // Keeps the keyboard closed when the sheet first appears.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);


        // The theme colour tints the title, the search icon and the Done button; an unparsable
        // colour string makes Color.parseColor throw.
        txt_recent_transact.setTextColor(Color.parseColor(colorTheme));
        Drawable drawable = DrawableCompat.wrap(getResources().getDrawable(R.drawable.ic_search_blue));
        DrawableCompat.setTint(drawable, Color.parseColor(colorTheme));
        DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_IN);
        editTextSearchView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        buttonDone.setBackgroundColor(Color.parseColor(colorTheme));

        return view;
    }

    public void addTextListener() {

        editTextSearchView.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence query, int start, int before, int count) {
                // Each text change passes the whole current query to the adapter's filter.
                natureOfBusinessAdapter.getFilter().filter(query.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.imageView_Cancel:
                dismiss();
                break;

            case R.id.button_Done:

                // Collects the adapter's selected entries: names joined by commas and IDs stored
                // as integers in a JSON array.
                JSONArray jsonArrayNatureOfBusiness=new JSONArray();

                String strSelectedNatureOfBusinessName="";
                ArrayList<NatureOfBusinessDetails> natureOfBusinessList=natureOfBusinessAdapter.getNatureOfBusinessList();
                for (int i=0;i<natureOfBusinessList.size();i++){
                    NatureOfBusinessDetails singleStudent=natureOfBusinessList.get(i);
                    if (singleStudent.isNatureOfBusinessSelected() == true){
                        // Prefixes every name with a comma; choosing "X" and "Y" yields ",X,Y"
                        // here.
                        strSelectedNatureOfBusinessName+=","+(singleStudent.getNatureOfBusinessName()).toString();
                        // A non-numeric ID makes Integer.parseInt throw NumberFormatException.
                        jsonArrayNatureOfBusiness.put(Integer.parseInt((singleStudent.getNatureOfBusinessID()).toString()));

                    }
                }

                // strip the leading comma
                if(strSelectedNatureOfBusinessName!=null && !strSelectedNatureOfBusinessName.isEmpty()){
                    // Removes the first character, so ",X,Y" becomes "X,Y"; with no selection the
                    // name is empty and the IDs are "[]".
                    strSelectedNatureOfBusinessName=strSelectedNatureOfBusinessName.substring(1,strSelectedNatureOfBusinessName.length());
                }

                Intent intent = new Intent();
                intent.putExtra("natureOfBusinessName", strSelectedNatureOfBusinessName);
                intent.putExtra("natureOfBusinessIds", jsonArrayNatureOfBusiness.toString());
                // Result code 101 marks this picker's result for the target fragment, which
                // receives the call directly with its own request code.
                getTargetFragment().onActivityResult(getTargetRequestCode(), 101, intent);


                // Closes the keyboard before dismiss, while the search field is still attached to
                // its window.
                inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);

                dismiss();
                break;

        }
    }

    /**
     * Ignores strID and strName and returns the ID and name at that position in
     * natureOfBusinessDetailArrayList, under a singular ID key that differs from the Done button's
     * plural one.
     */
    @Override
    public void onRecyclerItemClicked(int position, String strID, String strName) {

        Intent intent = new Intent();
        intent.putExtra("natureOfBusinessID", natureOfBusinessDetailArrayList.get(position).getNatureOfBusinessID());
        intent.putExtra("natureOfBusinessName", natureOfBusinessDetailArrayList.get(position).getNatureOfBusinessName());
        getTargetFragment().onActivityResult(getTargetRequestCode(), 101, intent);


        inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);

        dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Adds the delivered entries to the backing list, rebuilds the adapter in the mode chosen by
     * the arguments, and hides the progress overlay.
     */
    @Override
    public void getNatureOfBusinessList(ArrayList<NatureOfBusinessDetails> natureOfBusinessArrayList) {



        natureOfBusinessDetailArrayList.addAll(natureOfBusinessArrayList);

        Bundle arguments=getArguments();
        if(arguments!=null && arguments.containsKey("doShowCheckbox")){
            natureOfBusinessAdapter=new NatureOfBusinessAdapter(context,natureOfBusinessDetailArrayList,this,true);
            relativeLayoutBottom.setVisibility(View.VISIBLE);
        }else {
            natureOfBusinessAdapter=new NatureOfBusinessAdapter(context,natureOfBusinessDetailArrayList,this,false);
            relativeLayoutBottom.setVisibility(View.GONE);
        }
        progressbar.setVisibility(View.GONE);

    }
}
