/*
 * Builds a filter panel as a RecyclerView whose rows are chosen by each RecyclerViewItem's type:
 * headings, checkboxes, radio buttons, text fields, toggles, spinners, a picker row, and an
 * embedded location list loaded page by page. Selection state lives in shared fields: the
 * below_status_selected key list, the radiobuttonSelected key, and the last checkbox and radio
 * data bindings. Every checkbox, radio or spinner change sends the item's filter fields plus that
 * shared state to the LeftSideOnClickListner. Picker taps go to the supplied
 * SubFilterLocation_onClick, and the location list grows through loadNextData, which advances
 * offset and appends to selectedProjectSpecificAllLocationList.
 */
package zenvario.spcl.mobileapp.fragments.common_search.search_resultModules.rv_seaction.new_rv;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.GenericLocationSearchAdapter;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.get_click_data;
import zenvario.spcl.mobileapp.fragments.common_search.search_resultModules.CHKWP_dropDownModel;
import zenvario.spcl.mobileapp.fragments.common_search.search_resultModules.SubFilterLocation_onClick;
import zenvario.spcl.mobileapp.interfaces.commonsearch.lettsideFilter.LeftSideOnClickListner;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.DepartmentModel;
import zenvario.spcl.mobileapp.model.SD_LocationDetails;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  implements SubFilterLocation_onClick, OnRecylerViewClickable, get_click_data{

    /**
     * Data key of the last chosen radio button; any radio row whose data key equals it binds as
     * checked, and it is sent with every listener callback.
     */
    String radiobuttonSelected ="";
    /**
     * Data binding of the last checkbox toggled or spinner changed, reported to the listener
     * alongside the radio binding.
     */
    String CheckBoxDataBind ="";
    String RadioButtonDataBind ="";

    Context context;
    private List<RecyclerViewItem> itemList;
    private SubFilterLocation_onClick subFilterLocation_onClick;
    LeftSideOnClickListner listener;
    private String colorTheme;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Maps a radio group heading to the position recorded for it; only updateRadioGroup writes it,
     * and onBindViewHolder reads it with -1 as the default.
     */
    private Map<String, Integer> selectedRadioMap = new HashMap<>();

    /**
     * Data keys of checked checkbox rows; the constructor replaces this with the caller's list, so
     * adds and removes here change the caller's list too.
     */
    ArrayList<String> below_status_selected =  new ArrayList<String>();
    /**
     * Entries shown by every spinner row; all spinners share this one list.
     */
    List<String> dropdown;
    /**
     * Backing list of the embedded location adapter; loadNextData appends each page here, and the
     * inner adapters read it directly.
     */
    ArrayList<SD_LocationDetails> selectedProjectSpecificAllLocationList = new ArrayList<>();


    /**
     * Start index of the next location page, advanced by the number of rows each non-empty page
     * returns; limit is the page size.
     */
    private int offset = 0;
    private int limit = 10;

    /**
     * Stores every argument as given; none of the lists are copied, so both this adapter and the
     * caller see later changes to them.
     */
    public RecyclerViewAdapter(Context context, List<RecyclerViewItem> itemList,LeftSideOnClickListner listener, ArrayList<String> below_status_selected,
                               String radiobuttonSelected, String checkBoxDataBind, String radioButtonDataBind,List<String> dropdown,
                               SubFilterLocation_onClick subFilterLocation_onClick,  ArrayList<SD_LocationDetails> selectedProjectSpecificAllLocationList, ArrayList<CHKWP_dropDownModel> list, ArrayList<CHKWP_dropDownModel> functionArray) {
        this.itemList = itemList;
        this.listener=listener;
        this.context=context;
        this.below_status_selected=below_status_selected;
        this.radiobuttonSelected=radiobuttonSelected;
        this.CheckBoxDataBind=checkBoxDataBind;
        this.RadioButtonDataBind=radioButtonDataBind;
        this.dropdown=dropdown;
        this.subFilterLocation_onClick = subFilterLocation_onClick;
         this.selectedProjectSpecificAllLocationList = selectedProjectSpecificAllLocationList;
         this.list = list;
         this.functionArray = functionArray;
    }

    @Override
    public int getItemViewType(int position) {
        // The item's type (0 to 7) selects both the layout in onCreateViewHolder and the branch in
        // onBindViewHolder.
        return itemList.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // colorTheme has to be set here before any holder is constructed, because the holder
        // constructors parse it with Color.parseColor.
        spcl_universalFunctions = new SPCL_UniversalFunctions(context);
        spcl_universalFunctions.fontTheme();
        colorTheme = spcl_universalFunctions.globalTheme();

        // onBindViewHolder uses this handler, so binding depends on at least one holder having
        // been created first.
        spcl_databaseHandler = new SPCL_DatabaseHandler(parent.getContext());

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 0:
                View view0 = inflater.inflate(R.layout.item_heading, parent, false);
                return new HeadingViewHolder(view0);

            case 1:
                View view1 = inflater.inflate(R.layout.item_checkbox_radio, parent, false);
                return new CheckBoxViewHolder(view1);

            case 2:
                View view2 = inflater.inflate(R.layout.item_radio, parent, false);
                return new RadioViewHolder(view2);

            case 3:
                View view3 = inflater.inflate(R.layout.item_edittview, parent, false);
                return new EditextViewHolder(view3);

            case 4:
                View view4 = inflater.inflate(R.layout.item_toogle, parent, false);
                return new ToogleButtonViewHolder(view4);

            case 5:
                View view5 = inflater.inflate(R.layout.item_spineer, parent, false);
                return new DropdownViewHolder(view5);
            case 6:
                View view6 = inflater.inflate(R.layout.item_singleselectedlocation_dropdown, parent, false);
                return new SingleSelectedLocationViewHolder(view6);

            case 7:
                View view7 = inflater.inflate(R.layout.item_rvlocation_incedent_dropdown, parent, false);
                return new RecyclerViewIncidentLocationViewHolder(view7);

            default:
                return null;
        }
    }

    @Override
    public void getdatafromLocation(String requstedData, String attachmentID) {
        // Only logs the requested data and location id; no state changes.
        System.out.println("REQUESTEDDATA: "+ requstedData+" LOCATIONID: "+attachmentID);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards activity results to the sub-filter callback, if one was supplied.
        if (subFilterLocation_onClick != null){
            subFilterLocation_onClick.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        RecyclerViewItem item = itemList.get(position);
        // Departments are read from the database on every bind whatever the row type; only the
        // DEPARTMENT_ID picker branch uses them.
        ArrayList<DepartmentModel> departmentModels = new ArrayList<>();
        departmentModels.addAll(spcl_databaseHandler.getAllDepartment_UserAssignMentBase());
        switch (item.getType()) {
            case 0:
                HeadingViewHolder headingViewHolder = (HeadingViewHolder) holder;
                headingViewHolder.tvHeading.setText(item.getHeading());
                break;
            case 1:
                CheckBoxViewHolder checkBoxViewHolder = (CheckBoxViewHolder) holder;
                // The old listener is detached first so that restoring the checked state on a
                // recycled holder does not fire a stale callback.
                checkBoxViewHolder.checkbox.setOnCheckedChangeListener(null);
                checkBoxViewHolder.checkbox.setText(item.getText());
                checkBoxViewHolder.checkbox.setChecked(item.isChecked());
                // A row is also shown checked when its data key is in below_status_selected; e.g.
                // with keys ["3","7"] a row keyed "7" shows checked even if the item says
                // unchecked, and this fires no callback because the listener is still detached.
                if (below_status_selected!=null)
                {
                    for (int i = 0; i < below_status_selected.size(); i++)
                    {
                        if (item.getDataKey().equals(below_status_selected.get(i)))
                        {
                            checkBoxViewHolder.checkbox.setChecked(true);
                        }
                    }
                }
                checkBoxViewHolder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        CheckBox cb = (CheckBox) buttonView;
                        item.setChecked(cb.isChecked());
                        System.out.println("below_status_selected: "+below_status_selected);
                        // On check the key is added only if absent, so no duplicates arise; on
                        // uncheck its one occurrence is removed.
                        if (cb.isChecked())
                        {
                            if (!below_status_selected.contains(String.valueOf(item.getDataKey())))
                            {
                                below_status_selected.add(String.valueOf(item.getDataKey()));
                            }
                        }
                        else
                        {
                            below_status_selected.remove(String.valueOf(item.getDataKey()));
                        }
                        CheckBoxDataBind=item.getDataBinding();
                        // Reports the position captured at bind time, the item's filter fields,
                        // and the updated shared selection state.
                        listener.onleftSideOnClick(position,item.getFilterDataId(),item.getDataSource(),item.getDataKey(),item.getDataValue(),item.getDataConstant(),item.getDataFilterConstant(),item.getSequenceOrder(),item.isChecked(),item.getMobileFilterGroupName(),item.getDataBinding(),below_status_selected,radiobuttonSelected,CheckBoxDataBind,RadioButtonDataBind,item.getControlType());
                    }
                });

                break;
            case 2:
                RadioViewHolder radioViewHolder = (RadioViewHolder) holder;
                radioViewHolder.radiobutton.setText(item.getText());
                radioViewHolder.radiobutton.setChecked(item.isChecked());

                int selectedRadioPosition = selectedRadioMap.getOrDefault(item.getHeading(), -1);
                // A radio row is forced checked when its data key matches the last chosen radio
                // key, on top of the item's own checked flag.
                if (radiobuttonSelected != null)
                {
                    if (radiobuttonSelected.equals(item.getDataKey()))
                    {
                        radioViewHolder.radiobutton.setChecked(true);
                    }

                }
                radioViewHolder.radiobutton.setOnClickListener(v -> {
                    // Get the clicked item position
                    int clickedPosition = holder.getAdapterPosition();
                    RecyclerViewItem clickedItem = itemList.get(clickedPosition);

                    // Clicking a radio that is already checked changes nothing apart from the
                    // refresh below.
                    if (!clickedItem.isChecked()) {
                        // Uncheck the previously selected item
                        int previousPosition = getSelectedRadioPosition(clickedItem);
                        if (previousPosition != -1) {
                            itemList.get(previousPosition).setChecked(false);
                            notifyItemChanged(previousPosition);
                        }

                        // Mark the clicked item as checked and notify the adapter
                        clickedItem.setChecked(true);
                        notifyItemChanged(clickedPosition);

                        // Record the selected position
                        setSelectedRadioPosition(clickedPosition);

                        radiobuttonSelected = clickedItem.getDataKey();
                        RadioButtonDataBind = clickedItem.getDataBinding();

                        listener.onleftSideOnClick(
                                clickedPosition,
                                clickedItem.getFilterDataId(),
                                clickedItem.getDataSource(),
                                clickedItem.getDataKey(),
                                clickedItem.getDataValue(),
                                clickedItem.getDataConstant(),
                                clickedItem.getDataFilterConstant(),
                                clickedItem.getSequenceOrder(),
                                true,
                                clickedItem.getMobileFilterGroupName(),
                                clickedItem.getDataBinding(),
                                below_status_selected,
                                radiobuttonSelected,
                                CheckBoxDataBind,
                                RadioButtonDataBind,
                                clickedItem.getControlType()
                        );
                    }
                    // Redraws every row after each radio click, including clicks that changed
                    // nothing.
                    notifyDataSetChanged();
                });

                break;


            case 3:
                EditextViewHolder editextViewHolder = (EditextViewHolder) holder;
                // The text row only takes the item's text as its hint; what the user types is not
                // read here.
                editextViewHolder.editTextDMSDocNo.setHint(item.getText());
                break;

            case 4:
                ToogleButtonViewHolder toogleButtonViewHolder = (ToogleButtonViewHolder) holder;
                break;

            case 5:
                DropdownViewHolder dropdownViewHolder = (DropdownViewHolder) holder;
                // A fresh adapter over the shared dropdown list is built on each bind.
                ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, dropdown);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                // The listener is removed before setAdapter and setSelection so that restoring the
                // stored value does not count as a user choice; getPosition returns -1 when the
                // item's data value is not in the list.
                dropdownViewHolder.spinner.setOnItemSelectedListener(null);
                dropdownViewHolder.spinner.setAdapter(adapter);
                int itemPosition = adapter.getPosition(item.getDataValue());
                dropdownViewHolder.spinner.setSelection(itemPosition, false);
                dropdownViewHolder.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                        CheckBoxDataBind=item.getDataBinding();
                        // The chosen entry's text goes in the data-key slot of the callback, and
                        // the position passed is the spinner index, not the row position.
                        String selection = parent.getItemAtPosition(position).toString();
                        System.out.println("SELECTION: "+selection);
                        listener.onleftSideOnClick(position,item.getFilterDataId(),item.getDataSource(),parent.getItemAtPosition(position).toString(),item.getDataValue(),item.getDataConstant(),item.getDataFilterConstant(),item.getSequenceOrder(),item.isChecked(),item.getMobileFilterGroupName(),item.getDataBinding(),below_status_selected,radiobuttonSelected,CheckBoxDataBind,RadioButtonDataBind,item.getControlType());
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                        // Do nothing by default
                    }
                });

                break;

            case 6:
                System.out.println("Single Selection");
                SingleSelectedLocationViewHolder singleSelectedLocationViewHolder = (SingleSelectedLocationViewHolder) holder;

                // The label depends on the data binding. Template bindings get the CHKWP constant
                // and FUNCTION gets the function constant. DEPARTMENT_ID counts the selected
                // departments: one shows its name, three shows "3 Selected", none keeps the
                // function constant. Anything else gets the incident constant.
                if (!item.getDataBinding().equals("CHKWP_WORKPERMIT_TEMPLATE") && !item.getDataBinding().equals("CHKWP_CHECKLIST_TEMPLATE")) {
                    if (item.getDataBinding().equals("FUNCTION")) {
                        singleSelectedLocationViewHolder.textView_Location.setText(Constants.COMMON_SEARCH_CHKWP_FUNCTION);
                    } else {
                        if (item.getDataBinding().equals("DEPARTMENT_ID")) {
                            singleSelectedLocationViewHolder.textView_Location.setText(Constants.COMMON_SEARCH_FUNCTION);
                            String departmentName = null;
                            int selectDepartment = 0;
                            for (int i = 0; i < departmentModels.size(); i++) {
                                if (departmentModels.get(i).isDepartmentSelected()) {
                                    selectDepartment++;
                                    departmentName = departmentModels.get(i).getDepartmentName();
                                }
                            }
                            if (selectDepartment == 1) {
                                singleSelectedLocationViewHolder.textView_Location.setText(departmentName);
                            } else if (selectDepartment > 1) {
                                String countSelected = String.valueOf(selectDepartment);
                                singleSelectedLocationViewHolder.textView_Location.setText(countSelected + " Selected");
                            }
                        } else {
                            singleSelectedLocationViewHolder.textView_Location.setText(Constants.COMMON_SEARCH_INCIDEDENT);
                        }
                    }
                } else {
                    singleSelectedLocationViewHolder.textView_Location.setText(Constants.COMMON_SEARCH_CHKWP);
                }

                singleSelectedLocationViewHolder.textView_Location.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tap routing by data binding: FUNCTION opens onclick_chkwp with
                        // functionArray, DEPARTMENT_ID calls onCLickLocation with the data key and
                        // true, the two template bindings open onclick_chkwp with list, and any
                        // other value calls onclick().
                        if (!item.getDataBinding().equals("CHKWP_WORKPERMIT_TEMPLATE") && !item.getDataBinding().equals("CHKWP_CHECKLIST_TEMPLATE")) {
                            if (item.getDataBinding().equals("FUNCTION")) {
                                singleSelectedLocationViewHolder.textView_Location.setText(Constants.COMMON_SEARCH_CHKWP_FUNCTION);
                                subFilterLocation_onClick.onclick_chkwp(item.getHeading(), item.getDataBinding(), functionArray);
                            } else {
                                if (item.getDataBinding().equals("DEPARTMENT_ID")) {
                                    subFilterLocation_onClick.onCLickLocation(item.getDataBinding(), item.getDataKey(), true);
                                } else {
                                    subFilterLocation_onClick.onclick();
                                }

                            }
                        } else {
                            singleSelectedLocationViewHolder.textView_Location.setText(Constants.COMMON_SEARCH_CHKWP);
                            subFilterLocation_onClick.onclick_chkwp(item.getHeading(), item.getDataBinding(), list);
                        }
                    }
                });
                break;

                case 7:

                    RecyclerViewIncidentLocationViewHolder recyclerViewIncidentLocationViewHolder = (RecyclerViewIncidentLocationViewHolder) holder;
                    // A new inner adapter over the shared location list is made on each bind, with
                    // this adapter as both of its callbacks.
                    GenericLocationSearchAdapter adapter1 = new GenericLocationSearchAdapter(context,selectedProjectSpecificAllLocationList,this,this,"Location",true);
                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
                    recyclerViewIncidentLocationViewHolder.rec_location.setLayoutManager(mLayoutManager);
                    recyclerViewIncidentLocationViewHolder.rec_location.setAdapter(adapter1);
                    // Clearing first keeps rebinds from stacking scroll listeners, which would
                    // each trigger their own page load.
                    recyclerViewIncidentLocationViewHolder.rec_location.clearOnScrollListeners();
                    recyclerViewIncidentLocationViewHolder.rec_location.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);
                            // Only downward scrolls can trigger a load.
                            if (dy > 0) { // Scrolling down
                                int visibleItemCount = mLayoutManager.getChildCount();
                                int totalItemCount = mLayoutManager.getItemCount();
                                int firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();

                                // Loads when the last visible row reaches the end; e.g. 10 rows
                                // loaded, 6 visible starting at position 4 gives 6 + 4 = 10 >= 10,
                                // so the page at the current offset is fetched.
                                if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount) {
                                    // Load more data
                                    int previousCount = selectedProjectSpecificAllLocationList.size();
                                    loadNextData(offset, limit);
                                    // The inserted range is the size difference before and after
                                    // loading; an empty page gives a count of 0.
                                    adapter1.notifyItemRangeInserted(previousCount, selectedProjectSpecificAllLocationList.size() - previousCount);
                                }
                            }
                        }
                    });
                    break;

        }

    }

    /**
     * Returns the index of the first checked item of any type, or -1 if nothing is checked.
     */
    private int getSelectedRadioPosition() {
        // Iterate through the itemList to find the selected radio button
        for (int i = 0; i < itemList.size(); i++) {
            if (itemList.get(i).isChecked()) {
                return i;
            }
        }
        return -1; // No item is selected
    }

    /**
     * Returns the first checked type-2 item whose heading equals the clicked item's heading, or
     * -1; headings are compared with Objects.equals, so null headings match each other.
     */
    private int getSelectedRadioPosition(RecyclerViewItem clickedItem) {
        for (int i = 0; i < itemList.size(); i++) {
            RecyclerViewItem other = itemList.get(i);
            if (other.getType() == 2 && other.isChecked() && Objects.equals(other.getHeading(), clickedItem.getHeading())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * itemList.get(position) is read in the loop before the bounds check below, so position must
     * already be a valid index.
     */
    private void setSelectedRadioPosition(int position) {
        // Uncheck the radio buttons of the same group
        for (RecyclerViewItem item : itemList) {
            if (item.getType() == 2 && Objects.equals(item.getHeading(), itemList.get(position).getHeading())) {
                item.setChecked(false);
            }
        }

        // Check the item at the given position
        if (position >= 0 && position < itemList.size()) {
            itemList.get(position).setChecked(true);
        }

        notifyDataSetChanged(); // Update UI to reflect changes
    }



    /**
     * When resetting, unchecks the item and forgets its group's recorded position. Otherwise it
     * unchecks the recorded item of the group, checks and records this one, updates the radio key
     * and binding, and notifies the listener. Below API N the recorded position stays 0, so the
     * item at index 0 is unchecked.
     */
    private void updateRadioGroup(RecyclerViewItem item, int position, boolean isReset)
    {
        if (isReset)
        {
            item.setChecked(false);
            selectedRadioMap.remove(item.getHeading());
        }
        else
        {
            int previouslySelectedPosition=0;
            String groupHeading = item.getHeading();
           if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
           {
                previouslySelectedPosition = selectedRadioMap.getOrDefault(groupHeading, -1);
           }


            if (previouslySelectedPosition != -1)
            {
                RecyclerViewItem previouslySelectedItem = itemList.get(previouslySelectedPosition);
                previouslySelectedItem.setChecked(false);

            }
            item.setChecked(true);
            selectedRadioMap.put(groupHeading, position);

                radiobuttonSelected=item.getDataKey();
                RadioButtonDataBind=item.getDataBinding();
                listener.onleftSideOnClick(position,item.getFilterDataId(),item.getDataSource(),item.getDataKey(),item.getDataValue(),item.getDataConstant(),item.getDataFilterConstant(),item.getSequenceOrder(),item.isChecked(),item.getMobileFilterGroupName(),item.getDataBinding(),below_status_selected,radiobuttonSelected,CheckBoxDataBind,RadioButtonDataBind,item.getControlType());
            }
    }

    @Override
    public int getItemCount() {
        // One row per item; headings count as rows.
        return itemList.size();
    }

    /**
     * Passed to onclick_chkwp for template picker rows, while functionArray goes with FUNCTION
     * rows; the constructor replaces both initial empty lists with the caller's.
     */
    ArrayList<CHKWP_dropDownModel> list = new ArrayList<>();
    ArrayList<CHKWP_dropDownModel> functionArray = new ArrayList<>();

    /**
     * Callbacks from the embedded location adapter; this adapter takes no action on them.
     */
    @Override
    public void onRecyclerItemClicked(int position, String code, String description) {

    }

    @Override
    public void onCLickLocation(String columnName, String id, boolean isDepartmentClick) {

    }

    @Override
    public void onclick() {

    }

    @Override
    public void onclick_chkwp(String title, String screen, ArrayList<CHKWP_dropDownModel> functionArray) {

    }

    /**
     * Callback from the click-data interface; it takes no action here.
     */
    @Override
    public void getFunction(ArrayList<String> seletedFunctionsArray_item_rv, String number) {


        }

    @Override
    public void getStatus(ArrayList<String> arrayList) {
    }

    /**
     * Heading text takes the theme colour, which must be a string Color.parseColor accepts.
     */
    final class HeadingViewHolder extends RecyclerView.ViewHolder {
        TextView tvHeading;
        HeadingViewHolder(View view) {
            super(view);
            tvHeading = view.findViewById(R.id.tvHeading);
            tvHeading.setTextColor(Color.parseColor(colorTheme));

        }
    }

    /**
     * The checkbox tint uses the theme colour read in onCreateViewHolder.
     */
    final class CheckBoxViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkbox;
        TextView itemText;
        CheckBoxViewHolder(View view) {
            super(view);
            checkbox = itemView.findViewById(R.id.checkbox);
            itemText = itemView.findViewById(R.id.itemText);
            checkbox.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        }
    }

    /**
     * The radio button tint uses the theme colour; each radio is its own row, and grouping comes
     * only from shared headings.
     */
    final class RadioViewHolder extends RecyclerView.ViewHolder {
        RadioGroup radioGroup;
        RadioButton radiobutton;
        TextView itemText;

        RadioViewHolder(View view)
        {
            super(view);
            radiobutton = view.findViewById(R.id.radiobutton);
            itemText = view.findViewById(R.id.itemText);
            radiobutton.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        }
    }

    /**
     * Holds the text field whose hint shows the item's text.
     */
    final class EditextViewHolder extends RecyclerView.ViewHolder {
        EditText editTextDMSDocNo;

        EditextViewHolder(View view) {
            super(view);
            editTextDMSDocNo = view.findViewById(R.id.editTextDMSDocNo);

        }
    }

    /**
     * Holds the switch for toggle rows; binding sets nothing on it.
     */
    final class ToogleButtonViewHolder extends RecyclerView.ViewHolder {
        Switch switchAccess;

        ToogleButtonViewHolder(View view) {
            super(view);
            switchAccess = view.findViewById(R.id.switchAccess);

        }
    }

    /**
     * Holds the nested location list and its search field.
     */
    final class RecyclerViewIncidentLocationViewHolder extends RecyclerView.ViewHolder {
        RecyclerView rec_location;

        EditText location_search;

        RecyclerViewIncidentLocationViewHolder(View view) {
            super(view);
            rec_location = view.findViewById(R.id.rec_location);
            location_search=view.findViewById(R.id.location_search);


            // Each new holder of this type loads the page at the current offset and appends it to
            // the shared list, so creating a second holder adds another page.
            loadNextData(offset,limit);
        }
    }

    /**
     * The initial label comes from scanning every item, so the last template, FUNCTION or
     * DEPARTMENT_ID item in the list wins; onBindViewHolder then overwrites it.
     */
    final class SingleSelectedLocationViewHolder extends RecyclerView.ViewHolder {
        TextView textView_Location;
        SingleSelectedLocationViewHolder(View view) {
            super(view);
            textView_Location = view.findViewById(R.id.textView_Location);
            for (int i = 0; i < itemList.size(); i++) {
                if (itemList.get(i).getDataBinding().equals("CHKWP_WORKPERMIT_TEMPLATE") || itemList.get(i).getDataBinding().equals("CHKWP_CHECKLIST_TEMPLATE")) {
                    textView_Location.setText("Select Template");
                } else if (itemList.get(i).getDataBinding().equals("FUNCTION") || itemList.get(i).getDataBinding().equals("DEPARTMENT_ID")) {
                    textView_Location.setText("Select function");
                }
            }
        }
    }

    public void updateData(ArrayList<SD_LocationDetails> newLocationList) {

        // Only appends; it does not notify any adapter, so callers must report the inserted range
        // themselves, as the scroll listener does.
        selectedProjectSpecificAllLocationList.addAll(newLocationList);
    }

    /**
     * The parameters shadow the offset and limit fields. A non-empty page moves the field to
     * offset plus the rows returned, e.g. 10 + 10 = 20, or 10 + 4 = 14 for a short page. An empty
     * page leaves the offset unchanged, so the next scroll asks for the same page again.
     */
    private void loadNextData(int offset, int limit) {
        ArrayList<SD_LocationDetails> allLocationDetails_ComIncedentArrayList;
        SPCL_DatabaseHandler spcl_databaseHandler = new SPCL_DatabaseHandler(context);
        allLocationDetails_ComIncedentArrayList = spcl_databaseHandler.getAllLocationDetails_ComIncedent(offset,limit);

        if (!allLocationDetails_ComIncedentArrayList.isEmpty()) {
            this.offset = offset + allLocationDetails_ComIncedentArrayList.size();
            updateData(allLocationDetails_ComIncedentArrayList);

        }
    }



    /**
     * Holds the spinner and a text view; binding only uses the spinner.
     */
    final class DropdownViewHolder extends RecyclerView.ViewHolder {
        Spinner spinner;
        TextView  text1;

        DropdownViewHolder(View view) {
            super(view);
            spinner = view.findViewById(R.id.spinner);
            text1 = view.findViewById(R.id.text1);
        }
    }

}
