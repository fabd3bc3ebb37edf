/*
 * Declares two flags: whether something takes part in serialization and whether it takes part in
 * deserialization.
 */
package app.json.adapters;

public interface Exclusion {
    boolean isSerializable();

    boolean isDeserializable();
}
