// Stand-in for AndroidPdfViewer's listener.OnLoadCompleteListener under its scrambled name b.c_2.
package com.github.barteksc.pdfviewer.b;

public interface c_2 {
    void loadComplete(int nbPages);
}
