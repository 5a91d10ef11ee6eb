/* Stand-in for jjobes' SlideDateTimeListener (no registry serves it): told the date and time picked in a SlideDateTimePicker. */
package com.github.jjobes.slidedatetimepicker;

import java.util.Date;

/**
 * An interface here; jjobes' listener is an abstract class that also has onDateTimeCancel.
 */
public interface SlideDateTimeListener {
    void onDateTimeSet(Date date);
}
