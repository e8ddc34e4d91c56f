// Stand-in for androidx.viewbinding's ViewBinding (androidx.databinding:viewbinding is not served by any
// registry here): a generated binding of a layout, which hands out the layout's root view.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
