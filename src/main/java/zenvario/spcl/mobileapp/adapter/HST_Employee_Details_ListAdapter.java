/*
 * Shows employee entries as cards and lets the user discard one after confirming in a bottom
 * sheet. Entries flagged as other employees show only name and remark, with the detail block
 * hidden, while the rest show every field. The delete area appears only when the constructor flag
 * is set. A confirmed discard removes the entry from the caller's list, which the adapter holds
 * without copying, and then redraws every row. The theme colour read in onCreateViewHolder tints
 * the discard icon and the sheet's buttons.
 */
package zenvario.spcl.mobileapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.HST_EmployeeDetailsModel;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.List;

public class HST_Employee_Details_ListAdapter extends RecyclerView.Adapter<HST_Employee_Details_ListAdapter.DataObjectHolder>
{


    /**
     * Held by reference, so a discard also removes the entry from the caller's list.
     */
    private List<HST_EmployeeDetailsModel> employeeArrayList;
    private Context mContext;
    private OnRecylerViewClickable onRecylerViewClickable;
    private FragmentManager fragmentManager;
    /**
     * Decides on every bind whether the row's delete area is shown.
     */
    private boolean isShownCancle;
    private long mLastClickTime = 0;
    private SPCL_UniversalFunctions spcl_universalFunctions;


    /**
     * Theme colour string that both the holder constructor and the bottom sheet parse; it is null
     * until onCreateViewHolder first runs.
     */
    private String colorTheme;

    public HST_Employee_Details_ListAdapter(Context mContext, List<HST_EmployeeDetailsModel> employeeArrayList, OnRecylerViewClickable onRecylerViewClickable, boolean isShownCancle)
    {
        this.mContext = mContext;
        this.employeeArrayList = employeeArrayList;
        this.onRecylerViewClickable = onRecylerViewClickable;
        this.isShownCancle = isShownCancle;
    }


    public class DataObjectHolder extends RecyclerView.ViewHolder
    {

        TextView textViewEmployeeName, textViewEmployeeId, textViewCadre, textViewDepartment, textViewMobileNumber, textViewEmailId, textViewRemark;
        RelativeLayout rlDelete, rlEmployeeInfo;
        CardView cardViewEmployee;
        ImageView imageView_Discard;


        public DataObjectHolder(View itemView)
        {
            super(itemView);
            textViewEmployeeName = (TextView) itemView.findViewById(R.id.textView_Employee_Name_Value);
            textViewEmployeeId = (TextView) itemView.findViewById(R.id.textView_Employee_Id_Value);
            textViewCadre = (TextView) itemView.findViewById(R.id.textView_Cadre_Value);
            textViewDepartment = (TextView) itemView.findViewById(R.id.textView_Department_Value);
            textViewMobileNumber = (TextView) itemView.findViewById(R.id.textView_Mobile_Number_Value);
            textViewEmailId = (TextView) itemView.findViewById(R.id.textView_Email_Id_Value);
            textViewRemark = (TextView) itemView.findViewById(R.id.textView_Remark_Value);

            rlDelete = (RelativeLayout) itemView.findViewById(R.id.rl_Delete);
            rlEmployeeInfo = (RelativeLayout) itemView.findViewById(R.id.rl_EmployeeInfo);
            imageView_Discard = (ImageView) itemView.findViewById(R.id.imageView_Discard);

            // The cancel vector is wrapped so DrawableCompat.setTint can tint it with the theme
            // colour.
            Drawable mDrawable = DrawableCompat.wrap(VectorDrawableCompat.create(itemView.getResources(), R.drawable.ic_cancel_1, null));
            DrawableCompat.setTint(mDrawable, Color.parseColor(colorTheme));
            imageView_Discard.setImageDrawable(mDrawable);
        }
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // A new helper is created on each holder creation, and its globalTheme result is stored in
        // the shared colorTheme field.
        this.spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.employee_details_item, parent, false);
        // The theme color must be known before the holder tints its discard icon
        colorTheme = spcl_universalFunctions.globalTheme();
        DataObjectHolder dataObjectHolder = new DataObjectHolder(view);

