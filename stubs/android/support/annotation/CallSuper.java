// Stand-in for the support library's android.support.annotation.CallSuper (marker, as this project uses it).
package android.support.annotation;

import java.lang.annotation.*;

@Documented
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface CallSuper {
}
