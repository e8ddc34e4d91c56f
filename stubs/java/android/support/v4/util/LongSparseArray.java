// Stand-in for the support library's LongSparseArray (com.android.support is not served by any registry
// here; TwoWayView, built against it, needs it): the platform's LongSparseArray under the old name.
package android.support.v4.util;

public class LongSparseArray<E> extends android.util.LongSparseArray<E> {
}
