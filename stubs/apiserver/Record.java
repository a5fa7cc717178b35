/*
 * Part of the stand-in for the app's backend (see ApiServer): one row of a State table.
 */
package apiserver;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Named text fields; "id" holds the row's id.
 */
public class Record {
    private final Map<String, String> fields = new LinkedHashMap<>();

    /** The field's text, "" when absent. */
    public String get(String field) {
        String value = fields.get(field);
        return value == null ? "" : value;
    }

    /** The field as a number, 0 when absent or not a number. */
    public int getInt(String field) {
        try {
            return Integer.parseInt(get(field).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public Record set(String field, Object value) {
        fields.put(field, String.valueOf(value));
        return this;
    }
}
