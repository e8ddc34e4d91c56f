/*
 * Shows a bottom-sheet picker of checklist members for one department and returns the chosen
 * member to the launching fragment. When the arguments carry departmentName, onCreateView shows a
 * progress view and starts getCheckListMemberDetailsTask; getMemberlist then appends the rows,
 * rebinds the RecyclerView and hides the progress view. Without a department nothing is loaded and
 * the list stays empty. Search text filters the adapter and shows or hides a top row; clicking
 * that row returns an empty employee ID and name. Both the top row and a list row reply with
 * result code 103 and dismiss the sheet, and a list row also sets Constants.CLICK_ON_ADD_MEMBER.
 */
package zenvario.spcl.mobileapp.fragments.spinner;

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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import zenvario.spcl.mobileapp.adapter.GenericActionByListAdapter;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getChecklistMembeListInterface;
import zenvario.spcl.mobileapp.dbasync.task.getCheckListMemberDetailsTask;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class SD_Checklist_MemberList_Fragment extends BottomSheetDialogFragment implements View.OnClickListener, OnRecylerViewClickable, getChecklistMembeListInterface {
    private View view;
    private ArrayList<ActionByDetail> actionByDetailArrayList = new ArrayList<>();
    private EditText editTextSearchView;
    private GenericActionByListAdapter genericActionByListAdapter;
    private RecyclerView regionRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    private Context context = getActivity();
    private static final String TAG = "ActionByListFragment";
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private TextView textViewTitle;
    private ImageView imageViewCancel;
    InputMethodManager inputManager;
    private String colorTheme;
    private LinearLayout lltopSelect;
    private RelativeLayout progressbar;
    private  SPCL_DatabaseHandler spcl_databaseHandler;

    /**
     * Replaces the context field with the attached context; the layout manager and the adapters
     * created later use it.
     */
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

        super.onCreate(savedInstanceState);
        // Applies the bottom-sheet style; setStyle has to run before the dialog exists, so it
        // belongs in onCreate.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Builds the sheet, loads members when a department is given, and wires the search box, the
     * top row and the list.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        //fullscreen bottomsheet
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {
                        BottomSheetDialog d = (BottomSheetDialog) dialog;
                        FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
                        // Expands the sheet to its full height as soon as it is shown instead of
                        // leaving it partly open.
                        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                });

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        view = inflater.inflate(R.layout.spinner_fragment_list_screen, container, false);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        progressbar = view.findViewById(R.id.progressbar);

        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());

        textViewTitle = view.findViewById(R.id.txt_recent_transact);
        editTextSearchView = view.findViewById(R.id.search);

        // Three cases. If a title is present, the title is set, the hint is set only if given, and
        // members load only if departmentName is also given. If there is no title but a department
        // is given, members load under the layout's own title and hint. Otherwise the default
        // member title and hint are used and nothing loads. For example, arguments holding only
        // departmentName D load D's members under the layout title, and a lone hint argument is
        // ignored.
        Bundle bundle = getArguments();
        if ((null != bundle) && bundle.containsKey("title")) {
            textViewTitle.setText(bundle.getString("title"));
            if (bundle.containsKey("hint")) {
                editTextSearchView.setHint(bundle.getString("hint"));
            }
            if (bundle.containsKey("departmentName")){
                progressbar.setVisibility(View.VISIBLE);
                // The progress view is shown first; getMemberlist hides it when the task reports
                // back.
                new getCheckListMemberDetailsTask(bundle.getString("departmentName"),spcl_databaseHandler,this).execute();
            }

        } else if((null != bundle) && bundle.containsKey("departmentName")){
            progressbar.setVisibility(View.VISIBLE);
            new getCheckListMemberDetailsTask(bundle.getString("departmentName"),spcl_databaseHandler,this).execute();
        } else{
            textViewTitle.setText(getResources().getString(R.string.checklist_member_name_label));
            editTextSearchView.setHint(getString(R.string.sd_checklist_member_name_hint));
        }

        imageViewCancel = view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);

        mLayoutManager = new LinearLayoutManager(context);

        regionRecyclerView = view.findViewById(R.id.recyclerView_Locations);
        regionRecyclerView.setLayoutManager(mLayoutManager);


        // Bound to the still-empty list so filtering works before data arrives; getMemberlist
        // replaces this adapter.
        genericActionByListAdapter = new GenericActionByListAdapter(context, actionByDetailArrayList, this, false);
        regionRecyclerView.setAdapter(genericActionByListAdapter);

        addTextListener();

        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // Hidden at the start; only the text watcher changes its visibility, so it first appears
        // after an edit leaves the query at zero or one character.
        lltopSelect = view.findViewById(R.id.lltopSelect);
        lltopSelect.setVisibility(View.GONE);
        lltopSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns a blank ID and name under the same keys and result code 103 as a normal
                // pick, and hides the keyboard before closing.
                Intent intent = new Intent();
                intent.putExtra("employeeID", "");
                intent.putExtra("employeeName", "");
                getTargetFragment().onActivityResult(getTargetRequestCode(), 103, intent);
                inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
                dismiss();
            }
        });


        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        return view;
    }

    /**
     * Filters by the whole current query on each change, then shows the top row for queries of at
     * most one character and hides it for longer ones. Typing a shows the row, ab hides it, and
     * deleting back to empty shows it again.
     */
    public void addTextListener() {
        editTextSearchView.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence query, int start, int before, int count) {

                query = query.toString();

                genericActionByListAdapter.getFilter().filter(query);

                if (query.toString().length() > 1) {
                    lltopSelect.setVisibility(View.GONE);
                } else {
                    lltopSelect.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


    }

    @Override
    public void onClick(View view) {


        switch (view.getId()) {

            case R.id.imageView_Cancel:

                dismiss();

                break;
        }
    }

    /**
     * Sends the ID and name given by the adapter, plus the ActionByDetail at the same position in
     * the fragment's list under object_Action. That object goes through putExtra, so its type must
     * be Serializable or Parcelable. The shared static CLICK_ON_ADD_MEMBER flag is set to true
     * before dismissing, and nothing here resets it.
     */
    @Override
    public void onRecyclerItemClicked(int position, String itemName, String itemId) {
        Intent intent = new Intent();
        intent.putExtra("employeeID", itemId);
        intent.putExtra("employeeName", itemName);
        intent.putExtra("object_Action", actionByDetailArrayList.get(position));
        getTargetFragment().onActivityResult(getTargetRequestCode(), 103, intent);
        inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
        Constants.CLICK_ON_ADD_MEMBER = true;
        dismiss();
    }

    @Override
    public void onResume() {

        super.onResume();
    }




    /**
     * Callback from the member task. It appends every row without checking for an empty result, so
     * an empty load just leaves the list blank with no message, and a repeat call would add
     * duplicates. A new adapter over the same list is set, and then the progress view is hidden.
     */
    @Override
    public void getMemberlist(ArrayList<ActionByDetail> list) {
        actionByDetailArrayList.addAll(list);
        genericActionByListAdapter = new GenericActionByListAdapter(context, actionByDetailArrayList, this, false);
        regionRecyclerView.setAdapter(genericActionByListAdapter);

        progressbar.setVisibility(View.GONE);
    }

    /**
     * Colors the toolbar and tints the search field's compound drawables and the title with the
     * theme color. Color.parseColor throws IllegalArgumentException if the theme string is not a
     * color it can parse.
     */
    public void applyTheme(String themeColor) {

        spcl_universalFunctions.toolBarBgColor(getActivity(),themeColor);
        Drawable drawable = DrawableCompat.wrap(getResources().getDrawable(R.drawable.ic_search_blue));
        DrawableCompat.setTint(drawable, Color.parseColor(themeColor));
        DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_OVER);
        editTextSearchView.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(themeColor)));
        textViewTitle.setTextColor(Color.parseColor(themeColor));
    }
}
