/*
 * Shows each TypeMember in a list as one text row holding its getMeeting value. The adapter keeps
 * the caller's list by reference, so the row count and the contents follow that list whenever
 * RecyclerView rebinds.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dialogModel.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.fragments.action_new.dialogModel.TypeMember;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;

import java.util.ArrayList;

public class TypeAdapter extends RecyclerView.Adapter<TypeAdapter.TypeViewHolder> {

    ArrayList<TypeMember> strData;

    public TypeAdapter(ArrayList<TypeMember> strData) {
        this.strData = strData;
    }

    @Override
    public TypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.string_text_view,parent,false);

        return new TypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TypeViewHolder holder, int position) {


        TypeMember item = strData.get(position);

        // The text comes straight from the item at this position, with no formatting or null
        // handling.
        holder.txtView.setText(item.getMeeting());

    }

    @Override
    public int getItemCount() {
        return strData.size();
    }

    class TypeViewHolder extends RecyclerView.ViewHolder {

        CustomTextView txtView;


        public TypeViewHolder(View itemView) {
            super(itemView);

            // The layout must contain a CustomTextView with id txt_meet_Type, or the cast or later
            // setText fails.
            txtView = (CustomTextView) itemView.findViewById(R.id.txt_meet_Type);

        }
    }
}
