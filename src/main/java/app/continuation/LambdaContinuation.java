/*
 * Base for coroutine lambdas that take two parameters, joining the intercepted continuation to
 * Kotlin's function-arity interface.
 */
package app.continuation;

import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import coroutines.Continuation;

public abstract class LambdaContinuation extends InterceptedContinuation implements FunctionBase {
    /**
     * Fixed at two parameters; getArity() reports this value.
     */
    public final int arity = 2;

    public LambdaContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override // kotlin.jvm.internal.FunctionBase
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final String toString() {
        String str;
        // Without a completion continuation it renders as a lambda through Kotlin reflection;
        // otherwise it falls back to the base continuation's text.
        if (completion == null) {
            str = Reflection.renderLambdaToString(this);
            Intrinsics.checkNotNullExpressionValue(str, "renderLambdaToString(this)");
        } else {
            str = super.toString();
        }
        return str;
    }
}
