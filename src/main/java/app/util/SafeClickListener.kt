package app.util

import android.os.SystemClock
import android.view.View

/**
 * Passes a click on unless another click got through less than [interval] ms before it, on any
 * view: AppUtils.lastClickTime holds the time of the last one.
 */
class SafeClickListener(private val interval: Long, private val onSafeClick: (View) -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (AppUtils.lastClickTime != 0L && now - AppUtils.lastClickTime < interval) {
            return
        }
        AppUtils.lastClickTime = now
        onSafeClick(v)
    }
}
