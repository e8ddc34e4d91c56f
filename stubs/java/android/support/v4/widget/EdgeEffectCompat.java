// Stand-in for the support library's EdgeEffectCompat (com.android.support is not served by any registry
// here; TwoWayView, built against it, needs it): the platform's EdgeEffect behind the old calls.
package android.support.v4.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.EdgeEffect;

public class EdgeEffectCompat {
    private final EdgeEffect edge;

    public EdgeEffectCompat(Context context) { edge = new EdgeEffect(context); }

    public void setSize(int width, int height) { edge.setSize(width, height); }

    public boolean isFinished() { return edge.isFinished(); }

    public void finish() { edge.finish(); }

    public boolean onPull(float deltaDistance) {
        edge.onPull(deltaDistance);
        return true;
    }

    public boolean onRelease() {
        edge.onRelease();
        return edge.isFinished();
    }

    public boolean onAbsorb(int velocity) {
        edge.onAbsorb(velocity);
        return true;
    }

    public boolean draw(Canvas canvas) { return edge.draw(canvas); }
}
