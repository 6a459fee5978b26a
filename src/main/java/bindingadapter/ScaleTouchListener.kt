/*
 * Animates the view's scale down on touch-down and back to 1 on release or cancel, returning false
 * so other touch handling still runs.
 */
package bindingadapter

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Shrinks the touched view to [scale] while it is pressed and restores it on release. It never
 * consumes the touch, so the view's click still fires.
 */
class ScaleTouchListener(private val scale: Float) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // actionMasked drops the pointer bits; CANCEL restores the scale when a parent takes over
        // the gesture.
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> view.animate().scaleX(scale).scaleY(scale).setDuration(DURATION_MS).start()
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> view.animate().scaleX(1f).scaleY(1f).setDuration(DURATION_MS).start()
        }
        return false
    }

    private companion object {
        const val DURATION_MS = 100L
    }
}
