/*
 * Two-state outcome of starting a billing connection.
 */
package app.donation.billing

sealed class ConnectionStatus {
    object Connected : ConnectionStatus()
    object Disconnected : ConnectionStatus()
}
