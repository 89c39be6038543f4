// Stand-in for ButterKnife 8's butterknife.Unbinder with both names this project's bindings implement:
// unbind() and the scrambled a(). Each defaults to the other, so whichever a binding overrides runs.
package butterknife;

public interface Unbinder {
    default void unbind() {
        a();
    }

    default void a() {
        unbind();
    }

    Unbinder EMPTY = new Unbinder() {
        @Override
        public void unbind() {
        }
    };
}
