/*
 * Binds a list of share records to rows that show the user, the access level, who shared it and
 * when, each with a cross icon tinted in the app theme colour. The icon is shown only when the
 * adapter was built with the creator or super-user flag set. Tapping it hands the row's position
 * back to the RevokeShare callback. The theme colour is read when each holder is created and
 * reused while binding.
 */
package zenvario.spcl.mobileapp.adapter.dms;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.model.dms.Shared_With;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class Shared_With_Adaptor extends RecyclerView.Adapter<Shared_With_Adaptor.ViewHolder> {

    private Context mcontext;
    private ArrayList<Shared_With> list_Shared_With;
    /**
     * Creator and super-user flags are fixed at construction; either one being true shows the
     * revoke icon on every row, whatever its access value.
     */
    boolean isCreater;
    boolean isSuperUser;
    private RevokeShare revokeSharel;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Theme colour string from globalTheme(), assigned in onCreateViewHolder; it must be a string
     * Color.parseColor accepts, or binding throws IllegalArgumentException.
     */
    private String colorTheme;

    public Shared_With_Adaptor(Context mcontext, ArrayList<Shared_With> list_Shared_With, RevokeShare revokeSharel, boolean iscreater, boolean isSuperUser) {
        this.mcontext = mcontext;
        this.list_Shared_With = list_Shared_With;
        this.revokeSharel = revokeSharel;
        this.isCreater = iscreater;
        this.isSuperUser = isSuperUser;

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView textView_User_Value, textView_Access_Value, textView_Shared_By_Type, textView_Shared_on_Value;
        ImageView img_Cross;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            textView_User_Value = itemView.findViewById(R.id.textView_User_Value);
            textView_Access_Value = itemView.findViewById(R.id.textView_Access_Value);
            textView_Shared_By_Type = itemView.findViewById(R.id.textView_Shared_By_Type);
            textView_Shared_on_Value = itemView.findViewById(R.id.textView_Shared_on_Value);
            img_Cross = itemView.findViewById(R.id.img_Cross);

        }
    }

    @NonNull
    @Override
    public Shared_With_Adaptor.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A helper is built from the parent's context each time a holder is created, so colorTheme
        // is always set before onBindViewHolder runs for that holder.
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());

        spcl_universalFunctions.fontTheme();
        View view = LayoutInflater.from(mcontext).inflate(R.layout.dms_shared_with_item, null);
        colorTheme = spcl_universalFunctions.globalTheme();
        return new Shared_With_Adaptor.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Shared_With_Adaptor.ViewHolder holder, int position) {
        Shared_With shared_with = list_Shared_With.get(position);
        holder.textView_User_Value.setText(shared_with.getStr_User());

        // Only the access value "Upload" gets the dmsAccessYes colour; "Revoke" and any other
        // value are drawn in black. equals is called on getAccess(), so a null access value throws
        // here.
        if (shared_with.getAccess().equals("Upload")) {
            // The same visibility rule repeats in all three branches: visible for creators or
            // super users, otherwise GONE so the row leaves no space for the icon.
            if (isCreater == true || isSuperUser == true) {
                holder.img_Cross.setVisibility(View.VISIBLE);
            } else {
                holder.img_Cross.setVisibility(View.GONE);
            }

            holder.textView_Access_Value.setTextColor(mcontext.getResources().getColor(R.color.dmsAccessYes));
            holder.textView_Access_Value.setText(shared_with.getAccess());
        } else if (shared_with.getAccess().equals("Revoke")) {
            if (isCreater == true || isSuperUser == true) {
                holder.img_Cross.setVisibility(View.VISIBLE);
            } else {
                holder.img_Cross.setVisibility(View.GONE);
            }
            holder.textView_Access_Value.setTextColor(mcontext.getResources().getColor(R.color.black));
            holder.textView_Access_Value.setText(shared_with.getAccess());
        } else {
            if (isCreater == true || isSuperUser == true) {
                holder.img_Cross.setVisibility(View.VISIBLE);
            } else {
                holder.img_Cross.setVisibility(View.GONE);
            }
            holder.textView_Access_Value.setTextColor(mcontext.getResources().getColor(R.color.black));

            holder.textView_Access_Value.setText(shared_with.getAccess());

        }

        holder.textView_Shared_By_Type.setText(shared_with.getStr_Shared_By());
        holder.textView_Shared_on_Value.setText(shared_with.getStr_Shared_On());
        // The listener captures the position given to this bind, so revoke_User receives the index
        // the row had when it was last bound.
        holder.img_Cross.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        revokeSharel.revoke_User(position);
                    }
                });
        // The icon is created and tinted again on every bind. Wrapping through DrawableCompat lets
        // setTint apply on older platform versions too.
        Drawable cross_Icon = VectorDrawableCompat.create(mcontext.getResources(), R.drawable.ic_cancel_1, null);
        Drawable cross_Icon_Wrap = DrawableCompat.wrap(cross_Icon);
        DrawableCompat.setTint(cross_Icon_Wrap, Color.parseColor(colorTheme));
        holder.img_Cross.setImageDrawable(cross_Icon_Wrap);


    }

    @Override
    public int getItemCount() {
        return list_Shared_With.size();
    }

    /**
     * Callback supplied by whoever builds the adapter; revoke_User gets the position of the tapped
     * row.
     */
    public interface RevokeShare {
        public void revoke_User(int position);
    }
}
