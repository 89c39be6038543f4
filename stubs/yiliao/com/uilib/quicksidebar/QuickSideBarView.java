// Stand-in for the yiliao UI library's QuickSideBarView: a vertical A-Z (+#) letter bar drawn on a
// framework View; touching or sliding over it reports the letter under the finger.
package yiliao.com.uilib.quicksidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import yiliao.com.uilib.quicksidebar.listener.OnQuickSideBarTouchListener;

public class QuickSideBarView extends View {
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnQuickSideBarTouchListener listener;
    private int chosen = -1;

    public QuickSideBarView(Context context) {
        this(context, null);
    }

    public QuickSideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                context.getResources().getDisplayMetrics()));
    }

    public void setOnQuickSideBarTouchListener(OnQuickSideBarTouchListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = cellHeight();
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == chosen ? 0xFF007AFF : 0xFF666666);
            paint.setFakeBoldText(i == chosen);
            float baseline = i * cell + cell / 2 - (fm.ascent + fm.descent) / 2;
            canvas.drawText(LETTERS[i], getWidth() / 2f, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            chosen = -1;
            invalidate();
            if (listener != null) listener.onLetterTouching(false);
            return true;
        }
        if (action == MotionEvent.ACTION_DOWN && listener != null) listener.onLetterTouching(true);
        float cell = cellHeight();
        int index = Math.max(0, Math.min(LETTERS.length - 1, (int) (event.getY() / cell)));
        if (index != chosen) {
            chosen = index;
            invalidate();
            if (listener != null) listener.onLetterChanged(LETTERS[index], index, index * cell + cell / 2);
        }
        return true;
    }

    private float cellHeight() {
        return Math.max(1, getHeight()) / (float) LETTERS.length;
    }
}
