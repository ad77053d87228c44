/*
 * Supplies the creation extras used when the view model is looked up. It reads the shared lazy
 * owner and returns that owner's default creation extras when it has a default factory; otherwise
 * it returns CreationExtras.Empty.
 */
package jallanor.fldr.main;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import androidx.lifecycle.viewmodel.CreationExtras;

import util.Lazy;
import util.SynchronizedLazy;

import kotlin.jvm.functions.Function0;

public final class CreationExtrasProvider extends Lambda implements Function0 {

    public final Lazy ownerLazy;

    public CreationExtrasProvider(SynchronizedLazy owner) {
        super(0);
        this.ownerLazy = owner;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerLazy.getValue();
        HasDefaultViewModelProviderFactory defaultOwner = owner instanceof HasDefaultViewModelProviderFactory
                ? (HasDefaultViewModelProviderFactory) owner : null;
        CreationExtras extras = defaultOwner != null ? defaultOwner.getDefaultViewModelCreationExtras() : null;
        // A null from the owner is treated like no default owner at all, so the caller never
        // receives null.
        return extras == null ? CreationExtras.Empty.INSTANCE : extras;
    }
}
