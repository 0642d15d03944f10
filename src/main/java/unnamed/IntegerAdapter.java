/*
 * Gson adapter for int fields that maps a null token to null, reads numbers with nextInt, and
 * writes any Number unchanged.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class IntegerAdapter extends TypeAdapter<Number>
{
    @Override
    public Number read(final JsonReader jsonReader) throws IOException {
        return this.readInteger(jsonReader);
    }
    
    @Override
    public void write(final JsonWriter jsonWriter, final Number n) throws IOException {
        this.writeNumber(jsonWriter, n);
    }
    
    public Number readInteger(final JsonReader jsonReader) throws IOException {
        Number value = null;
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
        }
        else {
            try {
                // nextInt accepts quoted integers such as "42" and whole values such as 2.0. A
                // value like 1.5, or one beyond int range, raises NumberFormatException, which is
                // rethrown as JsonSyntaxException.
                value = jsonReader.nextInt();
            }
            catch (NumberFormatException e) {
                throw new JsonSyntaxException(e);
            }
        }
        return value;
    }
    
    public void writeNumber(final JsonWriter jsonWriter, final Number n) throws IOException {
        // A null n is written as JSON null by JsonWriter.value(Number).
        jsonWriter.value(n);
    }
}
