/*
 * Static helpers with no shared state, covering navigation options, dialog text binding, a bounded
 * blocking wait and bit-level buffer parsing.
 */
package widget

import a4.fu1
import a4.k71
import a4.ku1
import a4.kv1
import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.navOptions
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.utils.MDUtil
import java.util.concurrent.TimeUnit

object WidgetUtils {
    @JvmStatic
    fun buildConfig(block: NavOptionsBuilder.() -> Unit): NavOptions {
        return navOptions(block)
    }

    @JvmStatic
    fun MaterialDialog.bindText(
        textView: TextView,
        textRes: Int?,
        text: CharSequence?,
        errorTextColor: Int,
        errorTextTypeface: Typeface?,
        parentBackgroundColor: Int?,
    ) {
        // Explicit text wins over textRes; if both give null, only the TextView is hidden and the
        // function returns early.
        val textValue: CharSequence = text
            ?: MDUtil.resolveString(this, textRes, errorTextColor)
            ?: run {
                textView.visibility = View.GONE
                return
            }

        val view = textView.parent as View
        view.visibility = View.VISIBLE
        textView.visibility = View.VISIBLE
        textView.text = textValue
        if (errorTextTypeface != null) {
            textView.typeface = errorTextTypeface
        }
        MDUtil.run { textView.maybeSetTextColor(windowContext, parentBackgroundColor) }
    }

    @JvmStatic
    fun awaitResponse(context: Context,key: Int,tag: String,message: String,timeout: fu1): kv1 {
        val handler = ku1(context,key,tag,message,timeout)
        var result: kv1? = null
        try{
            // Blocks the calling thread up to 50000 ms (50 s); a timeout or an interrupt leaves
            // result null.
            result = handler.d.poll(50000, TimeUnit.MILLISECONDS) as kv1?
        } catch (e: InterruptedException){
            handler.b(2009, handler.g, e)
        }
        // Runs after either outcome, including the interrupt branch.
        handler.b(3004, handler.g, null)
        if(result!=null){
            // Only a received result updates fu1.e: 3 when its k is 7, otherwise 2.
            fu1.e = if (result.k == 7) 3 else 2
        }
        // No result yields kv1(null, 1, 1) rather than null.
        return result?:kv1(null, 1, 1)
    }

    @JvmStatic
    fun parseAdaptationPcr(buffer: k71, position: Int, pcr: Int): Long {
        buffer.e(position)
        // Needs buffer.c - buffer.b of at least 5; every rejected case returns this same value,
        // Long.MIN_VALUE + 1.
        if (buffer.c - buffer.b < 5) return -9223372036854775807L
        val header = buffer.i()
        if ((header and 0x800000) != 0) return -9223372036854775807L
        // Bits 8 to 20 of header must equal pcr.
        if (((header shr 8) and 0x1FFF) != pcr) return -9223372036854775807L

        if (((header and 0x20) != 0) && (buffer.n() >= 7)) {
            if ((buffer.c - buffer.b) >= 7 && (buffer.n() and 0x10) == 0x10) {
                val pcrB = ByteArray(6).apply { buffer.a(this, 0, size) }
                // Packs bytes 0 to 3 whole and only the top bit of byte 4 into a 33-bit value;
                // bytes 00 00 00 00 80 give 1.
                return (((pcrB[0].toLong() and 0xFF) shl 25) or ((pcrB[1].toLong() and 0xFF) shl 17) or ((pcrB[2].toLong() and 0xFF) shl 9) or ((pcrB[3].toLong() and 0xFF) shl 1) or ((pcrB[4].toLong() and 0xFF) shr 7))
            }
        }
        return -9223372036854775807L
    }

    @JvmStatic
    fun Throwable.addSuppressedException(exception: Throwable) {
        // Throwable.addSuppressed throws IllegalArgumentException when given itself, so
        // self-suppression is skipped.
        if (this !== exception) {
            addSuppressed(exception)
        }
    }
}
