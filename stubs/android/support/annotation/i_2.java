// Stand-in for the support library's android.support.annotation.CallSuper under its scrambled name `i_2`
// (put on the unbind methods of the ButterKnife *_ViewBinding classes).
package android.support.annotation;

import java.lang.annotation.*;

@Documented
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface i_2 {
}
