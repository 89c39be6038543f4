// Stand-in for SegmentControlView (carbs) as this project calls it: a row of segments drawn in a rounded
// frame; a tap selects a segment, tells the OnSegmentChangedListener (onSegmentChanged) and moves a
// bound ViewPager, whose page changes move the selection back. Texts come
// from the layout attribute app:scv_TextArray (string-array or "A|B"), else from the pager's page titles.
package cn.carbs.android.segmentcontrolview.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public class SegmentControlView extends View {
    private static final String NS = "http://schemas.android.com/apk/res-auto";
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float dp;
    private String[] texts;
    private int selectedBg, normalBg, selectedText, normalText, frame;
    private int selected;
    private float position;
    private boolean gradient;
    private ViewPager viewPager;
    private OnSegmentChangedListener listener;

    public SegmentControlView(Context context) {
        this(context, null);
    }

    public SegmentControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dp = context.getResources().getDisplayMetrics().density;
        selectedBg = color(attrs, "scv_BackgroundSelectedColor", 0xFF1E88E5);
        normalBg = color(attrs, "scv_BackgroundNormalColor", Color.TRANSPARENT);
        selectedText = color(attrs, "scv_TextSelectedColor", Color.WHITE);
        normalText = color(attrs, "scv_TextNormalColor", selectedBg);
        frame = color(attrs, "scv_FrameColor", selectedBg);
        texts = texts(attrs);
        // Text size (14sp), frame width (1dp, set in onDraw) and corner radius (4dp) are fixed in
        // this stub, where the library reads them from its scv_ layout attributes.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    private int color(AttributeSet attrs, String name, int def) {
        if (attrs == null) {
            return def;
        }
        int res = attrs.getAttributeResourceValue(NS, name, 0);
        if (res != 0) {
            return getContext().getColor(res);
        }
        String value = attrs.getAttributeValue(NS, name);
        return value != null && value.startsWith("#") ? Color.parseColor(value) : def;
    }

    private String[] texts(AttributeSet attrs) {
        if (attrs == null) {
            return null;
        }
        int res = attrs.getAttributeResourceValue(NS, "scv_TextArray", 0);
        if (res != 0) {
            return getResources().getStringArray(res);
        }
        String value = attrs.getAttributeValue(NS, "scv_TextArray");
        return value == null ? null : value.split("\\|");
    }

    public void setOnSegmentChangedListener(OnSegmentChangedListener listener) {
        this.listener = listener;
    }

    public void setSelectedIndex(int index) {
        selected = index;
        position = index;
        invalidate();
    }

    /** With gradient on, the highlight follows the pager while it is dragged between pages. */
    public void setGradient(boolean gradient) {
        this.gradient = gradient;
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        if (pager == null) {
            return;
        }
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int page, float offset, int offsetPixels) {
                if (gradient && viewPager != null) {
                    position = page + offset;
                    invalidate();
                }
            }

            @Override
            public void onPageSelected(int page) {
                setSelectedIndex(page);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    position = selected;
                    invalidate();
                }
            }
        });
    }

    private int count() {
        if (texts != null) {
            return texts.length;
        }
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    private String text(int i) {
        if (texts != null) {
            return texts[i];
        }
        CharSequence title = viewPager.getAdapter().getPageTitle(i);
        return title == null ? "" : title.toString();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int h = (int) (paint.getTextSize() + 16 * dp) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec), resolveSize(h, heightSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = count();
        if (n == 0) {
            return;
        }
        float stroke = dp, radius = 4 * dp;
        rect.set(getPaddingLeft() + stroke / 2, getPaddingTop() + stroke / 2,
                getWidth() - getPaddingRight() - stroke / 2, getHeight() - getPaddingBottom() - stroke / 2);
        float w = rect.width() / n;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(normalBg);
        canvas.drawRoundRect(rect, radius, radius, paint);
        float left = rect.left + w * Math.max(0, Math.min(position, n - 1));
        paint.setColor(selectedBg);
        canvas.drawRoundRect(new RectF(left, rect.top, left + w, rect.bottom), radius, radius, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(frame);
        canvas.drawRoundRect(rect, radius, radius, paint);
        for (int i = 1; i < n; i++) {
            canvas.drawLine(rect.left + w * i, rect.top, rect.left + w * i, rect.bottom, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        float baseline = rect.centerY() - (paint.descent() + paint.ascent()) / 2;
        for (int i = 0; i < n; i++) {
            paint.setColor(Math.round(position) == i ? selectedText : normalText);
            canvas.drawText(text(i), rect.left + w * i + w / 2, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int n = count();
        if (!isEnabled() || n == 0) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float w = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) n;
            int index = (int) ((event.getX() - getPaddingLeft()) / w);
            index = Math.max(0, Math.min(index, n - 1));
            boolean changed = index != selected;
            setSelectedIndex(index);
            if (changed && listener != null) {
                listener.onSegmentChanged(index);
            }
            if (viewPager != null && viewPager.getCurrentItem() != index) {
                viewPager.setCurrentItem(index, false);
            }
        }
        return true;
    }

    public interface OnSegmentChangedListener {
        void onSegmentChanged(int newSelectedIndex);
    }
}
