package app.continuation;

import a6.f_2;
import a6.i_2;
import a6.s_2;
import a6.t_2;
import coroutines.d_2;

public abstract class LambdaContinuation extends InterceptedContinuation implements f_2<Object> {
    /**
     * Fixed at two parameters; b() reports this value.
     */
    public final int arity = 2;

    public LambdaContinuation(d_2 continuation) {
        super(continuation);
    }

    @Override // a6.f_2
    public final int b() {
        return this.arity;
    }

    @Override
    public final String toString() {
        String str;
        // Without a completion the lambda is rendered by its signature; otherwise the base
        // continuation text is used.
        if (completion == null) {
            s_2.a.getClass();
            str = t_2.a(this);
            i_2.e(str, "renderLambdaToString(this)");
        } else {
            str = super.toString();
        }
        return str;
    }
}
