package jallanor.fldr.main;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.y0;
import androidx.lifecycle.ViewModelStore;

import q5.Lazy;
import util.SynchronizedLazy;

import app.functional.Function0;

public final class ViewModelStoreProvider extends Lambda implements Function0 {

    public final Lazy ownerLazy;

    /**
     * Gives the store of the owner, resolved once through the shared lazy, so the view model is
     * scoped to that owner.
     */
    public ViewModelStoreProvider(SynchronizedLazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        ViewModelStore store = y0.a(this.ownerLazy).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "owner.viewModelStore");
        return store;
    }
}
