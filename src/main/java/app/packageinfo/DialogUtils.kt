/*
 * Holds extension helpers for MaterialDialog action buttons, coroutine exception routing, KClass
 * to Java class mapping, MotionEvent source tests, instant-app detection and XmlPullParser
 * attribute lookup. The file-level suppression lets the code reach library-internal members such
 * as Symbol, ClassReference, buttonsLayout and handleUncaughtCoroutineException. isInstantApp
 * keeps its result in the two top-level cache fields and is synchronized, so reading and updating
 * them happens as one step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.packageinfo

import android.content.Context
import android.view.MotionEvent
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.internal.button.DialogActionButton
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.ClassReference
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineExceptionHandler
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import app.util.BuildChecks
import kotlinx.coroutines.internal.Symbol
import java.lang.Boolean as JavaBoolean
import java.lang.Character as JavaCharacter
import java.lang.Byte as JavaByte
import java.lang.Short as JavaShort
import java.lang.Integer as JavaInteger
import java.lang.Float as JavaFloat
import java.lang.Long as JavaLong
import java.lang.Double as JavaDouble
import kotlinx.coroutines.internal.handleUncaughtCoroutineException

/**
 * This is the application context that instantAppCache was computed for.
 */
@JvmField
var cachedAppContext: Context? = null

/**
 * Null means the instant-app check has not run yet for the cached context.
 */
@JvmField
var instantAppCache: Boolean? = null

@JvmField
val REMOVED_TASK: Any = Symbol("REMOVED_TASK")

@JvmField
val CLOSED_EMPTY: Any = Symbol("CLOSED_EMPTY")

/**
 * The button is looked up by WhichButton.index in the buttons layout. A dialog without a buttons
 * layout throws IllegalStateException instead of returning null.
 */
fun MaterialDialog.getActionButton(
  which: WhichButton
): DialogActionButton = view.buttonsLayout?.actionButtons?.get(which.index)
    ?: throw IllegalStateException("The dialog does not have an attached buttons layout.")

/**
 * Because it goes through getActionButton, this throws the same IllegalStateException when the
 * dialog has no buttons.
 */
inline fun MaterialDialog.setActionButtonEnabled(
  which: WhichButton,
  enabled: Boolean
) = getActionButton(which).setEnabled(enabled)

/**
 * A CoroutineExceptionHandler in this context gets the exception first. If that handler throws a
 * different exception, both are passed on, with the original added as suppressed. Otherwise the
 * original goes to handleUncaughtCoroutineException.
 */
fun CoroutineContext.handleCoroutineException(e: Throwable) {
    try {
        get(CoroutineExceptionHandler)?.let { return it.handleException(this, e) }
    } catch (handlerException: Throwable) {
        // If the handler rethrew the same exception object, control falls through and the original
        // is reported once.
        if (e !== handlerException) {
            val handlerExceptionRuntime = RuntimeException("Exception while trying to handle coroutine exception", handlerException)
            handlerExceptionRuntime.addSuppressed(e)
            return handleUncaughtCoroutineException(this, handlerExceptionRuntime)
        }
    }
    handleUncaughtCoroutineException(this, e)
}

/**
 * This assumes the KClass is a ClassReference. For primitive types it returns the primitive class,
 * for example int for Int::class.
 */
inline val <T : Any> KClass<T>.javaClass: Class<T> get() = (this as ClassReference).jClass as Class<T>


inline val <T : Any> KClass<T>.javaObjectType: Class<T>
    get() {
        val jClass = (this as ClassReference).jClass
        // For example, Int::class holds the primitive int, so the boxed java.lang.Integer is
        // returned. Non-primitive classes are returned unchanged.
        return (if (!jClass.isPrimitive) jClass else when (jClass.name) {
          "boolean" -> JavaBoolean::class.java
          "char" -> JavaCharacter::class.java
          "byte" -> JavaByte::class.java
          "short" -> JavaShort::class.java
          "int" -> JavaInteger::class.java
          "float" -> JavaFloat::class.java
          "long" -> JavaLong::class.java
          "double" -> JavaDouble::class.java
          "void" -> Void::class.java
          else -> jClass
        }) as Class<T>
    }

fun MotionEvent.hasSource(source: Int): Boolean {

    // Every bit of source must be set. With a source of 0b0110 and an event source of 0b0100, the
    // result is false.
    return (getSource() and source) == source
}

@Synchronized
fun Context.isInstantApp(): Boolean {
    val appContext = applicationContext
    // The value is recomputed when nothing is cached or when the application context is a
    // different object.
    if (cachedAppContext == null || cachedAppContext !== appContext || instantAppCache == null) {
        instantAppCache = null
        instantAppCache =
          if (BuildChecks.isOreoOrNewer()) {
              // From API 26 the PackageManager answers directly.
              appContext.packageManager.isInstantApp
          } else {
              // Below API 26, the app counts as instant only when the InstantAppsRuntime class
              // can be loaded.
              try {
                  classLoader.loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime")
                  true
              } catch (e: ClassNotFoundException) {
                  false
              }
          }
        cachedAppContext = appContext
    }
    // A null cache counts as false.
    return instantAppCache == true
}

fun XmlPullParser.findAttributeValue(attr: String): String? {

    // The scan is linear and the first matching name wins. A missing attribute gives null.
    for (i in 0 until attributeCount) {
        if (getAttributeName(i) == attr) {
            return getAttributeValue(i)
        }
    }
    return null
}

/**
 * The eventType check comes first, so getName is compared only on a START_TAG event.
 */
@Throws(XmlPullParserException::class)
inline fun XmlPullParser.isStartTagNamed(name: String) = eventType == XmlPullParser.START_TAG && getName()
  .equals(name)
