/*
 * Shows a full-height bottom sheet of user groups and returns the tapped group to the fragment
 * that opened it. It follows the same pattern as Action_By_BottomSheet, but getActionGroupListTask
 * delivers results to getAllListData, which shows them in the order received with no regrouping. A
 * tap sends the group under "object_UserGroup" to getParentFragment().onActivityResult with 909 as
 * both codes. The sheet also keeps the keyboard hidden on open and clears the root view's
 * background.
 */
package zenvario.spcl.mobileapp.fragments.action.issue.create.BottomSheets;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.action.UserGroup_Adaptor;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getUserGroupList;
import zenvario.spcl.mobileapp.dbasync.task.getActionGroupListTask;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.ActionUserGroup;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class Action_By_User_Group_Bottomsheet extends BottomSheetDialogFragment implements OnRecylerViewClickable, getUserGroupList {

   private View view;
   private static final String TAG = "ActionByListFragment";
   private ImageView imageViewCancel;
   private SPCL_DatabaseHandler spcl_databaseHandler;
   private TextView textViewTitle,txt_recent_transact;
   private ImageView imageView_SPCL_SPACE_LOGO;
   private LinearLayout lltopSelect;
   private RelativeLayout progressBar;
   private EditText editTextSearchView;
   private InputMethodManager inputManager;
   private RecyclerView regionRecyclerView;
   private RecyclerView.LayoutManager mLayoutManager;
   private UserGroup_Adaptor genericActionByListAdapter;
   private ArrayList<ActionUserGroup> actionByDetailArrayList = new ArrayList<>();
   /**
    * This is null at construction because the fragment is not attached yet. onAttach sets the real
    * context before it is used.
    */
   private Context context = getActivity();
   private String departmentName = "";
   private String projectID = "";
   private boolean progressCheck = false;
   private SPCL_UniversalFunctions spcl_universalFunctions;
   private String colorTheme;

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.context = context;
   }

   @Override
   public void onDetach() {
      super.onDetach();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
      spcl_universalFunctions.fontTheme();
      super.onCreate(savedInstanceState);
      setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);
   }

   @Override
   public void onStart() {
      super.onStart();
   }

   @Override
   public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
      getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
         @Override
         public void onShow(DialogInterface dl) {
            BottomSheetDialog d = (BottomSheetDialog) dl;
            View bottomSheet = d.findViewById(R.id.design_bottom_sheet);
            // The sheet is forced to STATE_EXPANDED on show so the whole list area is visible, not
            // just the peek height.
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
         }
      });

      view = inflater.inflate(R.layout.action_by_user_group_bottomsheet, container, false);
      txt_recent_transact = (TextView) view.findViewById(R.id.txt_recent_transact);
      spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
      progressBar = (RelativeLayout) view.findViewById(R.id.progressbar);
      // The overlay is shown before the branch, so it is visible in both cases until
      // getAllListData hides it.
      progressBar.setVisibility(View.VISIBLE);

      inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
      spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());

      Bundle args = this.getArguments();
      // Arguments only fill departmentName and projectID for logging. Both branches start the same
      // task with empty strings.
      if (args != null) {
         departmentName = args.getString("departmentName");
         projectID = args.getString("projectID");
         System.out.println("Department Name :- " + departmentName);
         System.out.println("Project ID :- " + projectID);
         getActionGroupListTask getActionGroupListTask = new getActionGroupListTask(getActivity(), "", this, spcl_databaseHandler, "");
         getActionGroupListTask.execute((Integer) null);
      } else {
         progressCheck = true;
         actionByDetailArrayList.clear();
         getActionGroupListTask getActionGroupListTask = new getActionGroupListTask(getActivity(), "", this, spcl_databaseHandler, "");
         getActionGroupListTask.execute((Integer) null);
      }
      // Assigned after the task starts. This is harmless because getAllListData never touches the
      // search field, but addTextListener below depends on it being set.
      editTextSearchView = (EditText) view.findViewById(R.id.search);


      mLayoutManager = new LinearLayoutManager(context);
      regionRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Locations);
      regionRecyclerView.setLayoutManager(mLayoutManager);
      // Placeholder adapter over the empty shared list. getAllListData replaces it once the task
      // answers.
      genericActionByListAdapter = new UserGroup_Adaptor(context, actionByDetailArrayList, this,false);
      regionRecyclerView.setAdapter(genericActionByListAdapter);
      // Must run after editTextSearchView is assigned, or addTextListener throws on a null field.
      addTextListener();
      // SOFT_INPUT_STATE_HIDDEN stops the keyboard from opening by itself when the sheet appears,
      // even if the search field takes focus.
      getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
      // Makes the inflated root transparent so only the dialog's styled background shows behind
      // the layout.
      view.setBackgroundColor(Color.TRANSPARENT);

      colorTheme = spcl_universalFunctions.globalTheme(); // color theme
      applyTheme(colorTheme);

      return view;
   }

   /**
    * Each call adds another watcher, so calling it again would make every keystroke filter more
    * than once. The field lookup inside always targets the current adapter.
    */
   public void addTextListener() {
      editTextSearchView.addTextChangedListener(new TextWatcher() {
         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count) {
            (Action_By_User_Group_Bottomsheet.this.genericActionByListAdapter).getFilter().filter(s.toString());
         }

         @Override
         public void beforeTextChanged(CharSequence s, int start, int count, int after) {

         }

         @Override
         public void afterTextChanged(Editable s) {

         }
      });
   }

   @Override
   public void getAllListData(ArrayList<ActionUserGroup> getUserGroupArrayList) {
      // The shared list is cleared and refilled in place, and a new adapter is built over it. Any
      // filter text already typed is not reapplied.
      actionByDetailArrayList.clear();
      this.actionByDetailArrayList.addAll(getUserGroupArrayList);
      genericActionByListAdapter = new UserGroup_Adaptor(context, actionByDetailArrayList, this, false);
      regionRecyclerView.setAdapter(genericActionByListAdapter);
      progressBar.setVisibility(View.GONE);
   }

   @Override
   public void onRecyclerItemClicked(int position, String itemName, String itemId) {
      Intent intent = new Intent();
      intent.putExtra("employeeID", itemId);
      intent.putExtra("employeeName", itemName);
      // position indexes this fragment's list to fetch the full ActionUserGroup object sent with
      // the id and name.
      intent.putExtra("object_UserGroup",actionByDetailArrayList.get(position));
      // The parent receives 909 as both request and result code and must check for that literal. A
      // null parent fragment would throw here.
      getParentFragment().onActivityResult(909, 909, intent);
      inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
      // Also set in neither onStop nor elsewhere in this class, so the flag is set only when a
      // group is actually picked.
      Constants.CLICK_ON_ADD_MEMBER = true;
      dismiss();
   }

   private void applyTheme(String theme) {
      spcl_universalFunctions.toolBarBgColor(getActivity(), theme);
      // Color.parseColor throws IllegalArgumentException if the theme string is not a parseable
      // color.
      txt_recent_transact.setTextColor(Color.parseColor(theme));


      Drawable indicator = getResources().getDrawable(R.drawable.ic_search_blue);

      Drawable wrappedDrawable = DrawableCompat.wrap(indicator);
      DrawableCompat.setTint(wrappedDrawable, Color.parseColor(theme));
      DrawableCompat.setTintMode(wrappedDrawable, PorterDuff.Mode.SRC_OVER);


      // Compound drawable tinting exists only from API 23. Earlier devices show the search icon in
      // its original color.
      if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
         editTextSearchView.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(theme)));
      }
   }
}
