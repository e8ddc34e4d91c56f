/*
 * Runs as a picker sheet whose content arrives asynchronously: onCreateView reads the arguments,
 * starts getActionByUserListBacgroundTask with this fragment as its listener, and returns while
 * the progress overlay is showing. getListActionUserList then buckets the users by sequence ID and
 * category, builds the expandable adapter, and only from that point do the search box and
 * selection work. The adapter calls employeeList with the picked position, which is looked up in
 * actionByDetailArrayList and delivered straight to the target fragment. Cancelling, picking and
 * onStop each set Constants.CLICK_ON_ADD_MEMBER to true.
 */
package zenvario.spcl.mobileapp.fragments.spinner.incident_reporting;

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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.adapter.incident_reporting_dropdown.InjuredPersonSPCPLListAdapter;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.GetActionByUserListInterface;
import zenvario.spcl.mobileapp.dbasync.task.getActionByUserListBacgroundTask;
import zenvario.spcl.mobileapp.fragments.incident_reporting.add_incident.InterfaceEmployeeName;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Bottom-sheet picker for the name of an injured person. The list comes from
 * getActionByUserListBacgroundTask and is shown as an expandable list grouped by category,
 * whatever the status. A pick is sent back to the target fragment through onActivityResult.
 */
public class InjuredPersonNameListFragment extends BottomSheetDialogFragment implements
        View.OnClickListener,InterfaceEmployeeName, GetActionByUserListInterface
{
	/**
	 * Used only by the "Project Based" log call; the other log calls in this class use the literal
	 * tag "TAG".
	 */
	private static final String TAG = "ActionByListWithOutHeaderFragment";
	private TextView textViewTitle;

	private EditText editTextSearchView;
	private ImageView imageViewCancel;
	private ImageView imageView_SPCL_SPACE_LOGO;

	private View view;

	/**
	 * An ExpandableListView despite the field name; getListActionUserList attaches the adapter to
	 * it.
	 */
	private ExpandableListView regionRecyclerView;

	private InjuredPersonSPCPLListAdapter genericActionByListAdapter;
	/**
	 * Holds the task's result in the order it was returned; employeeList uses the picked position
	 * as an index into this list.
	 */
	private ArrayList<ActionByDetail> actionByDetailArrayList
			= new ArrayList<>();

	private RecyclerView.LayoutManager mLayoutManager;
	/**
	 * Initialised while no activity is attached yet; onAttach replaces it with the attached
	 * context before onCreateView uses it for the layout manager.
	 */
	private Context context=getActivity();
	private InputMethodManager inputManager;
	private SPCL_DatabaseHandler spcl_databaseHandler;
	/**
	 * The default "" holds only until onCreateView runs with arguments; Bundle.getString there
	 * yields null when the key is absent.
	 */
	private String departmentName = "";
	private String projectID = "";
	private RelativeLayout progressBar;

	/**
	 * Set to true before each task start in onCreateView, so the progress overlay stays until
	 * getListActionUserList hides it.
	 */
	private boolean progressCheck = false;
	private LinearLayout lltopSelect;
	private boolean userTitleFlag = false;
	/**
	 * Status group names filled by getListActionUserList in the fixed order Active, Inactive,
	 * Deleted; the category loop walks statuses in this order.
	 */
	private List<String> listHeader=new ArrayList<>();
	/**
	 * Maps each status name to the users holding that sequence ID; the LinkedHashMap keeps the
	 * Active, Inactive, Deleted order for the adapter.
	 */
	private LinkedHashMap<String, List<ActionByDetail>> listDataChild=new LinkedHashMap<>();

	LinkedHashMap<String, HashMap<String, List<ActionByDetail>>> mapForChildData = new LinkedHashMap<>();
	/**
	 * Chooses the result code in employeeList: "2" gives 107, and any other value, including the
	 * default "", gives Constants.ACTION_BY_KEY.
	 */
	private String my_flag = "";
	SPCL_UniversalFunctions spcl_universalFunctions;
	/**
	 * A colour string from globalTheme; applyTheme passes it to Color.parseColor.
	 */
	String colorTheme;
	ArrayList<ActionByDetail> listActionUser=new ArrayList<>();
	TextView txt_recent_transact;




	public InjuredPersonNameListFragment()
	{
		// Required empty public constructor
	}

	@Override
	public void onAttach(Context context)
	{
		super.onAttach(context);
		// Keeps the attached context so later view setup does not depend on the field's
		// construction-time value.
		this.context = context;
	}

	@Override
	public void onDetach()
	{
		super.onDetach();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Called in onCreate, before the dialog is created, so the BottomSheetDialog style applies
		// to it.
		setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);
	}


	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
							 @Nullable Bundle savedInstanceState) {
		getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
			@Override
			public void onShow(DialogInterface dialog) // expand the bottom sheet fully once the dialog is shown
			{
				// The cast holds because a BottomSheetDialogFragment's dialog is a
				// BottomSheetDialog; design_bottom_sheet is the material library's sheet
				// container.
				BottomSheetDialog dialogC = (BottomSheetDialog) dialog;
				FrameLayout bottomSheet = dialogC.findViewById(R.id.design_bottom_sheet);
				BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
			}
		});

		spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());

		view = inflater.inflate(R.layout.spinner_fragment_list_screen_user,
				container, false);
		// Requested here, before the dialog's content view is set, because Window.requestFeature
		// must precede content.
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.MATCH_PARENT);

		// Kept for employeeList, which hides the keyboard before dismissing.
		inputManager = (InputMethodManager) getActivity()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		progressBar=(RelativeLayout)view.findViewById(R.id.progressbar);
		// Shown at once so the list area is covered until the background task's result arrives.
		progressBar.setVisibility(View.VISIBLE);

		spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());

		imageView_SPCL_SPACE_LOGO=(ImageView)view.findViewById(R.id.imageView_SPCL_SPACE_LOGO);
		textViewTitle = (TextView) view.findViewById(R.id.txt_recent_transact);
		editTextSearchView = (EditText) view.findViewById(R.id.search);
		editTextSearchView.setHint("Search");


		// The host activity must be an AppBaseActivity, or this cast throws ClassCastException on
		// click.
		imageView_SPCL_SPACE_LOGO.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				((AppBaseActivity)getActivity()).clickHomePage();
			}
		});

		Bundle bundleFragment = getArguments();

		// A "hint" argument is read only when "title" is also present.
		if (bundleFragment != null && bundleFragment.containsKey("title"))
		{
			textViewTitle.setText(bundleFragment.getString("title"));
			if (bundleFragment.containsKey("hint")) 		{
				editTextSearchView.setHint(bundleFragment.getString("hint"));
			}
		}
		else
		{
			textViewTitle.setText("Name Of Injured");
			editTextSearchView.setHint("Search");
		}

		getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.MATCH_PARENT);

		// Defaults to "" so the three key checks below simply fall through when no
		// "userTitleFlag1" argument was passed.
		String titleKey = "";

		if (bundleFragment != null) {
			userTitleFlag = bundleFragment.getBoolean("userTitleFlag");
			if (bundleFragment.containsKey("userTitleFlag1")) {
				titleKey = bundleFragment.getString("userTitleFlag1");
			}
		}

		// These checks run after the "title" argument is applied and override it; for example,
		// title "Witness" with userTitleFlag1 "Esc" shows "Escalated To".
		if (titleKey.equals("Esc")) {
			textViewTitle.setText("Escalated To");
			editTextSearchView.setHint("Search");
		}
		if (titleKey.equals("Rsb")) {
			textViewTitle.setText("Raise By");
			editTextSearchView.setHint("Search");
		}

		if (titleKey.equals("Act")) {
			textViewTitle.setText("Action By");
			editTextSearchView.setHint("Search");
		}


		if (bundleFragment != null) {

			if (bundleFragment.containsKey("my_flag")) {
				my_flag = bundleFragment.getString("my_flag");
			}

			// Either value may be null here when the key is missing; it is passed to the task
			// unchanged.
			departmentName = bundleFragment.getString("departmentName");
			projectID = bundleFragment.getString("projectID");

			System.out.println("Department Name :- " + departmentName);
			System.out.println("Project ID :- " + projectID);
			progressBar.setVisibility(View.VISIBLE);
			progressCheck = true;

			// The fragment is handed to the task as its GetActionByUserListInterface listener, so
			// the result comes back through getListActionUserList.
			new getActionByUserListBacgroundTask(getActivity(), departmentName, InjuredPersonNameListFragment.this, spcl_databaseHandler, projectID).execute((Void) null);
		}
		else {
			progressBar.setVisibility(View.VISIBLE);
			progressCheck = true;
			actionByDetailArrayList.clear();
			// With no arguments the task receives empty department and project strings.
			new getActionByUserListBacgroundTask(getActivity(), "", InjuredPersonNameListFragment.this, spcl_databaseHandler, "").execute((Void) null);
		}

		imageViewCancel = (ImageView) view.findViewById(R.id.imageView_Cancel);
		imageViewCancel.setOnClickListener(this);

		mLayoutManager = new LinearLayoutManager(context);
		// Looked up in onCreateView because getListActionUserList sets its adapter on this field
		// and needs it assigned by then.
		regionRecyclerView = (ExpandableListView) view.findViewById(R.id.recyclerView_Locations);
		// Passing null removes the default expand and collapse arrow from each group row.
		regionRecyclerView.setGroupIndicator(null);

		addTextListener();

		// Keeps the keyboard hidden when the sheet opens, even though the search field exists.
		getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.
				SOFT_INPUT_STATE_HIDDEN);

		if (!progressCheck) {
			progressBar.setVisibility(View.GONE);
		}


		spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());

		// Runs last, since applyTheme styles the title and search views found above.
		colorTheme= spcl_universalFunctions.globalTheme();
		applyTheme(colorTheme);

		return view;
	}


	/**
	 * Registers a watcher so each edit of the search text is sent to the adapter's filter.
	 */
	public void addTextListener()
	{
		editTextSearchView.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{

			}

			@Override
			public void afterTextChanged(Editable s)
			{
				// The adapter exists only after getListActionUserList runs; text typed before that
				// is not applied until the next edit.
				if (genericActionByListAdapter != null)
				{
					genericActionByListAdapter.getFilter().filter(s.toString());
				}
				s.toString().length();
			}
		});
	}


	@Override
	public void onClick(View v)
	{
			if (v.getId() == R.id.imageView_Cancel)
			{
				// Dismisses the sheet without any result, so the target fragment is not called.
				this.dismiss();
				Constants.CLICK_ON_ADD_MEMBER = true;
			}
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// Runs after onCreateView on every resume and changes the window height to WRAP_CONTENT,
		// replacing the MATCH_PARENT height set there.
		this.getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.WRAP_CONTENT);
	}

	@Override
	public void onStop()
	{
		super.onStop();
		// Also set here so the flag is true however the sheet goes away, including paths that skip
		// onClick and employeeList.
		Constants.CLICK_ON_ADD_MEMBER = true;
	}


	/**
	 * Builds the grouped data once the task delivers users: it splits users by sequence ID, then
	 * by category into three lists shared across statuses, orders the category names, and creates
	 * the adapter with this fragment as its selection callback. For example, active NMR user A and
	 * deleted NMR user B give one "NMR" group holding [A, B]. The progress overlay is hidden only
	 * at the end.
	 */
	@Override
	public void getListActionUserList(ArrayList<ActionByDetail> actionByList) {

		System.out.println("string values are :" +actionByList.size());

		for (int i=0;i<actionByList.size();i++)
		{
			System.out.println("list is :"+actionByList.get(i).getActionByName());
		}

		listHeader.add("Active");
		listHeader.add("Inactive");
		listHeader.add("Deleted");

		// The full result is kept in the task's order because employeeList indexes into it.
		actionByDetailArrayList.clear();
		actionByDetailArrayList.addAll(actionByList);

		ArrayList<ActionByDetail> actionByDetailActive = new ArrayList<>();
		ArrayList<ActionByDetail> actionByDetailInActive = new ArrayList<>();
		ArrayList<ActionByDetail> actionByDetailDeleted = new ArrayList<>();

		// group users by status: 10 active, 20 inactive, 30 deleted
		for (ActionByDetail actionByDetail : actionByList) {
			// A sequence ID other than 10, 20 or 30 puts the user in no status list, so it shows
			// in no group, though it remains in actionByDetailArrayList.
			switch (actionByDetail.getSequance_ID()) {
				case 10:
					actionByDetailActive.add(actionByDetail);
					break;
				case 20:
					actionByDetailInActive.add(actionByDetail);
					break;
				case 30:
					actionByDetailDeleted.add(actionByDetail);
					break;
			}
		}

		listDataChild.put("Active", actionByDetailActive);
		listDataChild.put("Inactive", actionByDetailInActive);
		listDataChild.put("Deleted", actionByDetailDeleted);
		List<String> spcplUsserList = new ArrayList<>();

		List<String> spcplActiveList = new ArrayList<>();
		List<String> spcplInActiveList = new ArrayList<>();
		List<String> spcplDeletedList = new ArrayList<>();

		List<String> spcplInActiveByUserType = new ArrayList<>();
		List<String> spcplDeleteByUserType = new ArrayList<>();

		// Collects the distinct categories per status one after another, so a category in two
		// statuses appears twice; NMR under Active and Deleted gives two "NMR" entries.
		List<String> allUserType=new ArrayList<>();

		for (ActionByDetail action: actionByDetailActive) {
			spcplUsserList.add(action.getCategory());
		}


		Log.e("TAG", "onGetAllDMS_user:active  "+spcplUsserList );
		// Passing through a HashSet removes duplicates but yields them in hash order, not in input
		// order; the same holds for the inactive and deleted lists below.
		HashSet<String> hsArray=new HashSet<>();
		hsArray.addAll(spcplUsserList);
		spcplUsserList.clear();
		spcplUsserList.addAll(hsArray);
		for (String st:spcplUsserList)
		{
			spcplActiveList.add(st);
			allUserType.add(st);
		}

		for (ActionByDetail action: actionByDetailInActive) {
			spcplInActiveByUserType.add(action.getCategory());
		}

		Log.e("TAG", "createListinactiveUserType: "+spcplInActiveByUserType );
		HashSet<String> hsinactiveListArray=new HashSet<>();
		hsinactiveListArray.addAll(spcplInActiveByUserType);
		spcplInActiveByUserType.clear();
		spcplInActiveByUserType.addAll(hsinactiveListArray);

		for (String st:spcplInActiveByUserType)
		{
			spcplInActiveList.add(st);
			allUserType.add(st);
		}


		for (ActionByDetail action: actionByDetailDeleted) {
			spcplDeleteByUserType.add(action.getCategory());
		}
		HashSet<String> hsdeleteArray=new HashSet<>();
		hsdeleteArray.addAll(spcplDeleteByUserType);
		spcplDeleteByUserType.clear();
		spcplDeleteByUserType.addAll(hsdeleteArray);


		for (String st:spcplDeleteByUserType)
		{
			spcplDeletedList.add(st);
			allUserType.add(st);
		}

		Log.e("TAG", "getListActionUserList: "+spcplActiveList+"+"+spcplActiveList.size());
		Log.e("TAG", "getListActionUserList: "+spcplInActiveList+"+"+spcplInActiveList.size());
		Log.e("TAG", "getListActionUserList: "+spcplDeletedList+"+"+spcplDeletedList.size());

		LinkedHashMap<String, List<String>> listLinkedHashMap = new LinkedHashMap<>();
		listLinkedHashMap.put("Active", spcplActiveList);
		listLinkedHashMap.put("Inactive", spcplInActiveList);
		listLinkedHashMap.put("Deleted", spcplDeletedList);

		ArrayList<String> allActionType=new ArrayList<>();
		for (ActionByDetail action: actionByList) {
			allActionType.add(action.getCategory());
		}
		HashSet<String> hsUserList=new HashSet<>();
		hsUserList.addAll(allActionType);
		allActionType.clear();
		allActionType.addAll(hsUserList);
		ArrayList<String> allActionTypeList=new ArrayList<>();
		for (String st:allActionType)
		{
			allActionTypeList.add(st);
		}


		List<ActionByDetail> childDataList = new ArrayList<>();
		HashMap<String, List<ActionByDetail>> submitHashMapData = new HashMap<>();

		HashMap<String, List<ActionByDetail>> submitHashMapInActiveData = new HashMap<>();
		HashMap<String, List<ActionByDetail>> submitHashMapDeletedData = new HashMap<>();

		ArrayList<ActionByDetail> actionByList1 = new ArrayList<>();
		ArrayList<ActionByDetail> actionByList2 = new ArrayList<>();
		ArrayList<ActionByDetail> actionByList3 = new ArrayList<>();
		ArrayList<ActionByDetail> actionByList4 = new ArrayList<>();
		ArrayList<ActionByDetail> actionByList5 = new ArrayList<>();
		ArrayList<ActionByDetail> actionByList6 = new ArrayList<>();
		ArrayList<ActionByDetail> actionByList7 = new ArrayList<>();
		ArrayList<ActionByDetail> actionByList8 = new ArrayList<>();
		ArrayList<ActionByDetail> actionByList9 = new ArrayList<>();

		HashMap<String, List<ActionByDetail>> submitHashMapInNMRUser = new HashMap<>();
		HashMap<String, List<ActionByDetail>> submitHashMapInSPCPLUser = new HashMap<>();
		HashMap<String, List<ActionByDetail>> submitHashMapInProjectUser = new HashMap<>();
		ArrayList<ActionByDetail> actionByInNMRUserList = new ArrayList<>();
		ArrayList<ActionByDetail> actionByInSPCPLUserList = new ArrayList<>();
		ArrayList<ActionByDetail> actionByInProjectUserList = new ArrayList<>();
		ArrayList<ActionByDetail> actionByListInNMRUser1 = new ArrayList<>();
		ArrayList<ActionByDetail> actionByListInSPCPLUser1 = new ArrayList<>();
		ArrayList<ActionByDetail> actionByListInProjectUser1 = new ArrayList<>();

		ArrayList<ActionByDetail> actionByListDeleUser1 = new ArrayList<>();
		ArrayList<ActionByDetail> actionByListDeletSPCPLUser1 = new ArrayList<>();
		ArrayList<ActionByDetail> actionByListDeleteProjectUser1 = new ArrayList<>();

		childDataList.clear();

		// Without a status header a category is one group: its users of every status share one
		// list, active ones first, so a later status does not replace an earlier one.
		actionByList6 = actionByListDeletSPCPLUser1 = actionByListInSPCPLUser1;
		actionByList7 = actionByListDeleteProjectUser1 = actionByListInProjectUser1;
		actionByList5 = actionByListDeleUser1 = actionByListInNMRUser1;

		for (ActionByDetail actionByDetail : actionByDetailActive) {

			// Only the three listed category names are bucketed, and the match is exact and
			// case-sensitive; switching on a null category throws NullPointerException.
			switch (actionByDetail.getCategory()) {

				case "SPCPL User":
					actionByListInSPCPLUser1.add(actionByDetail);
					break;

				case "Project Based":
					actionByListInProjectUser1.add(actionByDetail);
					break;

				case "NMR":
					actionByListInNMRUser1.add(actionByDetail);
					break;

			}
		}

		actionByList2.clear();

		// Inactive users are appended to the same shared lists after the active ones.
		for (ActionByDetail actionByDetail : actionByDetailInActive) {
			switch (actionByDetail.getCategory()) {
				case "NMR":
					actionByList5.add(actionByDetail);
					break;
				case "SPCPL User":
					actionByList6.add(actionByDetail);
					break;

				case "Project Based":
					actionByList7.add(actionByDetail);
					break;


			}

		}
		actionByList3.clear();
		// Deleted users are appended last; an SPCPL User active A, inactive B and deleted C gives
		// the shared list [A, B, C].
		for (ActionByDetail actionByDetail : actionByDetailDeleted) {
			switch (actionByDetail.getCategory()) {
				case "NMR":
					actionByListDeleUser1.add(actionByDetail);
					break;
				case "SPCPL User":
					actionByListDeletSPCPLUser1.add(actionByDetail);
					break;

				case "Project Based":
					actionByListDeleteProjectUser1.add(actionByDetail);
					break;

			}
		}

		mapForChildData.put("Active", submitHashMapData);
		mapForChildData.put("Inactive", submitHashMapInActiveData);
		mapForChildData.put("Deleted", submitHashMapDeletedData);

		// Maps each category name to its shared user list; insertion order decides group order.
		LinkedHashMap<String, List<ActionByDetail>> categoryChildMap = new LinkedHashMap<>();
		categoryChildMap.clear();


		Log.e("TAG", "onGetAllDMS_user: "+allActionTypeList );
		List<String> arrayList1 = new ArrayList<>();


		// Reorders the hash-ordered active categories: [X, Y, Z] reverses to [Z, Y, X], and the
		// swap gives [Y, Z, X]. A single entry is left as is.
		Collections.reverse(spcplActiveList);

			if (spcplActiveList.size() > 1)
			{
				Collections.swap(spcplActiveList, 1, 0);
			}

			System.out.println("sizes"+actionByListInSPCPLUser1.size()+"   "+actionByListInProjectUser1.size()+"   "+actionByListInNMRUser1.size());

			if (actionByListInSPCPLUser1.size() <= actionByListInProjectUser1.size())
			{
				{
					actionByListInSPCPLUser1.size();
					actionByListInNMRUser1.size();
				}
			}


			// categoryChildMap is keyed by category name alone. If "NMR" appears under Active and
			// Deleted, the later put stores the same shared list and keeps the key's first
			// position; arrayList1 is cut to one "NMR" below.
			for (int i=0;i<listHeader.size();i++)
			{
				if (listHeader.get(i).equals("Active"))
				{

					for (int j=0;j<spcplActiveList.size();j++)
					{

						if (spcplActiveList.get(j).equals("SPCPL User"))
						{
							categoryChildMap.put(spcplActiveList.get(j),actionByListInSPCPLUser1);
							arrayList1.add(spcplActiveList.get(j));
						}

						else if (spcplActiveList.get(j).equals("Project Based"))
						{
							Log.e(TAG, "getListActionUserList:Project Based For  "+spcplActiveList.get(j)+"+"+listHeader.get(i));
							categoryChildMap.put(spcplActiveList.get(j),actionByListInProjectUser1);
							arrayList1.add(spcplActiveList.get(j));
						}

						else if (spcplActiveList.get(j).equals("NMR"))
						{
							categoryChildMap.put(spcplActiveList.get(j),actionByListInNMRUser1);
							arrayList1.add(spcplActiveList.get(j));
						}

					}

				}

				else if (listHeader.get(i).equals("Inactive"))
				{


					// A category already put under Active is put again with the same list, so
					// neither its value nor its position changes; only new categories are
					// appended.
					for (int j=0;j<spcplInActiveList.size();j++)
					{

						if (spcplInActiveList.get(j).equals("SPCPL User"))
						{
							categoryChildMap.put(spcplInActiveList.get(j),actionByList6);
							arrayList1.add(spcplInActiveList.get(j));
						}

						else if (spcplInActiveList.get(j).equals("Project Based"))
						{

							categoryChildMap.put(spcplInActiveList.get(j),actionByList7);
							arrayList1.add(spcplInActiveList.get(j));
						}

						else if (spcplInActiveList.get(j).equals("NMR"))
						{
							categoryChildMap.put(spcplInActiveList.get(j),actionByList5);
							arrayList1.add(spcplInActiveList.get(j));
						}
					}


				}
				else if (listHeader.get(i).equals("Deleted"))
				{


					for (int j=0;j<spcplDeletedList.size();j++)
					{

						if (spcplDeletedList.get(j).equals("SPCPL User"))
						{
							categoryChildMap.put(spcplDeletedList.get(j),actionByListDeletSPCPLUser1);
							arrayList1.add(spcplDeletedList.get(j));
						}

						else if (spcplDeletedList.get(j).equals("Project Based"))
						{
							categoryChildMap.put(spcplDeletedList.get(j),actionByListDeleteProjectUser1);
							arrayList1.add(spcplDeletedList.get(j));
						}

						else if (spcplDeletedList.get(j).equals("NMR"))
						{
							categoryChildMap.put(spcplDeletedList.get(j),actionByListDeleUser1);
							arrayList1.add(spcplDeletedList.get(j));
						}
					}

				}
			}

		// Replaces the accumulated names with the map's keys, one per category in first-insertion
		// order; active [Project Based, NMR] plus deleted [NMR, SPCPL User] gives [Project Based,
		// NMR, SPCPL User].
		arrayList1 = new ArrayList<>(categoryChildMap.keySet());

		// The fragment is passed as the InterfaceEmployeeName callback, so the adapter's selection
		// reaches employeeList below.
		genericActionByListAdapter = new InjuredPersonSPCPLListAdapter(getActivity(), listDataChild, categoryChildMap,allUserType,arrayList1,
					this, false, actionByList);

		regionRecyclerView.setAdapter(genericActionByListAdapter);

		// Hidden only here, so the overlay stays visible if the task never reports back.
		progressBar.setVisibility(View.GONE);

	}

	/**
	 * Part of GetActionByUserListInterface; the task's admin-member callback is ignored by this
	 * picker.
	 */
	@Override
	public void addAdminMemberList(ArrayList<ActionByDetail> addAdminMembersList) {

	}

	/**
	 * Tints the toolbar, title and search field with the theme colour; Color.parseColor throws
	 * IllegalArgumentException if the string is not a colour it recognises, such as "#1565C0".
	 */
	public void applyTheme(String buttonBgColor)
	{

		spcl_universalFunctions.toolBarBgColor(getActivity(),buttonBgColor);

		Drawable drawables = DrawableCompat.wrap(getResources().getDrawable(R.drawable.ic_search_blue));
		DrawableCompat.setTint(drawables, Color.parseColor(buttonBgColor));
		DrawableCompat.setTintMode(drawables, PorterDuff.Mode.SRC_OVER);
		// Tints the search field's compound drawables through a tint list, which needs API level
		// 23 or higher.
		editTextSearchView.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(buttonBgColor)));

		textViewTitle.setTextColor(Color.parseColor(buttonBgColor));

	}

	/**
	 * Receives the adapter's selection, packs its fields under the keys used below, and attaches
	 * the ActionByDetail found at the picked position. A target fragment must have been set, since
	 * its onActivityResult is called directly rather than through the framework. The keyboard is
	 * hidden and the flag set before dismissing.
	 */
	@Override
	public void employeeList(int employee_ID_fetch_result, String employeeName, String employeeCode, String mobileNumber,
							 String email, String region, String dob_age)
	{
		if (my_flag.equalsIgnoreCase("1")) {
			Intent intent = new Intent();
			intent.putExtra("employeeID", employeeCode);
			intent.putExtra("employeeName", employeeName);
			intent.putExtra("employeeAge", mobileNumber);
			intent.putExtra("employeeCadre", email);
			intent.putExtra("employeeDepartment", region);
			intent.putExtra("employeeDepartmentID", dob_age);

			// The index must lie within actionByDetailArrayList; for example, 2 attaches the third
			// user the task returned.
			intent.putExtra("object_Action", actionByDetailArrayList.get(employee_ID_fetch_result));
			getTargetFragment().onActivityResult(getTargetRequestCode(), Constants.ACTION_BY_KEY, intent);
			inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
			Constants.CLICK_ON_ADD_MEMBER = true;
			dismiss();
		} else if (my_flag.equalsIgnoreCase("2")) {
			Intent intent = new Intent();
			intent.putExtra("employeeID", employeeCode);
			intent.putExtra("employeeName", employeeName);
			intent.putExtra("employeeAge", mobileNumber);
			intent.putExtra("employeeCadre", email);
			intent.putExtra("employeeDepartment", region);
			intent.putExtra("employeeDepartmentID", dob_age);

			intent.putExtra("object_Action", actionByDetailArrayList.get(employee_ID_fetch_result));
			getTargetFragment().onActivityResult(getTargetRequestCode(), 107, intent);
			inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
			Constants.CLICK_ON_ADD_MEMBER = true;
			dismiss();
		} else {
			Intent intent = new Intent();
			intent.putExtra("employeeID", employeeCode);
			intent.putExtra("employeeName", employeeName);
			intent.putExtra("employeeAge", mobileNumber);
			intent.putExtra("employeeCadre", email);
			intent.putExtra("employeeDepartment", region);
			intent.putExtra("employeeDepartmentID", dob_age);

			intent.putExtra("object_Action", actionByDetailArrayList.get(employee_ID_fetch_result));
			getTargetFragment().onActivityResult(getTargetRequestCode(), Constants.ACTION_BY_KEY, intent);
			inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
			Constants.CLICK_ON_ADD_MEMBER = true;
			dismiss();
		}
	}
}
