/*
 * Shows a full-height bottom sheet listing people who can be chosen to act, and hands the chosen
 * person back to the fragment that opened it. onCreateView shows a progress overlay and starts
 * getActionByUserListAllDataTask. The task reports back through getListActionUserList, which
 * orders the entries by category, swaps in a new adapter over the shared list and hides the
 * overlay. Typing in the search field filters whatever adapter is current. A row tap passes an
 * Intent to getParentFragment().onActivityResult with Constants.ACTION_BY_KEY as both codes, then
 * dismisses, so the sheet must be shown from a fragment's child fragment manager.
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.GenericActionByListAdapter;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.GetActionByUserListInterface;
import zenvario.spcl.mobileapp.dbasync.task.getActionByUserListAllDataTask;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public abstract class Action_By_BottomSheet extends BottomSheetDialogFragment implements OnRecylerViewClickable, GetActionByUserListInterface {
   private View view;
   private static final String TAG = "ActionByListFragment";
   private ImageView imageViewCancel;
   private SPCL_DatabaseHandler spcl_databaseHandler;
   private TextView textViewTitle,txt_recent_transact;
   private ImageView imageView_SPCL_SPACE_LOGO;
   private LinearLayout lltopSelect;
   RelativeLayout progressBar;
   private EditText editTextSearchView;
   private InputMethodManager inputManager;
   private RecyclerView regionRecyclerView;
   private RecyclerView.LayoutManager mLayoutManager;
   private GenericActionByListAdapter genericActionByListAdapter;
   private ArrayList<ActionByDetail> actionByDetailArrayList = new ArrayList<>();
   /**
    * Field initializers run before the fragment is attached, so getActivity() gives null here;
    * onAttach replaces it with the real context before onCreateView uses it.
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
      // The style is stored now and applied when the dialog is built, which happens after onCreate
      // and before onCreateView.
      setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);
   }

   @Override
   public void onStart() {
      super.onStart();
   }

   @Override
   public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
      // The dialog opens at its peek height by default, so on show this finds the Material sheet
      // container and forces it fully expanded.
      getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
         @Override
         public void onShow(DialogInterface dl) {
            BottomSheetDialog d = (BottomSheetDialog) dl;
            View bottomSheet = d.findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
         }
      });

      view = inflater.inflate(R.layout.action_by_bottomsheet, container, false);

      inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
      txt_recent_transact = (TextView) view.findViewById(R.id.txt_recent_transact);
      spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
      progressBar = (RelativeLayout) view.findViewById(R.id.progressbar);
      spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
      editTextSearchView = (EditText) view.findViewById(R.id.search);

      // The two branches start the task the same way, with empty strings. The department name and
      // project ID read from the arguments are only printed and are not passed to the task.
      Bundle args = this.getArguments();
      if (args != null) {
         progressBar.setVisibility(View.VISIBLE);
         departmentName = args.getString("departmentName");
         projectID = args.getString("projectID");
         System.out.println("Department Name :- " + departmentName);
         System.out.println("Project ID :- " + projectID);
         getActionByUserListAllDataTask getActionByUserListAllDataTask = new getActionByUserListAllDataTask(getActivity(), "", this, spcl_databaseHandler, "");
         // The callback getListActionUserList uses regionRecyclerView and progressBar, so those
         // fields must be set before it runs.
         getActionByUserListAllDataTask.execute((Integer) null);
      } else {
         progressBar.setVisibility(View.VISIBLE);
         progressCheck = true;
         actionByDetailArrayList.clear();
         getActionByUserListAllDataTask getActionByUserListAllDataTask = new getActionByUserListAllDataTask(getActivity(), "", this, spcl_databaseHandler, "");
         getActionByUserListAllDataTask.execute((Integer) null);
      }

      mLayoutManager = new LinearLayoutManager(context);
      regionRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Locations);
      regionRecyclerView.setLayoutManager(mLayoutManager);
      // This first adapter wraps the still-empty shared list and is only a placeholder until
      // getListActionUserList installs a new one.
      genericActionByListAdapter = new GenericActionByListAdapter(context, actionByDetailArrayList, this,false);
      regionRecyclerView.setAdapter(genericActionByListAdapter);
      editTextSearchView.addTextChangedListener(new TextWatcher() {
         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count) {

            (Action_By_BottomSheet.this.genericActionByListAdapter).getFilter().filter(s.toString());

         }

         @Override
         public void beforeTextChanged(CharSequence s, int start, int count, int after) {

         }

         @Override
         public void afterTextChanged(Editable s) {

         }
      });

      colorTheme = spcl_universalFunctions.globalTheme(); // color theme
      applyTheme(colorTheme);
      return view;
   }

   @Override
   public void onStop() {
      super.onStop();
      // Setting the flag here as well as on selection means it is set however the sheet closes,
      // including swipe-down or back.
      Constants.CLICK_ON_ADD_MEMBER = true;
   }

   @Override
   public void onRecyclerItemClicked(int position, String itemName, String itemId) {
      Intent intent = new Intent();
      intent.putExtra("employeeID", itemId);
      intent.putExtra("employeeName", itemName);
      // position is used as an index into this fragment's ordered list to get the whole
      // ActionByDetail, which is sent along with the id and name.
      intent.putExtra("object_Action",actionByDetailArrayList.get(position));

      Log.d("Selected_Element","onRecyclerItemClicked: "+actionByDetailArrayList.get(position).getActionByName());

      Fragment target  = getParentFragment();
      // A null parent fragment would throw here, so the sheet only works when shown from a
      // fragment's child fragment manager.
      target.onActivityResult(Constants.ACTION_BY_KEY,Constants.ACTION_BY_KEY,intent);

      // The keyboard is hidden using the search field's window token before dismissing, so it does
      // not stay open over the parent screen.
      inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
      Constants.CLICK_ON_ADD_MEMBER = true;
      dismiss();
   }

   @Override
   public void getListActionUserList(ArrayList<ActionByDetail> actionByDetailArrayList) {
      // The list cleared here is the same instance the adapters hold, so it is refilled in place
      // rather than replaced.
      this.actionByDetailArrayList.clear();
      ArrayList<ActionByDetail> l1=new ArrayList<>();
      ArrayList<ActionByDetail> l2=new ArrayList<>();
      ArrayList<ActionByDetail> l3=new ArrayList<>();

      l1.clear();
      l2.clear();
      l3.clear();


      // Group by category: SPCPL users first, then project-based, then the rest
      for (ActionByDetail actionByDetail : actionByDetailArrayList) {

         // Categories match case-insensitively, and every entry needs a non-null category. Entries
         // arriving as [Other, SPCPL User, Project-Based] come out as [SPCPL User, Project-Based,
         // Other].
         if(actionByDetail.getCategory().equalsIgnoreCase("SPCPL User")){
            l1.add(actionByDetail);
         }else if(actionByDetail.getCategory().equalsIgnoreCase("Project-Based")){
            l2.add(actionByDetail);
         }else {
            l3.add(actionByDetail);
         }

      }
      // Within l1 and l2 all categories are equal ignoring case, so the stable Collections.sort
      // keeps the task's order there. Only l3 is actually regrouped.
      sortList(l1);
      sortList(l2);
      sortList(l3);


      this.actionByDetailArrayList.addAll(l1);
      this.actionByDetailArrayList.addAll(l2);
      this.actionByDetailArrayList.addAll(l3);

      for (ActionByDetail actionByDetail : this.actionByDetailArrayList) {
         Log.d("ListOfElement", "getListActionUserList: " + actionByDetail.getActionByID() + "Employee name :" + actionByDetail.getActionByName()+" Region:"+actionByDetail.getRegion_name()+" Email : "+actionByDetail.getEmail()+" Module name : "+actionByDetail.getModuleName());
         System.out.println("Module name : "+actionByDetail.getModuleName());
         System.out.println("Action By list Level : "+actionByDetail.getLevel_name());
         System.out.println("Action By Category : "+actionByDetail.getCategory());

      }
      // A fresh adapter is built over the refilled list and set on the recycler view, instead of
      // notifying the old one.
      genericActionByListAdapter = new GenericActionByListAdapter(context, this.actionByDetailArrayList, this, false);
      regionRecyclerView.setAdapter(genericActionByListAdapter);

      // Hiding the overlay last keeps it up until the ordered list is on screen.
      progressBar.setVisibility(View.GONE);
   }
   /**
    * Compares by category only, ignoring case. Because the sort is stable, l3 holding [vendor A,
    * Contractor B, vendor C] becomes [Contractor B, vendor A, vendor C], with task order kept
    * inside each category.
    */
   public void sortList(ArrayList<ActionByDetail> list){
      Collections.sort(list, new Comparator<ActionByDetail>() {
         @Override
         public int compare(ActionByDetail model, ActionByDetail t1) {
            return model.getCategory().compareToIgnoreCase(t1.getCategory());
         }
      });
   }

   private void applyTheme(String theme) {
      spcl_universalFunctions.toolBarBgColor(getActivity(), theme);
      // Color.parseColor throws IllegalArgumentException if the stored theme string is not a
      // parseable color, so the theme must be a color string such as "#RRGGBB".
      txt_recent_transact.setTextColor(Color.parseColor(theme));


      Drawable indicator = getResources().getDrawable(R.drawable.ic_search_blue);

      Drawable wrappedDrawable = DrawableCompat.wrap(indicator);
      DrawableCompat.setTint(wrappedDrawable, Color.parseColor(theme));
      DrawableCompat.setTintMode(wrappedDrawable, PorterDuff.Mode.SRC_OVER);


      // setCompoundDrawableTintList exists only from API 23 (M). On older devices the search
      // field's drawables keep their own colors.
      if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
         editTextSearchView.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(theme)));
      }
   }
}
