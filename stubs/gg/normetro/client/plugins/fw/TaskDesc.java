// Stand-in for the host bot client's task descriptor annotation.
package gg.normetro.client.plugins.fw;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface TaskDesc
{
    String name();

    int priority() default 0;

    /** When the task acts, the tick ends. */
    boolean blocking() default false;

    /** The task is put on the event bus. */
    boolean register() default false;
}
