/*
 * A Glide bitmap transformation that centre-crops an image to the requested size and then copies
 * it onto a larger bitmap with a stroked circle drawn around it as a border. transform passes the
 * cropped bitmap to drawCircleBorder. updateDiskCacheKey, equals and hashCode all depend on
 * borderWidth and borderColor, so results with different borders get different keys.
 */
package etalon.sports.ru.other

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.nio.ByteBuffer
import java.security.MessageDigest

class CircleCropTransformation(
        private val borderWidth: Int,
        private val borderColor: Int
)
    : BitmapTransformation()
{
    companion object
    {
        private val ID_BYTES = "com.bumptech.glide.load.resource.bitmap.CircleCrop.1".toByteArray(Key.CHARSET)
    }

    private fun drawCircleBorder(canvas: Bitmap, borderWidth: Int, color: Int): Bitmap
    {
        // The new bitmap is square, with each side equal to the source width plus twice the
        // border; only the width is used. A crop 100 wide with border 4 gives 108x108, and the
        // image is drawn at offset 4.
        val circleBitmap: Bitmap =
                Bitmap.createBitmap(canvas.width + borderWidth * 2, canvas.width + borderWidth * 2, Bitmap.Config.ARGB_8888)
        val cir = Canvas(circleBitmap)
        cir.drawBitmap(
            canvas,
            borderWidth.toFloat(),
            borderWidth.toFloat(),
            null
        )
        val paints = Paint()
        paints.color = color
        paints.style = Paint.Style.STROKE
        paints.style = Paint.Style.STROKE
        paints.strokeWidth = borderWidth.toFloat()
        paints.isAntiAlias = true
        // The circle is centred at half the new width, with a radius of half that width minus
        // borderWidth. For 108 and 4 this gives centre 54 and radius 50, and the stroke covers 48
        // to 52 because a stroke straddles its path.
        cir.drawCircle(
            (cir.width / 2).toFloat(),
            (cir.width / 2).toFloat(),
            (cir.width / 2 - borderWidth).toFloat(),
            paints
        )
        // The input bitmap is recycled here, which is why transform passes a copy whenever
        // centerCrop returns the caller's own bitmap.
        canvas.recycle()

        return circleBitmap
    }

    public override fun updateDiskCacheKey(messageDigest:
                                           MessageDigest)
  {
    messageDigest.update(ID_BYTES)
    // Both ints are packed into eight bytes, so the key changes when either setting changes.
    messageDigest.update(ByteBuffer.allocate(8).putInt(borderWidth).putInt(borderColor).array())
  }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap
    {
        val cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight)
        // centerCrop can return toTransform itself when no crop is needed; copying it keeps the
        // later recycle away from the source bitmap, with ARGB_8888 used when config is null.
        val squaredBitmap = if (cropped === toTransform) toTransform.copy(toTransform.config ?: Bitmap.Config.ARGB_8888, false) else cropped
        return drawCircleBorder(squaredBitmap, borderWidth, borderColor)
    }

    /**
     * Instances compare equal when their border width and color match, consistent with the hash
     * below.
     */
    override fun equals(other: Any?): Boolean
    {
        return other is CircleCropTransformation && other.borderWidth == borderWidth && other.borderColor == borderColor
    }

    override fun hashCode(): Int
    {
        // Mixes a fixed seed with both fields using the usual multiplier of 31, so it stays in
        // step with equals.
        return 31 * (31 * 1101716364 + borderWidth) + borderColor
    }
}
