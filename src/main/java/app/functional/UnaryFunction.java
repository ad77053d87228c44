package app.functional;

import kotlin.jvm.functions.Function1;

/**
 * @param <P1> param data type
 * @param <R> return data type
 */
public interface UnaryFunction<P1, R> extends Function1<P1, R> {
    /**
     * Applies the function to one argument and returns its result.
     */
    R invoke(P1 param1);
}
