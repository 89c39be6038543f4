// Stand-in for BadgeView's (q.rorbin) QBadgeView: a red count badge
// drawn over the bound target view (in the target's overlay) at the chosen gravity and offset.
// 0 hides the badge, a negative number shows a dot, numbers above 99 show "99+".
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

public class QBadgeView extends View implements Badge {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private int number;
    private int gravity = Gravity.END | Gravity.TOP;
    private float offsetX, offsetY;
    private View target;
    private final Drawable overlay = new Drawable() {
        @Override
        public void draw(Canvas canvas) {
            drawBadge(canvas, getBounds().width(), getBounds().height());
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    };

    public QBadgeView(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        offsetX = offsetY = 1 * density;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(11 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public Badge setBadgeNumber(int badgeNumber) {
        number = badgeNumber;
        refresh();
        return this;
    }

    @Override
    public Badge setGravityOffset(float x, float y, boolean isDpValue) {
        offsetX = isDpValue ? x * density : x;
        offsetY = isDpValue ? y * density : y;
        refresh();
        return this;
    }

    /**
     * Here the badge is drawn into the target's own overlay, and the view tree is left unchanged.
     * The BadgeView library instead takes the target out of its parent and puts it, with the badge
     * view, into a new container at the same place. That is why the library throws when the target
     * has no parent. Here a target without a parent works, and passing null just unbinds the
     * badge, whereas the library throws on null.
     */
    @Override
    public Badge bindTarget(View view) {
        if (target != null) {
            target.getOverlay().remove(overlay);
        }
        target = view;
        if (view != null) {
            view.getOverlay().add(overlay);
            view.addOnLayoutChangeListener(new OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                    if (v == target) {
                        overlay.setBounds(0, 0, r - l, b - t);
                    }
                }
            });
            overlay.setBounds(0, 0, view.getWidth(), view.getHeight());
        }
        refresh();
        return this;
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        this.gravity = gravity;
        refresh();
        return this;
    }

    private void refresh() {
        overlay.invalidateSelf();
        if (target != null) {
            target.invalidate();
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (target == null) {
            drawBadge(canvas, getWidth(), getHeight());
        }
    }

    private void drawBadge(Canvas canvas, int width, int height) {
        if (number == 0 || width == 0 || height == 0) {
            return;
        }
        String text = number < 0 ? "" : number > 99 ? "99+" : String.valueOf(number);
        float h = number < 0 ? 8 * density : paint.getTextSize() + 6 * density;
        float w = Math.max(h, paint.measureText(text) + 8 * density);
        int g = Gravity.getAbsoluteGravity(gravity, getLayoutDirection());
        float cx = (g & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT ? offsetX + w / 2
                : (g & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL ? width / 2f
                : width - offsetX - w / 2;
        float cy = (g & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM ? height - offsetY - h / 2
                : (g & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.CENTER_VERTICAL ? height / 2f
                : offsetY + h / 2;
        paint.setColor(0xFFE84E40);
        canvas.drawRoundRect(new RectF(cx - w / 2, cy - h / 2, cx + w / 2, cy + h / 2), h / 2, h / 2, paint);
        if (!text.isEmpty()) {
            paint.setColor(Color.WHITE);
            canvas.drawText(text, cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }
}
