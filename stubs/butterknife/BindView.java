// Stand-in for ButterKnife 8's butterknife.BindView (field binding marker). The checked-in *_ViewBinding
// classes do the binding; nothing reads this.
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface BindView {
    int value();
}
