/*
 * Covers two routing helpers built on OkHttp types: RouteDatabase, which remembers failed routes
 * so they can be postponed, and RouteException, which gathers the connection failures of one
 * attempt. The routes share one cleartext HTTP address and differ only in socket port.
 */
package app.routing

import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import javax.net.SocketFactory
import okhttp3.Address
import okhttp3.Authenticator
import okhttp3.ConnectionSpec
import okhttp3.Dns
import okhttp3.Protocol
import okhttp3.Route
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RoutingTest {
    private val address = Address("example.com", 80, Dns.SYSTEM, SocketFactory.getDefault(), null, null,
        null, Authenticator.NONE, null, listOf(Protocol.HTTP_1_1), listOf(ConnectionSpec.CLEARTEXT),
        ProxySelector.getDefault())

    /**
     * Unresolved socket addresses need no DNS lookup; routes with equal address, proxy and socket
     * address are equal, so a fresh route(80) finds the entry added earlier.
     */
    private fun route(port: Int) =
        Route(address, Proxy.NO_PROXY, InetSocketAddress.createUnresolved("example.com", port))

    @Test
    fun failedRouteIsPostponedUntilRemoved() {
        val routes = RouteDatabase()
        routes.addFailedRoute(route(80))
        assertTrue(routes.shouldPostpone(route(80)))
        // Only the exact failed route is postponed; the route on port 81 is not.
        assertFalse(routes.shouldPostpone(route(81)))
        routes.removeFailedRoute(route(80))
        assertFalse(routes.shouldPostpone(route(80)))
    }

    @Test
    fun routeExceptionKeepsFirstAndLastAndSuppressesLaterOnesOnTheFirst() {
        val first = IOException("first")
        val second = IOException("second")
        val third = IOException("third")
        // Until another exception is added, the first one is also the last.
        val e = RouteException(first)
        assertSame(first, e.getLastConnectException())
        e.addConnectException(second)
        e.addConnectException(third)
        // The first exception stays the cause; each later one becomes the last and is attached to
        // the first as suppressed, in the order added.
        assertSame(first, e.getFirstConnectException())
        assertSame(first, e.cause)
        assertSame(third, e.getLastConnectException())
        assertArrayEquals(arrayOf(second, third), first.suppressed)
    }
}
