/*
 * Lists a report's witnesses as cards showing type, name, address, phone, occupation and employer,
 * and lets the user delete witnesses that are flagged as new. Each delete goes through a
 * confirmation bottom sheet that cannot be cancelled. On confirmation, the witness is removed from
 * the local database by its column id and from the adapter's list, and the
 * SetCountOnOfExistingWitness callback receives the new size. onCreateViewHolder loads the theme
 * colour and the database handler before building each holder, and both the holder constructor and
 * the dialog depend on them.
 */
package zenvario.spcl.mobileapp.adapter.incident_reporting_dropdown.searchAdapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.interfaces.incidentReporting.SetCountOnOfExistingWitness;
import zenvario.spcl.mobileapp.model.incidentReporting.ExistingWitnessList;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class Edit_ExistingWitnessAdapter  extends
        RecyclerView.Adapter<Edit_ExistingWitnessAdapter.ExistingWitnessViewHolder> {

    /**
     * The caller's list is stored by reference, not copied, so deletions here also shrink the
     * caller's list.
     */
    private ArrayList<ExistingWitnessList> existingWitnessesList;
    private Context context;
    /**
     * The handler is created in onCreateViewHolder, so it exists once the first holder has been
     * built. Deletion can only be started from a bound row, so the handler is always set by then.
     */
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private String colorTheme;
    private SetCountOnOfExistingWitness setCountOnOfExistingWitness;



    public Edit_ExistingWitnessAdapter(ArrayList<ExistingWitnessList> existingWitnessesList,
                                       Context context,
                                       SetCountOnOfExistingWitness setDeleteCount) {
        this.existingWitnessesList = existingWitnessesList;
        this.context = context;
        this.setCountOnOfExistingWitness = setDeleteCount;

    }

    @NonNull
    @Override
    public ExistingWitnessViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                        int viewType) {

        // The row is inflated with a null parent, so the root's XML layout parameters are dropped.
        // ExistingWitnessViewHolder sets match-parent width and wrap-content height itself to make
        // up for this.
        View view = LayoutInflater.from(context).inflate(R.layout.
                edit_incident_reporting_witness_list,null);
        SPCL_UniversalFunctions spcl_universalFunctions = new SPCL_UniversalFunctions(context);
        spcl_universalFunctions.fontTheme();
        // This must be set before the holder below is constructed, because the holder's
        // constructor parses this colour for the labels and the cancel icon.
        colorTheme = spcl_universalFunctions.globalTheme();

        spcl_databaseHandler = new SPCL_DatabaseHandler(context);

        return new ExistingWitnessViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ExistingWitnessViewHolder holder, int position) {
        ExistingWitnessList existingWitnessList = existingWitnessesList.get(position);

        holder.witnessTypeLabel.setText(existingWitnessList.getWitnessType());
        holder.textView_witness_name_label.setText(existingWitnessList.getExternalWitness());
        holder.witness_address_label.setText(existingWitnessList.getWitnessAddress());

        // Phone and occupation pass through checkNullValue, so a missing value or the literal text
        // "null" shows as blank. The other fields are set unchanged.
        String PhoneNumber = checkNullValue(existingWitnessList.getWitnessPhoneNumber());
        holder.witness_phoneNumber_label.setText(PhoneNumber);

        String occupation = checkNullValue(existingWitnessList.getWitnessOccupation());
        holder.witness_occupation_label.setText(occupation);


        holder.witness_employer_label.setText(existingWitnessList.getWitnessEmployer());

        System.out.print("existingWitnessList.isNew(): "+existingWitnessList.getIsNew());
        System.out.print("existingWitnessList Size: "+existingWitnessesList.size());
        // getIsNew must not be null. Only a value of "true" after trimming shows the delete icon.
        // The else branch is needed because a recycled holder keeps the icon visibility of its
        // earlier row.
        if(existingWitnessList.getIsNew().trim().equals("true")){
            holder.cancelIcon.setVisibility(View.VISIBLE);
        }else{
            holder.cancelIcon.setVisibility(View.GONE);
        }

        // The lambda captures the bind-time position. After a removal, notifyItemRangeChanged
        // rebinds the later rows so the positions they capture stay current.
        holder.cancelIcon.setOnClickListener(view -> {
            showBottomSheetDialog(position,existingWitnessList.getWitnessColumnId());
        });
    }

    /**
     * Returns "" for null or for the exact string "null", and otherwise returns the value
     * unchanged. For example, "null" gives "", but "NULL" or " null" pass through as they are.
     */
    private String checkNullValue(String value){
        String result;

        if(value != null){
            if(value.equals("null")){
                result =  "";
            }else{
                result = value;
            }
        }else{
            result = "";
        }

        return result;
    }
    @Override
    public int getItemCount() {
        return existingWitnessesList.size();

    }

    public class ExistingWitnessViewHolder extends RecyclerView.ViewHolder {
        TextView witnessTypeLabel;
        TextView witness_address_label;
        TextView witness_employer_label;
        AppCompatTextView witnessLabel;
        TextView textView_witness_name_label;
        TextView witness_phoneNumber_label;
        TextView witness_occupation_label;
        ImageView cancelIcon;

        public ExistingWitnessViewHolder(@NonNull View itemView) {
            super(itemView);

            // These parameters are set explicitly because onCreateViewHolder inflates the row with
            // a null parent, which leaves it without the layout parameters of its XML root.
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            itemView.setLayoutParams(lp);



            witnessLabel = itemView.findViewById(R.id.witness_type_label);
            witnessLabel.setTextColor(Color.parseColor(colorTheme));


            witnessTypeLabel = itemView.findViewById(R.id.textView_witness_type_Value);
            witnessTypeLabel.setTextColor(Color.parseColor(colorTheme));

            textView_witness_name_label = itemView.findViewById(R.id.textView_witness_name_Value);

            witness_address_label = itemView.findViewById(R.id.textView_witness_address_Value);


            witness_phoneNumber_label = itemView.findViewById(R.id.textView_witness_phone_number_Value);
            witness_employer_label = itemView.findViewById(R.id.textView_witness_employer_Value);
            witness_occupation_label = itemView.findViewById(R.id.textView_witness_occupation_Value);


            cancelIcon = itemView.findViewById(R.id.cancelIcon);
            cancelIcon.setColorFilter(Color.parseColor(colorTheme));
        }
    }

    private void showBottomSheetDialog(final int position, final int dataBaseId) {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context, R.style.BottomSheetDialog);
        bottomSheetDialog.setContentView(R.layout.delete_reference_bottomsheet);
        // Because the dialog cannot be cancelled, it closes only through YES or CANCEL. Forcing
        // STATE_EXPANDED shows the whole sheet at once instead of a peek height.
        bottomSheetDialog.setCancelable(false);
        BottomSheetBehavior mBehavior = BottomSheetBehavior.from(
                (FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet));
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        TextView txt_title = (TextView) bottomSheetDialog.findViewById(R.id.txt_title);
        TextView txt_heading = (TextView) bottomSheetDialog.findViewById(R.id.txt_heading);
        TextView txt_yes = (TextView) bottomSheetDialog.findViewById(R.id.txt_yes);
        TextView txt_cancel = (TextView) bottomSheetDialog.findViewById(R.id.txt_cancel);

        txt_yes.setBackgroundColor(Color.parseColor(colorTheme));
        txt_cancel.setTextColor(Color.parseColor(colorTheme));

        txt_title.setText("Confirm");
        txt_heading.setText("Do you want to delete this record?");
        txt_yes.setText("YES");
        txt_cancel.setText("CANCEL");

        txt_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The shared Constants.checkForDialog flag is reset before the delete runs.
                Constants.checkForDialog = false;

                // The database row is deleted by the witness column id, and then the list entry is
                // removed by its adapter position. Both values come from the bind that opened this
                // dialog.
                spcl_databaseHandler.deleteWitnessFromDB(dataBaseId);
                existingWitnessesList.remove(position);

                int isRemove = existingWitnessesList.size();

                // The callback receives the size after removal: for example, three witnesses
                // before a delete report 2.
                setCountOnOfExistingWitness.setExistingWitnessCount(existingWitnessesList.size());


                // notifyItemRemoved animates the removal. notifyItemRangeChanged, from the
                // position to the new size, rebinds the rows that shifted up so their delete
                // listeners capture their new positions.
                notifyItemRemoved(position);
                notifyItemRangeChanged(position,existingWitnessesList.size());
                notifyItemChanged(position);
                bottomSheetDialog.dismiss();
            }
        });

        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });

        bottomSheetDialog.show();
    }

}
