package app.random;

import kotlin.jvm.internal.Intrinsics;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Hands out the calling thread's generator, so each thread gets its own Random and no instance is
 * shared between threads.
 */
public final class ThreadLocalRandomProvider extends c6.a_2 {
    @Override // c6.a_2
    public final Random b() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue(current, "current()");
        return current;
    }
}
