// Stand-in for the support library's SparseArrayCompat (com.android.support is not served by any registry
// here; TwoWayView, built against it, needs it): the platform's SparseArray under the old name.
package android.support.v4.util;

public class SparseArrayCompat<E> extends android.util.SparseArray<E> {
}
