package transitions

import android.transition.TransitionManager
import android.view.ViewGroup

object Transitions {
    /**
     * Animates the changes that the view's children make next.
     */
    fun beginDelayedTransition(view: ViewGroup) {
        TransitionManager.beginDelayedTransition(view)
    }
}
