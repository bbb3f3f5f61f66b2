/*
 * An ease-out curve f(x) = (x - 1)^5 + 1, used for every mode: f(0)=0, f(0.5)=0.96875 and f(1)=1,
 * so motion starts fast and settles slowly.
 */
package unnamed;

import android.view.animation.Interpolator;

public final class QuinticEaseOutInterpolator implements Interpolator {
    public final int mode;

    public QuinticEaseOutInterpolator(int mode) {
        this.mode = mode;
    }

    @Override
    public final float getInterpolation(float input) {
        switch (mode) {
            default:
                float t = input - 1.0f;
                return (t * t * t * t * t) + 1.0f;
        }
    }
}
