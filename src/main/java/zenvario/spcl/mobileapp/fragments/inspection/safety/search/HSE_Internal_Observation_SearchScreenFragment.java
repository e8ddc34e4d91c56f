/*
 * Collects the filter inputs into a Bundle and hands it to a new list fragment added over
 * hse_container; the list, not this dialog, runs the search. Dates are picked in a
 * DatePickerDialog, checked against today and against the other end of the range, and kept as
 * dd/MM/yyyy text, with the placeholder meaning no date. Reset returns every input to its empty
 * state and selects the "assigned to me" option.
 */
package zenvario.spcl.mobileapp.fragments.inspection.safety.search;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.ui.view.CustomEditText;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

/**
 * Filter dialog of the HSE internal observation search: observation number, description, a
 * date range and the assignment option. Apply opens HSE_Internal_Observations_ListFragment in
 * hse_container with the argument keys that fragment reads; filters left empty go as "".
 */
public class HSE_Internal_Observation_SearchScreenFragment extends DialogFragment implements View.OnClickListener {

    /**
     * The placeholder is both the text shown for an empty date and the marker that dateOf turns
     * into "".
     */
    private static final String PLACEHOLDER = "DD/MM/YYYY";
    /**
     * One formatter serves both parsing and formatting; its pattern matches the text that
     * onDateSet builds.
     */
    private final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
    private CustomEditText editTextNumber, editTextDescription;
    private CustomTextView textViewStartDate, textViewEndDate;
    private RadioGroup radioGroupAssignment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SPCL_UniversalFunctions universalFunctions = new SPCL_UniversalFunctions(getActivity());
        universalFunctions.fontTheme();
        View view = inflater.inflate(R.layout.fragment_hse_internal_observation_search_screen, container, false);
        RelativeLayout rlTop = view.findViewById(R.id.rlTop);
        rlTop.setBackgroundDrawable(universalFunctions.globalImageTheme(getContext()));
        CustomTextView title = view.findViewById(R.id.textView_User_Name);
        if (getArguments() != null && getArguments().getString("screenName") != null)
            title.setText(getArguments().getString("screenName"));
        editTextNumber = view.findViewById(R.id.editText_Inspection_Number);
        editTextDescription = view.findViewById(R.id.editText_Description);
        textViewStartDate = view.findViewById(R.id.textViewStartDate);
        textViewEndDate = view.findViewById(R.id.textViewEndDate);
        radioGroupAssignment = view.findViewById(R.id.radioGroup_Assignment);
        textViewStartDate.setOnClickListener(this);
        textViewEndDate.setOnClickListener(this);
        view.findViewById(R.id.rel_apply_button).setOnClickListener(this);
        view.findViewById(R.id.ll_Reset).setOnClickListener(this);
        view.findViewById(R.id.img_Back).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.textViewStartDate:
                pickDate(textViewStartDate, true);
                break;
            case R.id.textViewEndDate:
                pickDate(textViewEndDate, false);
                break;
            case R.id.ll_Reset:
                editTextNumber.setText("");
                editTextDescription.setText("");
                textViewStartDate.setText(PLACEHOLDER);
                textViewEndDate.setText(PLACEHOLDER);
                radioGroupAssignment.check(R.id.rb_assignedToMe);
                break;
            case R.id.img_Back:
                dismiss();
                break;
            case R.id.rel_apply_button:
                Bundle bundle = new Bundle();
                // Filters this dialog does not offer still go in as "", so the list fragment gets
                // every key in its argument set.
                for (String key : new String[]{"regionId", "projectId", "typeId", "InspectionId", "statusId", "getConId",
                        "actionBy", "raisedBy", "escalatedUser", "escalatedToUserId"})
                    bundle.putString(key, "");
                bundle.putString("observationNumber", editTextNumber.getText().toString().trim());
                bundle.putString("description", editTextDescription.getText().toString().trim());
                bundle.putString("startDate", dateOf(textViewStartDate));
                bundle.putString("endDate", dateOf(textViewEndDate));
                bundle.putString("assignmentTo", "HSE");
                bundle.putString("AssignmentOption", assignmentOption());
                HSE_Internal_Observations_ListFragment listFragment = new HSE_Internal_Observations_ListFragment();
                listFragment.setArguments(bundle);
                String tag = getResources().getString(R.string.sd_search_observations_search_list_title_label);
                // add keeps the fragment underneath, and addToBackStack lets Back return to it;
                // the dialog is dismissed after the commit.
                getActivity().getSupportFragmentManager().beginTransaction()
                        .add(R.id.hse_container, listFragment, tag).addToBackStack(tag).commit();
                dismiss();
                break;
        }
    }

    /**
     * Maps the checked radio to its option string; any other ID, including -1 when none is
     * checked, yields "AssignedToMe".
     */
    private String assignmentOption() {
        int checked = radioGroupAssignment.getCheckedRadioButtonId();
        if (checked == R.id.rb_raisedByMe) return "RaisedByMe";
        if (checked == R.id.rb_EscalatedToMe) return "EscalatedToMe";
        if (checked == R.id.rb_My_Team) return "MyTeam";
        return "AssignedToMe";
    }

    /**
     * Returns the trimmed date text, or "" while it still shows the placeholder.
     */
    private String dateOf(CustomTextView textView) {
        String text = textView.getText().toString().trim();
        return text.equals(PLACEHOLDER) ? "" : text;
    }

    /**
     * Empty text gives null, and so does text the formatter cannot parse, so a missing end of the
     * range means no bound.
     */
    private Date parse(String text) {
        try {
            return text.isEmpty() ? null : simpleDateFormat.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /** Picks a date no later than today; the start may not pass the end, nor the end precede the start. */
    private void pickDate(final CustomTextView target, final boolean isStart) {
        // The dialog opens on today's year, month and day.
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker picker, int year, int month, int day) {
                // The picker's month is zero-based, hence month + 1, and day and month are padded
                // to two digits. For example, day 5 and month index 2 give "05/03/" followed by
                // the year.
                String picked = (day < 10 ? "0" + day : "" + day) + "/" + (month < 9 ? "0" + (month + 1) : "" + (month + 1)) + "/" + year;
                Date date = parse(picked);
                // Today is formatted and then parsed back, which drops the time of day, so picking
                // today compares as equal and is accepted.
                Date today = parse(simpleDateFormat.format(Calendar.getInstance().getTime()));
                Date other = parse(dateOf(isStart ? textViewEndDate : textViewStartDate));
                if (date.after(today)) {
                    new GlobalToast().showToastMessage(getActivity(), isStart ? "Start Date should not be greater than today's date" : "End date should not be greater than today's date.");
                } else if (other != null && (isStart ? date.after(other) : date.before(other))) {
                    new GlobalToast().showToastMessage(getActivity(), isStart ? "Start date should be smaller than end date" : "End date should be greater than start date.");
                } else {
                    target.setText(picked);
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
