// Stand-in for the support library's android.support.annotation.UiThread under its scrambled name `an`
// (put on the ButterKnife *_ViewBinding constructors).
package android.support.annotation;

import java.lang.annotation.*;

@Documented
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR, ElementType.TYPE, ElementType.PARAMETER})
public @interface an {
}
