/*
 * Pairs a contact with one date on which their nameday falls.
 */
package app.peopleevents

import contacts.Contact
import date.Date

data class AnnualPeopleNameday(
    val contact: Contact,
    val date: Date
)
