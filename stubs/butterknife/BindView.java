// Stand-in for ButterKnife 8's butterknife.BindView as this project writes it: both `value` and the
// scrambled element `a`. The checked-in *_ViewBinding classes do the binding; nothing reads this.
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface BindView {
    int value() default -1;

    int a() default -1;
}
