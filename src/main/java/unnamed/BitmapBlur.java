/*
 * Blurs a bitmap in place with RenderScript's intrinsic Gaussian blur and hands back the same
 * bitmap object, freeing every RenderScript object it made whether the blur succeeds or throws.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RSRuntimeException;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

/**
 * 高斯模糊图片
 */
public class BitmapBlur {
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static Bitmap blur(Context context, Bitmap image, int radius) throws RSRuntimeException {
        RenderScript renderScript = null;
        Allocation tmpIn = null;
        Allocation tmpOut = null;
        ScriptIntrinsicBlur theIntrinsic = null;
        try {
            renderScript = RenderScript.create(context);
            renderScript.setMessageHandler(new RenderScript.RSMessageHandler());
            // The input allocation is built from the bitmap without mipmaps, for use by scripts
            // only.
            tmpIn = Allocation.createFromBitmap(renderScript, image, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
            // The output takes the input's type, so it has the same size and pixel format as the
            // bitmap.
            tmpOut = Allocation.createTyped(renderScript, tmpIn.getType());
            // The blur is created for four 8-bit channels per pixel.
            theIntrinsic = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
            theIntrinsic.setInput(tmpIn);
            // The intrinsic accepts radii above 0 and up to 25; other values make setRadius throw,
            // and the finally block still frees what was created.
            theIntrinsic.setRadius(radius);
            theIntrinsic.forEach(tmpOut);
            // Writing the result back into the input bitmap is why the method returns image rather
            // than a new bitmap.
            tmpOut.copyTo(image);
        } finally {
            if (renderScript != null) {
                renderScript.destroy();
            }
            if (tmpIn != null) {
                tmpIn.destroy();
            }
            if (tmpOut != null) {
                tmpOut.destroy();
            }
            if (theIntrinsic != null) {
                theIntrinsic.destroy();
            }
        }
        return image;
    }
}
