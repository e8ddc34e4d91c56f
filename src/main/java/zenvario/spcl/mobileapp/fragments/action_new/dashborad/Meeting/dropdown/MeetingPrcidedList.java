/*
 * Shows a full-height bottom sheet with a searchable checkbox list of Presided entries taken from
 * the fragment arguments, and returns the checked entries to the target fragment. onCreateView
 * reads the "Precided" list only when the "doShowCheckbox" key is present, builds the adapter over
 * that list and links the search box to the adapter's filter. When Done is pressed, onClick merges
 * the adapter's list with the argument list by key, copies the selected entries into fresh
 * Presided objects and sends them through getTargetFragment().onActivityResult with result code
 * 121. The target fragment must be set before Done is pressed, because both Done branches call it.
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
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.rey.material.widget.Button;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.adapter.action_new.AssigmentPrecidedListAdaptor;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.action_meeting.Presided;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Bottom sheet for choosing who presided a meeting.
 * ***/
public class MeetingPrcidedList extends BottomSheetDialogFragment implements View.OnClickListener,
        OnRecylerViewClickable {
    private static final String TAG = "Search_Region_List_Fragment";
    private View view;
    private String colorTheme;
    private RecyclerView regionRecyclerView;

    private RelativeLayout relativeLayoutBottom;
    private Button buttonDone;
    private RecyclerView.LayoutManager mLayoutManager;
    private AssigmentPrecidedListAdaptor assigmentVerticalListAdaptor;
    /**
     * Holds the list passed in under "Precided" and stays empty when that key is absent; onClick
     * appends it after the adapter's list, so its entries win when keys repeat.
     */
    private ArrayList<Presided> verticalDetailsArrayList = new ArrayList<>();

    private Context context = getActivity();
    private TextView textViewTitle;
    private ImageView imageViewCancel, imageView_SPCL_SPACE_LOGO;
    private InputMethodManager inputManager;
    private EditText editTextSearchView;

    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SPCL_DatabaseHandler spcl_databaseHandler;

    private Bundle arguments;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is created, and DialogFragment creates the
        // dialog after onCreate.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Opens the sheet fully expanded instead of at its peek height; design_bottom_sheet is the
        // container view that BottomSheetDialog supplies.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {

                BottomSheetDialog d = (BottomSheetDialog) dialog;

                View bottomSheet = d.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);

            }
        });
        view = inflater.inflate(R.layout.spinner_fragment_list_screen, container, false);
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        // Window features have to be requested before the dialog's content is set, and
        // DialogFragment sets that content after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);


        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);


        textViewTitle = (TextView) view.findViewById(R.id.txt_recent_transact);
        textViewTitle.setText("Presided By");
        imageViewCancel = (ImageView) view.findViewById(R.id.imageView_Cancel);
        imageViewCancel.setOnClickListener(this);

        editTextSearchView = (EditText) view.findViewById(R.id.search);
        editTextSearchView.setInputType(InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS);

        editTextSearchView.setHint("Search");

        mLayoutManager = new LinearLayoutManager(context);

        regionRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Locations);
        regionRecyclerView.setLayoutManager(mLayoutManager);

        relativeLayoutBottom = (RelativeLayout) view.findViewById(R.id.rlBottom);

        buttonDone = (Button) view.findViewById(R.id.button_Done);
        buttonDone.setOnClickListener(this);

        imageView_SPCL_SPACE_LOGO = (ImageView) view.findViewById(R.id.imageView_SPCL_SPACE_LOGO);
        imageView_SPCL_SPACE_LOGO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AppBaseActivity) getActivity()).clickHomePage();
            }
        });


        spcl_databaseHandler = new SPCL_DatabaseHandler(getContext());

        arguments = this.getArguments();
        // The list and the Done bar are used only when "doShowCheckbox" is present; only the key
        // is checked here, not its value, and without the key no adapter is created.
        if (arguments != null) {
            if (arguments.containsKey("doShowCheckbox")) {

                if (arguments.containsKey("Precided")) {

                    verticalDetailsArrayList = (ArrayList<Presided>) arguments.getSerializable("Precided");
                }
                assigmentVerticalListAdaptor = new AssigmentPrecidedListAdaptor(getActivity(), verticalDetailsArrayList, this, true);
                // Makes visible the bar that holds the Done button.
                relativeLayoutBottom.setVisibility(View.VISIBLE);
            }
        }
        regionRecyclerView.setAdapter(assigmentVerticalListAdaptor);


        addTextListener();

        // Keeps the soft keyboard hidden when the sheet opens, so the search field does not raise
        // it by itself.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        colorTheme = spcl_universalFunctions.globalTheme();

        applyTheme(colorTheme);

        return view;
    }



    public void addTextListener() {
        editTextSearchView.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Each edit re-filters the adapter by the whole current text, not just the
                // characters that changed.
                assigmentVerticalListAdaptor.getFilter().filter(s.toString());
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_Done:
                // Rewrites the list returned by getOriginalArrayList in place: the argument
                // entries are appended, and the list is then rebuilt with one entry per key.
                ArrayList<Presided> verticalDetailsArrayListTemp = assigmentVerticalListAdaptor.getOriginalArrayList();
                verticalDetailsArrayListTemp.addAll(verticalDetailsArrayList);
                //to remove duplicate details.
                Map<Integer, Presided> mapAccounts = new LinkedHashMap<>();
                // LinkedHashMap keeps the position of a key's first occurrence but the value of
                // its last. For example, keys [1,2] from the adapter plus [1] from the arguments
                // give the order [1,2], with entry 1 taken from the argument list.
                for (Presided currentvertical1 : verticalDetailsArrayListTemp) {

                    mapAccounts.put(currentvertical1.getKey(), currentvertical1);
                }

                verticalDetailsArrayListTemp.clear();
                verticalDetailsArrayListTemp.addAll(mapAccounts.values());
                //Now list stored checked  only data
                ArrayList<Presided> list = new ArrayList<>();
                // Keeps only selected entries, each copied into a new Presided that carries only
                // the selected flag, the value and the key.
                for (int i = 0; i < verticalDetailsArrayListTemp.size(); i++) {

                    if (verticalDetailsArrayListTemp.get(i).isSelected()) {
                        Presided presided = new Presided();
                        presided.setSelected(true);
                        presided.setValue(verticalDetailsArrayListTemp.get(i).getValue());
                        presided.setKey(verticalDetailsArrayListTemp.get(i).getKey());
                        list.add(presided);

                    }
                }

                // Both branches send result code 121 with the list; an empty list is still
                // delivered, and multiValue is true in either case.
                if (list.size() > 0) {
                    Intent intent = new Intent();
                    intent.putExtra("multiValue", true);
                    intent.putExtra("Object_List", list);
                    getTargetFragment().onActivityResult(getTargetRequestCode(), 121, intent);
                    inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);
                    dismiss();

                } else {


                    Intent intent = new Intent();
                    intent.putExtra("multiValue", true);
                    intent.putExtra("Object_List", list);
                    getTargetFragment().onActivityResult(getTargetRequestCode(), 121, intent);
                    inputManager.hideSoftInputFromWindow(editTextSearchView.getWindowToken(), 0);

                    // With nothing selected, the sheet shows a toast and closes only when
                    // "doShowCheckbox" is in the arguments; otherwise it stays open after the
                    // result is sent.
                    if (arguments != null) {
                        if (arguments.containsKey("doShowCheckbox")) {
                            new GlobalToast().showToastMessage(getActivity(), " Presided By is mandatory field.");
                            dismiss();
                        }
                    }


                }
                break;

            case R.id.imageView_Cancel:
                dismiss();
                break;
        }


    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a theme string it cannot parse; the
     * colour is applied to the title, to the search field's compound drawables and to the Done
     * button background.
     */
    public void applyTheme(String colorTheme) {
        {
            textViewTitle.setTextColor(Color.parseColor(colorTheme));
            Drawable wrappedDrawable = DrawableCompat.wrap(getResources().getDrawable(R.drawable.ic_search_blue));
            DrawableCompat.setTint(wrappedDrawable, Color.parseColor(colorTheme));
            DrawableCompat.setTintMode(wrappedDrawable, PorterDuff.Mode.SRC_OVER);
            editTextSearchView.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
            buttonDone.setBackgroundColor(Color.parseColor(colorTheme));
        }

    }

    /**
     * Taps are not handled here; Done reads each item's isSelected flag instead.
     */
    @Override
    public void onRecyclerItemClicked(int position, String TAG, String extraString) {


    }


}
