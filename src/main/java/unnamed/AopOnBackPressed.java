package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/** Marks a fragment's back handler as a lifecycle join point for the trace aspect. */
@Target(ElementType.METHOD)
@interface AopOnBackPressed
{
}
