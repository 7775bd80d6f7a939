package app.routing

import java.io.IOException

/**
 * Thrown when connecting over a route fails. Keeps the first and the most recent connect
 * exceptions; later ones are added to the first as suppressed.
 */
class RouteException(private val firstConnectException: IOException) :
    RuntimeException(firstConnectException) {
  private var lastConnectException: IOException = firstConnectException

  /**
   * Each later exception is suppressed on the first, so the first keeps the full history.
   */
  fun addConnectException(e: IOException) {
    firstConnectException.addSuppressed(e)
    lastConnectException = e
  }

  fun getFirstConnectException() = firstConnectException

  fun getLastConnectException() = lastConnectException
}
