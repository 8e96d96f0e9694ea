/*
 * Maps animation progress to a value by linear interpolation over a table of evenly spaced samples
 * supplied by a subclass. Inputs at or beyond the ends return exactly 0 or 1, whatever the table's
 * end entries hold.
 */
package unnamed;

import android.view.animation.Interpolator;

public abstract class LookupInterpolator implements Interpolator {
    public final float[] values;

    // the amount of increment in the x axis
    public final float step;

    public LookupInterpolator(float[] values) {
        this.values = values;
        // Needs at least two values; with five values the spacing is 0.25.
        step = 1f / (values.length - 1);
    }

    @Override
    public float getInterpolation(float x) {
        if (x >= 1.0f) {
            return 1.0f;
        } else if (x <= 0.0f) {
            return 0.0f;
        } else {
            // position is the segment holding x, capped at length - 2 so position + 1 stays in
            // range. With five values and x = 0.6: position = 2, start = 0.5, diff = 0.1, diff /
            // step = 0.4, so the result is values[2] + 0.4 × (values[3] − values[2]).
            int position = Math.min((int) (x * (values.length - 1)), values.length - 2);
            float start = position * step;
            float diff = x - start;
            return values[position] + ((diff / step) * (values[position + 1] - values[position]));
        }
    }
}
