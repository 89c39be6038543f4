// Stand-in for ButterKnife's DebouncingOnClickListener under its scrambled name butterknife.a.a_2,
// whose click method is a(View).
package butterknife.a;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public abstract class a_2 extends DebouncingOnClickListener {
    public abstract void a(View v);

    @Override
    public void doClick(View v) {
        a(v);
    }
}
