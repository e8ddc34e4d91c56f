/*
 * Shows a bottom-sheet picker of materials loaded from the local database and returns the chosen
 * material to the fragment that launched it. onCreateView shows a progress view, starts
 * getMaterialsDeatilsTask with a database handler and this fragment as callback, and builds the
 * screen around a list that is still empty. The task reports back through getMateailList, which
 * fills that list, rebinds the RecyclerView and hides the progress view. Title and search hint
 * come from the arguments when a title is given. Typing filters the adapter, and a row click sends
 * the material's ID, name and a caller-supplied position to the target fragment with result code
 * 104.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.SD_GenericMaterialAdapter;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getMaterialsListInterface;
import zenvario.spcl.mobileapp.dbasync.task.getMaterialsDeatilsTask;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.quality.checklist.QD_Material_Model;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class SD_Checklist_MaterialList_Fragment extends BottomSheetDialogFragment implements View.OnClickListener, OnRecylerViewClickable, getMaterialsListInterface {

    private View view;
    private RelativeLayout progressBar;
    private ArrayList<QD_Material_Model> sd_checklist_supplier_modelArrayList = new ArrayList<>();
    private SD_GenericMaterialAdapter sd_genericSupplierAdapter;
    private EditText search;
    private RecyclerView regionRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    private Context context = getActivity();
    private static final String TAG = SD_Checklist_MaterialList_Fragment.class.getSimpleName();
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private TextView textViewTitle;
    private ImageView imageViewCancel;
    InputMethodManager inputManager;
    private String colorTheme;
    private CardView editTextSearchView;

    private SPCL_DatabaseHandler spcl_databaseHandler;

    /**
     * Replaces the context field with the one the fragment is attached to; the layout manager and
     * both adapters built later take this value.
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
        // Applies the app's bottom-sheet style; setStyle has to run before the dialog is created,
        // which is why it sits in onCreate.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Registers a show listener that expands the sheet fully as soon as it appears, so the list is
     * not shown only partly. It then starts the material load and sets up the title, hint, search
     * box and list.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //fullscreen bottomsheet
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog d = (BottomSheetDialog) dialog;
                FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        view = inflater.inflate(R.layout.spinner_fragment_list_screen, container, false);
        // The title-bar feature must be requested before the dialog gets its content view.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());

        progressBar = view.findViewById(R.id.progressbar);
        // Stays visible until getMateailList runs, whether or not the load finds any rows.
        progressBar.setVisibility(View.VISIBLE);


        // Runs the material query with the database handler, passing this fragment as the
        // callback; the rows come back in getMateailList.
        new getMaterialsDeatilsTask(spcl_databaseHandler, this).execute((Void) null);


        textViewTitle = view.findViewById(R.id.txt_recent_transact);

        editTextSearchView = (CardView) view.findViewById(R.id.cd_signin_card);

        search = (EditText) view.findViewById(R.id.search);

        // With a title argument, the title is shown and the hint is replaced only if a hint key is
        // also present. Without a title, both fall back to the action-by strings, and any hint
        // argument is ignored. For example, arguments holding only a title keep the layout's own
        // hint.
        Bundle b = getArguments();

        if (b != null && b.containsKey("title")) {
            textViewTitle.setText(b.getString("title"));
            if (b.containsKey("hint")) {
                search.setHint(b.getString("hint"));
            }
        } else {
            textViewTitle.setText(getResources().getString(R.string.action_by_list_screen_name));
            search.setHint(getString(R.string.action_by_search_hint));
        }

        imageViewCancel = (ImageView) view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);

        mLayoutManager = new LinearLayoutManager(context);

        regionRecyclerView = view.findViewById(R.id.recyclerView_Locations);
        regionRecyclerView.setLayoutManager(mLayoutManager);


        // Bound to the empty list so the screen has an adapter and the search filter works before
        // the load finishes; getMateailList replaces it.
        sd_genericSupplierAdapter = new SD_GenericMaterialAdapter(context, sd_checklist_supplier_modelArrayList, this, false);
        regionRecyclerView.setAdapter(sd_genericSupplierAdapter);


        addTextListener();

        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        return view;
    }

    public void addTextListener() {
        search.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence query, int start, int before, int count) {

                query = query.toString();

                sd_genericSupplierAdapter.getFilter().filter(query);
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
     * Reads the ID and name from the fragment's own list at the given position rather than using
     * itemName and itemId. The position extra is the argument of that name, or -1 when there are
     * no arguments or no such key. The keyboard is hidden through the CardView's window token,
     * which belongs to the same dialog window as the search box.
     */
    @Override
    public void onRecyclerItemClicked(int position, String itemName, String itemId) {
        Intent intent = new Intent();
        intent.putExtra("materialID", sd_checklist_supplier_modelArrayList.get(position).getMaterialID());
        intent.putExtra("materialName", sd_checklist_supplier_modelArrayList.get(position).getMaterialName());
        intent.putExtra("position", getArguments() != null && getArguments().containsKey("position") ? getArguments().getInt("position") : -1);
        getTargetFragment().onActivityResult(getTargetRequestCode(), 104, intent);
        inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
        dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();

    }



    /**
     * Callback from the load task. Results are appended to the existing list, so a second call
     * would add the same rows again, and a new adapter over that same list is then set. An empty
     * result shows a not-found toast and leaves the list as it was. The progress view is hidden in
     * both cases.
     */
    @Override
    public void getMateailList(ArrayList<QD_Material_Model> checklistSupplierModelArrayList) {
        progressBar.setVisibility(View.GONE);
        if (!checklistSupplierModelArrayList.isEmpty()) {
            sd_checklist_supplier_modelArrayList.addAll(checklistSupplierModelArrayList);

            sd_genericSupplierAdapter = new SD_GenericMaterialAdapter(context, sd_checklist_supplier_modelArrayList, this, false);
            regionRecyclerView.setAdapter(sd_genericSupplierAdapter);

        } else {
            new GlobalToast().showToastMessage(getActivity(), " Record not found ");
        }
    }

    /**
     * Colors the toolbar and tints the search field's compound drawables and the title with the
     * theme color. Color.parseColor throws IllegalArgumentException when the theme string cannot
     * be parsed as a color.
     */
    public void applyTheme(String themeColor) {

        spcl_universalFunctions.toolBarBgColor(getActivity(),themeColor);
        Drawable drawable = DrawableCompat.wrap(getResources().getDrawable(R.drawable.ic_search_blue));
        DrawableCompat.setTint(drawable, Color.parseColor(themeColor));
        DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_OVER);
        search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(themeColor)));
        textViewTitle.setTextColor(Color.parseColor(themeColor));
    }
}
