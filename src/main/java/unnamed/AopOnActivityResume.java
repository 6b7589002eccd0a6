package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/** Marks a fragment's onResume as a lifecycle join point for the trace aspect. */
@Target(ElementType.METHOD)
@interface AopOnActivityResume
{
}
