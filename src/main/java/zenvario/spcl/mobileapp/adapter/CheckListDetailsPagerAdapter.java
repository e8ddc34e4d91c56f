/*
 * Pages through checklist details in a ViewPager, one card per entry showing its question, answer
 * and remark. instantiateItem inflates and fills a card, adds it to the container and returns the
 * card itself as the page key. isViewFromObject and destroyItem rely on that key being the same
 * view. The layout's root must therefore be a CardView, or their casts throw ClassCastException.
 */
package zenvario.spcl.mobileapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.model.CheckListDetail;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class CheckListDetailsPagerAdapter extends PagerAdapter {

    private Context mContext;
    private ArrayList<CheckListDetail> checkListDetailArrayList = new ArrayList<>();
    private SPCL_UniversalFunctions spcl_universalFunctions;


    public CheckListDetailsPagerAdapter(Context context, ArrayList<CheckListDetail> checkListDetailArrayList) {
        mContext = context;
        this.checkListDetailArrayList = checkListDetailArrayList;
    }

    @Override
    public int getCount() {
        return checkListDetailArrayList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key returned by instantiateItem is the view itself, so an identity comparison
        // matches each page to its view.
        return view == (CardView) object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The helper is rebuilt and its font theme reapplied for every page instantiated.
        spcl_universalFunctions = new SPCL_UniversalFunctions(container.getContext());
        spcl_universalFunctions.fontTheme();
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Inflated without attaching, so the container.addView below is the single place the page
        // joins the pager.
        View layout = inflater.inflate(R.layout.sd_cardview_pager_check_list_details, container, false);

        ImageView imageView = (ImageView) layout.findViewById(R.id.img_pager_item);
        TextView textViewQuesValue = (TextView) layout.findViewById(R.id.textView_Question_Value);
        TextView textViewAnsValue = (TextView) layout.findViewById(R.id.textView_Answer_Value);
        TextView textViewRemarkValue = (TextView) layout.findViewById(R.id.textView_Remark_Value);

        textViewQuesValue.setText(checkListDetailArrayList.get(position).getCheckListQuestion());
        textViewAnsValue.setText(checkListDetailArrayList.get(position).getCheckListAnswer());
        // Concatenating with an empty string turns the remark into a String; a null remark appears
        // as the text null.
        textViewRemarkValue.setText(checkListDetailArrayList.get(position).getCheckListRemark() + "");

        container.addView(layout);
        return layout;
    }

   @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem added and returned.
        container.removeView((CardView) object);
    }
}
