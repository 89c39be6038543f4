// Stand-in for the yiliao UI library's WheelView (setItems / setSeletion / getSeletedIndex, the
// library's spelling) on the framework NumberPicker.
package yiliao.com.uilib.wheelview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.List;

/**
 * Shows list strings as non-wrapping NumberPicker values 0 to size minus one, indexed directly.
 */
public class WheelView extends NumberPicker {
    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public void setItems(List<String> items) {
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, items.size() - 1));
        setDisplayedValues(items.isEmpty() ? null : items.toArray(new String[0]));
        setWrapSelectorWheel(false);
    }

    public void setSeletion(int index) {
        setValue(index);
    }

    public int getSeletedIndex() {
        return getValue();
    }
}
