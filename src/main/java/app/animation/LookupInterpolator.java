/*
 * Maps animation progress through a table of samples spaced evenly over 0 to 1, interpolating
 * linearly between neighbours; subclasses supply the table, which needs at least two entries.
 */
package app.animation;

import android.view.animation.Interpolator;

public abstract class LookupInterpolator implements Interpolator {
    public final float[] values;
    public final float step;

    public LookupInterpolator(float[] values) {
        this.values = values;
        this.step = 1F / (values.length - 1);
    }

    @Override
    public final float getInterpolation(float input) {
        if(input >= 1F) return 1F;
        if(input <= 0F) return 0F;

        // The clamp keeps position + 1 inside the table. For example, with 5 values and input 0.6,
        // position is 2, weight is 0.4, and the result lies 40% of the way from values[2] to
        // values[3].
        int position = Math.min((int) (input * (values.length - 1)), values.length - 2);
        float quantized = position * step;
        float diff = input - quantized;
        float weight = diff / step;

        return values[position] + weight * (values[position + 1] - values[position]);
    }
}
