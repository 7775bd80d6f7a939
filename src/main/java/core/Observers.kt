package core

/*
 * Plain types that the application holds; nothing calls a member of them yet.
 */

class EventsObserver

class RemindersObserver

class SettingsObserver
