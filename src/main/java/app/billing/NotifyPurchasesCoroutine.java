/*
 * A coroutine body that hands a list of purchases to one PurchaseListener. create copies the
 * captured listener and list into a fresh instance bound to the given continuation. invoke builds
 * that instance and runs it at once. invokeSuspend rethrows a failed incoming result before
 * calling onPurchasesUpdated. Because the body never suspends, it completes with Unit on its first
 * run.
 */
package app.billing;

import kotlin.Unit;

import app.continuation.LambdaContinuation;
import app.functional.BinaryFunction;

import coroutines.Continuation;

import com.android.billingclient.api.Purchase;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlinx.coroutines.CoroutineScope;

import java.util.List;

// Passes updated purchases to a purchase listener inside a coroutine
@DebugMetadata(c = "jallanor.fldr.utils.monetization.BillingHelper$notifyPurchasesUpdated$1$1", f = "BillingHelper.kt", l = {}, m = "invokeSuspend")
public final class NotifyPurchasesCoroutine extends LambdaContinuation implements BinaryFunction {
    public final PurchaseListener helper;
    public final List<Purchase> purchases;

    public NotifyPurchasesCoroutine(PurchaseListener helper, List<? extends Purchase> list, Continuation<? super NotifyPurchasesCoroutine> continuation) {
        super(continuation);
        this.helper = helper;
        this.purchases = (List<Purchase>) list;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new NotifyPurchasesCoroutine(this.helper, this.purchases, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The CoroutineScope argument is only cast, not used by the body. Each invocation runs a
        // new instance, leaving this one's fields untouched.
        return ((NotifyPurchasesCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the resumed value is a failure Result, its exception is rethrown here and the
        // listener is never called.
        ResultKt.throwOnFailure(obj);
        this.helper.onPurchasesUpdated(this.purchases);
        return Unit.INSTANCE;
    }
}
