/*
 * Shows a dialog listing action-by members loaded from the local database, filters them as the
 * user types, and returns the chosen member to the fragment that opened it. onCreateView reads the
 * optional arguments to pick the title, the hint and which department and project to query. It
 * then builds the list, attaches the search watcher and applies the app's colour theme. A pick
 * from the list, or a tap on the lltopSelect row, is packed into an Intent and passed directly to
 * the target fragment's onActivityResult with result code 103. After that the keyboard is hidden
 * and the dialog dismissed, so the caller must set a target fragment before showing this dialog.
 */
package zenvario.spcl.mobileapp.fragments;

import android.content.Context;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.GenericActionByListAdapter;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class SD_Inspection_MemberList_Fragment extends DialogFragment implements View.OnClickListener, OnRecylerViewClickable {
    private static final String TAG = "ActionByListFragment";
    private View view;
    private EditText editTextSearchView;
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerView regionRecyclerView;
    private TextView textViewTitle;
    private ImageView imageViewCancel;
    /**
     * Filled in onCreateView and handed to the adapter, whose filter narrows what is shown.
     */
    private ArrayList<ActionByDetail> actionByDetailArrayList = new ArrayList<>();
    private Context context = getActivity();
    private GenericActionByListAdapter genericActionByListAdapter;
    private LinearLayout lltopSelect;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;
    /**
     * Kept so that both result paths can close the soft keyboard before dismissing.
     */
    InputMethodManager inputManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        view = inflater.inflate(R.layout.spinner_fragment_list_screen, container, false);
        // The title feature has to be removed before the dialog's content is shown, which is why
        // this runs in onCreateView.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);


        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        textViewTitle = (TextView) view.findViewById(R.id.txt_recent_transact);
        editTextSearchView = (EditText) view.findViewById(R.id.search);

        // There are three cases. With a "title" argument, the title and optional hint come from
        // the caller and members are loaded for the departmentName and projectID values passed in.
        // With only department and project, the layout's own labels stay and members are loaded.
        // With neither, fixed title and hint strings are used and nothing is loaded.
        Bundle b = getArguments();
        if (b != null && b.containsKey("title")) {
            textViewTitle.setText(b.getString("title"));
            if (b.containsKey("hint")) {
                editTextSearchView.setHint(b.getString("hint"));
            }
            // The list field outlives a recreated view, so clearing before addAll stops a second
            // onCreateView from doubling the entries.
            if (b.containsKey("departmentName") && b.containsKey("projectID")) {
                actionByDetailArrayList.clear();
            }
            actionByDetailArrayList.addAll(spcl_databaseHandler.getAllActionByMembers(b.getString("departmentName"), b.getString("projectID")));
            Log.v("Size", " : " + actionByDetailArrayList.size());
        } else if (b != null && b.containsKey("departmentName") && b.containsKey("projectID")) {
            actionByDetailArrayList.clear();
            actionByDetailArrayList.addAll(spcl_databaseHandler.getAllActionByMembers(b.getString("departmentName"), b.getString("projectID")));
        } else {
            textViewTitle.setText(getResources().getString(R.string.checklist_member_name_label));
            editTextSearchView.setHint(getString(R.string.sd_checklist_member_name_hint));
        }

        imageViewCancel = (ImageView) view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);
        mLayoutManager = new LinearLayoutManager(context);
        regionRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Locations);
        regionRecyclerView.setLayoutManager(mLayoutManager);
        // This fragment is passed as the click callback, so row taps arrive in
        // onRecyclerItemClicked.
        genericActionByListAdapter = new GenericActionByListAdapter(context, actionByDetailArrayList, this, false);
        regionRecyclerView.setAdapter(genericActionByListAdapter);
        addTextListener();
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        lltopSelect = (LinearLayout) view.findViewById(R.id.lltopSelect);
        lltopSelect.setVisibility(View.VISIBLE);

        // This row returns an empty employeeID and employeeName under the same result code as a
        // normal pick, so the caller receives an empty selection through its usual path.
        lltopSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

    public void addTextListener() {
        editTextSearchView.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence query, int start, int before, int count) {

                // Filtering is handed to the adapter's Filter, which works on the current query
                // string.
                genericActionByListAdapter.getFilter().filter(query.toString());


                // The lltopSelect row is hidden once the query is longer than one character. For
                // example, typing "ab" hides it, and deleting back to "a" shows it again.
                if (query.toString().length() > 1) {
                    lltopSelect.setVisibility(View.GONE);
                } else {
                    lltopSelect.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imageView_Cancel) {
            dismiss();
        }
    }

    /**
     * The adapter reports id, name and code in that order; name becomes employeeName and code
     * becomes employeeID.
     */
    @Override
    public void onRecyclerItemClicked(int id, String name, String code) {
        Intent intent = new Intent();
        intent.putExtra("employeeID", code);
        intent.putExtra("employeeName", name);


        getTargetFragment().onActivityResult(getTargetRequestCode(), 103, intent);
        inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
        dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Setting the size in onResume, once the dialog window exists, makes it span the screen
        // width while its height follows the content.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Tints the toolbar, the search field's drawables and the title with the theme colour string.
     * Color.parseColor throws IllegalArgumentException for text it cannot parse, so the theme
     * value must be a colour string such as "#RRGGBB".
     */
    public void applyTheme(String color) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), color);
        Drawable wrappedDrawable;
        wrappedDrawable = DrawableCompat.wrap(getResources().getDrawable(R.drawable.ic_search_blue));
        DrawableCompat.setTint(wrappedDrawable, Color.parseColor(color));
        DrawableCompat.setTintMode(wrappedDrawable, PorterDuff.Mode.SRC_OVER);
        editTextSearchView.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(color)));
        textViewTitle.setTextColor(Color.parseColor(color));

    }
}
