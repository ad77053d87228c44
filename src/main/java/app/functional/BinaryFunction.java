package app.functional;

import kotlin.jvm.functions.Function2;

/**
 * @param <P1> param 1 data type
 * @param <P2> param 2 data type
 * @param <R> return data type
 */
public interface BinaryFunction<P1, P2, R> extends Function2<P1, P2, R> {
    /**
     * Applies the function to two arguments and returns its result.
     */
    R invoke(P1 param1, P2 param2);
}
