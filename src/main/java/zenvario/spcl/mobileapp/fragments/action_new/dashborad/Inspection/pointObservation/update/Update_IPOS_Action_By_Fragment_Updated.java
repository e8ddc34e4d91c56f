/*
 * Shows, read-only, who an inspection point's action is assigned to: name, email, level, and the
 * function, vertical, project and region selections, all read from the Saerch_Issue_Deatils_Point
 * object held by SPCL_Application. onCreateView binds the views, fills them from that shared
 * object, colours them with the global theme, wires the Previous and Next buttons, then disables
 * several fields. The fragment registers as an observer of the shared object while its view exists
 * and unregisters in onDestroyView. Previous and Next each replace this screen with another step
 * of the update flow inside the fl_actionInspection container.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.update;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Details_Dropdown;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Saerch_Issue_Deatils_Point;
import zenvario.spcl.mobileapp.model.Deatils_Assigment_Cascading_Model;
import zenvario.spcl.mobileapp.model.Level_Data;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

public class Update_IPOS_Action_By_Fragment_Updated extends Fragment implements Observer {
	private SPCL_Application spcl_application;
	private SPCL_UniversalFunctions spcl_universalFunctions; private String UserId, IncripteUserId;
	private String selected_Vertical, selected_Function, selected_Project, selected_Region, selected_Level;
	RelativeLayout imageView_Next, imageView_Previous;
	private CustomTextView textView_Action_By_Value, textView_Email_Value, textView_Level_Value,
			textView_Fuction_Value, textView_Project_Value, textView_Region_Value, textView_Vertical_Value,
			textView_Count,textView_Title;
	private RadioButton radio_btn_SpclUser;
	private RelativeLayout rl_project;
	private Saerch_Issue_Deatils_Point saerch_issue_deatils_point;
	private CustomTextView txt_next;
	private String colorTheme;
	private ImageView img_Back_Arrow, img_Done;
	private ArrayList<Level_Data> listLevelon = new ArrayList<>();
	private ArrayList<Deatils_Assigment_Cascading_Model> listFuction = new ArrayList<>();
	private ArrayList<Deatils_Assigment_Cascading_Model> listFuction_casated = new ArrayList<>();
	private ArrayList<Deatils_Assigment_Cascading_Model> list_Project = new ArrayList<>();
	private ArrayList<Deatils_Assigment_Cascading_Model> listCascading_Project = new ArrayList<>();
	private ArrayList<Deatils_Assigment_Cascading_Model> list_Region = new ArrayList<>();
	private ArrayList<Deatils_Assigment_Cascading_Model> listCascading_Region = new ArrayList<>();
	private ArrayList<Deatils_Assigment_Cascading_Model> list_Vertical = new ArrayList<>();
	private ArrayList<Deatils_Assigment_Cascading_Model> listCascading_Vertical = new ArrayList<>();
	private String selected_reg = "";


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
		spcl_universalFunctions.fontTheme();

		View view = inflater.inflate(R.layout.fragment_update__i_p_o_s__action__by___updated, container, false);
		spcl_application = (SPCL_Application) getActivity().getApplication();
		// The shared point object lives on the application, so it outlives this fragment and
		// carries the data entered on earlier steps of the flow.
		saerch_issue_deatils_point = spcl_application.getSaerchIssueDeatilsPoints();
		// Paired with deleteObserver in onDestroyView; without that, the application-held object
		// would keep a reference to this fragment after its view is gone.
		saerch_issue_deatils_point.addObserver(this);
		colorTheme = spcl_universalFunctions.globalTheme();

		// findIds must run first, because setModelData, applyTheme, onClicks and setEnable all
		// dereference the view fields it assigns.
		findIds(view);
		setModelData();
		applyTheme(colorTheme);
		onClicks();
		setEnable();
		return view;
	}

	/**
	 * Disables the radio button and the action-by, level, function and project fields; email,
	 * region and vertical are left in their layout state.
	 */
	private void setEnable() {
		radio_btn_SpclUser.setEnabled(false);
		textView_Action_By_Value.setEnabled(false);
		textView_Level_Value.setEnabled(false);
		textView_Fuction_Value.setEnabled(false);
		textView_Project_Value.setEnabled(false);
	}

	/**
	 * Notifications from the shared object do not refresh the screen; values are read only once,
	 * in setModelData during onCreateView.
	 */
	@Override
	public void update(Observable observable, Object o) {

	}

	@Override
	public void onDestroyView() {
		saerch_issue_deatils_point.deleteObserver(this);
		super.onDestroyView();
	}

	/**
	 * Both handlers follow the same sequence: remove this fragment, pop the back stack, then add
	 * the target step to fl_actionInspection under back-stack name "back", with empty arguments.
	 */
	private void onClicks() {
		imageView_Previous.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Update_IPOS_Observation_Info_Fragment inspection_pref = new Update_IPOS_Observation_Info_Fragment();
				FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
				FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
				inspection_pref.setArguments(new Bundle());
				fragmentTransaction.remove(Update_IPOS_Action_By_Fragment_Updated.this);
				fragmentTransaction.commit();
				// popBackStack is asynchronous, so the removal, the pop and the following add run
				// in the order they were queued.
				fragmentManager.popBackStack();
				getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, inspection_pref).addToBackStack("back").commit();

			}
		});

		imageView_Next.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Update_IPOS_Action_Process_Fragment inspection_status = new Update_IPOS_Action_Process_Fragment();
				FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
				FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
				inspection_status.setArguments(new Bundle());
				fragmentTransaction.remove(Update_IPOS_Action_By_Fragment_Updated.this);
				fragmentTransaction.commit();
				fragmentManager.popBackStack();
				getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, inspection_status).addToBackStack("back").commit();

			}
		});

	}

	/**
	 * Color.parseColor throws IllegalArgumentException if the theme string is not a valid colour,
	 * and that would abort onCreateView.
	 */
	private void applyTheme(String colorTheme) {
		img_Back_Arrow.setColorFilter(Color.parseColor(colorTheme));
		txt_next.setTextColor(Color.parseColor(colorTheme));
		textView_Title.setTextColor(Color.parseColor(colorTheme));
	}

	/**
	 * Scalar fields are set only when non-null, so otherwise the layout's default text stays. For
	 * each list, exactly one entry shows that entry's value (cast to Details_Dropdown); any other
	 * size shows the count, e.g. three selected regions show "3" and an empty list shows "0".
	 */
	private void setModelData() {
		if (saerch_issue_deatils_point != null) {
			if (saerch_issue_deatils_point.getCurrentActionByName() != null) {
				textView_Action_By_Value.setText(saerch_issue_deatils_point.getCurrentActionByName());
			}
			if (saerch_issue_deatils_point.getCurrentActionByEmailId() != null) {
				textView_Email_Value.setText(saerch_issue_deatils_point.getCurrentActionByEmailId());
			}
			if (saerch_issue_deatils_point.getLevelName() != null) {
				textView_Level_Value.setText(saerch_issue_deatils_point.getLevelName());
			}

			if (saerch_issue_deatils_point.getList_Show_Function() != null) {
				if (saerch_issue_deatils_point.getList_Show_Function().size()==1) {
					textView_Fuction_Value.setText(((Details_Dropdown) saerch_issue_deatils_point.getList_Show_Function().get(0)).getValue());
				}else {
					textView_Fuction_Value.setText(String.valueOf(saerch_issue_deatils_point.getList_Show_Function().size()));

				}
			}
			if (saerch_issue_deatils_point.getList_Show_Vertical() != null) {
				if (saerch_issue_deatils_point.getList_Show_Vertical().size()==1) {
					textView_Vertical_Value.setText(((Details_Dropdown) saerch_issue_deatils_point.getList_Show_Vertical().get(0)).getValue());
				}else {
					textView_Vertical_Value.setText(String.valueOf(saerch_issue_deatils_point.getList_Show_Vertical().size()));

				}
			}
			if (saerch_issue_deatils_point.getList_Show_Project() != null) {
				if (saerch_issue_deatils_point.getList_Show_Project().size()==1) {
					textView_Project_Value.setText(((Details_Dropdown) saerch_issue_deatils_point.getList_Show_Project().get(0)).getValue());
				}else {
					textView_Project_Value.setText(String.valueOf(saerch_issue_deatils_point.getList_Show_Project().size()));
				}
			}
			if (saerch_issue_deatils_point.getList_Show_Region() != null) {
				if (saerch_issue_deatils_point.getList_Show_Region().size()==1) {
					textView_Region_Value.setText(((Details_Dropdown) saerch_issue_deatils_point.getList_Show_Region().get(0)).getValue());
				}else {
					textView_Region_Value.setText(String.valueOf(saerch_issue_deatils_point.getList_Show_Region().size()));

				}
			}
		}
	}
	/**
	 * The Next and Previous click targets are RelativeLayout containers, not ImageViews, and must
	 * exist in the layout or onClicks fails with a null pointer.
	 */
	private void findIds(View view) {
		textView_Action_By_Value = (CustomTextView) view.findViewById(R.id.textView_Action_By_Value);
		textView_Email_Value = (CustomTextView) view.findViewById(R.id.textView_Email_Value);
		textView_Level_Value = (CustomTextView) view.findViewById(R.id.textView_Level_Value);
		textView_Fuction_Value = (CustomTextView) view.findViewById(R.id.textView_Fuction_Value);
		textView_Project_Value = (CustomTextView) view.findViewById(R.id.textView_Project_Value);
		textView_Region_Value = (CustomTextView) view.findViewById(R.id.textView_Region_Value);
		textView_Vertical_Value = (CustomTextView) view.findViewById(R.id.textView_Vertical_Value);
		radio_btn_SpclUser = (RadioButton) view.findViewById(R.id.radio_btn_SpclUser);
		imageView_Next =view.findViewById(R.id.imageView_Next);
		imageView_Previous =view.findViewById(R.id.imageView_Previous);
		img_Back_Arrow = view.findViewById(R.id.img_Back);
		txt_next = view.findViewById(R.id.txt_next);
		textView_Title = view.findViewById(R.id.textView_Title);
	}

}
