/*
 * Offers one add-issue button inside the meeting update flow. Tapping it opens the issue-creation
 * screen on top of the current content.
 */
package zenvario.spcl.mobileapp.fragments.action.meeting.create.update;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.fragments.action.issue.create.Create_Issue_First_Page;

public class Update_Meeting_Add_Issue_Page extends Fragment implements View.OnClickListener {
    private ImageView imageView_Add_Issue;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.update_meeting_add_issue_page, null);
        init(view);
        return view;
    }

    private void init(View view) {
        imageView_Add_Issue=(ImageView)view.findViewById(R.id.imageView_Add_Issue);
        imageView_Add_Issue.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id=view.getId();
        if (id==R.id.imageView_Add_Issue){
            // Uses add rather than replace, so the meeting pager stays in body_container under the
            // new page. Because of addToBackStack, a back press pops the issue page and shows the
            // meeting flow again. The tag makes the page findable through findFragmentByTag.
            getActivity().getSupportFragmentManager().beginTransaction()
                    .add(R.id.body_container,new Create_Issue_First_Page(),
                            "Create_Issue_From")
                    .addToBackStack("Create_Issue_From_Meeting").commit();
        }
    }
}
