/*
 * Shows a bottom-sheet dialog listing checklist suppliers from the local database, lets the user
 * narrow the list by typing, and hands the picked supplier back to the fragment that opened it.
 * onCreateView builds the views around an empty list and starts getSDChecklistSupplierDetailsTask
 * with this fragment as its callback. getSupplierList later fills the shared list and installs a
 * fresh adapter. Each keystroke in the search field goes to the adapter's filter. A row click
 * sends supplierID, supplierName and position to the target fragment's onActivityResult with
 * result code 103, then dismisses. The opener must set a target fragment and may supply "title",
 * "hint" and "position" arguments.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.SD_GenericSupplierAdapter;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getSDChecklistSupplierListInterface;
import zenvario.spcl.mobileapp.dbasync.task.getSDChecklistSupplierDetailsTask;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.SD_Checklist_Supplier_Model;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class SD_Checklist_SupplierList_Fragment extends BottomSheetDialogFragment implements View.OnClickListener, OnRecylerViewClickable,
        getSDChecklistSupplierListInterface {
    private static final String TAG = "ActionByListFragment";
    private ImageView imageViewCancel;
    private TextView textViewTitle;
    private SD_GenericSupplierAdapter sd_genericSupplierAdapter;
    private RecyclerView regionRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    private View view;
    private Context context;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    /**
     * Backing list handed to every adapter this fragment creates; click positions index into it,
     * and getSupplierList appends to it.
     */
    private ArrayList<SD_Checklist_Supplier_Model> sd_checklist_supplier_modelArrayList = new ArrayList<SD_Checklist_Supplier_Model>();
    private String colorTheme;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    InputMethodManager inputManager;
    private EditText editTextSearchView;

    /**
     * Keeps the context of the host the fragment is attached to.
     *
     * @param context
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored because onCreateView builds the layout manager and the adapters from this
        // context.
        this.context = context;
    }

    /**
     * Class: Overridden method onDetach of parent class
     */
    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Class: Overridden method onCreate of parent class
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect if it is called before the dialog is created, which is why it
        // sits in onCreate and not in onCreateView.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL,
                R.style.BottomSheetDialog);
    }


    /**
     * Class: Overridden method onStart of parent class
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Class: Overridden method onCreateView of parent class
     * <p>
     * Builds the supplier list and starts loading the suppliers from the local database.
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return the inflated view
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs once the dialog is on screen, when the bottom-sheet container exists. Forcing
        // STATE_EXPANDED opens the sheet fully instead of at its peek height, so the search field
        // and the list are visible together.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialog) {

                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;

                BottomSheetBehavior<View> bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetDialog.findViewById(R.id.design_bottom_sheet));
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        view = inflater.inflate(R.layout.spinner_fragment_list_screen, container, false);

        // Window features must be requested before the dialog's content is set, and that happens
        // after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        // The suppliers come back later through getSupplierList, so the adapter created below is
        // first bound to the still-empty list.
        new getSDChecklistSupplierDetailsTask(spcl_databaseHandler, this).execute((Void) null);
        textViewTitle = (TextView) view.findViewById(R.id.txt_recent_transact);

        // initialize search view
        editTextSearchView = (EditText) view.findViewById(R.id.search);
        // The hint argument is read only when a title is given. With "title" but no "hint", the
        // layout's own hint stays. With no title, both title and hint fall back to the default
        // strings.
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("title")) {
            textViewTitle.setText(bundle.getString("title"));
            if (bundle.containsKey("hint")) {
                editTextSearchView.setHint(bundle.getString("hint"));
            }
        } else {
            textViewTitle.setText(getResources().getString(R.string.action_by_list_screen_name));
            editTextSearchView.setHint(getString(R.string.action_by_search_hint));
        }


        imageViewCancel = (ImageView) view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);
        mLayoutManager = new LinearLayoutManager(context);
        regionRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Locations);
        regionRecyclerView.setLayoutManager(mLayoutManager);
        sd_genericSupplierAdapter = new SD_GenericSupplierAdapter(context, sd_checklist_supplier_modelArrayList, this, false);
        regionRecyclerView.setAdapter(sd_genericSupplierAdapter);
        addTextListener();
        // Keeps the keyboard closed when the sheet opens, even though the sheet holds an editable
        // field.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        return view;
    }

    /**
     * Only onTextChanged acts. It sends the whole current text, not just the changed characters,
     * to the adapter's Filter, which decides what matches; clearing the field sends an empty
     * string.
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

                sd_genericSupplierAdapter.getFilter().filter(s.toString());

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
        // Reads the row at postion from the backing list and delivers it straight to the target
        // fragment's onActivityResult with the request code it was opened with. getTargetFragment
        // must not be null here.
        Intent intent = new Intent();
        intent.putExtra("supplierID", sd_checklist_supplier_modelArrayList.get(postion).getSupplierID());
        intent.putExtra("supplierName", sd_checklist_supplier_modelArrayList.get(postion).getSupplierName());
        // Echoes the caller's "position" argument back unchanged so the opener can tell which of
        // its rows started the pick; -1 when the argument is absent.
        intent.putExtra("position", (getArguments() != null && getArguments().containsKey("position")) ? getArguments().getInt("position") : -1);
        getTargetFragment().onActivityResult(getTargetRequestCode(), 103, intent);

        // The keyboard is hidden using the search field's window token before dismiss, while that
        // view is still attached.
        inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
        dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Callback from the supplier task. It appends the loaded rows to the existing list (nothing
     * clears it first) and replaces the adapter, so any filter applied to the earlier adapter is
     * dropped and the full list shows. For example, 12 rows delivered into the empty list show as
     * 12 rows.
     */
    @Override
    public void getSupplierList(ArrayList<SD_Checklist_Supplier_Model> arrayList) {
        sd_checklist_supplier_modelArrayList.addAll(arrayList);
        sd_genericSupplierAdapter = new SD_GenericSupplierAdapter(context, sd_checklist_supplier_modelArrayList, this, false);
        regionRecyclerView.setAdapter(sd_genericSupplierAdapter);
    }

    /**
     * Tints the toolbar, the search field's compound drawables and the title with colorTheme.
     * Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
     * IllegalArgumentException for anything else, so a malformed theme string makes onCreateView
     * fail.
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
