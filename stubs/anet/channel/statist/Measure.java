// Stand-in for the maker's network SDK (not served): marks a measure field of a StatObject.
package anet.channel.statist;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Measure {
    double max() default Double.MAX_VALUE;

    double min() default 0;
}
