package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/** Marks a fragment's onPause as a lifecycle join point for the trace aspect. */
@Target(ElementType.METHOD)
@interface AopOnActivityPause
{
}
