package util

/**
 * Runs the block and answers true, as listeners that consume an event do.
 */
inline fun runAndReturnTrue(block: () -> Unit): Boolean {
    block()
    return true
}
