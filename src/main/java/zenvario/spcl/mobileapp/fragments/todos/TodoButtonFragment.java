package zenvario.spcl.mobileapp.fragments.todos;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

/**
 * This fragment is the click listener for all eight clickable views, so onClick tells them apart
 * only by view id.
 */
public class TodoButtonFragment extends Fragment implements View.OnClickListener {
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private TextView textView_Title_Name, textview_title;
    /**
     * Label views whose current text becomes the title of the list screen opened from the matching
     * button.
     */
    TextView Action_Escalation;
    TextView Action;
    TextView HSE_Escalation;
    TextView HSE;
    TextView Quality_Escalation;
    TextView Quality;
    TextView Meeting;
    private LinearLayout button_Action_Escalation;
    private LinearLayout button_Action;
    private LinearLayout button_HSE;
    private LinearLayout button_Quality;
    private LinearLayout button_Meeting;
    ImageView img_Back;
    /**
     * Category icons, tinted with the theme colour in applyTheme.
     */
    ImageView imageViewActionEscalation;
    ImageView imageViewAction;
    ImageView imageViewHSEEscalation;
    ImageView imageViewHSE;
    ImageView imageViewQualityEscalation;
    ImageView imageViewQuality;
    ImageView imageViewMeeting;
    private LinearLayout button_HSE_Escalation;
    private LinearLayout button_Quality_Escalation;
    private RelativeLayout rlTop;
    private String colorTheme;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        View view = inflater.inflate(R.layout.fragment_button_todos, null);
        // inti runs first because the listener registrations and applyTheme below use the views it
        // looks up.
        inti(view);

