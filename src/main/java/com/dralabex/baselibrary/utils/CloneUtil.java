/*
 * Makes deep copies by writing an object to an in-memory byte array with Java serialization and
 * reading it straight back.
 */
package com.dralabex.baselibrary.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class CloneUtil {

    /** Deep copy by Java serialization: the object and everything it holds must be Serializable. */
    @SuppressWarnings("unchecked")
    public static <T> T deepClone(T object) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(object);
            // Closing flushes the buffered stream so the byte array is complete before it is read.
            out.close();
            return (T) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        } catch (IOException | ClassNotFoundException e) {
            // Both checked exceptions become IllegalArgumentException, e.g. when any reachable
            // field is not Serializable.
            throw new IllegalArgumentException("cannot clone " + object, e);
        }
    }
}
