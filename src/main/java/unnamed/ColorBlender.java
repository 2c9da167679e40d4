/*
 * Mixes two colours channel by channel. blendColors first resolves the colour resources and then
 * calls blendArgb.
 */
package unnamed;

import android.content.Context;

public class ColorBlender {
    public static int blendColors(Context context,float fraction, int colorId1, int colorId2) {
        int [] color = new int[2];
        color[0] = context.getResources().getColor(colorId1);
        color[1] = context.getResources().getColor(colorId2);
        return blendArgb(fraction, color[0], color[1]);
    }

    public static int blendArgb(float factor, int aArgb, int bArgb) {
        // The >> shift copies the sign bit into the top of alpha, and masking with 0xff keeps just
        // the 8 channel bits.
        int aA = (aArgb >> 24) & 0xff;
        int aR = (aArgb >> 16) & 0xff;
        int aG = (aArgb >> 8) & 0xff;
        int aB = (aArgb) & 0xff;

        int bA = (bArgb >> 24) & 0xff;
        int bR = (bArgb >> 16) & 0xff;
        int bG = (bArgb >> 8) & 0xff;
        int bB = (bArgb) & 0xff;

        int a = lerp(aA, bA, factor);
        int r = lerp(aR, bR, factor);
        int g = lerp(aG, bG, factor);
        int b = lerp(aB, bB, factor);

        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    private static int lerp(int a, int b, float factor) {
        // A factor of 0 gives a, and 1 gives b. From 0 to 255 at 0.5 the result is 0 + (int)127.5
        // = 127, because the cast truncates.
        return a + (int) (factor * (b - a));
    }
}
