package unnamed;

import android.animation.TypeEvaluator;

/**
 * Interpolates ARGB colours in linear light. RGB are decoded with gamma 2.2 before blending and
 * re-encoded afterwards; alpha is blended directly.
 */
public class ArgbEvaluator implements TypeEvaluator {
    public static final ArgbEvaluator INSTANCE = new ArgbEvaluator();

    public static ArgbEvaluator getInstance() {
        return INSTANCE;
    }

    @Override
    public Object evaluate(float v, Object start, Object end) {
        int start_c = (int)start;
        float startA=(start_c>>24 & 255) / 255f;
        float startR=(start_c>>16 & 255) / 255f;
        float startG=(start_c>>8 & 255) / 255f;
        float startB=(start_c & 255) / 255f;

        int end_c = (int)end;
        float endA=(end_c>>24 & 255) / 255f;
        float endR=(end_c>>16 & 255) / 255f;
        float endG=(end_c>>8 & 255) / 255f;
        float endB=(end_c & 255) / 255f;

        // For example, a channel of 0.5 becomes about 0.218 once linearised.
        startR=(float) Math.pow(startR, 2.2);
        startG=(float) Math.pow(startG, 2.2);
        startB=(float) Math.pow(startB, 2.2);
        endR=(float) Math.pow(endR, 2.2);
        endG=(float) Math.pow(endG, 2.2);
        endB=(float) Math.pow(endB, 2.2);

        float offsetA = startA +(endA-startA)*v;
        float offsetR = startR +(endR-startR)* v;
        float offsetG = startG +(endG-startG)* v;
        float offsetB = startB +(endB-startB)* v;

        offsetR=(float)Math.pow(offsetR, 1 / 2.2);
        offsetG=(float)Math.pow(offsetG, 1 / 2.2);
        offsetB=(float)Math.pow(offsetB, 1 / 2.2);

        // Each channel stays within 0..255, so shifting it into its byte cannot spill into a
        // neighbour.
        int result = Math.round(offsetA*255f) << 24         //ROund 是为了四舍五入
                | Math.round(offsetR*255f) << 16
                | Math.round(offsetG*255f) << 8
                | Math.round(offsetB*255f);
        return result;
    }
}
