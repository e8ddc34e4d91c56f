/*
 * Shows a bottom-sheet picker of verticals handed in by the caller and reports the chosen ones to
 * the target fragment. onCreateView takes the VerticalList argument as the adapter's data, with no
 * database query, deduplication or pre-ticking, and wires the search box to the adapter's filter.
 * Done or a row tap merges the adapter's full list with the fragment's list by vertical ID, copies
 * the flagged verticals into a new list, and sends it through onActivityResult with result code
 * 110 under the extras multiValue and Object_List. The sheet closes after sending unless nothing
 * is selected and doShowCheckbox was absent.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.dropdown;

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

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.rey.material.widget.Button;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.adapter.action_new.AssigmentVerticalListAdaptor;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.incidentReporting.VerticalDetails;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class MeetingVerticalList extends BottomSheetDialogFragment implements View.OnClickListener, OnRecylerViewClickable {

    private static final String TAG = "Search_Region_List_Fragment";
    private RecyclerView regionRecyclerView;
    private AssigmentVerticalListAdaptor assigmentVerticalListAdaptor;
    private RecyclerView.LayoutManager mLayoutManager;
    private RelativeLayout relativeLayoutBottom;
    private EditText editTextSearchView;
    /**
     * Verticals shown by the picker; the VerticalList argument replaces this empty list, and it is
     * appended to the adapter's list whenever a result is built.
     */
    private ArrayList<VerticalDetails> verticalDetailsArrayList = new ArrayList<>();
    private TextView textViewTitle;
    private String colorTheme;
    private ImageView imageViewCancel;
    private ImageView imageView_SPCL_SPACE_LOGO;
    private InputMethodManager inputManager;
    private Button buttonDone;
    private Bundle arguments;
    /**
     * Chooses checkbox mode for the adapter and whether Done is visible; false unless the
     * arguments carry doShowCheckbox.
     */
    boolean isShowCheckBox = false;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private View view;
    private Context context = getActivity();

    public MeetingVerticalList() {

    }

    /**
     * setStyle must run before DialogFragment builds its dialog, which happens after onCreate, so
     * the style is applied here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle bundle) {


        // Whenever the sheet is shown it opens fully expanded rather than at its peek height.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog d = (BottomSheetDialog) dialog;
                FrameLayout bottomSheet = d.findViewById(com.google.android.material.R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet)
                        .setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        view = inflater.inflate(R.layout.spinner_fragment_list_screen, container, false);

        // Replaces the onCreate instance; this one provides the theme color handed to applyTheme.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        // The no-title feature must be requested before the dialog gets its content view, which is
        // attached after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        textViewTitle = (TextView) view.findViewById(R.id.txt_recent_transact);
        textViewTitle.setText("Vertical");
        imageViewCancel = (ImageView) view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);
        editTextSearchView = (EditText) view.findViewById(R.id.search);
        editTextSearchView.setInputType(208);
        editTextSearchView.setHint("Search");
        mLayoutManager = new LinearLayoutManager(context);
        regionRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Locations);
        regionRecyclerView.setLayoutManager(mLayoutManager);
        relativeLayoutBottom = (RelativeLayout) view.findViewById(R.id.rlBottom);
        buttonDone = (Button) view.findViewById(R.id.button_Done);
        buttonDone.setOnClickListener(this);
        imageView_SPCL_SPACE_LOGO = (ImageView) view.findViewById(R.id.imageView_SPCL_SPACE_LOGO);
        // Tapping the logo casts the host to AppBaseActivity, so any other host activity causes
        // ClassCastException.
        imageView_SPCL_SPACE_LOGO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AppBaseActivity) getActivity()).clickHomePage();
            }
        });
        spcl_databaseHandler = new SPCL_DatabaseHandler(getContext());
        arguments = this.getArguments();

        // Adapter setup happens only when doShowCheckbox is present; otherwise the recycler is
        // given no adapter and shows no rows.
        if (arguments != null && arguments.containsKey("doShowCheckbox")) {

            if (arguments.containsKey("VerticalList")) {

                // Without the VerticalList key the initial empty list is shown, and Done then
                // reports an empty selection.
                verticalDetailsArrayList = (ArrayList<VerticalDetails>) arguments.getSerializable("VerticalList");

            }

            if (arguments.containsKey("doShowCheckbox")) {
                isShowCheckBox = arguments.getBoolean("doShowCheckbox");
            }
            // The adapter gets this fragment as its click listener, so row taps arrive in
            // onRecyclerItemClicked.
            assigmentVerticalListAdaptor = new AssigmentVerticalListAdaptor(getActivity(), verticalDetailsArrayList, this, isShowCheckBox);
            relativeLayoutBottom.setVisibility(View.VISIBLE);
        }
        regionRecyclerView.setAdapter(assigmentVerticalListAdaptor);
        addTextListener();
        // Stops the keyboard from opening with the sheet even though the search field is shown.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        if (isShowCheckBox) {
            buttonDone.setVisibility(View.VISIBLE);
        } else {
            buttonDone.setVisibility(View.GONE);
        }
        return view;

    }

    /**
     * The full query text goes to the adapter's filter on every change, which assumes onCreateView
     * created the adapter.
     */
    public void addTextListener() {

        editTextSearchView.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence query, int start, int before, int count) {

                assigmentVerticalListAdaptor.getFilter().filter(query.toString());

            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            public void afterTextChanged(Editable s) {
            }
        });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_Done:
                // The adapter owns this list; appending, clearing and refilling it below rewrites
                // the adapter's stored list in place.
                ArrayList<VerticalDetails> list = assigmentVerticalListAdaptor.getOriginalArrayList();
                list.addAll(verticalDetailsArrayList);
                // For a repeated vertical ID the later object replaces the earlier one but keeps
                // its first position: entries V(2), W(7), V2(2) leave V2 then W. Integer.valueOf
                // throws NumberFormatException if an ID is not a decimal integer.
                Map<Integer, VerticalDetails> map = new LinkedHashMap<>();
                for (VerticalDetails reg : list) {
                    map.put(Integer.valueOf(reg.getVerticalID()), reg);
                }
                list.clear();
                list.addAll(map.values());
                ArrayList<VerticalDetails> vertical = new ArrayList<VerticalDetails>();
                // Each flagged vertical is copied into a new object holding only the selected
                // flag, name and ID set here.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isVerticalSelected()) {
                        VerticalDetails state = new VerticalDetails();
                        state.setVerticalSelected(true);
                        state.setVerticalName(list.get(i).getVerticalName());
                        state.setVerticalID(list.get(i).getVerticalID());
                        vertical.add(state);
                    }
                }

                // Any selection is sent with multiValue true and closes the sheet; with none, an
                // empty list goes out with multiValue false.
                if (vertical.size() > 0) {
                    Intent intent = new Intent();
                    intent.putExtra("multiValue", true);
                    intent.putExtra("Object_List", vertical);
                    // A target fragment must have been set by the caller; its request code and
                    // result code 110 mark this as the vertical picker's reply.
                    getTargetFragment().onActivityResult(getTargetRequestCode(), 110, intent);
                    inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
                    dismiss();

                } else {
                    Intent intent = new Intent();
                    intent.putExtra("multiValue", false);
                    intent.putExtra("Object_List", vertical);
                    getTargetFragment().onActivityResult(getTargetRequestCode(), 110, intent);
                    inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
                    // After an empty selection the sheet closes only when doShowCheckbox was
                    // passed, after a toast that a vertical is required; otherwise it remains
                    // open.
                    if (arguments != null && arguments.containsKey("doShowCheckbox")) {

                        new GlobalToast().showToastMessage(getActivity(), " Vertical is mandatory field.");
                        dismiss();
                    }

                }
                break;

            // Dismisses without sending a result.
            case R.id.imageView_Cancel:
                dismiss();
                break;
            default:
                break;
        }

    }

    /**
     * A single tap marks the row at pos in the adapter's full list and returns at once, with the
     * same merge and result as Done. The adapter clears earlier flags first, so the result holds
     * that vertical alone.
     */
    public void onRecyclerItemClicked(int pos, String value, String valueId) {

        // The tapped row is flagged through pos in the adapter's full list before the same merge
        // and copy as Done.
        ArrayList<VerticalDetails> list = assigmentVerticalListAdaptor.getOriginalArrayList();
        list.get(pos).setVerticalSelected(true);
        list.addAll(verticalDetailsArrayList);
        Map<Integer, VerticalDetails> map = new LinkedHashMap<>();
        for (VerticalDetails reg : list) {
            map.put(Integer.valueOf(reg.getVerticalID()), reg);
        }
        list.clear();
        list.addAll(map.values());
        ArrayList<VerticalDetails> listVertical = new ArrayList<VerticalDetails>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isVerticalSelected()) {
                VerticalDetails vertical = new VerticalDetails();
                vertical.setVerticalSelected(true);
                vertical.setVerticalName(list.get(i).getVerticalName());
                vertical.setVerticalID(list.get(i).getVerticalID());
                listVertical.add(vertical);
            }
        }
        // Same reply as Done: code 110, multiValue true with the copied verticals, or false with
        // an empty list.
        if (listVertical.size() > 0) {
            Intent intent = new Intent();
            intent.putExtra("multiValue", true);
            intent.putExtra("Object_List", listVertical);
            getTargetFragment().onActivityResult(getTargetRequestCode(), 110, intent);
            inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
            dismiss();
        } else {
            Intent intent = new Intent();
            intent.putExtra("multiValue", false);
            intent.putExtra("Object_List", listVertical);
            getTargetFragment().onActivityResult(getTargetRequestCode(), 110, intent);
            inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
            if (arguments != null && arguments.containsKey("doShowCheckbox")) {

                new GlobalToast().showToastMessage(getActivity(), " Vertical is mandatory field.");
                dismiss();
            }
        }

    }


    public void onResume() {
        super.onResume();
    }

    /**
     * Color.parseColor runs on themeColor for each view, so an unparseable string throws
     * IllegalArgumentException at the title before any other view changes. The title text, the
     * search field's compound drawables and the Done button background take the color.
     */
    public void applyTheme(String themeColor) {
        textViewTitle.setTextColor(Color.parseColor(themeColor));
        Drawable myFabSrc = getResources().getDrawable(R.drawable.ic_search_blue);
        Drawable willBeWhite = DrawableCompat.wrap(myFabSrc);
        DrawableCompat.setTint(willBeWhite, Color.parseColor(themeColor));
        DrawableCompat.setTintMode(willBeWhite, PorterDuff.Mode.SRC_OVER);
        editTextSearchView.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(themeColor)));
        buttonDone.setBackgroundColor(Color.parseColor(themeColor));

    }
}
