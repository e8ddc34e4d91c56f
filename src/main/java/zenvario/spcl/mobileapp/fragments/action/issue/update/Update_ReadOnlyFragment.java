/*
 * Shows a read-only list of reference points taken from a serialized issue-detail object passed in
 * the fragment arguments under the key "Data". onCreateView builds the view in order: it inflates
 * the layout, binds the views, reads the arguments and attaches a RecyclerView adapter only when
 * the list has entries, then wires the back button and applies the colour theme. The fragment
 * passes itself to the adapter as the row listener, but every callback it implements is empty, so
 * taps in the list change nothing here.
 */
package zenvario.spcl.mobileapp.fragments.action.issue.update;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.action.Update_Action_Refrence_Point_Adaptor;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.ReferancePointListner;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Action_Point_Refrance_Details_Model;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Saerch_Issue_Deatils_Point;
import zenvario.spcl.mobileapp.model.Search_Issue_List_Model;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class Update_ReadOnlyFragment extends Fragment implements ReferancePointListner {

    String colorTheme;
    RecyclerView refrence_point_list;
    private LinearLayoutManager layoutManager;
    SPCL_UniversalFunctions spcl_universalFunctions;
    private Bundle bundle;
    /**
     * Starts as an empty list so that when no "Data" argument arrives, the check before the
     * adapter setup skips it and the list stays blank.
     */
    private ArrayList<Action_Point_Refrance_Details_Model> new_referencePoinArrayList = new ArrayList<>();
    Update_Action_Refrence_Point_Adaptor updateActionRefrencePointAdaptor;
    private Saerch_Issue_Deatils_Point saerch_issue_deatils_point = new Saerch_Issue_Deatils_Point();
    ImageView img_Back;
    private TextView textView_Title;
    private RelativeLayout rlTop;

    /**
     * Android recreates fragments through a public no-argument constructor, so this must stay.
     */
    public Update_ReadOnlyFragment(){

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        spcl_universalFunctions=new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        View view = inflater.inflate(R.layout.fragment_update__read_only, container, false);
        // Clears the shared static flag every time this view is created.
        Constants.checkForDialog = false;
        // Must run before the adapter, click listener and theme steps, because they use the view
        // fields it assigns; moving it later would cause a NullPointerException.
        initUI(view);
        bundle = getArguments();
        if (bundle != null) {
            if (bundle.getSerializable("Data") != null) {
                saerch_issue_deatils_point = (Saerch_Issue_Deatils_Point) bundle.getSerializable("Data");
                // The getter may return null, which the null check below guards against.
                new_referencePoinArrayList = saerch_issue_deatils_point.getActionPointReferenceDetails();
            }
        }
        // With no entries, the RecyclerView gets neither a layout manager nor an adapter, so it
        // draws nothing.
        if (new_referencePoinArrayList != null && !new_referencePoinArrayList.isEmpty()) {
            layoutManager = new LinearLayoutManager(getActivity());
            refrence_point_list.setLayoutManager(layoutManager);
                      updateActionRefrencePointAdaptor = new Update_Action_Refrence_Point_Adaptor(getActivity(), new_referencePoinArrayList, this);
                      refrence_point_list.setAdapter(updateActionRefrencePointAdaptor);
        }

        img_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        return view;
    }

    /**
     * colorTheme must be a string Color.parseColor accepts, such as "#RRGGBB"; otherwise an
     * IllegalArgumentException escapes from onCreateView.
     */
    private void applyTheme(String colorTheme) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);
        textView_Title.setTextColor(Color.parseColor(colorTheme));
        img_Back.setColorFilter(Color.parseColor(colorTheme));
    }

    private void initUI(View view) {
        rlTop=view.findViewById(R.id.rlTop);
        refrence_point_list = view.findViewById(R.id.list_of_add_refrence);
        img_Back = (ImageView) view.findViewById(R.id.img_Back);
        textView_Title=(TextView) view.findViewById(R.id.textView_Title);
    }

    /**
     * Left empty, because rows in this read-only screen are not deleted or opened.
     */
    @Override
    public void onDeletClickListner(Action_Point_Refrance_Details_Model model) {

    }

    @Override
    public void onDeletClickListner(Search_Issue_List_Model model) {

    }

    @Override
    public void onCardClickListner(int pos) {

    }
}
