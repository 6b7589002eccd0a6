package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/** Marks a listener callback that the trace aspect reports; it has no effect at run time. */
@Target(ElementType.METHOD)
@interface Injected
{
}
