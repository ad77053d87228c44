package app.packageinfo

import a4.f80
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
import i6.s_2
import app.util.f_2

@JvmField
var cachedAppContext: Context? = null

@JvmField
var instantAppCache: Boolean? = null

@JvmField
val REMOVED_TASK = f80("REMOVED_TASK", 1)

@JvmField
val CLOSED_EMPTY = f80("CLOSED_EMPTY", 1)

fun MaterialDialog.getActionButton(
  which: WhichButton
): DialogActionButton = view.buttonsLayout?.actionButtons?.get(which.index)
    ?: throw IllegalStateException("The dialog does not have an attached buttons layout.")

inline fun MaterialDialog.setActionButtonEnabled(
  which: WhichButton,
  enabled: Boolean
) = getActionButton(which).setEnabled(enabled)

/**
 * A CoroutineExceptionHandler in this context gets the exception first. If that handler throws a
 * different exception, both are passed on, with the original added as suppressed. Otherwise the
 * original goes to s_2.a.
 */
fun CoroutineContext.handleCoroutineException(e: Throwable) {
    try {
        get(CoroutineExceptionHandler)?.let { return it.handleException(this, e) }
    } catch (handlerException: Throwable) {
        if (e !== handlerException) {
            val handlerExceptionRuntime = RuntimeException("Exception while trying to handle coroutine exception", handlerException)
            handlerExceptionRuntime.addSuppressed(e)
            return s_2.a(this, handlerExceptionRuntime)
        }
    }
    s_2.a(this, e)
}

inline val <T : Any> KClass<T>.javaClass: Class<T> get() = (this as ClassReference).jClass as Class<T>


inline val <T : Any> KClass<T>.javaObjectType: Class<T>
    get() {
        val jClass = (this as ClassReference).jClass
        // Primitive classes are swapped for their boxed wrappers, so for example int becomes
        // java.lang.Integer. Non-primitive classes are returned unchanged.
        return (if (!jClass.isPrimitive) jClass else when (jClass.name) {
          "boolean" -> java.lang.Boolean::class.java
          "char" -> java.lang.Character::class.java
          "byte" -> java.lang.Byte::class.java
          "short" -> java.lang.Short::class.java
          "int" -> java.lang.Integer::class.java
          "float" -> java.lang.Float::class.java
          "long" -> java.lang.Long::class.java
          "double" -> java.lang.Double::class.java
          "void" -> java.lang.Void::class.java
          else -> jClass
        }) as Class<T>
    }

fun MotionEvent.hasSource(source: Int): Boolean {

    // This is true only when every bit of source is set, so a combined mask needs all of its bits
    // present.
    return (getSource() and source) == source
}

/**
 * Synchronized so the cached context and cached result are checked and replaced together.
 */
@Synchronized
fun Context.isInstantApp(): Boolean {
    val appContext = applicationContext
    // The cache is recomputed when it is empty or when the application context is not the one
    // cached.
    if (cachedAppContext == null || cachedAppContext !== appContext || instantAppCache == null) {
        // Clearing the cache first means a throw during detection leaves no stale result behind.
        instantAppCache = null
        instantAppCache =
          if (f_2.a()) {
              appContext.packageManager.isInstantApp
          } else {
              // Without f_2.a(), the app counts as instant only when the InstantAppsRuntime class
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
    return instantAppCache == true
}

fun XmlPullParser.findAttributeValue(attr: String): String? {

    for (i in 0 until attributeCount) {
        if (getAttributeName(i) == attr) {
            return getAttributeValue(i)
        }
    }
    return null
}

@Throws(XmlPullParserException::class)
inline fun XmlPullParser.isStartTagNamed(name: String) = eventType == XmlPullParser.START_TAG && getName()
  .equals(name)
