/*
 * Marker interface with no methods; ArrayEnumValueList implements it over an array.
 */
package unnamed;

public interface EnumValueList {
}
