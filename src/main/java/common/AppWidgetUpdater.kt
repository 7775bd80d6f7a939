package common

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent

/**
 * Brings a set of home screen widgets up to date.
 */
fun interface AppWidgetUpdater {
    fun update()
}

/**
 * The app's updater: each of this package's widget providers is sent an update for the widget ids
 * that AppWidgetManager lists for it. With no widget placed, nothing is sent.
 */
class PackageAppWidgetUpdater(
    private val context: Context,
    private val appWidgetManager: AppWidgetManager
) : AppWidgetUpdater {
    override fun update() {
        appWidgetManager.installedProviders
            .filter { it.provider.packageName == context.packageName }
            .forEach { info ->
                val ids = appWidgetManager.getAppWidgetIds(info.provider)
                if (ids.isNotEmpty()) context.sendBroadcast(
                    Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                        .setComponent(info.provider)
                        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
                )
            }
    }
}
