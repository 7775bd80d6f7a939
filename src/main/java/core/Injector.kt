package core

import android.view.View
import app.di.AppComponent
import com.garsaza.specialdates.MementoApplication

object Injector {
    /**
     * The component of the application that the view runs in.
     */
    fun componentFor(view: View): AppComponent =
        (view.context.applicationContext as MementoApplication).component
}
