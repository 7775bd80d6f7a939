/*
 * Style variants whose value holds each constant's name in lowercase.
 */
package app.analytics

enum class UpcomingEventsStyle(val value: String) {
  UPCOMING_EVENTS_SCROLLING("upcoming_events_scrolling"),
  UPCOMING_EVENTS_SIMPLE("upcoming_events_simple"),
}
