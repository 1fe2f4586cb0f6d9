/*
 * Wraps a CipherResultSet, forwarding cursor movement and typed column reads by index or by column
 * name, and lets a listener learn when the set is closed.
 */
package com.taobao.android.alivfsdb;

import com.taobao.android.cipherdb.CipherResultSet;

public class AliResultSet {

    /** Datatype code for the Integer datatype */
    public static final int TYPE_INTEGER = 1;
    /** Datatype code for the Float datatype */
    public static final int TYPE_FLOAT = 2;
    /** Datatype code for the String datatype */
    public static final int TYPE_TEXT = 3;
    /** Datatype code for the Byte Array datatype */
    public static final int TYPE_BLOB = 4;
    /** Datatype code for a NULL value */
    public static final int TYPE_NULL = 5;
    /**
     * Every method forwards to this field, so it must be non-null for any call to work.
     */
    public CipherResultSet cipherResultSet = null;

    public AliResultSet(CipherResultSet cipherResultSet) {
        this.cipherResultSet = cipherResultSet;
    }

    /**
     * Optional; when it is null, close only closes the wrapped set.
     */
    private IResultSetCloseListener closeListener;

    public void setOnCloseListener(IResultSetCloseListener closeListener) {
        this.closeListener = closeListener;
    }

    /**
     * The wrapped set is closed before the listener runs, so the listener is notified after the
     * cursor is already closed.
     */
    public void close() {
        cipherResultSet.close();
        if (closeListener != null) {
            closeListener.onResultSetClose();
        }
    }
    public boolean next() {
        return cipherResultSet.next();
    }

    public int getInt(int index) {
        return cipherResultSet.getInt(index);
    }

    /**
     * The name-based getters pass the column name to the wrapped set unchanged.
     */
    public int getInt(String column) {
        return cipherResultSet.getInt(column);
    }

    public long getLong(int index) {
        return cipherResultSet.getLong(index);
    }

    public long getLong(String column) {
        return cipherResultSet.getLong(column);
    }

    public double getDouble(int index) {
        return cipherResultSet.getDouble(index);
    }

    public double getDouble(String column) {
        return cipherResultSet.getDouble(column);
    }

    public String getString(int index) {
        return cipherResultSet.getString(index);
    }

    public String getString(String column) {
        return cipherResultSet.getString(column);
    }

    public byte[] getBytes(int index) {
        return cipherResultSet.getBytes(index);
    }

    public byte[] getBytes(String column) {
        return cipherResultSet.getBytes(column);
    }

    /**
     * Returns the wrapped set's type code as it is, with no mapping onto the TYPE_ constants
     * above.
     */
    public int getType(int index) {
        return cipherResultSet.getType(index);
    }

    public int getType(String column) {
        return cipherResultSet.getType(column);
    }

    public int getColumnIndex(String column) {
        return cipherResultSet.getColumnIndex(column);
    }

    public String getColumnName(int index) {
        return cipherResultSet.getColumnName(index);
    }

    public int getColumnCount(){
        return cipherResultSet.getColumnCount();
    }
}
