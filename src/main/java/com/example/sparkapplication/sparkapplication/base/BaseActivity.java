/*
 * Base activity that other screens extend to get a shared toolbar setup, short toasts and one
 * blocking loading dialog. initToolbar looks its views up by id, so it must run after the subclass
 * has set a layout that contains the toolbar. showLoading and hideLoading share the one dialog
 * field, so hideLoading closes whichever dialog was shown last.
 */
package com.example.sparkapplication.sparkapplication.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.example.sparkapplication.sparkapplication.Helper.CommonUtils;
import com.example.sparkapplication.sparkapplication.Notification.NotificationActivity;
import com.talvotix.kms.R;

public class BaseActivity extends AppCompatActivity {
    private static final String TAG = "BaseActivity";
    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Finds the toolbar, its title text and its notification icon by id. Any exception, such as
     * from a layout without these views, is logged, which can leave the toolbar only partly set
     * up.
     */
    public void initToolbar(String title) {

        try {

            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            TextView mTitle = toolbar.findViewById(R.id.txtTitle);
            mTitle.setText(title);
            toolbar.findViewById(R.id.ivNotification).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(BaseActivity.this, NotificationActivity.class);
                    startActivity(i);
                }
            });
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    public void showToast(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    public void showLoading() {
        mProgressDialog = CommonUtils.showLoadingDialog(this);
    }

    /**
     * Does nothing if showLoading never ran or the dialog is already closed.
     */
    public void hideLoading() {
        if (mProgressDialog != null && mProgressDialog.isShowing())
            mProgressDialog.dismiss();
    }
}
