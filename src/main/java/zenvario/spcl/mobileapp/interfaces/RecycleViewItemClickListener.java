/*
 * Two click callbacks, each receiving the touched View and its int position.
 */
package zenvario.spcl.mobileapp.interfaces;

import android.view.View;

public interface RecycleViewItemClickListener {

    void onClick(View view, int position);

    void onLongClick(View view, int position);
}
