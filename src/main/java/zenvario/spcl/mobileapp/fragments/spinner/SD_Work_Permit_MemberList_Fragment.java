/*
 * Shows a dialog listing action-by members read from the local database, filters it as the user
 * types, and returns the picked member's ID and name to the fragment that opened it. onCreateView
 * loads the whole list synchronously and binds it to GenericActionByListAdapter. It also wires up
 * the search field, the cancel icon and the swipe gesture. onRecyclerItemClicked sends employeeID
 * and employeeName to the target fragment via onActivityResult with result code 103, then
 * dismisses, and onResume sizes the window. The opener must set a target fragment and may pass
 * "title" and "hint" arguments.
 */
package zenvario.spcl.mobileapp.fragments.spinner;

import android.content.Context;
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.GenericActionByListAdapter;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class SD_Work_Permit_MemberList_Fragment extends DialogFragment implements View.OnClickListener, OnRecylerViewClickable {
    private static final String TAG = SD_Work_Permit_MemberList_Fragment.class.getSimpleName();
    private ImageView imageViewCancel;
    private TextView textViewTitle;
    private GenericActionByListAdapter genericActionByListAdapter;
    private RecyclerView regionRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    private View view;
    private Context context = getActivity();
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    /**
     * Replaced in onCreateView by the database result; row click positions index into this list.
     */
    private ArrayList<ActionByDetail> actionByDetailArrayList = new ArrayList<ActionByDetail>();
    private String colorTheme;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    InputMethodManager inputManager;
    private EditText editTextSearchView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        view = inflater.inflate(R.layout.spinner_fragment_list_screen, container,
                false);

        // Must come before the dialog's content is set, and that happens after onCreateView
        // returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        // Read on the calling thread, so the list is complete before the adapter is built from it.
        actionByDetailArrayList = (ArrayList<ActionByDetail>) spcl_databaseHandler.getAllActionBys();
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout_Locations);
        mSwipeRefreshLayout.setColorSchemeColors(Color.GRAY, Color.GREEN, Color.BLUE, Color.RED, Color.CYAN);

        // A pull only stops the spinner; nothing is reloaded.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
        textViewTitle = (TextView) view.findViewById(R.id.txt_recent_transact);

        // initialize search view
        editTextSearchView = (EditText) view.findViewById(R.id.search);

        // With "title" but no "hint", the layout's hint stays. With no title, both title and hint
        // use the member defaults.
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("title")) {
            textViewTitle.setText(bundle.getString("title"));
            if (bundle.containsKey("hint")) {
                editTextSearchView.setHint(bundle.getString("hint"));
            }
        } else {
            textViewTitle.setText(getResources().getString(R.string.checklist_member_name_label));
            editTextSearchView.setHint(getString(R.string.sd_checklist_member_name_hint));
        }


        imageViewCancel = (ImageView) view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);

        mLayoutManager = new LinearLayoutManager(context);
        regionRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Locations);
        regionRecyclerView.setLayoutManager(mLayoutManager);
        genericActionByListAdapter = new GenericActionByListAdapter(context, actionByDetailArrayList, this, false);
        regionRecyclerView.setAdapter(genericActionByListAdapter);
        addTextListener();
        getDialog().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        return view;
    }

    /**
     * Each text change passes the full current text to the adapter's Filter; an empty field sends
     * "".
     */
    public void addTextListener() {

        editTextSearchView.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

                genericActionByListAdapter.getFilter().filter(s.toString());

            }
        });
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.imageView_Cancel:
                dismiss();
                break;
        }
    }

    /**
     * Class: onRecyclerItemClicked
     *
     * @param postion
     */
    @Override
    public void onRecyclerItemClicked(int postion, String type, String eventType) {
        // The picked row is read from actionByDetailArrayList by position and delivered directly
        // to the target fragment's onActivityResult with the request code it was opened with. The
        // opener must have set that target, or getTargetFragment returns null.
        Intent intent = new Intent();
        intent.putExtra("employeeID", actionByDetailArrayList.get(postion).getActionByID());
        intent.putExtra("employeeName", actionByDetailArrayList.get(postion).getActionByName());
        getTargetFragment().onActivityResult(getTargetRequestCode(), 103, intent);
        // Hidden via the search field's window token before dismiss, while that view is still
        // attached.
        inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
        dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving a full-width window with its height
        // fitted to the content. This is set in onResume, once the dialog window is showing, so it
        // overrides the default dialog size.
        getDialog().getWindow().setLayout(-1, -2);
    }

    /**
     * Colours the toolbar, the search drawables and the title with colorTheme. Color.parseColor
     * throws IllegalArgumentException on a string it cannot read, such as one without a leading
     * "#".
     */
    public void applyTheme(String colorTheme) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);
        Drawable unwrappedDrawableImageSearch = getResources().getDrawable(R.drawable.ic_search_blue);
        Drawable wrappedDrawableImageSearch = DrawableCompat.wrap(unwrappedDrawableImageSearch);
        DrawableCompat.setTint(wrappedDrawableImageSearch, Color.parseColor(colorTheme));
        DrawableCompat.setTintMode(wrappedDrawableImageSearch, PorterDuff.Mode.SRC_OVER);
        editTextSearchView.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        textViewTitle.setTextColor(Color.parseColor(colorTheme));
    }
}
