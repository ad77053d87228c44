package app.billing;

import a4.j6_2;

import com.android.billingclient.api.Purchase;

import i6.t_2;

import java.util.List;

// Passes updated purchases to a purchase listener inside a coroutine
@u5.e(c = "jallanor.fldr.utils.monetization.BillingHelper$notifyPurchasesUpdated$1$1", f = "BillingHelper.kt", l = {}, m = "invokeSuspend")
public final class NotifyPurchasesCoroutine extends u5.g_2 implements z5.p_2 {
    public final PurchaseListener helper;
    public final List<Purchase> purchases;

    public NotifyPurchasesCoroutine(PurchaseListener helper, List<? extends Purchase> list, s5.d_2<? super NotifyPurchasesCoroutine> continuation) {
        super(continuation);
        this.helper = helper;
        this.purchases = (List<Purchase>) list;
    }

    @Override
    public final s5.d_2<q5.i_2> a(Object obj, s5.d_2<?> continuation) {
        return (s5.d_2<q5.i_2>) (s5.d_2) new NotifyPurchasesCoroutine(this.helper, this.purchases, (s5.d_2) continuation);
    }

    @Override
    public final Object d(Object obj, Object obj2) {
        return ((NotifyPurchasesCoroutine) (Object) a((t_2) obj, (s5.d_2) obj2)).g(q5.i_2.a);
    }

    @Override
    public final Object g(Object obj) {
        // This throws if a failure result was passed in, before any listener sees the purchases.
        j6_2.g(obj);
        this.helper.onPurchasesUpdated(this.purchases);
        return q5.i_2.a;
    }
}
