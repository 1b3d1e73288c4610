// Stand-in for the q.rorbin badge view's QBadgeView (not served): draws the badge (a dot, or its text
// on a round background) at the target's top right corner, in the target's overlay.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Not a View here, unlike the library's QBadgeView; it draws in the target's overlay.
 */
public class QBadgeView implements Badge {
    private final float density;
    private final Paint background = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final BadgeDrawable drawable = new BadgeDrawable();
    private View target;
    private float padding;
    private String text = "";

    public QBadgeView(Context context) {
        density = context.getResources().getDisplayMetrics().density;
        padding = 5 * density;
        background.setColor(Color.RED);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(11 * density);
    }

    @Override
    public Badge bindTarget(View target) {
        if (this.target != null) this.target.getOverlay().remove(drawable);
        this.target = target;
        target.getOverlay().add(drawable);
        layoutBadge();
        target.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> layoutBadge());
        return this;
    }

    @Override
    public Badge setShowShadow(boolean showShadow) {
        // Ignored, so no shadow is drawn; the library draws one when this is true.
        return this;
    }

    @Override
    public Badge setBadgePadding(float padding, boolean isDpValue) {
        this.padding = isDpValue ? padding * density : padding;
        layoutBadge();
        return this;
    }

    @Override
    public Badge setBadgeBackgroundColor(int color) {
        background.setColor(color);
        drawable.invalidateSelf();
        return this;
    }

    @Override
    public Badge setBadgeText(String text) {
        this.text = text == null ? "" : text;
        layoutBadge();
        return this;
    }

    @Override
    public void hide(boolean animate) {
        // The animate flag is ignored, unlike the library, which animates the hide when it is
        // true.
        if (target != null) target.getOverlay().remove(drawable);
        target = null;
    }

    private void layoutBadge() {
        if (target == null) return;
        float textWidth = textPaint.measureText(text);
        int height = (int) (2 * padding + (text.isEmpty() ? 0 : textPaint.getTextSize()));
        int width = Math.max(height, (int) (2 * padding + textWidth));
        int right = target.getWidth();
        drawable.setBounds(right - width, 0, right, height);
        drawable.invalidateSelf();
    }

    private class BadgeDrawable extends Drawable {
        @Override
        public void draw(Canvas canvas) {
            android.graphics.Rect b = getBounds();
            float radius = b.height() / 2f;
            canvas.drawRoundRect(b.left, b.top, b.right, b.bottom, radius, radius, background);
            if (!text.isEmpty()) {
                float y = b.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2;
                canvas.drawText(text, b.exactCenterX(), y, textPaint);
            }
        }

        @Override
        public void setAlpha(int alpha) {}

        @Override
        public void setColorFilter(ColorFilter colorFilter) {}

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
