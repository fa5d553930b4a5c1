/*
 * Translates between plain attribute maps and the Metadata and Criteria transfer objects. Writing
 * goes through fill, which puts each value in the one typed slot matching its Java class, widening
 * integer wrappers to BigInteger, floating ones to BigDecimal and Date to DateTime. Reading goes
 * through valueOf, which returns the first set slot in a fixed order. A map written and read back
 * keeps its keys and iteration order, but a value may come back in another class, such as Integer
 * 42 returning as BigInteger 42.
 */
package net.dranerex.cabinet.utils;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import net.dranerex.cabinet.client.api.Attribute;
import net.dranerex.cabinet.client.api.Criteria;
import net.dranerex.cabinet.client.api.Criterion;
import net.dranerex.cabinet.client.api.Metadata;
import net.dranerex.cabinet.client.api.Operation;

import org.joda.time.DateTime;

/**
 * Converts attribute maps to and from the transfer objects. Each value goes in the slot of its
 * Java type and comes back as that slot's type: String, BigInteger, BigDecimal, Boolean or
 * DateTime.
 *
 */
public final class DtoUtils {

  private DtoUtils() {
  }

  /**
   * A null map is not accepted here, since iterating it throws NullPointerException; an empty map
   * gives Metadata with no attributes.
   */
  public static Metadata convert(Map<String, Object> attributes) {
    Metadata metadata = new Metadata();
    for (Map.Entry<String, Object> entry : attributes.entrySet()) {
      metadata.getAttributes().add(fill(new Attribute(), entry.getKey(), entry.getValue()));
    }
    return metadata;
  }

  /**
   * No metadata gives an empty map.
   */
  public static Map<String, Object> convert(Metadata metadata) {
    // LinkedHashMap keeps the order the Metadata lists its attributes in; a repeated key keeps its
    // first position but takes the later value.
    Map<String, Object> attributes = new LinkedHashMap<String, Object>();
    if (metadata != null) {
      for (Attribute attribute : metadata.getAttributes()) {
        attributes.put(attribute.getKey(), valueOf(attribute));
      }
    }
    return attributes;
  }

  /**
   * Each entry becomes an equality criterion. No map gives no criteria.
   */
  public static Criteria convertForSearch(Map<String, Object> attributes) {
    if (attributes == null) {
      return null;
    }
    Criteria criteria = new Criteria();
    for (Map.Entry<String, Object> entry : attributes.entrySet()) {
      // fill hands back the same Criterion it was given, typed as Criterion, so the operation can
      // be set without a cast.
      Criterion criterion = fill(new Criterion(), entry.getKey(), entry.getValue());
      criterion.setOperation(Operation.EQ);
      criteria.getEntries().add(criterion);
    }
    return criteria;
  }

  /**
   * Sets the key, then fills one slot chosen by the value's runtime class; a null value sets no
   * slot, and an unlisted class throws IllegalArgumentException naming the key and the class.
   */
  private static <A extends Attribute> A fill(A attribute, String key, Object value) {
    attribute.setKey(key);
    if (value instanceof String) {
      attribute.setStringValue((String) value);
    } else if (value instanceof BigInteger) {
      attribute.setIntegerValue((BigInteger) value);
    } else if (value instanceof Long || value instanceof Integer || value instanceof Short || value instanceof Byte) {
      // Smaller integer wrappers widen through long, so Integer 42 becomes BigInteger 42 with
      // nothing lost.
      attribute.setIntegerValue(BigInteger.valueOf(((Number) value).longValue()));
    } else if (value instanceof BigDecimal) {
      attribute.setDecimalValue((BigDecimal) value);
    } else if (value instanceof Double || value instanceof Float) {
      // Going through toString gives the short decimal form: Double 2.5 becomes BigDecimal 2.5 and
      // 0.1 stays 0.1, instead of the long binary expansion that new BigDecimal(double) would
      // give.
      attribute.setDecimalValue(new BigDecimal(value.toString()));
    } else if (value instanceof Boolean) {
      attribute.setBooleanValue((Boolean) value);
    } else if (value instanceof DateTime) {
      attribute.setTimestampValue((DateTime) value);
    } else if (value instanceof Date) {
      // The Date becomes a Joda DateTime at the same instant, in the default zone.
      attribute.setTimestampValue(new DateTime(value));
    } else if (value != null) {
      throw new IllegalArgumentException("Unsupported type of attribute " + key + ": " + value.getClass().getName());
    }
    return attribute;
  }

  /**
   * Checks the slots in the order string, integer, decimal, boolean, then timestamp, and returns
   * the first set one; with none set it falls through to whatever the timestamp slot holds.
   */
  private static Object valueOf(Attribute attribute) {
    if (attribute.getStringValue() != null) {
      return attribute.getStringValue();
    }
    if (attribute.getIntegerValue() != null) {
      return attribute.getIntegerValue();
    }
    if (attribute.getDecimalValue() != null) {
      return attribute.getDecimalValue();
    }
    // The boolean getter returns an object, so null here means unset rather than false.
    if (attribute.isBooleanValue() != null) {
      return attribute.isBooleanValue();
    }
    return attribute.getTimestampValue();
  }
}
