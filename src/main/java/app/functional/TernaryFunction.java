package app.functional;

/**
 * @param <P1> param 1 data type
 * @param <P2> param 2 data type
 * @param <P3> param 3 data type
 * @param <R> return data type
 */
public interface TernaryFunction<P1, P2, P3, R> {
}
