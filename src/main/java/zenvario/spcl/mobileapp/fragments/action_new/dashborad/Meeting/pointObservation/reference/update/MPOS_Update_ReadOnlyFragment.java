/*
 * Shows, without editing, the reference points attached to an issue detail object passed in the
 * fragment arguments under the key "Data". onCreateView reads that object and takes its reference
 * point list. Only when that list is non-empty does it attach a vertical list adapter that reports
 * back to this fragment. It then wires the back button and applies the colour theme from the
 * shared helper. The listener callbacks are empty, so taps and deletes from the list have no
 * effect.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.pointObservation.reference.update;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public class MPOS_Update_ReadOnlyFragment extends Fragment implements ReferancePointListner {
  RecyclerView refrence_point_list;
  private LinearLayoutManager layoutManager;
  private Bundle bundle;

  /**
   * Starts as an empty object so that this field is never null, even when no arguments are
   * supplied.
   */
  private Saerch_Issue_Deatils_Point saerch_issue_deatils_point = new Saerch_Issue_Deatils_Point();

  /**
   * Replaced by the list from the arguments, which may itself be null; the check before the
   * adapter is created handles that case.
   */
  private ArrayList<Action_Point_Refrance_Details_Model> new_referencePoinArrayList = new ArrayList<>();

  Update_Action_Refrence_Point_Adaptor updateActionRefrencePointAdaptor;

  private RelativeLayout rlTop;
  ImageView img_Back;
  private TextView textView_Title;
  SPCL_UniversalFunctions spcl_universalFunctions;
  String colorTheme;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());

    spcl_universalFunctions.fontTheme();

    View view = inflater.inflate(R.layout.fragment_update__read_only, container, false);

    // Static flag shared through Constants, reset to false each time this view is built.
    Constants.checkForDialog = false;

    // Must run before any view field is used below, otherwise setLayoutManager or
    // setOnClickListener would be called on a null field.
    initUI(view);

    bundle = getArguments();

    if (bundle != null) {

      if (bundle.getSerializable("Data") != null) {

        saerch_issue_deatils_point = (Saerch_Issue_Deatils_Point) bundle.getSerializable("Data");

        new_referencePoinArrayList = saerch_issue_deatils_point.getActionPointReferenceDetails();

      }
    }

    // With a null or empty list, no layout manager or adapter is set, so the list area stays
    // blank.
    if (new_referencePoinArrayList != null && !new_referencePoinArrayList.isEmpty()) {

      layoutManager = new LinearLayoutManager(getActivity());

      refrence_point_list.setLayoutManager(layoutManager);

      updateActionRefrencePointAdaptor = new Update_Action_Refrence_Point_Adaptor(getActivity(), new_referencePoinArrayList, this);

      refrence_point_list.setAdapter(updateActionRefrencePointAdaptor);
    }

    img_Back.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        // Back is handed to the host activity, so it behaves like the system back key.
        getActivity().onBackPressed();

      }
    });

    rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));

    colorTheme = spcl_universalFunctions.globalTheme();
    applyTheme(colorTheme);

    return view;
  }

  /**
   * Color.parseColor throws IllegalArgumentException unless the theme string is a colour such as
   * "#FF5722"; that one value tints the toolbar, the title and the back icon.
   */
  private void applyTheme(String colorTheme) {
    spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);
    textView_Title.setTextColor(Color.parseColor(colorTheme));
    img_Back.setColorFilter(Color.parseColor(colorTheme));
  }

  private void initUI(View view) {
    rlTop = (RelativeLayout) view.findViewById(R.id.rlTop);
    refrence_point_list = (RecyclerView) view.findViewById(R.id.list_of_add_refrence);

    img_Back = (ImageView) view.findViewById(R.id.img_Back);
    textView_Title = (TextView) view.findViewById(R.id.textView_Title);
  }


  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onCardClickListner(int position) {

  }

  /**
   * The listener interface has two delete callbacks, one for each model type; both are left empty
   * here, so the list never changes.
   */
  @Override
  public void onDeletClickListner(Action_Point_Refrance_Details_Model action_point_refrance_details_model) {

  }

  @Override
  public void onDeletClickListner(Search_Issue_List_Model model) {

  }
}
