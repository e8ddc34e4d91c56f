/*
 * Builds the Safety report screen from the same report layout used for quality reports, titles the
 * host activity "Reports", and stores the view, the private preferences file and an editor in
 * fields.
 */
package zenvario.spcl.mobileapp.fragments.report.safety;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.util.Constants;

public class SafetyReportFragment extends Fragment{

    private View view;
    private WebView webViewReport;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_report_screen, container, false);

        getActivity().setTitle("Reports");

        // Opens the app-wide preferences file named in Constants in MODE_PRIVATE; creating the
        // editor writes nothing by itself.
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();

        return view;
    }
}
