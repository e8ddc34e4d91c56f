/*
 * Shows a full-screen dialog that builds a list of dates. The add icon opens a DatePickerDialog,
 * each picked date is appended to datesArrayList as a CustomDateModel, and
 * DashboardMultipleDatesAdapter displays that same list. The picker listener refuses a date equal
 * to the last entry and shows a toast instead. On Done, every entry's date string is put into a
 * JSON array in list order and passed as the "dates" extra to the target fragment's
 * onActivityResult with result code 102. The adapter exists only after onCreateView, so
 * addDefaultDate must not be called before it.
 */
package zenvario.spcl.mobileapp.fragments.dashboard;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rey.material.widget.Button;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.DashboardMultipleDatesAdapter;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.CustomDateModel;
import zenvario.spcl.mobileapp.util.GlobalToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;

public class DashboardMultipleDatesCriteriaDialogFragment extends DialogFragment implements View.OnClickListener, OnRecylerViewClickable {

    private View view;
    private TextView textViewTitle;
    private ImageView imageViewCancel;
    private Button buttonDone;
    private ImageView imageViewAdd;
    private RecyclerView observationRecyclerView;
    private Calendar calendar;
    private SimpleDateFormat simpleDateFormat;

    private String strDate;
    private int month;

    private long mLastClickTime = 0;
    /**
     * Shared by reference with the adapter, so entries added here appear after
     * notifyDataSetChanged without giving the adapter a new list.
     */
    private ArrayList<CustomDateModel> datesArrayList = new ArrayList<>();
    private DashboardMultipleDatesAdapter dashboardMultipleDatesAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_dashboard_multiple_dates_criteria_screen, container, false);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        calendar = Calendar.getInstance();


        textViewTitle = view.findViewById(R.id.textView_Title);
        imageViewCancel = view.findViewById(R.id.imageView_Cancel);
        buttonDone = view.findViewById(R.id.button_Done);

        imageViewCancel.setOnClickListener(this);
        buttonDone.setOnClickListener(this);

        imageViewAdd = view.findViewById(R.id.imageView_Add);
        imageViewAdd.setOnClickListener(this);

        observationRecyclerView = view.findViewById(R.id.recyclerView_Dates);
        // The fragment passes itself as the adapter's click callback, so adapter clicks come back
        // through onRecyclerItemClicked.
        dashboardMultipleDatesAdapter = new DashboardMultipleDatesAdapter(getContext(), datesArrayList, this);
        observationRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        observationRecyclerView.setAdapter(dashboardMultipleDatesAdapter);

        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageView_Add:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();


                // calendar holds the last picked date, so each new picker opens on it, and the
                // first one opens on today.
                new DatePickerDialog(getActivity(), selectDate, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.imageView_Cancel:
                dismiss();
                break;
            case R.id.button_Done: {

                // Entries are written in list order, and any placeholder entry from addDefaultDate
                // is included as its text.
                JSONArray jsonArray = new JSONArray();
                for (int i = 0; i < datesArrayList.size(); i++) {
                    jsonArray.put(datesArrayList.get(i).getDate());
                }
                String dates = jsonArray.toString();

                Intent intent = new Intent();
                intent.putExtra("dates", dates);
                // Result code 102 here, while the date-range dialog sends 101; a target fragment
                // must have been set, or getTargetFragment returns null.
                getTargetFragment().onActivityResult(getTargetRequestCode(), 102, intent);
                dismiss();


            }
            break;
        }
    }


    /**
     * Appends a placeholder row whose showAdd flag is true, unlike picked dates, which get false;
     * it uses the adapter, so onCreateView must have run first.
     */
    public void addDefaultDate() {
        CustomDateModel customDateModel = new CustomDateModel();
        customDateModel.setDate("DD/MM/YYYY");
        customDateModel.setShowAdd(true);
        datesArrayList.add(customDateModel);
        dashboardMultipleDatesAdapter.notifyDataSetChanged();

    }

    DatePickerDialog.OnDateSetListener selectDate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

            // The picker's month is 0-based; for example, day 7 with month index 0 becomes "07"
            // and "01".
            month = monthOfYear + 1;

            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, monthOfYear);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            String strDate = (dayOfMonth < 10) ? "0" + dayOfMonth : "" + dayOfMonth;
            String strMonth = (month < 10) ? "0" + month : "" + month;
            // The local strDate holds only the padded day, so the outer class name is needed to
            // write the full string into the field.
            DashboardMultipleDatesCriteriaDialogFragment.this.strDate = strDate + "/" + strMonth + "/" + year;

            if (datesArrayList.size() > 0) {
                // Only the last entry is compared, ignoring case: picking A, then B, then A again
                // adds A twice, but picking A twice in a row shows the toast.
                if (!DashboardMultipleDatesCriteriaDialogFragment.this.strDate.equalsIgnoreCase(datesArrayList.get(datesArrayList.size() - 1).getDate())) {
                    CustomDateModel customDateModel = new CustomDateModel();
                    customDateModel.setDate(DashboardMultipleDatesCriteriaDialogFragment.this.strDate);
                    customDateModel.setShowAdd(false);
                    datesArrayList.add(customDateModel);
                    dashboardMultipleDatesAdapter.notifyDataSetChanged();
                } else {
                    GlobalToast toast = new GlobalToast();
                    toast.showToastMessage(getActivity(), "Please select other date");
                }
            } else {

                // An empty list has nothing to compare against, so the first picked date is always
                // added.
                CustomDateModel customDateModel = new CustomDateModel();
                customDateModel.setDate(DashboardMultipleDatesCriteriaDialogFragment.this.strDate);
                customDateModel.setShowAdd(false);
                datesArrayList.add(customDateModel);
                dashboardMultipleDatesAdapter.notifyDataSetChanged();

            }
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onRecyclerItemClicked(int position, String type, String value) {

    }
}
