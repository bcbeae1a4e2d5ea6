/* Stand-in for PermissionsDispatcher 3.x annotation permissions.dispatcher.NeedsPermission (marks a method; the dispatcher is hand-written in the app). */
package permissions.dispatcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface NeedsPermission {
    String[] value();
}
