package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/** Marks a method whose calls are logged for debugging; it has no effect at run time. */
@Target(ElementType.METHOD)
@interface DebugLog
{
}
