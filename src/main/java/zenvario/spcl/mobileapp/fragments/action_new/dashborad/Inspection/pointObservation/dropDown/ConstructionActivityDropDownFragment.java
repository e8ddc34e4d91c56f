/*
 * Shows a searchable bottom-sheet list of construction activities and returns the chosen one to
 * the fragment that opened it. onCreateView builds the views, shows the progress overlay and
 * starts getConstrctionActivityDeatilsTask against the local database handler. The task reports
 * back through getListConActivity, which hides the overlay, fills the shared list and sets a fresh
 * adapter over it. Typing in the search box filters through the adapter. Tapping a row sends that
 * activity's ID and name to getTargetFragment() through onActivityResult and then dismisses the
 * sheet, so the caller must set a target fragment and an arguments bundle before showing it.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.dropDown;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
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

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.adapter.GenericConstructionActivityAdapter;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getListConstrcutionActivity;
import zenvario.spcl.mobileapp.dbasync.task.getConstrctionActivityDeatilsTask;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.QD_CC_ConstructionActivityModel;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

@SuppressLint("ValidFragment")

public class ConstructionActivityDropDownFragment extends BottomSheetDialogFragment implements View.OnClickListener, OnRecylerViewClickable, getListConstrcutionActivity {

    private View view;
    private Bundle bundle;
    private String FromString;

    private RecyclerView regionRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    private GenericConstructionActivityAdapter genericConstructionActivityAdapter;
    private ImageView imageViewCancel;
    InputMethodManager inputManager ;
    /**
     * Backing list shared by the adapter and onRecyclerItemClicked; it starts empty and is filled
     * only when the database task calls getListConActivity.
     */
    private ArrayList<QD_CC_ConstructionActivityModel> qd_cc_constructionActivityModelArrayList=new ArrayList<>();
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private SPCL_UniversalFunctions spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
    private static final String TAG = "ConstructionActivityDropDownFragment";
    private RelativeLayout progress_bar;
    private EditText editTextSearchView;
    private TextView textViewTitle,txt_recent_transact;
    private ImageView imageView_SPCL_SPACE_LOGO;
    private String colorTheme;

    /**
     * Starts as whatever getActivity() returns at construction and is replaced in onAttach with
     * the attached context, which the layout manager and both adapter instances below use.
     */
    private Context context = getActivity();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
    @SuppressLint("ValidFragment")
    public ConstructionActivityDropDownFragment() {
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect if called before the dialog is created, which is why it runs
        // in onCreate rather than onCreateView.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);

    }

    @Override
    public void onStart() {
        super.onStart();

    }


    @Override
    public View onCreateView(LayoutInflater inflater,
                             final ViewGroup container, Bundle savedInstanceState) {
        // When the dialog appears, the sheet is forced to the expanded state so the list opens at
        // full height instead of the collapsed peek height.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog d = (BottomSheetDialog) dialog;
                View bottomSheet = d.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);

            }
        });
        view = inflater.inflate(R.layout.spinner_fragment_list_screen,
                container, false);

        // requestFeature must be called before the window's content is set, so it happens here
        // while the dialog is still being built.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        progress_bar = (RelativeLayout) view.findViewById(R.id.progressbar);
        txt_recent_transact = (TextView) view.findViewById(R.id.txt_recent_transact);

        // The overlay stays visible until getListConActivity hides it once the data has arrived.
        progress_bar.setVisibility(View.VISIBLE);

        imageView_SPCL_SPACE_LOGO = (ImageView) view.findViewById(R.id.imageView_SPCL_SPACE_LOGO);
        imageView_SPCL_SPACE_LOGO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((AppBaseActivity)getActivity()).clickHomePage();
            }
        });
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE );
        // Starts the background load; its result comes back through getListConActivity,
        // implemented by this fragment.
        new getConstrctionActivityDeatilsTask(spcl_databaseHandler,ConstructionActivityDropDownFragment.this).execute((Void) null);
        imageViewCancel = view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);
        editTextSearchView = view.findViewById(R.id.search);
        editTextSearchView.setHint("Search");
        mLayoutManager = new LinearLayoutManager(context);
        regionRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Locations);
        regionRecyclerView.setLayoutManager(mLayoutManager);
        // An adapter over the still-empty list is attached at once so the RecyclerView has one
        // before data arrives; getListConActivity later replaces it with a new instance.
        genericConstructionActivityAdapter=new GenericConstructionActivityAdapter(context,qd_cc_constructionActivityModelArrayList,this,false);
        regionRecyclerView.setAdapter(genericConstructionActivityAdapter);
        // getArguments() must be non-null here because containsKey is called on it; the "title"
        // key is optional and only sets the header text.
        Bundle arguments = getArguments();
        if (arguments.containsKey("title")) {
            txt_recent_transact.setText(arguments.getString("title"));
        }
        addTextListener();
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // globalTheme() must return a string that Color.parseColor accepts; the parsed color tints
        // the title and the search box's compound drawables.
        colorTheme = spcl_universalFunctions.globalTheme();
        txt_recent_transact.setTextColor(Color.parseColor(colorTheme));
        Drawable searchIcon = DrawableCompat.wrap(getResources().getDrawable(R.drawable.ic_search_blue));
        DrawableCompat.setTint(searchIcon, Color.parseColor(colorTheme));
        DrawableCompat.setTintMode(searchIcon, PorterDuff.Mode.SRC_OVER);
        editTextSearchView.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));

        return view;
    }

    /**
     * Each edit re-runs the adapter's filter with the whole current text, so typing "ab" filters
     * first by "a" and then by "ab".
     */
    public  void  addTextListener(){

        editTextSearchView.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence query, int start, int before, int count) {
                genericConstructionActivityAdapter.getFilter().filter(query.toString());
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // The cancel icon is the only view routed here; it closes the sheet without sending
            // any result to the target fragment.
            case R.id.imageView_Cancel:
                dismiss();
                break;


            default:
                break;
        }
    }

    @Override
    public void onRecyclerItemClicked(int position, String key, String value) {
        // Reads the row at position from the backing list and hands its ID and name to the target
        // fragment under result code 115, along with the request code the sheet was opened with.
        Intent intent = new Intent();
        intent.putExtra("constructionActivityID", qd_cc_constructionActivityModelArrayList.get(position).getConstructionActivityID());
        intent.putExtra("constructionActivityName", qd_cc_constructionActivityModelArrayList.get(position).getConstructionActivityName());
        getTargetFragment().onActivityResult(getTargetRequestCode(), 115, intent);
        // The keyboard is hidden before dismiss so that it does not stay over the calling screen.
        inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(),0);
        dismiss();

    }

    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void getListConActivity(ArrayList<QD_CC_ConstructionActivityModel> constructionList) {
        sortTheConstructionActivityList();
        progress_bar.setVisibility(View.GONE);
        qd_cc_constructionActivityModelArrayList.addAll(constructionList);
        genericConstructionActivityAdapter=new GenericConstructionActivityAdapter(context,qd_cc_constructionActivityModelArrayList,this,false);
        regionRecyclerView.setAdapter(genericConstructionActivityAdapter);

    }

    /**
     * Orders the backing list in place by activity name, ignoring case, so "beam" sorts before
     * "Column"; a null name makes compareToIgnoreCase throw.
     */
    private void sortTheConstructionActivityList() {
        Collections.sort(qd_cc_constructionActivityModelArrayList, new Comparator<QD_CC_ConstructionActivityModel>() {
            @Override
            public int compare(QD_CC_ConstructionActivityModel o1, QD_CC_ConstructionActivityModel o2) {
                return o1.getConstructionActivityName().compareToIgnoreCase(o2.getConstructionActivityName());
            }
        });
    }



}
