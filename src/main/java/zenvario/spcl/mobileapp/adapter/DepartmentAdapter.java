package zenvario.spcl.mobileapp.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import zenvario.spcl.mobileapp.model.DepartmentModel;

import java.util.ArrayList;

/**
 * Spinner adapter of departments: the given layout with the department name in the given text
 * view. Count and items come from the list kept here.
 */
public class DepartmentAdapter extends ArrayAdapter<String> {

    private final ArrayList<DepartmentModel> departmentList;

    public DepartmentAdapter(Context context, int resource, int textViewResourceId, ArrayList<DepartmentModel> departmentList) {
        super(context, resource, textViewResourceId);
        this.departmentList = departmentList;
    }

    @Override
    public int getCount() {
        return departmentList.size();
    }

    @Override
    public String getItem(int position) {
        return departmentList.get(position).getDepartmentName();
    }
}
