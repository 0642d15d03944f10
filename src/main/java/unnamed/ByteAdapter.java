/*
 * Gson adapter for byte fields that reads a JSON integer, narrows it to byte and maps a null token
 * to null; writing passes the Number through.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class ByteAdapter extends TypeAdapter<Number>
{
    @Override
    public Number read(final JsonReader jsonReader) throws IOException {
        return this.readByte(jsonReader);
    }
    
    @Override
    public void write(final JsonWriter jsonWriter, final Number n) throws IOException {
        this.writeNumber(jsonWriter, n);
    }

    public Number readByte(final JsonReader jsonReader) throws IOException {
        Number value = null;
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
        }
        else {
            try {
                // The cast keeps only the low 8 bits with no range check, so 200 reads as -56 and
                // 256 as 0. A fraction such as 1.5 makes nextInt throw, and that becomes a
                // JsonSyntaxException.
                value = (byte) jsonReader.nextInt();
            }
            catch (NumberFormatException e) {
                throw new JsonSyntaxException(e);
            }
        }
        return value;
    }
    
    public void writeNumber(final JsonWriter jsonWriter, final Number n) throws IOException {
        // JsonWriter.value(Number) writes JSON null for a null n.
        jsonWriter.value(n);
    }
}
