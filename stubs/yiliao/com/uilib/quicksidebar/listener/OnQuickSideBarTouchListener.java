// Stand-in for the yiliao UI library's QuickSideBarView listener: the letter under the finger
// (with its index and the y of its centre) and whether the bar is being touched.
package yiliao.com.uilib.quicksidebar.listener;

public interface OnQuickSideBarTouchListener {
    void onLetterChanged(String letter, int position, float y);

    void onLetterTouching(boolean touching);
}
