/*
 * Builds a Handler for a looper that posts asynchronous messages, chosen by API level: the
 * createAsync factory from 28 up, below that the three-argument constructor with true, and a plain
 * Handler if that constructor is missing. Initializing the object builds one such handler for the
 * main looper and wraps it in a HandlerContext.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerContext

/**
 * Creates handlers for the main looper that send asynchronous messages where the platform allows it.
 */
object MainHandlerFactory{

    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // runCatching turns any failure while creating the handler into null, so first access of
        // the object does not throw.
        val createAsync = kotlin.runCatching {
            HandlerContext(createMainHandler(Looper.getMainLooper()))
        }.getOrNull()
    }

    @JvmStatic
    fun createMainHandler(looper: Looper): Handler {
        return if (Build.VERSION.SDK_INT >= 28) {
            Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
        } else {
            try {
                // Only NoSuchMethodException falls back to Handler(looper); other reflection
                // errors propagate to the caller.
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType
                ).newInstance(looper, null, true)
            } catch (e: NoSuchMethodException) {
                // no Handler(Looper, Callback, boolean) constructor
                Handler(looper)
            }
        }
    }
}
