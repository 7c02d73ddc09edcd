/*
 * Publishes each picker change to the event bus and records, in the factory's yearOrder,
 * monthOrder and dayOrder counters, the order in which the fields were first changed. Field code 1
 * writes yearOrder, 2 writes monthOrder, 3 writes dayOrder, and any other code only publishes the
 * date.
 */
package app.feed;

import java.util.Calendar;

public final class DateSelectionHandler implements DateChangeListener {
    public AuthTaskFactory factory;

    public DateSelectionHandler(AuthTaskFactory authTaskFactory) {
        this.factory = authTaskFactory;
    }

    @Override
    public final void onDateChanged(Calendar calendar, int i) {

        // A null calendar posts null, which clears the date for observers.
        this.factory.getEventBus().dateEvent.setValue(calendar != null ? calendar.getTime() : null);

        // Record the order in which each picker field was first changed
        if (i != 1) {
            if (i != 2) {
                if (i == 3 && this.factory.dayOrder == 0) {

                    AuthTaskFactory authTaskFactory = this.factory;

                    // A counter of zero means the field is untouched, and each first change gets
                    // one more than the largest counter already set; later changes of the same
                    // field keep its first rank. For example, month first gives monthOrder 1, day
                    // then gives dayOrder 2, and year then gives yearOrder 3.
                    int max = Math.max(authTaskFactory.monthOrder, authTaskFactory.yearOrder) + 1;

                    authTaskFactory.dayOrder = max;
                    return;
                }
            } else if (this.factory.monthOrder == 0) {

                AuthTaskFactory authTaskFactory = this.factory;

                int max = Math.max(authTaskFactory.dayOrder, authTaskFactory.yearOrder) + 1;

                authTaskFactory.monthOrder = max;
                return;
            }

        } else if (this.factory.yearOrder == 0) {

            AuthTaskFactory authTaskFactory = this.factory;
            int max = Math.max(authTaskFactory.dayOrder, authTaskFactory.monthOrder) + 1;
            authTaskFactory.yearOrder = max;
        }

    }
}
