/*
 * Supplies the two pages of a ViewPager2 through FragmentStateAdapter: page 1 is a new
 * OpenObservationFragmentForHSE, and every other position, in practice page 0, is a new
 * OngoinInspectionFragmentForHSE.
 */
package zenvario.spcl.mobileapp.adapter.safety;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import zenvario.spcl.mobileapp.fragments.inspection.safety.create.create.OngoinInspectionFragmentForHSE;
import zenvario.spcl.mobileapp.fragments.inspection.safety.create.create.OpenObservationFragmentForHSE;

public class ViewPagerAdapterForHSE extends FragmentStateAdapter {

    public ViewPagerAdapterForHSE(@NonNull FragmentManager fragmentManager,@NonNull Lifecycle lifecycle){
        super(fragmentManager,lifecycle);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {

        // A new fragment is built for each call, and the state adapter keeps and restores the
        // pages through the given FragmentManager and Lifecycle.
        if (position==1) {
            return new OpenObservationFragmentForHSE();
        }else {
            return new OngoinInspectionFragmentForHSE();
        }
    }


    @Override
    public int getItemCount() {
        // Fixed at two pages, so position is only ever 0 or 1.
        return 2;
    }

}
