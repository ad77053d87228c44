/*
 * collapse hides a view as INVISIBLE and sets its height to zero; the instance hooks are empty for
 * subclasses to override.
 */
package view

import android.view.View
import android.view.ViewGroup

open class ViewUtils {
    companion object {
        @JvmStatic
        fun collapse(view: View) {
            view.visibility = View.INVISIBLE
            // The cast throws unless the view's params are MarginLayoutParams.
            val params: ViewGroup.MarginLayoutParams =
                view.layoutParams as ViewGroup.MarginLayoutParams
            params.height = 0
            view.layoutParams = params
        }
    }

    open fun onStateChanged(state: Boolean) {

    }

    open fun onVisibilityChanged(visible: Boolean) {

    }
}
