package zenvario.spcl.mobileapp.fragments.action_new.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;

/**
 * Bottom sheet that shows the single string passed to the constructor.
 */
public class SubTypeDialogFragment extends BottomSheetDialogFragment {

    CustomTextView txt_sub_type;
    String text;

    /**
     * Used by the framework to recreate the sheet; the text comes back with the arguments.
     */
    public SubTypeDialogFragment() {
    }

    /**
     * The text is kept in this field and in the fragment arguments.
     */
    public SubTypeDialogFragment(String text) {
        this.text = text;
        Bundle bundle = new Bundle();
        bundle.putString("text", text);
        setArguments(bundle);
    }

    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.sub_type_action_dialog, null);

        txt_sub_type = rootView.findViewById(R.id.txt_sub_type);

        text = getArguments().getString("text");
        txt_sub_type.setText(text);

        return rootView;
    }

    private void listener() {

        txt_sub_type.setText(text);

    }
}
