package zenvario.spcl.mobileapp.fragments;

import android.content.Context;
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rey.material.widget.Button;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.adapter.Constraction_Activit_List_Adaptor;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getListConstrcutionActivity;
import zenvario.spcl.mobileapp.dbasync.task.getConstrctionActivityDeatilsTask;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.QD_CC_ConstructionActivityModel;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

/**
 * Shows a dialog that lists construction activities with search and multi-selection, and returns
 * the chosen IDs to the fragment that opened it. onCreateView reads the preselected IDs from the
 * "Ids" argument, starts getConstrctionActivityDeatilsTask with this fragment as its callback, and
 * wires up the list, search box and buttons. getListConActivity later fills the list the adapter
 * already holds, marks preselected entries and refreshes the adapter. Each keystroke in the search
 * box goes to the adapter's filter. Done gathers the selected entries and delivers them through
 * the target fragment's onActivityResult before dismissing.
 */
public class Constraction_Activit_List extends DialogFragment implements View.OnClickListener, OnRecylerViewClickable, getListConstrcutionActivity {
    private static final String TAG = "ConstructionActivityListFragment";

    private View view;

    private ProgressBar progressbar;
    /**
     * Shared with the adapter by reference, so items added here appear after notifyDataSetChanged
     * without rebuilding the adapter; selection state lives on the model objects.
     */
    private ArrayList<QD_CC_ConstructionActivityModel> qd_cc_constructionActivityModelArrayList = new ArrayList<>();

    private Context context = getActivity();


    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerView regionRecyclerView;

    private TextView textViewTitle;
    private ImageView imageViewCancel;
    private ImageView imageView_SPCL_SPACE_LOGO;

    private EditText editTextSearchView;

    private Constraction_Activit_List_Adaptor genericConstructionActivityAdapter;
    private Button button_Done;
    private RelativeLayout rlBottom;

    private String FromString;
    private Bundle bundle;
    /**
     * Preselected construction activity IDs from the arguments; both marking loops call
     * Ids.size(), so this must not be null.
     */
    private ArrayList<String> Ids;

    private SPCL_DatabaseHandler spcl_databaseHandler;

    private String colorTheme;

    private SPCL_UniversalFunctions spcl_universalFunctions;

