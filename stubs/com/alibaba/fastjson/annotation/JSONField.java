// Stand-in for the maker's JSON library (not served): renames a bean property in JSON.
package com.alibaba.fastjson.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.FIELD, ElementType.PARAMETER})
public @interface JSONField {
    String name() default "";
    String[] alternateNames() default {};
    boolean serialize() default true;
    boolean deserialize() default true;
}