        button_Action.setOnClickListener(this);
        button_Quality.setOnClickListener(this);
        button_HSE.setOnClickListener(this);
        button_Action_Escalation.setOnClickListener(this);
        button_Meeting.setOnClickListener(this);
        img_Back.setOnClickListener(this);
        button_HSE_Escalation.setOnClickListener(this);
        button_Quality_Escalation.setOnClickListener(this);
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        // The theme string is passed on unchanged to Color.parseColor in applyTheme.
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        return view;
    }

    private void inti(View view) {
        rlTop = view.findViewById(R.id.rlTop);
        // The heading text comes from shared preferences under "Our_Space_ToDos_DisplayName", with
        // "To Dos" when nothing is stored. The toolbar title below is always set to "To Dos".
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        textView_Title_Name = (TextView) view.findViewById(R.id.textView_Title_Name);
        textview_title = (TextView) view.findViewById(R.id.textview_title);
        textView_Title_Name.setText(sharedPreferences.getString("Our_Space_ToDos_DisplayName", "To Dos"));
        button_Action_Escalation = (LinearLayout) view.findViewById(R.id.button_Action_Escalation);
        button_Action = (LinearLayout) view.findViewById(R.id.button_Action);
        button_HSE = (LinearLayout) view.findViewById(R.id.button_HSE);
        button_Quality = (LinearLayout) view.findViewById(R.id.button_Quality);
        button_Meeting = (LinearLayout) view.findViewById(R.id.button_Meeting);

        Action_Escalation = (TextView) view.findViewById(R.id.Action_Escalation);
        Action = (TextView) view.findViewById(R.id.Action);
        HSE_Escalation = (TextView) view.findViewById(R.id.HSE_Escalation);
        HSE = (TextView) view.findViewById(R.id.HSE);
        Quality_Escalation = (TextView) view.findViewById(R.id.Quality_Escalation);
        Quality = (TextView) view.findViewById(R.id.Quality);
        Meeting = (TextView) view.findViewById(R.id.Meeting);

        img_Back = (ImageView) view.findViewById(R.id.img_Back);

        imageViewActionEscalation = (ImageView) view.findViewById(R.id.imageViewActionEscalation);
        imageViewAction = (ImageView) view.findViewById(R.id.imageViewAction);
        imageViewHSEEscalation = (ImageView) view.findViewById(R.id.imageViewHSEEscalation);
        imageViewHSE = (ImageView) view.findViewById(R.id.imageViewHSE);
        imageViewQualityEscalation = (ImageView) view.findViewById(R.id.imageViewQualityEscalation);
        imageViewQuality = (ImageView) view.findViewById(R.id.imageViewQuality);
        imageViewMeeting = (ImageView) view.findViewById(R.id.imageViewMeeting);

        button_HSE_Escalation = (LinearLayout) view.findViewById(R.id.button_HSE_Escalation);
        button_Quality_Escalation = (LinearLayout) view.findViewById(R.id.button_Quality_Escalation);
        textview_title.setText("To Dos");
    }

    @Override
    public void onClick(View v) {

        // This check wraps every case, the back arrow included, so while offline any tap only
        // shows a toast and does not go back either.
        if (Connectivity.isConnected(getActivity())) {
            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

            switch (v.getId()) {
                case R.id.button_Action_Escalation:
                    String s = Action_Escalation.getText().toString();
                    ToDo_Action_List_Fragment toDo_Action_List_Fragment;
                    Bundle bundle = new Bundle();
                    bundle.putString("titlename", s);
                    bundle.putInt("cases", 0);
                    toDo_Action_List_Fragment = new ToDo_Action_List_Fragment();
                    toDo_Action_List_Fragment.setArguments(bundle);
                    fragmentTransaction.add(R.id.todo_container, toDo_Action_List_Fragment, "HSE Dashboard");
                    fragmentTransaction.addToBackStack("Todos Dashboard");
                    // commitAllowingStateLoss commits even after the activity has saved its state;
                    // the cost is that the change can be missing when that state is restored.
                    fragmentTransaction.commitAllowingStateLoss();
                    break;

                case R.id.button_Action:

                    String s1 = Action.getText().toString();
                    ToDo_Action_List_Fragment toDo_Action_List_Fragment1;
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("titlename", s1);
                    bundle1.putInt("cases", 1);
                    toDo_Action_List_Fragment1 = new ToDo_Action_List_Fragment();
                    toDo_Action_List_Fragment1.setArguments(bundle1);
                    fragmentTransaction.add(R.id.todo_container, toDo_Action_List_Fragment1, "HSE Dashboard");
                    fragmentTransaction.addToBackStack("Todos Dashboard");
                    fragmentTransaction.commitAllowingStateLoss();


                    break;

                case R.id.button_HSE_Escalation:
                    String s2 = HSE_Escalation.getText().toString();
                    ToDo_Escalation_List_Fragment toDo_Escalation_List_Fragment;
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("titlename", s2);
                    bundle2.putInt("cases", 4);

                    toDo_Escalation_List_Fragment = new ToDo_Escalation_List_Fragment();
                    toDo_Escalation_List_Fragment.setArguments(bundle2);
                    fragmentTransaction.add(R.id.todo_container, toDo_Escalation_List_Fragment, "HSE Dashboard");
                    fragmentTransaction.addToBackStack("Todos Dashboard");
                    fragmentTransaction.commitAllowingStateLoss();
                    break;

                case R.id.button_HSE:
                    String s3 = HSE.getText().toString();
                    ToDosLists toDoLists;
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("titlename", s3);
                    bundle3.putInt("cases", 2);
                    toDoLists = new ToDosLists();
                    toDoLists.setArguments(bundle3);
                    fragmentTransaction.add(R.id.todo_container, toDoLists, "HSE Dashboard");
                    fragmentTransaction.addToBackStack("Todos Dashboard");
                    fragmentTransaction.commitAllowingStateLoss();
                    break;

                case R.id.button_Meeting:
                    ToDo_Meeting_Fragment toDo_meeting_fragment;
                    toDo_meeting_fragment = new ToDo_Meeting_Fragment();
                    Bundle bundle4 = new Bundle();
                    bundle4.putString("titlename", "Meeting");
                    bundle4.putInt("cases", 3);

                    toDoLists = new ToDosLists();
                    toDoLists.setArguments(bundle4);
                    fragmentTransaction.add(R.id.todo_container, toDo_meeting_fragment, "HSE Dashboard");
                    fragmentTransaction.addToBackStack("Todos Dashboard");
                    fragmentTransaction.commitAllowingStateLoss();
                    break;

                // The title is the Quality label's current text, so changing that label also
                // changes the list screen's heading.
                case R.id.button_Quality:
                    String s4 = Quality.getText().toString();
                    Bundle bundle5 = new Bundle();
                    bundle5.putString("titlename", s4);
                    bundle5.putInt("cases", 3);
                    toDoLists = new ToDosLists();
                    toDoLists.setArguments(bundle5);
                    fragmentTransaction.add(R.id.todo_container, toDoLists, "HSE Dashboard");
                    fragmentTransaction.addToBackStack("Todos Dashboard");
                    fragmentTransaction.commitAllowingStateLoss();
                    break;

                case R.id.button_Quality_Escalation:
                    String s5 = Quality_Escalation.getText().toString();
                    ToDo_Escalation_List_Fragment toDo_Escalation_List_Fragment2;
                    Bundle bundle6 = new Bundle();
                    bundle6.putString("titlename", s5);
                    bundle6.putInt("cases", 5);
                    toDo_Escalation_List_Fragment2 = new ToDo_Escalation_List_Fragment();
                    toDo_Escalation_List_Fragment2.setArguments(bundle6);
                    fragmentTransaction.add(R.id.todo_container, toDo_Escalation_List_Fragment2, "HSE Dashboard");
                    fragmentTransaction.addToBackStack("Todos Dashboard");
                    fragmentTransaction.commitAllowingStateLoss();
                    break;

                case R.id.img_Back:
                    // Hands over to the activity's back handling, the same path the system Back
                    // key takes.
                    getActivity().onBackPressed();
                    break;

            }
        } else {
            new GlobalToast().showToastMessage(getActivity(), getActivity().getResources().getString(R.string.no_internet_connection_msg));
        }
    }

    /**
     * color must be in a form Color.parseColor accepts, such as "#RRGGBB", and it is parsed again
     * for each view it tints.
     */
    public void applyTheme(String color) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), color);
        // VectorDrawableCompat builds the arrow from its vector resource, and wrapping it with
        // DrawableCompat lets setTint work on older API levels too.
        Drawable drawableicon = VectorDrawableCompat.create(getResources(), R.drawable.ic_black_back_arraow, null);
        drawableicon = DrawableCompat.wrap(drawableicon);
        DrawableCompat.setTint(drawableicon, Color.parseColor(color));
        img_Back.setImageDrawable(drawableicon);
        // setColorFilter gives each category icon the same colour as the back arrow and the title.
        imageViewActionEscalation.setColorFilter(Color.parseColor(color));
        imageViewAction.setColorFilter(Color.parseColor(color));
        imageViewHSEEscalation.setColorFilter(Color.parseColor(color));
        imageViewHSE.setColorFilter(Color.parseColor(color));
        imageViewQualityEscalation.setColorFilter(Color.parseColor(color));
        imageViewQuality.setColorFilter(Color.parseColor(color));
        imageViewMeeting.setColorFilter(Color.parseColor(color));
        textview_title.setTextColor(Color.parseColor(color));
    }
}
