package jallanor.fldr.main;

import a6.Intrinsics;
import a6.Lambda;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.y0;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import q5.Lazy;
import q5.j_2;

import app.functional.Function0;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {

    public final Fragment fragment;

    public final Lazy ownerLazy;

    public ViewModelFactoryProvider(Fragment fragment, j_2 owner) {
        super(0);
        this.fragment = fragment;
        this.ownerLazy = owner;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner owner = y0.a(this.ownerLazy);
        // Prefers the owner's default factory; when the owner has none it falls back to the
        // fragment's own default factory.
        HasDefaultViewModelProviderFactory defaultOwner = owner instanceof HasDefaultViewModelProviderFactory
                ? (HasDefaultViewModelProviderFactory) owner : null;
        ViewModelProvider.Factory defaultFactory = defaultOwner != null ? defaultOwner.getDefaultViewModelProviderFactory() : null;
        // Both sources are the same fragment here, so the fallback only matters if the owner
        // differs.
        defaultFactory = defaultFactory == null ? this.fragment.getDefaultViewModelProviderFactory() : defaultFactory;
        Intrinsics.checkNotNullExpressionValue(defaultFactory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
        return defaultFactory;
    }
}
