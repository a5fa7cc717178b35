/*
 * Part of the stand-in for the app's backend (see ApiServer): a table of the in-memory state.
 */
package apiserver;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * Records by numeric id, in id order.
 */
public class Table {
    private final TreeMap<Integer, Record> rows = new TreeMap<>();

    /** The record with this id, or null. */
    public Record get(int id) {
        return rows.get(id);
    }

    /** The first record whose field has this value, or null. */
    public Record find(String field, String value) {
        for (Record r : rows.values()) {
            if (r.get(field).equals(value)) {
                return r;
            }
        }
        return null;
    }

    /** The records whose field has this value, in id order. */
    public List<Record> findAll(String field, String value) {
        List<Record> found = new ArrayList<>();
        for (Record r : rows.values()) {
            if (r.get(field).equals(value)) {
                found.add(r);
            }
        }
        return found;
    }

    /** Removes the record with this id; false when there is none. */
    public boolean remove(int id) {
        return rows.remove(id) != null;
    }

    /** Stores the record under its "id", or under the next free id when it has none. */
    public Record add(Record record) {
        int id = record.getInt("id");
        if (id <= 0) {
            id = rows.isEmpty() ? 1 : rows.lastKey() + 1;
            record.set("id", id);
        }
        rows.put(id, record);
        return record;
    }
}
