/*
 * Shows a themed list of meetings in a RecyclerView fed by Serach_metting_issue_Adptor.
 * onCreateView builds the helper, inflates, wires the list and views in init, then applies the
 * global theme. Row taps come back from the adapter through the Recyler_View_item_Click callback.
 * That callback opens Update_Meeting_Main_Fragment on top, inside the activity's body_container.
 */
package zenvario.spcl.mobileapp.fragments.action.search;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.action.Serach_metting_issue_Adptor;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.Recyler_View_item_Click;
import zenvario.spcl.mobileapp.fragments.action.meeting.create.update.Update_Meeting_Main_Fragment;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

public class Search_Meeting_List_Fragment extends Fragment implements Recyler_View_item_Click {


    private ImageView img_Back;
    private RecyclerView recyclerView_Metting;
    /**
     * Held as the base RecyclerView.Adapter type; this fragment only passes it to the
     * RecyclerView.
     */
    private RecyclerView.Adapter listAdaptor;
    private LinearLayoutManager layoutManager;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;
    private RelativeLayout rlTop;
    private Button button_Save, button_Cancel;
    private TextView textView_User_Name;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        View view = inflater.inflate(R.layout.serach_meeting_issue_list, null);
        init(view);
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);

        return view;
    }

    private void init(View view) {
        recyclerView_Metting = view.findViewById(R.id.recyclerView_Metting);
        // A default LinearLayoutManager stacks rows vertically; it is attached before the adapter
        // so the list can lay out as soon as the adapter reports items.
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView_Metting.setLayoutManager(layoutManager);
        img_Back = view.findViewById(R.id.img_Back);
        rlTop = view.findViewById(R.id.rlTop);
        button_Save = view.findViewById(R.id.button_Save);
        button_Cancel = view.findViewById(R.id.button_Cancel);
        // The adapter receives this fragment as its click callback, so taps on any row reach
        // onClick_Recyclerview_Lisner.
        listAdaptor = new Serach_metting_issue_Adptor(getActivity(), this);
        recyclerView_Metting.setAdapter(listAdaptor);
        textView_User_Name = view.findViewById(R.id.textView_User_Name);
        // Fixed heading text; applyTheme later gives it the theme colour.
        textView_User_Name.setText("List of Meetings ");

    }

    @Override
    public void onClick_Recyclerview_Lisner(int position) {
        // position is not read, so every row opens a fresh Update_Meeting_Main_Fragment. The tag
        // "Serach_Issue_Main_Page" differs from the back-stack name, so findFragmentByTag uses the
        // short string and popping by name uses the longer one.
        getActivity().getSupportFragmentManager().beginTransaction()
                .add(R.id.body_container, new Update_Meeting_Main_Fragment(), "Serach_Issue_Main_Page")
                .addToBackStack("Serach_Issue_Main_Page_Fragment")
                .commit();

    }

    /**
     * color must parse with Color.parseColor or IllegalArgumentException is thrown. The back arrow
     * is tinted through setColorFilter, while the two buttons get solid backgrounds.
     */
    public void applyTheme(String color) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), color);
        textView_User_Name.setTextColor(Color.parseColor(color));
        img_Back.setColorFilter(Color.parseColor(color));
        button_Save.setBackgroundColor(Color.parseColor(color));
        button_Cancel.setBackgroundColor(Color.parseColor(color));
    }

}
