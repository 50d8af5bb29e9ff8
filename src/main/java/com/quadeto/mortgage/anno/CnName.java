package com.quadeto.mortgage.anno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <p> use <tt>value()</tt> to mark a field or method with its Chinese name
 */
@Target(value = { ElementType.METHOD, ElementType.FIELD })
@Retention(value = RetentionPolicy.RUNTIME)
public @interface CnName {

    // Empty default means a field without an explicit name reports an empty Chinese name.
    String value() default "";

}
