package jallanor.fldr.main;

import a6.Intrinsics;
import a6.Lambda;

import androidx.fragment.app.y0;
import androidx.lifecycle.ViewModelStore;

import q5.Lazy;
import q5.j_2;

import app.functional.Function0;

public final class ViewModelStoreProvider extends Lambda implements Function0 {

    public final Lazy ownerLazy;

    /**
     * Gives the store of the owner, resolved once through the shared lazy, so the view model is
     * scoped to that owner.
     */
    public ViewModelStoreProvider(j_2 ownerLazy) {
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
