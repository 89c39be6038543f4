// Stand-in for AndroidPdfViewer's PDFView (barteksc) as this project calls it: fromFile(..) returns a
// Configurator with defaultPage, onPageChange, onLoad, onDraw, enableSwipe and load. Pages are rendered
// with android.graphics.pdf.PdfRenderer at the view's width, stacked vertically and scrolled by touch.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import com.github.barteksc.pdfviewer.listener.OnDrawListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A PdfRenderer-based imitation of the library's view. It loads synchronously inside load(), so
 * loadComplete runs before load() returns. The library instead decodes in the background and
 * reports later. Touch only scrolls and flings the page stack vertically, with none of the
 * library's pinch or double-tap zoom. Pages are rendered whole at the view's width, and at most
 * four are kept as bitmaps.
 */
public class PDFView extends View {
    private static final int CACHE_PAGES = 4;
    private PdfRenderer renderer;
    private ParcelFileDescriptor fd;
    private float[] ratios = new float[0];
    private int[] tops = new int[0];
    private int contentHeight;
    private int gap;
    private int currentPage = -1;
    private int pendingPage = -1;
    private boolean swipe = true;
    private OnPageChangeListener pageListener;
    private OnDrawListener drawListener;
    private final OverScroller scroller;
    private final GestureDetector gestures;
    private final Map<Integer, Bitmap> cache = new LinkedHashMap<Integer, Bitmap>(8, 0.75f, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<Integer, Bitmap> eldest) {
            if (size() > CACHE_PAGES) {
                eldest.getValue().recycle();
                return true;
            }
            return false;
        }
    };

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) (4 * context.getResources().getDisplayMetrics().density);
        scroller = new OverScroller(context);
        // The listener handles only down, scroll and fling, so no gesture changes the zoom as it
        // would in the library.
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                scrollToY(getScrollY() + (int) dy);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                scroller.fling(0, getScrollY(), 0, (int) -vy, 0, 0, 0, maxScroll());
                postInvalidateOnAnimation();
                return true;
            }
        });
        setBackgroundColor(Color.LTGRAY);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public class Configurator {
        private final File file;
        private int defaultPage;
        private OnPageChangeListener onPageChange;
        private OnLoadCompleteListener onLoad;
        private OnDrawListener onDraw;
        private boolean enableSwipe = true;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int page) {
            defaultPage = page;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            onPageChange = listener;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            onLoad = listener;
            return this;
        }

        public Configurator onDraw(OnDrawListener listener) {
            onDraw = listener;
            return this;
        }

        /** Whether touch scrolls the pages. */
        public Configurator enableSwipe(boolean enable) {
            enableSwipe = enable;
            return this;
        }

        /**
         * Runs open() at once on the calling thread. That thread must be allowed to read the file
         * and render pages, and any onLoad listener is called before this returns.
         */
        public void load() {
            open(this);
        }
    }

    private void open(Configurator c) {
        recycle();
        pageListener = c.onPageChange;
        drawListener = c.onDraw;
        swipe = c.enableSwipe;
        try {
            fd = ParcelFileDescriptor.open(c.file, ParcelFileDescriptor.MODE_READ_ONLY);
            renderer = new PdfRenderer(fd);
        } catch (Exception | LinkageError e) {
            // LinkageError: a runtime without the native renderer (e.g. Robolectric) shows no pages.
            Log.e("PDFView", "cannot open " + c.file, e);
            recycle();
            return;
        }
        int n = renderer.getPageCount();
        ratios = new float[n];
        for (int i = 0; i < n; i++) {
            PdfRenderer.Page page = renderer.openPage(i);
            ratios[i] = page.getWidth() > 0 ? (float) page.getHeight() / page.getWidth() : 1.41f;
            page.close();
        }
        pendingPage = Math.max(0, Math.min(c.defaultPage, n - 1));
        measurePages();
        if (c.onLoad != null) {
            c.onLoad.loadComplete(n);
        }
    }

    private void measurePages() {
        int w = getWidth(), n = ratios.length;
        tops = new int[n];
        int y = 0;
        for (int i = 0; i < n; i++) {
            tops[i] = y;
            y += (int) (w * ratios[i]) + gap;
        }
        contentHeight = Math.max(0, y - gap);
        for (Bitmap b : cache.values()) {
            b.recycle();
        }
        cache.clear();
        if (w > 0 && pendingPage >= 0 && pendingPage < n) {
            scrollToY(tops[pendingPage]);
            pendingPage = -1;
        }
        updateCurrentPage();
        invalidate();
    }

    private int maxScroll() {
        return Math.max(0, contentHeight - getHeight());
    }

    private void scrollToY(int y) {
        scrollTo(0, Math.max(0, Math.min(y, maxScroll())));
        updateCurrentPage();
    }

    private void updateCurrentPage() {
        if (tops.length == 0 || getWidth() == 0) {
            return;
        }
        int center = getScrollY() + getHeight() / 2, page = 0;
        while (page + 1 < tops.length && tops[page + 1] <= center) {
            page++;
        }
        if (page != currentPage) {
            currentPage = page;
            if (pageListener != null) {
                pageListener.onPageChanged(page, tops.length);
            }
        }
    }

    private Bitmap pageBitmap(int index, int w, int h) {
        Bitmap b = cache.get(index);
        if (b == null && renderer != null && w > 0 && h > 0) {
            b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            b.eraseColor(Color.WHITE);
            PdfRenderer.Page page = renderer.openPage(index);
            page.render(b, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            page.close();
            cache.put(index, b);
        }
        return b;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw && ratios.length > 0) {
            if (pendingPage < 0 && currentPage >= 0) {
                pendingPage = currentPage;
            }
            measurePages();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth(), top = getScrollY(), bottom = top + getHeight();
        for (int i = 0; i < tops.length; i++) {
            int h = (int) (w * ratios[i]);
            if (tops[i] + h < top || tops[i] > bottom) {
                continue;
            }
            Bitmap b = pageBitmap(i, w, h);
            if (b != null) {
                canvas.drawBitmap(b, 0, tops[i], null);
            }
        }
        if (drawListener != null && currentPage >= 0 && currentPage < tops.length) {
            canvas.save();
            canvas.translate(0, tops[currentPage]);
            drawListener.onLayerDrawn(canvas, w, w * ratios[currentPage], currentPage);
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return swipe && renderer != null ? gestures.onTouchEvent(event) : super.onTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollToY(scroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        recycle();
        super.onDetachedFromWindow();
    }

    private void recycle() {
        for (Bitmap b : cache.values()) {
            b.recycle();
        }
        cache.clear();
        try {
            if (renderer != null) {
                renderer.close();
            }
            if (fd != null) {
                fd.close();
            }
        } catch (Exception | LinkageError e) {
            Log.w("PDFView", "close failed", e);
        }
        renderer = null;
        fd = null;
        ratios = new float[0];
        tops = new int[0];
        contentHeight = 0;
        currentPage = -1;
    }
}
