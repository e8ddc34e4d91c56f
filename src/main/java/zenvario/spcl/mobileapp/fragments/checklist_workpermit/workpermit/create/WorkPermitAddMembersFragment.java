/*
 * Lets a user build the member list for a checklist or work permit being created: members are
 * either picked from a user list (SPCPL type) or typed in (External type), then validated,
 * inserted through SPCL_DatabaseHandler and shown in a RecyclerView behind two tabs, one for
 * adding and one for listing. Each add or removal reloads the list from the database in
 * initializeAdapter, which also posts it on EventBus and refreshes both counters. The list is
 * handed to the shared SaveChecklistWorkpermitObservationModel when the page becomes hidden.
 * onCreateView must run initializeViews before the other setup steps, because they read the views
 * and the colorTheme it sets. A chosen checklist name arrives by EventBus, a picked user arrives
 * through onActivityResult, and setUserList groups a DMS user list by status and category into
 * header maps.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.workpermit.create;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.checklist_workpermit.create.checklist.members.CheckListMembersAdapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.events_data.CheckListNameEventData;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.interfaces.SwitchToNextFragment;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.interfaces.SwitchToPreviousFragment;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.observers.save_checklist.CHKWPSubmissionMemberDtoListObservationModel;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.observers.save_checklist.SaveChecklistWorkpermitObservationModel;
import zenvario.spcl.mobileapp.fragments.spinner.checklist_workpermit.userlist.SpcplUserListWithoutHeaderFragement;
import zenvario.spcl.mobileapp.interfaces.dms.GetAllDMS_UserList;
import zenvario.spcl.mobileapp.model.dms.DMS_User_Data;
import zenvario.spcl.mobileapp.ui.view.CustomEditText;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Dialog fragment that acts as its own click, observer, member-removal and DMS user-list callback;
 * most of its state lives in fields that the setup methods fill and the click handlers read.
 */
public class WorkPermitAddMembersFragment extends DialogFragment implements View.OnClickListener, Observer, CheckListMembersAdapter.OnMemberRemoved, GetAllDMS_UserList {
	/**
	 * Theme colour string from SPCL_UniversalFunctions.globalTheme(). It stays null until
	 * initializeViews runs, and every Color.parseColor call on it throws IllegalArgumentException
	 * if it is not a valid colour string.
	 */
	private String colorTheme;
	private SPCL_Application spcl_application;
	/**
	 * Application-wide model shared with the other creation pages. This fragment registers as its
	 * observer in initializeViews and writes its member list into it when the page becomes hidden.
	 */
	private SaveChecklistWorkpermitObservationModel saveChecklistObservationModel;

	public SwitchToNextFragment switchToNextFragment;
	public SwitchToPreviousFragment switchToPreviousFragment;
	private TextWatcher textWatcher;

	private SPCL_DatabaseHandler spcl_databaseHandler;

	/**
	 * selectedCheckListNameValue is filled by the EventBus handler; memberNameValue and
	 * memberEmailValue are passed as they stand to the database query in initializeAdapter.
	 */
	String memberNameValue, selectedCheckListNameValue, memberEmailValue;
	private RecyclerView rvMembers;
	private LinearLayoutCompat llAddNewMembers, llRecyclerview;
	private View view;
	private CustomTextView tvAddMember, tvShowMembers, tvSave, tvCheckListName, tvLabelUserType;
	private CustomEditText etMemberName, etMemberEmail;
	RadioButton btnExternalUserType, btnSpcplUserType;
	RadioGroup rgUserType;
	/**
	 * Set to "SPCPL" or "External" only when Save is pressed, and then reused by the next database
	 * query in initializeAdapter.
	 */
	private String memberType;
	/**
	 * Holds the members waiting to be inserted. initializeAdapter replaces it with a new empty
	 * list, so each insert call receives only the member just added.
	 */
	private ArrayList<CHKWPSubmissionMemberDtoListObservationModel> checkListMembersArrayList;

	private CheckListMembersAdapter checkListMembersAdapter;
	/**
	 * Members as last read from the database; this list backs the adapter, both counters and the
	 * choice of which tab to show.
	 */
	private List<CHKWPSubmissionMemberDtoListObservationModel> checkListMembersListFromDatabase;
	private CustomTextView tvMemberName;
	private SPCL_UniversalFunctions spcl_universalFunctions;
	private ConstraintLayout clMainContainerLayout;
	private ScrollView rlCardMain;
	public static boolean isValidEmail(String email) {
		return Patterns.EMAIL_ADDRESS.matcher(email).matches();
	}

