/*
 * Gson adapter for long fields that maps a null token to null, reads numbers with nextLong, and
 * writes any Number unchanged.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class LongAdapter extends TypeAdapter<Number>
{
    @Override
    public Number read(final JsonReader jsonReader) throws IOException {
        return this.readLong(jsonReader);
    }
    
    @Override
    public void write(final JsonWriter jsonWriter, final Number n) throws IOException {
        this.writeNumber(jsonWriter, n);
    }
    
    public Number readLong(final JsonReader jsonReader) throws IOException {
        Number value = null;
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
        }
        else {
            try {
                // 3000000000 fits here although it overflows int. A fraction such as 1.5, or a
                // value beyond long range, raises NumberFormatException, which is turned into
                // JsonSyntaxException.
                value = jsonReader.nextLong();
            }
            catch (NumberFormatException e) {
                throw new JsonSyntaxException(e);
            }
        }
        return value;
    }
    
    public void writeNumber(final JsonWriter jsonWriter, final Number n) throws IOException {
        // Writes n as given, including JSON null for a null n.
        jsonWriter.value(n);
    }
}
