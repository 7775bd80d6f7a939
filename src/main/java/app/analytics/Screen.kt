package app.analytics

/**
 * A screen that trackScreen reports; callers hand in their own, the trackers send its class name.
 */
interface Screen