	private AppCompatImageView ivMember;
	/**
	 * User id of the last member picked from the list. It starts at 0 and keeps its value until
	 * another pick replaces it.
	 */
	int memberUserID;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registering here lets events reach the fragment from creation on. onPause removes the
		// registration, and onResume restores it only when it is absent, because EventBus throws
		// when the same subscriber is registered twice.
		registerEventBus();
	}

	private void registerEventBus() {
		EventBus.getDefault().register(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		// While the fragment is paused, events posted to it, such as a checklist name, are not
		// delivered.
		unregisterEventBus();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (!EventBus.getDefault().isRegistered(this)) {
			registerEventBus();
		}
	}

	private void unregisterEventBus() {
		EventBus.getDefault().unregister(this);
	}

	/**
	 * ThreadMode.MAIN delivers the event on the main thread, which the text view update needs.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void getCheckListName(CheckListNameEventData checkListNameEventData) {
		// Blank names do not touch the header. For example, "Hot Work" is stored as "hot work" and
		// shown as "Monitoring hot work", while "  " leaves the header unchanged and stores the
		// default name instead.
		if (!checkListNameEventData.getCheckListName().trim().isEmpty()) {
			selectedCheckListNameValue = checkListNameEventData.getCheckListName().toLowerCase();
			Log.d("selectedNameValue", selectedCheckListNameValue);
			tvCheckListName.setText("Monitoring " + selectedCheckListNameValue);
		} else {
			selectedCheckListNameValue = "CheckList For Fire fighting";
		}

	}

	@SuppressLint("NewApi")
	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// The layout must be inflated first: initializeViews looks up every view in it, and the
		// later steps read those views and the theme colour that initializeViews sets.
		view = inflater.inflate(R.layout.fragment_create_check_list_add_members, container, false);
		initializeViews();
		initializeClickListeners();
		initializeAdapter();
		applyTheme(colorTheme);
		return view;
	}

	@Override
	public void onDestroyView() {
		// Removes the registration added in initializeViews so the shared model stops calling back
		// into a fragment whose view is gone; the next onCreateView adds it again.
		saveChecklistObservationModel.deleteObserver(this);
		super.onDestroyView();
	}

	private void applyTheme(String colorTheme) {
		// Wraps the vector background so it can be tinted with the theme colour, styling the Add
		// tab as selected at start; displayAddMemberLayout repeats the same styling later.
		Drawable card_pink_filled_addMem = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_rectangle_blue, null));
		DrawableCompat.setTint(card_pink_filled_addMem, Color.parseColor(colorTheme));
		tvAddMember.setBackground(card_pink_filled_addMem);

		tvShowMembers.setBackgroundColor(Color.parseColor("#EAE9E9"));
		tvAddMember.setTextColor(Color.parseColor("#FFFFFF"));
		tvShowMembers.setTextColor(Color.parseColor("#000000"));

		// Only the SPCPL radio is tinted here; the external radio is tinted when the group
		// listener sees it checked.
		btnSpcplUserType.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
		Drawable button_drawable = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.button_click_effect, null));
		DrawableCompat.setTint(button_drawable, Color.parseColor(colorTheme));
		tvSave.setBackground(button_drawable);
		tvCheckListName.setTextColor(Color.parseColor(colorTheme));
	}

	private void initializeViews() {
		// The fragment must be attached to an activity at this point, and the cast assumes the
		// application class is SPCL_Application.
		spcl_application = (SPCL_Application) getActivity().getApplication();
		saveChecklistObservationModel = spcl_application.getSaveChecklistObservationModel();
		saveChecklistObservationModel.addObserver(this);

		spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
		spcl_universalFunctions.fontTheme();
		spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
		// This must be read before applyTheme and the radio listener use the colour.
		colorTheme = spcl_universalFunctions.globalTheme();

		tvAddMember = view.findViewById(R.id.tvAddMember);
		tvShowMembers = view.findViewById(R.id.tvShowMemberList);
		rvMembers = view.findViewById(R.id.rvCheckListMembers);
		llAddNewMembers = view.findViewById(R.id.llAddNewMembers);
		llRecyclerview = view.findViewById(R.id.llRecyclerview);
		tvSave = view.findViewById(R.id.tvSave);
		tvMemberName = view.findViewById(R.id.tvMemberName);
		etMemberEmail = view.findViewById(R.id.etMemberEmail);
		etMemberName = view.findViewById(R.id.etMemberName);
		rgUserType = view.findViewById(R.id.rgUserType);
		ivMember = view.findViewById(R.id.ivMember);
		btnExternalUserType = view.findViewById(R.id.btnExternalUserType);
		btnSpcplUserType = view.findViewById(R.id.btnSpcplUserType);
		tvCheckListName = view.findViewById(R.id.tvCheckListName);
		tvExistingMembers = view.findViewById(R.id.tvExistingMembers);
		tvLabelUserType = view.findViewById(R.id.tvLabelUserType);
		clMainContainerLayout = view.findViewById(R.id.clMainContainerLayout);
		rlCardMain = view.findViewById(R.id.rlCardMain);

		tvLabelUserType.setText(spcl_universalFunctions.setCompulsoryAsterisk(tvLabelUserType.getText().toString()));

		// The field starts disabled, matching SPCPL mode in which the picked user supplies the
		// email; the radio listener enables it only for External.
		etMemberEmail.setEnabled(false);
	}

	private void initializeClickListeners() {
		tvAddMember.setOnClickListener(this);
		tvShowMembers.setOnClickListener(this);
		tvSave.setOnClickListener(this);
		tvMemberName.setOnClickListener(this);
		ivMember.setOnClickListener(this);
		manageSpcplAndExternalUserType();
		setRemarksEdiTextCharLimit();
		// Both containers get a swipe listener whose swipe handlers have empty bodies, so a
		// horizontal fling is only logged and reported as used.
		clMainContainerLayout.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
		rlCardMain.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
	}

	private static final int MAX_CHARACTER_LIMIT = 50;

	private void setRemarksEdiTextCharLimit() {
		// Caps the typed external member name at MAX_CHARACTER_LIMIT characters; LengthFilter
		// truncates longer input, so a 60-character paste keeps its first 50.
		InputFilter[] fArray = new InputFilter[1];
		fArray[0] = new InputFilter.LengthFilter(MAX_CHARACTER_LIMIT);
		etMemberName.setFilters(fArray);
	}

	AppCompatTextView tvExistingMembers;

	private void manageSpcplAndExternalUserType() {
		rgUserType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {

				// Both variables hold the same checked button. SPCPL mode clears both fields,
				// resets the picker text and shows the picker. External mode shows the typed name
				// field and enables email. Clearing on every switch keeps a name entered in one
				// mode from being saved under the other.
				RadioButton radioJSA = (RadioButton) view.findViewById(checkedId);
				RadioButton btnhomeROV = (RadioButton) view.findViewById(checkedId);
				if (radioJSA.getId() == R.id.btnSpcplUserType) {
					etMemberEmail.setText("");
					etMemberName.setText("");
					// "Select" is the placeholder that validateField treats as an empty name.
					tvMemberName.setText("Select");
					etMemberEmail.setEnabled(false);
					tvMemberName.setVisibility(View.VISIBLE);
					etMemberName.setVisibility(View.GONE);
					ivMember.setVisibility(View.VISIBLE);
					radioJSA.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
				} else {
					if (btnhomeROV.getId() == R.id.btnExternalUserType) {
						etMemberEmail.setText("");
						etMemberName.setText("");
						etMemberEmail.setEnabled(true);
						etMemberName.setVisibility(View.VISIBLE);
						tvMemberName.setVisibility(View.GONE);
						ivMember.setVisibility(View.GONE);
						btnhomeROV.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
					}
				}
			}
		});
	}

	private void initializeAdapter() {
		// Recreated on each call, which empties the pending-insert list after every save.
		checkListMembersArrayList = new ArrayList<CHKWPSubmissionMemberDtoListObservationModel>();
		checkListMembersListFromDatabase = new ArrayList<CHKWPSubmissionMemberDtoListObservationModel>();
		// The cast requires the handler to return an ArrayList, or a ClassCastException is thrown.
		// The query receives the current name, email, type and picked user id fields.
		checkListMembersListFromDatabase = (ArrayList<CHKWPSubmissionMemberDtoListObservationModel>) spcl_databaseHandler.getCheckListMembersList(memberNameValue, memberEmailValue,memberType,memberUserID);
		// Posts the whole list as an EventBus event, so any subscriber for this list type receives
		// the fresh members; this fragment does not subscribe to it itself.
		EventBus.getDefault().post(checkListMembersListFromDatabase);

		// A new adapter is built on every reload rather than the old one being updated, so the
		// removal callback is set again on each one.
		checkListMembersAdapter = new CheckListMembersAdapter(checkListMembersListFromDatabase, getActivity(), true);
		checkListMembersAdapter.setMemberRemovedCallBack(this);
		// With reverseLayout true, item 0 is laid out at the bottom, so with three members the
		// last one in the list appears at the top.
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, true);
		rvMembers.setLayoutManager(linearLayoutManager);
		rvMembers.setItemAnimator(new DefaultItemAnimator());
		rvMembers.setAdapter(checkListMembersAdapter);

		int membersCount = checkListMembersListFromDatabase.size();
		// For example, five stored members give "Members (5)" and "Existing Members (5)".
		tvShowMembers.setText("Members (" + membersCount + ")");
		tvExistingMembers.setText("Existing Members (" + membersCount + ")");

		// An empty list opens the add form; otherwise the list tab is selected.
		if (checkListMembersListFromDatabase.size() == 0) {
			displayAddMemberLayout();
		} else {
			displayMemberList();
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Acts only when the page becomes hidden. The null check covers calls made before
		// initializeViews has fetched the model.
		if (!isVisibleToUser) {
			// Hand the current member list to the shared model when the page is hidden
			if (saveChecklistObservationModel != null) {
				saveChecklistObservationModel.setChkwpSubmissionMemberDtoList(checkListMembersListFromDatabase);
			}
		}
	}

	@Override
	public void onClick(View v) {
		// The picker text and the member icon both open the picker. The members tab switches only
		// when at least one member exists, so with zero members the tap has no effect. Any id not
		// listed throws IllegalStateException, so every view given this listener needs a case
		// here.
		switch (v.getId()) {
			case R.id.tvAddMember:
				displayAddMemberLayout();
				break;
			case R.id.tvSave:
				addNewMember();
				break;
			case R.id.tvMemberName:
				launchMembersListFragment();

				break;
			case R.id.ivMember:
				launchMembersListFragment();

				break;
			case R.id.tvShowMemberList:
				if (checkListMembersListFromDatabase.size() == 0) {

				} else {
					displayMemberList();
					llRecyclerview.setVisibility(View.VISIBLE);
				}
				break;
			case R.id.etMemberEmail:
				etMemberEmail.requestFocus();
				break;
			default:
				throw new IllegalStateException("Unexpected value: " + v.getId());
		}
	}

	/**
	 * Gate that lets at most one picker dialog open per half second; launchMembersListFragment
	 * clears it and delayBottomSheet sets it back.
	 */
	boolean isBottomSheetListVisible = true;

	private void delayBottomSheet() {
		// Handler() binds to the current thread's looper, the main thread here since a click calls
		// it. For example, two taps 200 ms apart open one dialog, and a tap 600 ms after the first
		// opens another.
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				isBottomSheetListVisible = true;
			}
		}, 500);
	}

	private void launchMembersListFragment() {
		if (isBottomSheetListVisible) {
			isBottomSheetListVisible = false;
			// The title and hint strings go to the picker as arguments. setTargetFragment names
			// this fragment as the receiver, so the picker can return its choice to
			// onActivityResult.
			Bundle args = new Bundle();
			args.putString("title", getString(R.string.select_member_name_title));
			args.putString("hint", getString(R.string.select_member_name_hint));
			SpcplUserListWithoutHeaderFragement spcplProjectUserListFragement = new SpcplUserListWithoutHeaderFragement();
			spcplProjectUserListFragement.setTargetFragment(WorkPermitAddMembersFragment.this, Constants.ACTION_BY_KEY);
			spcplProjectUserListFragement.setArguments(args);
			spcplProjectUserListFragement.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
			spcplProjectUserListFragement.show(getFragmentManager(), "Member name");
			delayBottomSheet();
		}
	}

	private void toastMsg(String msg) {
		GlobalToast toast = new GlobalToast();
		toast.showToastMessage(getContext(), msg);
	}

	/**
	 * Reads the email once, then branches on the checked radio; if neither radio is checked
	 * nothing happens. SPCPL members take their name and id from the picker, while External
	 * members take the typed name and Constants.USER_ID as id.
	 */
	private void addNewMember() {
		String memberEmail;
		memberEmail = etMemberEmail.getText().toString();
		if (btnSpcplUserType.isChecked()) {
			memberType = "SPCPL";
			String memberName = tvMemberName.getText().toString();
			// The name fails while the picker still shows "Select", and a failing check shows its
			// own toast.
			if (validateField(memberName, getString(R.string.member_name_required))) {
				// An empty email shows the required-email toast and then the invalid-email toast
				// from the else branch.
				if (validateField(memberEmail, getString(R.string.member_email_required))) {
					// For SPCPL users, duplicates are looked up by the displayed member name.
					if (!spcl_databaseHandler.checkMemberInDatabase(tvMemberName.getText().toString())) {
						CHKWPSubmissionMemberDtoListObservationModel checkListMembersObservationModel = new CHKWPSubmissionMemberDtoListObservationModel();
						checkListMembersObservationModel.setMemberUserName(memberName);
						checkListMembersObservationModel.setMemberEmail(memberEmail);
						checkListMembersObservationModel.setMemberType(memberType);
						checkListMembersObservationModel.setMemberUserId(memberUserID);
						checkListMembersObservationModel.setIsActive(true);
						checkListMembersObservationModel.setMemberExisting(true);
						checkListMembersArrayList.add(checkListMembersObservationModel);
						etMemberName.setText("");
						etMemberEmail.setText("");
						tvMemberName.setText("Select");
						llRecyclerview.setVisibility(View.VISIBLE);
						displayMemberList();
						// Inserts only the new member, because the previous initializeAdapter
						// emptied the pending list. initializeAdapter then reloads from the
						// database, so the new row appears only if the query returns it.
						spcl_databaseHandler.insertCheckListMembersList(checkListMembersArrayList);
						initializeAdapter();
					} else {
						GlobalToast toast = new GlobalToast();
						toast.showToastMessage(requireContext(), getString(R.string.member_present_toast));
					}

				} else {
					GlobalToast toast = new GlobalToast();
					toast.showToastMessage(getActivity(), "Please enter valid email");
				}
			}
		} else {
			if (btnExternalUserType.isChecked()) {
				memberType = "External";
				String memberName = etMemberName.getText().toString();
				// The && short-circuits, so a missing name shows only the name toast.
				if (validateField(memberName, getString(R.string.member_name_required)) && validateField(memberEmail, getString(R.string.member_email_required))) {
					// Format check after the required checks: "jo@site" fails here with "Please
					// enter valid email".
					if (isValidEmail(memberEmail)) {
						// For External users, duplicates are looked up by email rather than by
						// name.
						if (!spcl_databaseHandler.checkMemberInDatabase(etMemberEmail.getText().toString())) {
							CHKWPSubmissionMemberDtoListObservationModel checkListMembersObservationModel = new CHKWPSubmissionMemberDtoListObservationModel();
							checkListMembersObservationModel.setMemberUserName(memberName);
							checkListMembersObservationModel.setMemberEmail(memberEmail);
							checkListMembersObservationModel.setMemberType(memberType);
							// Constants.USER_ID must hold a decimal integer string, or parseInt
							// throws NumberFormatException.
							checkListMembersObservationModel.setMemberUserId(Integer.parseInt(Constants.USER_ID));

							checkListMembersObservationModel.setIsActive(true);
							checkListMembersObservationModel.setMemberExisting(true);

							checkListMembersArrayList.add(checkListMembersObservationModel);
							etMemberName.setText("");
							etMemberEmail.setText("");
							tvMemberName.setText("Select");
							llRecyclerview.setVisibility(View.VISIBLE);
							displayMemberList();
							spcl_databaseHandler.insertCheckListMembersList(checkListMembersArrayList);
							initializeAdapter();
						} else {
							GlobalToast toast = new GlobalToast();
							toast.showToastMessage(requireContext(), getString(R.string.member_present_toast));
						}

					} else {
						GlobalToast toast = new GlobalToast();
						toast.showToastMessage(getActivity(), "Please enter valid email");
					}
				}

			}
		}
	}

	private boolean validateField(String fieldValue, String toastMsg) {
		boolean isValidateField = true;
		// For example, null, "" and "Select" all fail and show toastMsg, while " " passes because
		// the value is not trimmed.
		if (fieldValue == null || fieldValue.isEmpty() || fieldValue.equals("Select")) {
			GlobalToast toast = new GlobalToast();
			toast.showToastMessage(getActivity(), toastMsg);
			isValidateField = false;
		}
		return isValidateField;
	}

	private void displayAddMemberLayout() {
		// Selects the Add tab: themed background and white text on Add, grey background and black
		// text on the members tab, form shown and list hidden.
		Drawable card_pink_filled_addMem = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_rectangle_blue, null));
		DrawableCompat.setTint(card_pink_filled_addMem, Color.parseColor(colorTheme));
		tvAddMember.setBackground(card_pink_filled_addMem);

		tvShowMembers.setBackgroundColor(Color.parseColor("#EAE9E9"));
		tvAddMember.setTextColor(Color.parseColor("#FFFFFF"));
		tvShowMembers.setTextColor(Color.parseColor("#000000"));

		llAddNewMembers.setVisibility(View.VISIBLE);
		llRecyclerview.setVisibility(View.GONE);
	}

	private void displayMemberList() {
		// Selects the members tab the same way in reverse and hides the form; the list container's
		// visibility is left to callers, which set it where needed.
		Drawable card_pink_filled_addMem = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_rectangle_blue, null));
		DrawableCompat.setTint(card_pink_filled_addMem, Color.parseColor(colorTheme));
		tvShowMembers.setBackground(card_pink_filled_addMem);

		tvAddMember.setBackgroundColor(Color.parseColor("#EAE9E9"));
		tvShowMembers.setTextColor(Color.parseColor("#FFFFFF"));
		tvAddMember.setTextColor(Color.parseColor("#000000"));
		llAddNewMembers.setVisibility(View.GONE);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Handles only request code 107. A blank employeeName resets the picker text to "Select"
		// but keeps the previous email and memberUserID.
		if (requestCode == 107) {
			if (TextUtils.isEmpty(data.getStringExtra("employeeName"))) {
				tvMemberName.setText("Select");
			} else {
				Log.d("memberName", data.getStringExtra("employeeName").toString());
				tvMemberName.setText(data.getStringExtra("employeeName"));
				etMemberEmail.setText(data.getStringExtra("employeeEmailID"));

				// employeeID must be a decimal integer string, or parseInt throws
				// NumberFormatException.
				memberUserID=Integer.parseInt(data.getStringExtra("employeeID"));

				System.out.println("GET MEMBER ID>>>>>>>>>>>"+memberUserID);
			}
		}
	}

	@Override
	public void update(Observable observable, Object o) {

	}

	@Override
	public void onMemberRemoved(int position) {
		// Animates the removal at position, then initializeAdapter rebuilds the list, adapter and
		// counters from the database, opening the add form if no members remain.
		Log.d("onItemRemoved", String.valueOf(position));
		checkListMembersAdapter.notifyItemRemoved(position);
		initializeAdapter();
	}

	//Swipe
	private class OnSwipeTouchListener implements View.OnTouchListener {

		/**
		 * Turns the raw touch events passed to onTouch into fling callbacks.
		 */
		private final GestureDetector gestureDetector;

		public OnSwipeTouchListener(Context ctx) {
			gestureDetector = new GestureDetector(ctx, new GestureListener());
		}


		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Returning the detector's result tells the view whether the event was used.
			return gestureDetector.onTouchEvent(event);
		}

		private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

			/**
			 * Distance is measured in pixels and velocity in pixels per second, the units of
			 * MotionEvent coordinates and fling velocities.
			 */
			private static final int SWIPE_DISTANCE_THRESHOLD = 100;
			private static final int SWIPE_VELOCITY_THRESHOLD = 100;

			@Override
			public boolean onDown(MotionEvent e) {
				// Returning true on the down event keeps the detector receiving the rest of the
				// gesture; without it onFling would never run.
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				boolean result = false;
				// e1 can be null when the detector did not see the start of the gesture.
				if (e1 == null || e2 == null) {
					return false;
				}
				float diffY = e2.getY() - e1.getY();
				float diffX = e2.getX() - e1.getX();
				// For example, diffX 150, diffY 40 and velocityX 300 count as a right swipe, while
				// diffX -80 is below the distance threshold and returns false. Mostly vertical
				// movement never counts.
				if (Math.abs(diffX) > Math.abs(diffY)) {
					if (Math.abs(diffX) > SWIPE_DISTANCE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
						if (diffX > 0) {
							onSwipeRight();
							Log.d("onSwipeRight", "onSwipeRight");
						} else {
							onSwipeLeft();
							Log.d("onSwipeRight", "onSwipeLeft");
						}
						result = true;
					}
				}

				return result;
			}
		}

		/**
		 * Empty hooks, so a detected swipe produces only a log line.
		 */
		public void onSwipeRight() {
		}

		public void onSwipeLeft() {

		}

	}

	@Override
	public void onGetAllDMS_user(ArrayList<DMS_User_Data> allDMS_user_dataArrayList, ArrayList<String> statusList) {
		setUserList(allDMS_user_dataArrayList, statusList);
	}

	private List<String> listHeader = new ArrayList<String>();
	private List<String> listDataHeader = new ArrayList<String>();
	/**
	 * Maps each status header to the users with that status; filled by setUserList.
	 */
	private LinkedHashMap<String, List<DMS_User_Data>> listDataChild = new LinkedHashMap<String, List<DMS_User_Data>>();

	private ArrayList<String> activechildHeader = new ArrayList<String>();
	ArrayList<String> inactiveUSerTypeHeader = new ArrayList<String>();
	ArrayList<String> deleteUserTypeHeader = new ArrayList<String>();

	/**
	 * Entries put the status first, such as "Active@NMR".
	 */
	List<String> mainHeader = new ArrayList<String>();


	LinkedHashMap<String, List<String>> listHashMap = new LinkedHashMap<String, List<String>>();
	/**
	 * Maps "category@status" keys such as "NMR@Active" to the users with that category and status.
	 */
	LinkedHashMap<String, List<DMS_User_Data>> addressMap = new LinkedHashMap<String, List<DMS_User_Data>>();
	List<String> mapForChildDataHeader = new ArrayList<String>();

	ArrayList<DMS_User_Data> getUserList = new ArrayList<>();
	ArrayList<String> getStatusList = new ArrayList<>();

	/**
	 * These copies are added to on every setUserList call.
	 */
	private List<String> copy_listDataHeader = new ArrayList<String>();
	private LinkedHashMap<String, List<DMS_User_Data>> copy__listDataChild = new LinkedHashMap<String, List<DMS_User_Data>>();

	/**
	 * Splits users by getSortSequence into Active (10), Inactive (20) and Deleted (30) buckets,
	 * collects the distinct categories within each status, and keys each user group by category
	 * and status in addressMap. Only the categories "NMR", "SPCPL User" and "Project Based" get
	 * addressMap entries.
	 */
	public void setUserList(ArrayList<DMS_User_Data> userList, ArrayList<String> status_list) {
		getUserList = userList;
		getStatusList = status_list;
		// listDataHeader, listDataChild and addressMap are rebuilt on each call, while the
		// category header lists, mainHeader, mapForChildDataHeader and the copy fields are
		// appended to.
		listDataHeader.clear();
		listDataChild.clear();
		listDataHeader.add("Active");
		listDataHeader.add("Inactive");
		listDataHeader.add("Deleted");

//      Add child List For Active,Inactive,and Deleted
		ArrayList<DMS_User_Data> activeUserlist = new ArrayList<>();
		ArrayList<DMS_User_Data> inaActiveUserlist = new ArrayList<>();
		ArrayList<DMS_User_Data> deleteUSerList = new ArrayList<>();

		// For example, sort sequences 10, 10 and 30 give two active users, no inactive users and
		// one deleted user; a sequence of 40 matches no case and the user is left out of all three
		// buckets.
		for (DMS_User_Data user_data : userList) {
			switch (user_data.getSortSequence()) {
				case 10:
					activeUserlist.add(user_data);
					break;
				case 20:
					inaActiveUserlist.add(user_data);
					break;
				case 30:
					deleteUSerList.add(user_data);
					break;
			}
		}
		listDataChild.put("Active", activeUserlist);
		listDataChild.put("Inactive", inaActiveUserlist);
		listDataChild.put("Deleted", deleteUSerList);
		copy_listDataHeader.addAll(listDataHeader);
		copy__listDataChild.putAll(listDataChild);

//      GET USER TYPE IN List (Category)
		List<String> user_type_activeList = new ArrayList<>();
		for (DMS_User_Data activeData : activeUserlist) {
			user_type_activeList.add(activeData.getCategory());
		}

		//Remove Duplicate from List
		HashSet<String> set_active_UserType = new HashSet<>();
		// Passing through a HashSet removes repeated categories but leaves them in hash order, not
		// input order.
		set_active_UserType.addAll(user_type_activeList);
		user_type_activeList.clear();
		user_type_activeList.addAll(set_active_UserType);

		//AND THEM into
		for (String user_type : user_type_activeList) {
			activechildHeader.add(user_type);
			// mainHeader entries put the status first, as in "Active@NMR", while addressMap keys
			// put it last.
			mainHeader.add("Active@" + user_type);
		}
		//SORt
		Collections.sort(activechildHeader);
		// The second sort orders the categories in descending order, so "NMR", "Project Based" and
		// "SPCPL User" end as "SPCPL User", "Project Based", "NMR". Only the active headers are
		// sorted; the inactive and deleted headers keep hash order.
		Collections.sort(activechildHeader, Collections.reverseOrder());


		//      GET USER TYPE IN List (Category)
		List<String> user_type_inActiveList = new ArrayList<>();
		for (DMS_User_Data inactiveUser : inaActiveUserlist) {
			user_type_inActiveList.add(inactiveUser.getCategory());
		}
		//Remove Duplicate from List
		HashSet<String> set_Inactive_UserType = new HashSet<>();
		set_Inactive_UserType.addAll(user_type_inActiveList);
		user_type_inActiveList.clear();
		user_type_inActiveList.addAll(set_Inactive_UserType);

		//AND THEM into
		for (String user_type : user_type_inActiveList) {
			inactiveUSerTypeHeader.add(user_type);
			mainHeader.add("Inactive@" + user_type);
		}

		//      GET USER TYPE IN List (Category)
		List<String> user_type_deleted_List = new ArrayList<>();
		for (DMS_User_Data deletedUser : deleteUSerList) {
			user_type_deleted_List.add(deletedUser.getCategory());
		}
		//Remove Duplicate from List
		HashSet<String> set_Deleted_UserType = new HashSet<>();
		set_Deleted_UserType.addAll(user_type_deleted_List);
		user_type_deleted_List.clear();
		user_type_deleted_List.addAll(set_Deleted_UserType);

		//AND THEM into
		for (String user_type : user_type_deleted_List) {
			deleteUserTypeHeader.add(user_type);
			mainHeader.add("Deleted@" + user_type);
		}

		//Add Them into the
		listHashMap.put("Active", activechildHeader);
		listHashMap.put("Inactive", inactiveUSerTypeHeader);
		listHashMap.put("Deleted", deleteUserTypeHeader);

		//      GET USER TYPE IN List (Category)
		List<String> all_user_type_List = new ArrayList<>();
		for (DMS_User_Data allUser : userList) {
			all_user_type_List.add(allUser.getCategory());
		}
		//Remove Duplicate from List
		HashSet<String> set_all_UserType = new HashSet<>();
		set_all_UserType.addAll(all_user_type_List);
		all_user_type_List.clear();
		all_user_type_List.addAll(set_all_UserType);

		ArrayList<String> category_list_IN_getAllDMSuser = new ArrayList<>();

		for (String category : all_user_type_List) {
			category_list_IN_getAllDMSuser.add(category);
		}
		List<String> user_Type_List = new ArrayList<>();
		Map<String, DMS_User_Data> dataActiveChildHeader = new HashMap<>();
		Map<String, DMS_User_Data> dataInActiveChildHeader = new HashMap<>();
		Map<String, DMS_User_Data> dataDeleteChildHeader = new HashMap<>();


		//ARRAy List
		ArrayList<DMS_User_Data> activeNMRUserTypeList = new ArrayList<>();
		ArrayList<DMS_User_Data> activeSPCPLUserTypeList = new ArrayList<>();
		ArrayList<DMS_User_Data> activerProjectBasedList = new ArrayList<>();


		ArrayList<DMS_User_Data> inActiveNMRUserTypeList = new ArrayList<>();
		ArrayList<DMS_User_Data> inActiveSPCPLUserTypeList = new ArrayList<>();
		ArrayList<DMS_User_Data> inActiverProjectBasedList = new ArrayList<>();

		ArrayList<DMS_User_Data> deletedNMRUserTypeList = new ArrayList<>();
		ArrayList<DMS_User_Data> deletedSPCPLUserTypeList = new ArrayList<>();
		ArrayList<DMS_User_Data> deletedProjectBasedList = new ArrayList<>();

//		Active Users
		user_Type_List.clear();
		for (DMS_User_Data activeData : activeUserlist) {
			String category = activeData.getCategory();
			// A null category makes the string switch throw NullPointerException; categories
			// outside the three cases are skipped.
			switch (category) {
				case "NMR":
					activeNMRUserTypeList.add(activeData);
					break;
				case "SPCPL User":
					activeSPCPLUserTypeList.add(activeData);
					break;
				case "Project Based":
					activerProjectBasedList.add(activeData);
					break;
			}

		}
//      InActive User
		user_Type_List.clear();
		for (DMS_User_Data activeData : inaActiveUserlist) {
			String category = activeData.getCategory();
			switch (category) {
				case "NMR":
					inActiveNMRUserTypeList.add(activeData);
					break;
				case "SPCPL User":
					inActiveSPCPLUserTypeList.add(activeData);
					break;
				case "Project Based":
					inActiverProjectBasedList.add(activeData);
					break;
			}
		}

		//     Deleted  User
		user_Type_List.clear();
		for (DMS_User_Data deletedData : deleteUSerList) {
			String category = deletedData.getCategory();
			switch (category) {
				case "NMR":
					deletedNMRUserTypeList.add(deletedData);
					break;
				case "SPCPL User":
					deletedSPCPLUserTypeList.add(deletedData);
					break;
				case "Project Based":
					deletedProjectBasedList.add(deletedData);
					break;
			}
		}


		addressMap.clear();
		// Statuses are visited in header order (Active, Inactive, Deleted), and addressMap is a
		// LinkedHashMap, so its keys follow that order and, within each status, the order of that
		// status's category list. For example, active headers "SPCPL User" and "NMR" give the keys
		// "SPCPL User@Active" then "NMR@Active".
		for (int header = 0; header < listDataHeader.size(); header++) {
			if (listDataHeader.get(header).equals("Active")) {
				for (int childHeader = 0; childHeader < activechildHeader.size(); childHeader++) {
					if (activechildHeader.get(childHeader).equals("SPCPL User")) {
						addressMap.put(activechildHeader.get(childHeader) + "@" + listDataHeader.get(header), activeSPCPLUserTypeList);
						mapForChildDataHeader.add(activechildHeader.get(childHeader) + "@" + listDataHeader.get(header));
					} else if (activechildHeader.get(childHeader).equals("Project Based")) {
						addressMap.put(activechildHeader.get(childHeader) + "@" + listDataHeader.get(header), activerProjectBasedList);
						mapForChildDataHeader.add(activechildHeader.get(childHeader) + "@" + listDataHeader.get(header));
					} else if (activechildHeader.get(childHeader).equals("NMR")) {
						addressMap.put(activechildHeader.get(childHeader) + "@" + listDataHeader.get(header), activeNMRUserTypeList);
						mapForChildDataHeader.add(activechildHeader.get(childHeader) + "@" + listDataHeader.get(header));
					}
				}
			} else if (listDataHeader.get(header).equals("Inactive")) {

				for (int childHeader = 0; childHeader < inactiveUSerTypeHeader.size(); childHeader++) {
					if (inactiveUSerTypeHeader.get(childHeader).equals("SPCPL User")) {
						addressMap.put(inactiveUSerTypeHeader.get(childHeader) + "@" + listDataHeader.get(header), inActiveSPCPLUserTypeList);
						mapForChildDataHeader.add(inactiveUSerTypeHeader.get(childHeader) + "@" + listDataHeader.get(header));
					} else if (inactiveUSerTypeHeader.get(childHeader).equals("Project Based")) {
						addressMap.put(inactiveUSerTypeHeader.get(childHeader) + "@" + listDataHeader.get(header), inActiverProjectBasedList);
						mapForChildDataHeader.add(inactiveUSerTypeHeader.get(childHeader) + "@" + listDataHeader.get(header));
					} else if (inactiveUSerTypeHeader.get(childHeader).equals("NMR")) {
						addressMap.put(inactiveUSerTypeHeader.get(childHeader) + "@" + listDataHeader.get(header), inActiveNMRUserTypeList);
						mapForChildDataHeader.add(inactiveUSerTypeHeader.get(childHeader) + "@" + listDataHeader.get(header));
					}
				}

			} else if (listDataHeader.get(header).equals("Deleted")) {
				for (int childHeader = 0; childHeader < deleteUserTypeHeader.size(); childHeader++) {
					if (deleteUserTypeHeader.get(childHeader).equals("SPCPL User")) {
						addressMap.put(deleteUserTypeHeader.get(childHeader) + "@" + listDataHeader.get(header), deletedSPCPLUserTypeList);
						mapForChildDataHeader.add(deleteUserTypeHeader.get(childHeader) + "@" + listDataHeader.get(header));
					} else if (deleteUserTypeHeader.get(childHeader).equals("Project Based")) {
						addressMap.put(deleteUserTypeHeader.get(childHeader) + "@" + listDataHeader.get(header), deletedProjectBasedList);
						mapForChildDataHeader.add(deleteUserTypeHeader.get(childHeader) + "@" + listDataHeader.get(header));
					} else if (deleteUserTypeHeader.get(childHeader).equals("NMR")) {
						addressMap.put(deleteUserTypeHeader.get(childHeader) + "@" + listDataHeader.get(header), deletedNMRUserTypeList);
						mapForChildDataHeader.add(deleteUserTypeHeader.get(childHeader) + "@" + listDataHeader.get(header));
					}
				}
			}
		}
	}
}
