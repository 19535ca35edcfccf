/*
 * Groups Android helpers: a connectivity check that reads NetworkCapabilities on API 23+ and
 * NetworkInfo below it, a click-listener installer that wraps the callback in SafeClickListener
 * with a fixed interval, and a scale bounce animation that calls back when it ends.
 */
package app.util

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.view.View
import android.widget.ImageView

object AppUtils { 
    // 判断联网 
    @JvmStatic
    fun isNetworkConnected(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = cm.activeNetwork ?: return false
            val capabilities = cm.getNetworkCapabilities(network) ?: return false
            // Only Wi-Fi or cellular transports count as connected, so a network whose only
            // transport is Ethernet returns false.
            return when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                else -> false
            }
        } else {
            // A null activeNetworkInfo makes the comparison `null == true`, which gives false.
            return cm.activeNetworkInfo?.isConnected == true
        }
    }

    var lastClickTime: Long = 0

    /**
     * 点击间隔
     */
    private const val duration = 4 * 100L
    @JvmStatic
    fun setOnSafeClickListener(view: View, onClick: (View) -> Unit) {
        // Passes the 4 * 100L = 400 ms interval to SafeClickListener along with the callback.
        view.setOnClickListener(SafeClickListener(duration, onClick))
    }

    /**
     * 按钮缩放回弹动画，结束后回调
     */
    @JvmStatic
    fun playBounceAnimation(imageView: ImageView, onEnd: () -> Unit) {
        val animatorSet = AnimatorSet()
        // Each axis goes 1 → 0.8 → 1 over 500 ms, so the view shrinks to 80% around the midpoint
        // and then returns to full size.
        val scaleAnimatorX = ObjectAnimator.ofFloat(imageView, "scaleX", 1f, 0.8f, 1f).setDuration(500L)
        val scaleAnimatorY = ObjectAnimator.ofFloat(imageView, "scaleY", 1f, 0.8f, 1f).setDuration(500L)

        // 以中心为缩放支点
        imageView.pivotX = (imageView.width / 2).toFloat()
        // Width and height are read at call time, so a view that has not been laid out gets a
        // pivot of 0,0.
        imageView.pivotY = (imageView.height / 2).toFloat()

        animatorSet.playTogether(scaleAnimatorX, scaleAnimatorY)
        animatorSet.start()
        // Android fires onAnimationEnd after a cancel as well, so onEnd runs whether the animation
        // finishes or is cancelled.
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                onEnd()
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
    }
}
