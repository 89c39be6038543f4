// Stand-in for AndroidPdfViewer's listener.OnPageChangeListener under its scrambled name b.d_2.
package com.github.barteksc.pdfviewer.b;

public interface d_2 {
    void onPageChanged(int page, int pageCount);
}
