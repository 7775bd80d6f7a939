/*
 * Callback for picks: a contact's date, or a specific contact event.
 */
package app.callback;

import events.ContactEvent;

import date.Date;

public interface EventSelectionListener {

    void onContactSelected(Date date);

    void onEventSelected(ContactEvent contactEvent);
}
