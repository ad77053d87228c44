/*
 * Independent static helpers: a shared slot for a RewardedAdHelper with an initialized flag, a
 * Bundle builder that picks the typed put call from each value's runtime class, seekbar tinting, a
 * subtree view lookup and an integer bit mixer. Each method works only on its arguments, so they
 * can be called in any order.
 */
package app.billing;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.util.Size;
import android.util.SizeF;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.color.view.ObservableSeekBar;

import java.io.Serializable;

import kotlin.Pair;

public class AdHelperHolder {
    /**
     * Static, so one helper and one flag are visible to every caller in the process; the methods
     * in this class never read or write them.
     */
    public static RewardedAdHelper adHelper;
    public static boolean initialized;

    // Builds a Bundle from key/value pairs, choosing the put method by the value's type
    public static final Bundle createBundle(Pair... pairs) {
        // The pair count only sets the initial capacity; if a key repeats, its later pair
        // overwrites the earlier entry, because each put replaces the value.
        Bundle bundle = new Bundle(pairs.length);
        for (Pair pair : pairs) {
            // The first element of each pair must be a String, otherwise this cast throws
            // ClassCastException.
            String key = (String) pair.getFirst();
            Object value = pair.getSecond();
            // A null value is stored as a null String entry, so the key is still present in the
            // Bundle.
            if (value == null) {
                bundle.putString(key, null);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else if (value instanceof Byte) {
                bundle.putByte(key, ((Number) value).byteValue());
            } else if (value instanceof Character) {
                bundle.putChar(key, (Character) value);
            } else if (value instanceof Double) {
                bundle.putDouble(key, ((Number) value).doubleValue());
            } else if (value instanceof Float) {
                bundle.putFloat(key, ((Number) value).floatValue());
            } else if (value instanceof Integer) {
                bundle.putInt(key, ((Number) value).intValue());
            } else if (value instanceof Long) {
                bundle.putLong(key, ((Number) value).longValue());
            } else if (value instanceof Short) {
                bundle.putShort(key, ((Number) value).shortValue());
            } else if (value instanceof Bundle) {
                bundle.putBundle(key, (Bundle) value);
            } else if (value instanceof CharSequence) {
                bundle.putCharSequence(key, (CharSequence) value);
            } else if (value instanceof Parcelable) {
                bundle.putParcelable(key, (Parcelable) value);
            } else if (value instanceof boolean[]) {
                bundle.putBooleanArray(key, (boolean[]) value);
            } else if (value instanceof byte[]) {
                bundle.putByteArray(key, (byte[]) value);
            } else if (value instanceof char[]) {
                bundle.putCharArray(key, (char[]) value);
            } else if (value instanceof double[]) {
                bundle.putDoubleArray(key, (double[]) value);
            } else if (value instanceof float[]) {
                bundle.putFloatArray(key, (float[]) value);
            } else if (value instanceof int[]) {
                bundle.putIntArray(key, (int[]) value);
            } else if (value instanceof long[]) {
                bundle.putLongArray(key, (long[]) value);
            } else if (value instanceof short[]) {
                bundle.putShortArray(key, (short[]) value);
            } else {
                // Object arrays are routed by their declared component type, not by their
                // elements. A String[] goes to putStringArray, an Integer[] falls through to
                // putSerializable, and an Object[] holding only Strings throws, because Object is
                // not Serializable.
                if (value instanceof Object[]) {
                    Class<?> componentType = value.getClass().getComponentType();
                    if (Parcelable.class.isAssignableFrom(componentType)) {
                        bundle.putParcelableArray(key, (Parcelable[]) value);
                        continue;
                    }
                    if (String.class.isAssignableFrom(componentType)) {
                        bundle.putStringArray(key, (String[]) value);
                        continue;
                    }
                    if (CharSequence.class.isAssignableFrom(componentType)) {
                        bundle.putCharSequenceArray(key, (CharSequence[]) value);
                        continue;
                    }
                    if (!Serializable.class.isAssignableFrom(componentType)) {
                        String canonicalName = componentType.getCanonicalName();
                        throw new IllegalArgumentException("Illegal value array type " + canonicalName + " for key \""
                                + key + "\"");
                    }
                } else if (!(value instanceof Serializable)) {
                    if (value instanceof IBinder) {
                        bundle.putBinder(key, (IBinder) value);
                        continue;
                    }
                    if (value instanceof Size) {
                        bundle.putSize(key, (Size) value);
                        continue;
                    }
                    if (!(value instanceof SizeF)) {
                        String canonicalName = value.getClass().getCanonicalName();
                        throw new IllegalArgumentException("Illegal value type " + canonicalName + " for key \"" + key
                                + "\"");
                    }
                    bundle.putSizeF(key, (SizeF) value);
                    continue;
                }
                // Reached by Serializable scalars such as enums, and by arrays whose component
                // type is Serializable; the array cast succeeds because every Java array
                // implements Serializable.
                bundle.putSerializable(key, (Serializable) value);
            }
        }
        return bundle;
    }

    /**
     * SRC_IN recolours both the track and the thumb while keeping each drawable's own alpha, so
     * the shapes stay and only the colour changes.
     */
    public static final void tintSeekBar(ObservableSeekBar bar, int color) {
        bar.getProgressDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        bar.getThumb().setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    // Searches the direct children of a view group for a view with the given id
    public static View findViewInChildren(View view, int id) {
        // A leaf view has no children to search, so it yields null; the view passed in is never
        // matched itself.
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) view;
        int childCount = group.getChildCount();
        for (int index = 0; index < childCount; index++) {
            // findViewById also searches the child's whole subtree, so the match may sit several
            // levels down; children are tried in index order and the first hit wins.
            View found = group.getChildAt(index).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    // MurmurHash3-style bit mixing of a hash code
    public static int smearHash(int hash) {
        // Both multiplications are done in long and cast back to int, which keeps the low 32 bits,
        // the same as int overflow; an input of 0 stays 0.
        return (int) (Integer.rotateLeft((int) (hash * -862048943L), 15) * 461845907L);
    }
}
