package net.dranerex.cabinet.client.api;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for entryStatus.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="entryStatus">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="OK"/>
 *     &lt;enumeration value="ERROR"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 * 
 */
@XmlType(name = "entryStatus")
@XmlEnum
public enum EntryStatus {

  /**
   * Constant names are the XML values, so renaming one changes the wire format.
   */
  OK, ERROR;

  public String value() {
    // Same text as name(), for example "OK".
    return name();
  }

  /**
   * The match is case-sensitive. Unknown text throws IllegalArgumentException and null throws
   * NullPointerException.
   */
  public static EntryStatus fromValue(String v) {
    return valueOf(v);
  }

}
