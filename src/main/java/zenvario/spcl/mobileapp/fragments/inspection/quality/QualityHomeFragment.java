/*
 * Builds the quality module's home menu as one "Quality" section in a sectioned expandable
 * recycler view. The section holds a tile for each quality feature whose key is present in shared
 * preferences, ordered by a stored sequence number. Tile taps come back through itemClicked(Item),
 * which switches on the tile id. Depending on the tile, it either adds a child fragment into
 * R.id.quality_container on the back stack or launches an external view intent. The activity
 * captured in onAttach supplies the fragment manager and the connectivity context, so it must be
 * set before onCreateView, as the fragment lifecycle orders it.
 */
package zenvario.spcl.mobileapp.fragments.inspection.quality;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.VectorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.fragments.checklist.quality.Quality_CheckList_Button_Fragment;
import zenvario.spcl.mobileapp.fragments.dashboard.quality.Quality_Region_Dashboard_Fragment;
import zenvario.spcl.mobileapp.fragments.todos.TodoButtonFragment;
import zenvario.spcl.mobileapp.listeners.ItemClickListener;
import zenvario.spcl.mobileapp.model.Item;
import zenvario.spcl.mobileapp.model.Section;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import zenvario.spcl.mobileapp.util.SectionedExpandableLayoutHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class QualityHomeFragment extends Fragment implements ItemClickListener{
    private RecyclerView mRecyclerView;
    private ImageView img_Back;
    private RelativeLayout rlTop;
    /**
     * Set in onAttach when the host is an Activity and used below for the fragment manager, the
     * theme image and connectivity checks.
     */
    private AppCompatActivity activity;
    private FragmentManager fragmentManager;
    /**
     * Reused across taps; each navigation begins a fresh transaction in this field.
     */
    private FragmentTransaction fragmentTransaction;
    private String colorTheme;
    /**
     * Feature access is decided by whether a key exists here, not by its value; the display names
     * are read from the same file.
     */
    private SharedPreferences sharedPreferences;
    private TextView textView_Screen_Name;
    private Toolbar toolbar;
    private SPCL_UniversalFunctions spcl_universalFunctions;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opts in to options-menu callbacks; onCreateOptionsMenu adds nothing and
        // onOptionsItemSelected defers to the superclass.
        setHasOptionsMenu(true);
    }

    /**
     * Method to initialize Quality Page.
     */

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_quality_home, container, false);
        // Mode 0 is Context.MODE_PRIVATE.
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, 0);

        // Uses the activity's support manager rather than the child manager, so the fragments
        // added later live in the activity's container and back stack.
        fragmentManager = activity.getSupportFragmentManager();

        //------------LOOK UP THE TOOLBAR------------

        setHeader();

        //------------FUNCTION TO INITIALIZE------------
        rlTop = (RelativeLayout) view.findViewById(R.id.rlTop);
        textView_Screen_Name = (TextView) view.findViewById(R.id.textView_Screen_Name);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        img_Back = (ImageView) view.findViewById(R.id.img_Back);
        // The helper is given this fragment as its ItemClickListener, which is how tile taps reach
        // itemClicked below.
        SectionedExpandableLayoutHelper sectionedExpandableLayoutHelper = new SectionedExpandableLayoutHelper(getActivity(), mRecyclerView, this, 2);
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(activity));
        colorTheme = spcl_universalFunctions.globalTheme();
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);
        textView_Screen_Name.setTextColor(Color.parseColor(colorTheme));
        img_Back.setColorFilter(Color.parseColor(colorTheme));
        // Overwritten by each feature block with that feature's stored sequence; if nothing is
        // stored, the defaults are 1 to 4 in the order inspection, checklist, dashboard, reports.
        int sqnumber = 0;
        //---------------SETTING ARRAYLIST FOR SECTIONEDRECYCLERVIEW------------------
        ArrayList<Item> list_General = new ArrayList<>();
        // Each block adds a tile only when its access key exists. The tile id it assigns (0
        // inspection, 1 checklist, 2 dashboard, 3 reports) is what itemClicked switches on. A
        // missing display name gives an empty label, and the icon drawable is tinted with the
        // theme colour.
        if (sharedPreferences.contains("Quality_Inspection")) {
            sqnumber = sharedPreferences.getInt("QInspectionSQ", 1);
            Item qualityInspection = new Item(sharedPreferences.getString("Quality_Inspection_DisplayName", ""), 0, R.drawable.ic_inspection_4,sqnumber);
            list_General.add(qualityInspection);
            ((VectorDrawable) container.getContext().getResources().getDrawable(R.drawable.ic_inspection_4)).setTint(Color.parseColor(colorTheme));
        }

        if (sharedPreferences.contains("Quality_Checklist")) {
            sqnumber = sharedPreferences.getInt("QChecklistSQ", 2);
            Item QualityCheckList = new Item(sharedPreferences.getString("Quality_Checklist_DisplayName", ""), 1, R.drawable.ic_checklist_4,sqnumber);
            list_General.add(QualityCheckList);
            ((VectorDrawable) container.getContext().getResources().getDrawable(R.drawable.ic_checklist_4)).setTint(Color.parseColor(colorTheme));
        }
        if (sharedPreferences.contains("Quality_Dashboard")) {
            sqnumber = sharedPreferences.getInt("QDashSQ", 3);
            Item Qualitydashboard = new Item(sharedPreferences.getString("Quality_Dashboard_DisplayName", ""), 2, R.drawable.ic_dashbord_4,sqnumber);
            list_General.add(Qualitydashboard);
            ((VectorDrawable) container.getContext().getResources().getDrawable(R.drawable.ic_dashbord_4)).setTint(Color.parseColor(colorTheme));
        }
        if (sharedPreferences.contains("Quality_Reports")) {
            sqnumber = sharedPreferences.getInt("QReportsSQ", 4);
            Item qualityReports = new Item(sharedPreferences.getString("Quality_Reports_DisplayName", ""), 3, R.drawable.ic_reports_4,sqnumber);
            list_General.add(qualityReports);
            ((VectorDrawable) container.getContext().getResources().getDrawable(R.drawable.ic_reports_4)).setTint(Color.parseColor(colorTheme));
        }
        // Sorts ascending by sequence number. For example, with inspection 3, checklist 1 and
        // dashboard 2, the tiles read checklist, dashboard, inspection. Collections.sort is
        // stable, so tiles with equal numbers keep the order they were added in.
        Collections.sort(list_General, new Comparator<Item>() {
                    @Override
                    public int compare(Item item, Item t1) {
                        return item.getSqnumber()-t1.getSqnumber();
                    }
                }
        );





        // The section is added and refreshed even when the list is empty, in which case the toast
        // below explains the empty screen.
        sectionedExpandableLayoutHelper.addSection("Quality",list_General);
        sectionedExpandableLayoutHelper.notifyDataSetChanged();
        if (list_General.size() == 0) {
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_features_access_error_msg));
        }

        //------------CODE TO IMPLEMENT BACK-BUTTON CLICK------------
        img_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands back to the activity so the normal back behaviour, popping the stack or
                // closing the activity, applies.
                getActivity().onBackPressed();
            }
        });
        return view;
    }

    /**
     * Looks up the activity's toolbar.
     */
    private void setHeader() {
        // Looks the toolbar up in the activity's layout, not in this fragment's view.
        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void itemClicked(Section section) {

    }

    @Override
    public void itemClicked(Item item) {
        Bundle bundle;
        // Cases 0 to 3 match the ids given to the Item objects in onCreateView.
        switch (item.getId()) {
            case 0://--------------------INSPECTION_WALK----------------------
                // Access is checked again at tap time, so a key removed after the list was built
                // gives a not-allowed toast instead of opening the screen.
                if (sharedPreferences.contains("Quality_Inspection")) {
                    Quality_Inspection_Button_ListFragment fragment = new Quality_Inspection_Button_ListFragment();
                    fragmentTransaction = fragmentManager.beginTransaction();
                    // add keeps this fragment underneath instead of replacing it, and the
                    // back-stack entry lets back remove the child. commitAllowingStateLoss also
                    // commits after state has been saved, at the risk of that transaction not
                    // being restored.
                    fragmentTransaction.add(R.id.quality_container, fragment, getResources().getString(R.string.quality_inspection_walk_fragment_page));
                    fragmentTransaction.addToBackStack(getResources().getString(R.string.quality_inspection_walk_fragment_page));
                    fragmentTransaction.commitAllowingStateLoss();
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.not_allowed_feature_error_msg));
                }
                break;
            case 2://--------------------QUALITY DASHBOARD----------------------

                if (sharedPreferences.contains("Quality_Dashboard")) {
                    // The dashboard needs a connection; offline, only a toast is shown and nothing
                    // is pushed.
                    if (Connectivity.isConnected(activity)) {
                        fragmentTransaction = fragmentManager.beginTransaction();
                        Quality_Region_Dashboard_Fragment dashboardFragment = new Quality_Region_Dashboard_Fragment();
                        bundle = new Bundle();
                        // The dashboard fragment receives the fixed screen name "Dashboard", which
                        // is also its tag and back-stack name.
                        bundle.putString("screenName", "Dashboard");
                        dashboardFragment.setArguments(bundle);
                        fragmentTransaction.add(R.id.quality_container, dashboardFragment, "Dashboard");
                        fragmentTransaction.addToBackStack("Dashboard");
                        fragmentTransaction.commitAllowingStateLoss();
                    } else {
                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                    }
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.not_allowed_feature_error_msg));
                }

                break;
            case 3://--------------------QUALITY REPORTS----------------------
                // Reports opens no fragment. It fires an ACTION_VIEW intent on the stored
                // WEB_APP_URL, so whatever app handles that URI shows it. Connectivity is checked
                // first, then that the key exists, then that the stored string is not empty; a
                // failure at either URL check gives the same "No link available." toast.
                if (Connectivity.isConnected(activity)) {
                    if (sharedPreferences.contains("WEB_APP_URL")) {
                        if (!sharedPreferences.getString("WEB_APP_URL", "").equalsIgnoreCase("") && !sharedPreferences.getString("WEB_APP_URL", "").isEmpty() && sharedPreferences.getString("WEB_APP_URL", "") != null) {
                            Intent i = new Intent(Intent.ACTION_VIEW);
                            i.setData(Uri.parse(sharedPreferences.getString("WEB_APP_URL", "")));
                            startActivity(i);
                        } else {
                            new GlobalToast().showToastMessage(getActivity(), "No link available.");
                        }
                    } else {
                        new GlobalToast().showToastMessage(getActivity(), "No link available.");
                    }
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                }
                break;
            case 1://--------------------QUALITY CHECKLIST----------------------
                if (sharedPreferences.contains("Quality_Checklist")) {
                    fragmentTransaction = fragmentManager.beginTransaction();
                    Quality_CheckList_Button_Fragment qualityCheckListFragment = new Quality_CheckList_Button_Fragment();
                    bundle = new Bundle();
                    // The checklist page name is used three times: as the screenName argument, as
                    // the tag and as the back-stack name.
                    bundle.putString("screenName", getResources().getString(R.string.quality_checklist_button_page));
                    qualityCheckListFragment.setArguments(bundle);
                    fragmentTransaction.add(R.id.quality_container, qualityCheckListFragment, getResources().getString(R.string.quality_checklist_button_page));
                    fragmentTransaction.addToBackStack(getResources().getString(R.string.quality_checklist_button_page));
                    fragmentTransaction.commitAllowingStateLoss();
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.not_allowed_feature_error_msg));
                }
                break;
            case 6://--------------------TODOS----------------------
                TodoButtonFragment todoButtonFragment = new TodoButtonFragment();
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.add(R.id.quality_container, todoButtonFragment, "HSE Dashboard");
                fragmentTransaction.addToBackStack("Todos Dashboard");
                fragmentTransaction.commitAllowingStateLoss();
                break;
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Stores the host for later use as the fragment-manager source and connectivity context; a
        // non-Activity context leaves the field unset.
        if (context instanceof Activity){
            activity =(AppCompatActivity) context;
        }
    }
}
