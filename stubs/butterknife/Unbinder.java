// Stand-in for ButterKnife 8's butterknife.Unbinder, which this project's bindings implement.
package butterknife;

public interface Unbinder {
    void unbind();

    Unbinder EMPTY = new Unbinder() {
        @Override
        public void unbind() {
        }
    };
}
