/*
 * Inflates the space screen and turns its sort-by button into a drop-down. Tapping the button
 * opens a popup built from the sort menu resource. Picking an entry writes that entry's title onto
 * the button and shows it in a short toast. The filter button is looked up but gets no behavior
 * here.
 */
package com.example.sparkapplication.sparkapplication.Space;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.talvotix.kms.R;

public class SpaceFragment extends Fragment {

    View view;
    Button spinner_sortby,spinner_filter;
    Context context;

    public SpaceFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_space, container, false);
        // Cached so the click listeners below can build the popup and toast when the button is
        // tapped.
        context = this.getContext();

        spinner_sortby = (Button) view.findViewById(R.id.spinner_sortby);
        spinner_filter = (Button) view.findViewById(R.id.spinner_filter);

        getSortByData();

        return view;
    }

    /**
     * Only registers the click listener. It must run after spinner_sortby has been found, as
     * onCreateView does, or it would be called on a null button.
     */
    public void getSortByData(){
        spinner_sortby.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popup = new PopupMenu(context, spinner_sortby);
                popup.getMenuInflater().inflate(R.menu.sort_by_menus, popup.getMenu());
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        spinner_sortby.setText(item.getTitle());
                        Toast.makeText(context, "You Clicked : " + item.getTitle(), Toast.LENGTH_SHORT).show();
                        // Returning true reports the menu click as handled.
                        return true;
                    }
                });

                popup.show();
            }
        });
    }
}
