/*
 * Shows a dialog with one checkbox and returns its state to the fragment that opened it, while the
 * close icon just dismisses it. onCreateView inflates the layout, looks up the views, and then
 * wires both buttons to onClick, which branches on the clicked view's id.
 */
package zenvario.spcl.mobileapp.fragments.dashboard.quality;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import zenvario.spcl.mobileapp.R;

public class Dashborad_Open_Observation_Fragment extends DialogFragment implements View.OnClickListener {
    private CheckBox check_Ob;
    private Button button_Done;
    private ImageView close_icon;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // With a null parent, the layout_ attributes on the XML root are not applied, so the
        // dialog window decides the view's size.
        View view = inflater.inflate(R.layout.dashborad_open_observation_fragment, null);
        intiView(view);
        button_Done.setOnClickListener(this);
        close_icon.setOnClickListener(this);
        return view;
    }

    private void intiView(View view) {
        check_Ob=(CheckBox)view.findViewById(R.id.check_Ob);
        button_Done=(Button)view.findViewById(R.id.button_Done);
        close_icon=(ImageView)view.findViewById(R.id.imageView_Cancel);


    }




    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.button_Done) {
            // Hand the checkbox state back to the target fragment
            Intent intent = new Intent();
            intent.putExtra("val_Check", check_Ob.isChecked());
            // The opener must set a target fragment before showing this dialog, since
            // getTargetFragment is used without a check. The receiver reads result code 107 and
            // the boolean extra val_Check.
            getTargetFragment().onActivityResult(getTargetRequestCode(), 107, intent);
            dismiss();
        } else if (id == R.id.imageView_Cancel) {

            dismiss();
        }
    }
}
