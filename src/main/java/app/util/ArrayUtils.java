/*
 * Joins several arrays into one new array, in argument order.
 */
package app.util;

import java.lang.reflect.Array;
import java.util.Arrays;

public final class ArrayUtils {

    @SuppressWarnings("unchecked")
    public static <T> T[] concatArrays(T[]... arrays) {
        if (arrays.length == 0) {
            // With no arguments the varargs array's class is T[][], so two getComponentType calls
            // yield T and an empty T[] is built.
            return ((T[]) Array.newInstance(arrays.getClass().getComponentType().getComponentType(), 0));
        }
        int totalLength = 0;
        for (int i = 0; i < arrays.length; i++) {
            totalLength += arrays[i].length;
        }
        // The result keeps arrays[0]'s runtime type, and each later array is appended at offset.
        T[] result = Arrays.copyOf(arrays[0], totalLength);
        int offset = arrays[0].length;
        for (int i = 1; i < arrays.length; i++) {
            System.arraycopy(arrays[i], 0, result, offset, arrays[i].length);
            offset += arrays[i].length;
        }
        return result;
    }

}
