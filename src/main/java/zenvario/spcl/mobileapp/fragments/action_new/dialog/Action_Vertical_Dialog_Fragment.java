/*
 * Shows a bottom sheet built from the create_action_meet_dailog layout, keeping the text passed to
 * its constructor and a reference to the layout's txt_type view.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;

public class Action_Vertical_Dialog_Fragment extends BottomSheetDialogFragment {
   String text = "";
   CustomTextView txt_type;

   public Action_Vertical_Dialog_Fragment(String text) {
      this.text = text;
   }

   @Override
   public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

      // With a null root, the layout's root layout_ attributes are not resolved against a parent
      // when inflating.
      View view = inflater.inflate(R.layout.create_action_meet_dailog, null);
      txt_type = view.findViewById(R.id.txt_type);

      return view;
   }
}
