/*
 * Maps one positioned Cursor row to a ContactEvent, as a stateless one-argument Kotlin function
 * used through INSTANCE. Columns 0 to 3 hold id, label, flag and date text.
 */
package app.db.mapper;

import android.database.Cursor;

import kotlin.collections.CollectionsKt;

import events.ContactEvent;
import events.EventDate;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class EventRowMapperReordered extends Lambda implements Function1 {
    public static final EventRowMapperReordered INSTANCE = new EventRowMapperReordered();

    @Override
    public final Object invoke(Object obj) {
        EventDate eventDate;
        Cursor cursor = (Cursor) obj;
        long id = cursor.getLong(0);
        // The date column is read ahead of label and flag, which has no effect because each getter
        // reads a fixed column of the current row.
        String dateText = cursor.getString(3);
        if (dateText == null) {
            eventDate = null;
        } else {
            eventDate = new EventDate(dateText);
        }
        String label = cursor.getString(1);
        // Only 1 counts as true.
        boolean flag = cursor.getInt(2) == 1;
        // The mask marks every argument after the first five as defaulted
        return new ContactEvent(id, eventDate, CollectionsKt.emptyList(), flag, label, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0, 0, null, null, null, 268435424, null);
    }

    public EventRowMapperReordered() {
        // The 1 given to Lambda is the arity of this one-argument function.
        super(1);
    }
}
