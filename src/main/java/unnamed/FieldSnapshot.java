/*
 * Holds per-field data for one schema and layout and compares one field at a time against another
 * snapshot.
 */
package unnamed;

import java.util.Objects;

public final class FieldSnapshot {
    public final Object defaultInstance;
    public final FieldEntry[] fieldEntries;
    public final Layout layout;
    public final Schema schema;

    public FieldSnapshot(Schema schema, Layout layout, Object defaultInstance, FieldEntry[] fieldEntries) {
        this.schema = schema;
        this.layout = layout;
        this.defaultInstance = defaultInstance;
        this.fieldEntries = fieldEntries;
    }

    /**
     * Null other gives false; fieldIndex must be valid for both snapshots' offsets and entries
     * arrays, or an ArrayIndexOutOfBoundsException is thrown.
     */
    public final boolean isFieldEqual(FieldSnapshot other, int fieldIndex) {
        if (other == null) {
            return false;
        }
        return Objects.equals(layout.offsets[fieldIndex], other.layout.offsets[fieldIndex])
                && Objects.equals(fieldEntries[fieldIndex], other.fieldEntries[fieldIndex]);
    }
}
