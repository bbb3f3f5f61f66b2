/*
 * Converts between a JSON array of integers and an AtomicIntegerArray. Reading buffers the values
 * first, because the array's size must be known before it is created. Writing emits each element
 * in index order.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicIntegerArray;

public class AtomicIntegerArrayAdapter extends JsonTypeAdapter
{
    @Override
    public final Object read(JsonInput input) throws JsonReadError {
        // For example, [3, 5] is buffered as two Integers and becomes an array of length 2.
        ArrayList values = new ArrayList();
        input.beginArray();
        while (input.hasNext()) {
            try {
                // A value that is not a valid int is reported as JsonFormatError instead of
                // NumberFormatException.
                values.add(Integer.valueOf(input.nextInt()));
            } catch (NumberFormatException e) {
                throw new JsonFormatError(e);
            }
        }
        input.endArray();
        int size = values.size();
        AtomicIntegerArray atomicIntegerArray = new AtomicIntegerArray(size);
        for (int i = 0; i < size; i++) {
            atomicIntegerArray.set(i, ((Integer) values.get(i)).intValue());
        }
        return atomicIntegerArray;
    }

    @Override
    public final void write(JsonOutput output, Object value) throws IOException {
        AtomicIntegerArray atomicIntegerArray = (AtomicIntegerArray) value;
        output.beginArray();
        int length = atomicIntegerArray.length();
        for (int i = 0; i < length; i++) {
            // Each element is read on its own, so the output is not an atomic snapshot of the
            // array.
            output.value(atomicIntegerArray.get(i));
        }
        output.endArray();
    }
}
