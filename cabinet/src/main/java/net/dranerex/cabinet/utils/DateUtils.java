package net.dranerex.cabinet.utils;

import org.joda.time.DateTime;
import org.joda.time.format.ISODateTimeFormat;

/**
 * Date helpers.
 *
 */
public final class DateUtils {

  private DateUtils() {
  }

  /**
   * ISO-8601 text of the date, with milliseconds and the zone offset, such as
   * "2016-05-01T10:15:30.000+02:00".
   */
  public static String format(DateTime date) {
    return ISODateTimeFormat.dateTime().print(date);
  }
}
