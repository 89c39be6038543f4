// Stand-in for the support library's android.support.annotation.NonNull under its scrambled name `z`
// (put on methods that return a listener).
package android.support.annotation;

import java.lang.annotation.*;

@Documented
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD, ElementType.LOCAL_VARIABLE})
public @interface z {
}
