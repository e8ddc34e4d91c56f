/*
 * Gives fragments one loading dialog at a time and short toasts, both skipped while the fragment
 * has no activity.
 */
package com.example.sparkapplication.sparkapplication.base;

import android.app.ProgressDialog;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.example.sparkapplication.sparkapplication.Helper.CommonUtils;

/**
 * Base for fragments: the loading dialog and toast helpers that BaseActivity gives to screens.
 */
public class BaseFragment extends Fragment {

    private ProgressDialog mProgressDialog;

    public void showLoading() {
        // Dismisses any earlier dialog first, so repeated calls never stack two dialogs on screen.
        hideLoading();
        if (getActivity() != null) {
            mProgressDialog = CommonUtils.showLoadingDialog(getActivity());
        }
    }

    public void hideLoading() {
        // Only a dialog still showing is dismissed; the field keeps pointing at it afterwards.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    public void showToast(String message) {
        if (getActivity() != null) {
            Toast.makeText(getActivity().getApplicationContext(), message, Toast.LENGTH_SHORT).show();
        }
    }
}