    InputMethodManager inputManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.spinner_fragment_list_screen, parent, false);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        bundle = getArguments();
        // The arguments must exist and contain an "Ids" string list, which may be empty, or the
        // marking loops throw a NullPointerException.
        Ids = bundle.getStringArrayList("Ids");

        rlBottom = view.findViewById(R.id.rlBottom);
        button_Done = view.findViewById(R.id.button_Done);
        button_Done.setOnClickListener(this);

        rlBottom.setVisibility(View.VISIBLE);

        imageView_SPCL_SPACE_LOGO = view.findViewById(R.id.imageView_SPCL_SPACE_LOGO);
        imageView_SPCL_SPACE_LOGO.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                ((AppBaseActivity) getActivity()).clickHomePage();
            }
        });

        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        progressbar =  view.findViewById(R.id.progressbar);
        progressbar.setVisibility(View.VISIBLE);
        // Loading runs asynchronously; the progress bar shown above stays visible until
        // getListConActivity hides it.
        new getConstrctionActivityDeatilsTask(spcl_databaseHandler, this).execute((Void) null);

        // The list is filled only by getListConActivity, so this pass marks entries only if that
        // callback has already run; otherwise the same marking in the callback does the work.
        for (int q = 0; q < qd_cc_constructionActivityModelArrayList.size(); q++)
        {
            QD_CC_ConstructionActivityModel qd_cc_constructionActivityModel = qd_cc_constructionActivityModelArrayList.get(q);

            for (int w = 0; w < Ids.size(); w++)
            {
                // IDs match case-insensitively, e.g. "ab12" in Ids selects an entry whose ID is
                // "AB12"; duplicate IDs just set the flag twice.
                if (qd_cc_constructionActivityModel.getConstructionActivityID().equalsIgnoreCase(Ids.get(w))) {
                    qd_cc_constructionActivityModel.setConstructionActivitySelected(true);

                }
            }
        }


        textViewTitle = (TextView) view.findViewById(R.id.txt_recent_transact);
        textViewTitle.setText(getResources().getString(R.string.construction_activity_list_screen_name));
        imageViewCancel = (ImageView) view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);

        editTextSearchView = (EditText) view.findViewById(R.id.search);
        editTextSearchView.setHint(getString(R.string.construction_activity_search_hint));


        mLayoutManager = new LinearLayoutManager(context);
        regionRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Locations);
        regionRecyclerView.setLayoutManager(mLayoutManager);
        genericConstructionActivityAdapter = new Constraction_Activit_List_Adaptor(context,
                qd_cc_constructionActivityModelArrayList, this, true);
        regionRecyclerView.setAdapter(genericConstructionActivityAdapter);

        addTextListener();

        // Keeps the keyboard closed when the dialog appears, even though the search field is on
        // screen.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        colorTheme = spcl_universalFunctions.globalTheme();
        // Must come after the views are found, because applyTheme tints editTextSearchView and
        // textViewTitle.
        applyTheme(colorTheme);

        return view;
    }


    public void addTextListener() {

        editTextSearchView.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence query, int start, int before, int count) {

                // Filters on every change, deletions included; clearing the box passes an empty
                // string to the filter.
                genericConstructionActivityAdapter.getFilter().filter(query.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void applyTheme(String themeColor) {

        spcl_universalFunctions.toolBarBgColor(getActivity(), themeColor);

        Drawable drawable = DrawableCompat.wrap(getResources().getDrawable(R.drawable.ic_search_blue));
        // themeColor must be a string Color.parseColor accepts, such as "#RRGGBB"; anything else
        // makes it throw IllegalArgumentException.
        DrawableCompat.setTint(drawable, Color.parseColor(themeColor));
        DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_OVER);
        editTextSearchView.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(themeColor)));

        textViewTitle.setTextColor(Color.parseColor(themeColor));

    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId()) {

            case R.id.button_Done:

                // Built fresh on each press from the full backing list, in list order; if nothing
                // is selected, an empty list is still sent.
                ArrayList<String> constructionActivityIDs = new ArrayList<>();
                for (int q = 0; q < qd_cc_constructionActivityModelArrayList.size(); q++)
                {
                    QD_CC_ConstructionActivityModel qd_cc_constructionActivityModel = qd_cc_constructionActivityModelArrayList.get(q);

                    if (qd_cc_constructionActivityModel.isConstructionActivitySelected())
                    {
                        constructionActivityIDs.add(qd_cc_constructionActivityModel.getConstructionActivityID());
                    }
                }

                Intent intent = new Intent();
                intent.putExtra("constructionActivityIDs", constructionActivityIDs);
                // The target receives its own request code and the fixed result code 909, with the
                // IDs under "constructionActivityIDs"; if the caller set no target fragment, this
                // call throws a NullPointerException.
                getTargetFragment().onActivityResult(getTargetRequestCode(), 909, intent);
                // Dismissed only after the result has been delivered, so the target already holds
                // the selection when the dialog closes.
                dismiss();

                break;


            case R.id.imageView_Cancel:

                // Cancel closes the dialog without notifying the target fragment at all.
                dismiss();

                break;
        }
    }

    @Override
    public void onRecyclerItemClicked(int position, String whichScreen, String whichScreenTitle)
    {

    }
    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume so the dialog spans the full screen width while its height
        // follows the content.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void getListConActivity(ArrayList<QD_CC_ConstructionActivityModel> list) {
        // Appends rather than replaces, so a second delivery would list each entry twice.
        qd_cc_constructionActivityModelArrayList.addAll(list);

        for (int q = 0; q < qd_cc_constructionActivityModelArrayList.size(); q++)
        {
            QD_CC_ConstructionActivityModel qd_cc_constructionActivityModel = qd_cc_constructionActivityModelArrayList.get(q);

            for (int w = 0; w < Ids.size(); w++)
            {
                if (qd_cc_constructionActivityModel.getConstructionActivityID().equalsIgnoreCase(Ids.get(w))) {
                    qd_cc_constructionActivityModel.setConstructionActivitySelected(true);

                }
            }
        }

        // Hides the loader started in onCreateView and redraws the adapter over the now-filled
        // shared list.
        progressbar.setVisibility(View.GONE);
        genericConstructionActivityAdapter.notifyDataSetChanged();

    }

}
