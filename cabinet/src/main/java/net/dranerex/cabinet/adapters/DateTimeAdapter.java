/*
 * Converts between XML Schema dateTime text and Joda DateTime for JAXB, and passes null through
 * unchanged in both directions.
 */
package net.dranerex.cabinet.adapters;

import javax.xml.bind.DatatypeConverter;
import javax.xml.bind.annotation.adapters.XmlAdapter;

import org.joda.time.DateTime;

/**
 * XmlAdapter to Joda DateTime object.
 *
 */
public class DateTimeAdapter extends XmlAdapter<String, DateTime> {

  @Override
  public DateTime unmarshal(String value) throws Exception {
    // DatatypeConverter parses the text into a Calendar that the DateTime constructor accepts;
    // malformed text throws from the parser.
    return value != null ? new DateTime(DatatypeConverter.parseDateTime(value)) : null;
  }

  @Override
  public String marshal(DateTime value) throws Exception {
    // The value is printed from its GregorianCalendar, so the text keeps the DateTime's zone
    // offset.
    return value != null ? DatatypeConverter.printDateTime(value.toGregorianCalendar()) : null;
  }
}