        return dataObjectHolder;
    }

    @Override
    public void onBindViewHolder(final DataObjectHolder holder, final int position)
    {
        // For other employees only name and remark are set, so the hidden ID, cadre, department,
        // mobile and email views keep text left over from recycling.
        if (employeeArrayList.get(position).isOtherEmployee()) {
            holder.rlEmployeeInfo.setVisibility(View.GONE);

            // Appending an empty string turns a null name into the text "null".
            holder.textViewEmployeeName.setText(employeeArrayList.get(position).getAttendeeName() + "");
            holder.textViewRemark.setText(employeeArrayList.get(position).getAttendeeRemark());

        } else {


            // Made visible again in case this holder last showed an other-employee row.
            holder.rlEmployeeInfo.setVisibility(View.VISIBLE);
            holder.textViewEmployeeName.setText(employeeArrayList.get(position).getAttendeeName() + "");
            holder.textViewEmployeeId.setText(employeeArrayList.get(position).getAttendeeEmployeeID());
            holder.textViewCadre.setText(employeeArrayList.get(position).getAttendeeCadre() + "");
            holder.textViewDepartment.setText(employeeArrayList.get(position).getAttendeeDepartmentName() + "");
            holder.textViewMobileNumber.setText(employeeArrayList.get(position).getAttendeeMobilNumber() + "");
            holder.textViewEmailId.setText(employeeArrayList.get(position).getAttendeeEmail() + "");
            holder.textViewRemark.setText(employeeArrayList.get(position).getAttendeeRemark());
        }



        // The listener keeps the bind-time position; each later bind replaces it with the row's
        // current index.
        holder.rlDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ask for confirmation before deleting the employee from the list
                showBottomSheetDialog(position);
            }
        });

        // Applied on every bind because recycled holders carry their previous visibility.
        if (isShownCancle) {
            holder.rlDelete.setVisibility(View.VISIBLE);
        } else {
            holder.rlDelete.setVisibility(View.GONE);

        }

    }

    @Override
    public int getItemCount()
    {
        return employeeArrayList.size();
    }

    private void showBottomSheetDialog(final int position)
    {
        // A new sheet is built for each tap and styled with the sheet theme.
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(mContext, R.style.SheetDialog);
        bottomSheetDialog.setContentView(R.layout.send_request_bottomsheet);
        FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        // Opens fully expanded rather than at its collapsed height.
        BottomSheetBehavior.from(bottomSheet)
                .setState(BottomSheetBehavior.STATE_EXPANDED);
        TextView txt_title = bottomSheetDialog.findViewById(R.id.txt_title);
        TextView heading = bottomSheetDialog.findViewById(R.id.txt_heading);

        TextView txt_yes = bottomSheetDialog.findViewById(R.id.txt_yes);
        TextView txt_cancel = bottomSheetDialog.findViewById(R.id.txt_cancel);

        // The theme colour fills the Yes button and colours the Cancel text.
        txt_yes.setBackgroundColor(Color.parseColor(colorTheme));
        txt_cancel.setTextColor(Color.parseColor(colorTheme));
        txt_title.setText("Do you want to discard the item?");


        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the sheet and leaves the list untouched.
                bottomSheetDialog.dismiss();
            }
        });
        txt_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Removes by the captured position, then notifyDataSetChanged rebinds every
                    // row so each listener gets its new index. For example, with three entries,
                    // discarding position 1 leaves two, and the former position 2 is rebound as 1.
                    // Any exception is printed and the sheet still closes.
                    employeeArrayList.remove(position);
                    notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                bottomSheetDialog.dismiss();
            }
        });


        bottomSheetDialog.show();
    }


}
