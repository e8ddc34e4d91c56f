/*
 * Shows a dialog titled "Add Member" that has a cancel icon and a save button. onCreateView
 * removes the dialog's title bar, keeps the soft keyboard hidden and wires both controls to
 * onClick, and either control closes the dialog. onResume stretches the dialog window to full
 * width with content height each time it resumes.
 */
package zenvario.spcl.mobileapp.fragments.inspection.safety.create;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.rey.material.widget.Button;

import zenvario.spcl.mobileapp.R;

public class Add_Inspection_Member_DialogFragment extends DialogFragment implements View.OnClickListener{

    private static final String TAG = "Add_Inspection_Member_DialogFragment";
    private ImageView imageViewCancel;
    private TextView textViewTitle;
    private Button buttonSaveMember;



    private View view;
    private static final int NUM_PAGES = 4;


    private ViewPager mPager;
    private PagerAdapter mPagerAdapter;
    private RelativeLayout rlDots;
    private Context context=getActivity();
    private RecyclerView.LayoutManager mLayoutManager;
    String region[] = {"BMW India Ltd ", "FIAT India ", "Ford India Private Limited", "General Motors India Pvt. Ltd.", "JCB India Ltd(Ballabgarh)", "JCB India Ltd (Pune)", "Mahindra & Mahindra","Skoda India Ltd", "Tata Marcopolo Motors Ltd.", "Telco Construction Equipment Co. Ltd.", "Volvo India"};

    private SwipeRefreshLayout mSwipeRefreshLayoutProjects = null;
    private EditText editTextSearchView;

    /**
     * DialogFragment needs a public no-argument constructor so the system can re-create the dialog
     * after configuration changes.
     */
    public Add_Inspection_Member_DialogFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.custom_cardview_add_new_inspection_member, container, false);

        // requestFeature has to happen before the dialog's content view is set, which
        // DialogFragment does after onCreateView returns, so it belongs here.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        textViewTitle = (TextView)view.findViewById(R.id.textView_Screen_Title);

        // The title is a fixed string and is set only after textViewTitle has been found.
        setHeader("Add Member");

        imageViewCancel = (ImageView)view.findViewById(R.id.imageView_Cancel);

        imageViewCancel.setOnClickListener(this);

        buttonSaveMember = (Button) view.findViewById(R.id.button_SaveMember);

        buttonSaveMember.setOnClickListener(this);

        return view;
    }


    private void setHeader(String title) {
        textViewTitle.setText(title);


    }


    @Override
    public void onResume() {
        super.onResume();
        //Change Dialog Width
        int width = WindowManager.LayoutParams.MATCH_PARENT;
        int height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The dialog window exists by onResume, so the full-width, content-height size is applied
        // there each time the dialog comes back.
        getDialog().getWindow().setLayout(width, height);
    }

    @Override
    public void onClick(View v) {
        // Both the cancel icon and the save button end in dismiss, and nothing is stored or
        // returned to the caller here.
        switch (v.getId()) {

            case R.id.imageView_Cancel:

                //close
                this.dismiss();

            case R.id.button_SaveMember:

                this.dismiss();

                break;

            default:
                break;

        }

    }

}
