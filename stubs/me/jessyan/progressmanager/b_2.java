// Stand-in for ProgressManager's ProgressListener under its scrambled name b_2:
// a(ProgressInfo) = onProgress, a(long, Exception) = onError.
package me.jessyan.progressmanager;

import me.jessyan.progressmanager.body.ProgressInfo;

public interface b_2 extends ProgressListener {
    void a(ProgressInfo progressInfo);

    void a(long id, Exception e);

    @Override
    default void onProgress(ProgressInfo progressInfo) {
        a(progressInfo);
    }

    @Override
    default void onError(long id, Exception e) {
        a(id, e);
    }
}
