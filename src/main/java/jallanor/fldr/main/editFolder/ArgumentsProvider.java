package jallanor.fldr.main.editFolder;

import a4.StringBuilders;

import kotlin.jvm.internal.Lambda;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.functional.Function0;

public final class ArgumentsProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public ArgumentsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Fails loudly when no arguments were set, naming the fragment, instead of returning null.
        Bundle bundle = this.fragment.o;
        if (bundle != null) {
            return bundle;
        }
        throw new IllegalStateException(StringBuilders.create("Fragment ").append(this.fragment).append(" has null arguments").toString());
    }
}
