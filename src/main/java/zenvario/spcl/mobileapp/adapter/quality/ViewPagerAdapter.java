/*
 * Supplies the two pages of a ViewPager2 as new fragments: an OngoinInspectionFragment at position
 * 0 and an OpenObservationFragment at position 1. FragmentStateAdapter keeps their state tied to
 * the given FragmentManager and Lifecycle.
 */
package zenvario.spcl.mobileapp.adapter.quality;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import zenvario.spcl.mobileapp.fragments.inspection.quality.create.OngoinInspectionFragment;
import zenvario.spcl.mobileapp.fragments.inspection.quality.create.OpenObservationFragment;

public class ViewPagerAdapter extends FragmentStateAdapter {

    public ViewPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {

        // Since getItemCount is 2, only positions 0 and 1 are requested, and 0 falls to the else
        // branch.
        if(position == 1){
            return new OpenObservationFragment();
        }else{
            return new OngoinInspectionFragment();
        }

    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
