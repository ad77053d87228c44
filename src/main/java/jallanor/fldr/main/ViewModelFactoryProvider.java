/*
 * Chooses the factory that builds the view model. It uses the shared lazy owner's default factory
 * when the owner offers one, and otherwise falls back to the fragment's own default factory.
 */
package jallanor.fldr.main;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import util.Lazy;
import util.SynchronizedLazy;

import kotlin.jvm.functions.Function0;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {

    public final Fragment fragment;

    public final Lazy ownerLazy;

    public ViewModelFactoryProvider(Fragment fragment, SynchronizedLazy owner) {
        super(0);
        this.fragment = fragment;
        this.ownerLazy = owner;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerLazy.getValue();
        HasDefaultViewModelProviderFactory defaultOwner = owner instanceof HasDefaultViewModelProviderFactory
                ? (HasDefaultViewModelProviderFactory) owner : null;
        ViewModelProvider.Factory defaultFactory = defaultOwner != null ? defaultOwner.getDefaultViewModelProviderFactory() : null;
        // This fallback is taken both when the owner has no default factory and when its factory
        // is null.
        defaultFactory = defaultFactory == null ? this.fragment.getDefaultViewModelProviderFactory() : defaultFactory;
        // If even the fragment's factory were null, this not-null check would throw instead of
        // handing a null factory to ViewModelLazy.
        Intrinsics.checkNotNullExpressionValue(defaultFactory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
        return defaultFactory;
    }
}
