// Stand-in for Gson's @SerializedName under the scrambled name the beans use; the network layer's
// FieldNamingStrategy reads a() as the JSON name of the field.
package com.e.a.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface c_2 {
    String a();
}
