/*
 * Converts JSON values to and from integers: a peeked token of 9 is consumed with skipNull and
 * read as null, a NumberFormatException becomes a JsonParseFailure, and write narrows any Number
 * with intValue, so 3.9 is written as 3.
 */
package unnamed;

import java.io.IOException;

public class IntegerAdapter extends JsonValueAdapter {
    @Override
    public final Object read(JsonInput input) {
        if (input.peekToken() == 9) {
            input.skipNull();
            return null;
        }
        try {
            return input.readInt();
        }
        catch (final NumberFormatException ex) {
            throw new JsonParseFailure(ex);
        }
    }

    @Override
    public final void write(final JsonOutput output, final Object value) throws IOException {
        final Number number = (Number)value;
        if (number == null) {
            output.writeNull();
            return;
        }
        output.writeNumber(number.intValue());
    }
}
