package net.dranerex.cabinet.client.api;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for operation.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="operation"&gt;
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string"&gt;
 *     &lt;enumeration value="EQ"/&gt;
 *     &lt;enumeration value="NE"/&gt;
 *     &lt;enumeration value="LIKE"/&gt;
 *     &lt;enumeration value="GT"/&gt;
 *     &lt;enumeration value="GTE"/&gt;
 *     &lt;enumeration value="LT"/&gt;
 *     &lt;enumeration value="LTE"/&gt;
 *     &lt;enumeration value="IS_NULL"/&gt;
 *     &lt;enumeration value="IS_NOT_NULL"/&gt;
 *   &lt;/restriction&gt;
 * &lt;/simpleType&gt;
 * </pre>
 */
@XmlType(name = "operation")
@XmlEnum
public enum Operation {

    /**
     * Without XmlEnumValue, each constant name is its exact XML value, so renaming a constant
     * changes the wire value.
     */
    EQ,
    NE,
    LIKE,
    GT,
    GTE,
    LT,
    LTE,
    IS_NULL,
    IS_NOT_NULL;

    public String value() {
        return name();
    }

    /**
     * valueOf is case-sensitive. It throws IllegalArgumentException for unknown text and
     * NullPointerException for null.
     */
    public static Operation fromValue(String v) {
        return valueOf(v);
    }

}
