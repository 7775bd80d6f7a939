package app.routing

import okhttp3.Route as e0_2

/** Set of routes that failed and should be avoided. */
class RouteDatabase {
  private val failedRoutes = mutableSetOf<e0_2>()

  /** Removes [route] from the failed routes. */
  @Synchronized fun removeFailedRoute(route: e0_2) {
    failedRoutes.remove(route)
  }

  /** Records that a connection attempt over [failedRoute] has failed. */
  @Synchronized fun addFailedRoute(failedRoute: e0_2) {
    // Recording a route that is already present leaves the set unchanged.
    failedRoutes.add(failedRoute)
  }

  /** @return true if [route] has failed and should be avoided. */
  @Synchronized fun shouldPostpone(route: e0_2): Boolean = failedRoutes.contains(route)
}
