package app.routing

import okhttp3.Route

/** Set of routes that failed and should be avoided. */
class RouteDatabase {
  private val failedRoutes = mutableSetOf<Route>()

  /** Removes [route] from the failed routes. */
  @Synchronized fun removeFailedRoute(route: Route) {
    failedRoutes.remove(route)
  }

  /** Records that a connection attempt over [failedRoute] has failed. */
  @Synchronized fun addFailedRoute(failedRoute: Route) {
    // Recording a route that is already present leaves the set unchanged.
    failedRoutes.add(failedRoute)
  }

  /** @return true if [route] has failed and should be avoided. */
  @Synchronized fun shouldPostpone(route: Route): Boolean = failedRoutes.contains(route)
}
