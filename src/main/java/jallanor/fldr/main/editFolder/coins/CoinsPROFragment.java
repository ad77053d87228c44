/*
 * Bottom sheet that only inflates its pro-version layout. Its view cache is emptied when the view
 * is destroyed.
 */
package jallanor.fldr.main.editFolder.coins;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.LinkedHashMap;

import jallanor.fldr.R;

public final class CoinsPROFragment extends BottomSheetDialogFragment {
    /**
     * Id-to-view cache, cleared in onDestroyView.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();

    public CoinsPROFragment() {
        super();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.coins_pro_fragment, container, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Emptied so no view from the destroyed sheet stays referenced.
        this.viewCache.clear();
    }
}
