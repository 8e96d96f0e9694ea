/*
 * Interpolates two packed ARGB colour ints for Android animations, blending red, green and blue in
 * roughly linear light and alpha directly. The single stateless instance is shared through the
 * field and getInstance.
 */
package unnamed;

import android.animation.TypeEvaluator;

public class ArgbEvaluator implements TypeEvaluator {
    public static final ArgbEvaluator INSTANCE = new ArgbEvaluator();

    public static ArgbEvaluator getInstance() {
        return INSTANCE;
    }

    @Override
    public Object evaluate(float fraction, Object start, Object end) {
        // Both values must be boxed Integers; each 8-bit channel is scaled to the range 0 to 1.
        int startInt = (int)start;
        float startA=(startInt>>24 & 255) / 255f;
        float startR=(startInt>>16 & 255) / 255f;
        float startG=(startInt>>8 & 255) / 255f;
        float startB=(startInt & 255) / 255f;

        int endInt = (int)end;
        float endA=(endInt>>24 & 255) / 255f;
        float endR=(endInt>>16 & 255) / 255f;
        float endG=(endInt>>8 & 255) / 255f;
        float endB=(endInt & 255) / 255f;

        // Raising to the power 2.2 approximately removes display gamma, so the blend happens in
        // linear light.
        startR=(float) Math.pow(startR, 2.2);
        startG=(float) Math.pow(startG, 2.2);
        startB=(float) Math.pow(startB, 2.2);
        endR=(float) Math.pow(endR, 2.2);
        endG=(float) Math.pow(endG, 2.2);
        endB=(float) Math.pow(endB, 2.2);

        float offsetA = startA +(endA-startA)*fraction;
        float offsetR = startR +(endR-startR)* fraction;
        float offsetG = startG +(endG-startG)* fraction;
        float offsetB = startB +(endB-startB)* fraction;

        // Re-encodes each channel: halfway from black to white gives 0.5 here, and 0.5^(1/2.2) ≈
        // 0.73, which rounds to 186.
        offsetR=(float)Math.pow(offsetR, 1 / 2.2);
        offsetG=(float)Math.pow(offsetG, 1 / 2.2);
        offsetB=(float)Math.pow(offsetB, 1 / 2.2);

        return Math.round(offsetA*255f) << 24         //ROund 是为了四舍五入
                | Math.round(offsetR*255f) << 16
                | Math.round(offsetG*255f) << 8
                | Math.round(offsetB*255f);
    }
}
