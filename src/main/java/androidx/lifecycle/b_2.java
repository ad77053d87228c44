/*
 * A ViewModel that keeps the Application passed to its constructor in a public, mutable field.
 */
package androidx.lifecycle;

import android.annotation.SuppressLint;
import android.app.Application;

public class b_2 extends ViewModel {
    @SuppressLint("StaticFieldLeak")
    public Application d;

    public b_2(Application d) {
        this.d = d;
    }
}
