/*
 * Gson adapter for float fields that reads a number through nextDouble and narrows it to float,
 * maps a null token to null, and writes any Number unchanged.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class FloatAdapter extends TypeAdapter<Number>
{
    @Override
    public Number read(final JsonReader jsonReader) throws IOException {
        return this.readFloat(jsonReader);
    }
    
    @Override
    public void write(final JsonWriter jsonWriter, final Number n) throws IOException {
        this.writeNumber(jsonWriter, n);
    }
    
    public Number readFloat(final JsonReader jsonReader) throws IOException {
        Number value = null;
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
        }
        else {
            // nextDouble also parses quoted numbers such as "1.5". The narrowing loses precision,
            // and a value beyond float range becomes Infinity.
            value = (float)jsonReader.nextDouble();
        }
        return value;
    }
    
    public void writeNumber(final JsonWriter jsonWriter, final Number n) throws IOException {
        jsonWriter.value(n);
    }
}
