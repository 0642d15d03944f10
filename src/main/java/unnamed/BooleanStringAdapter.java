/*
 * Gson adapter that keeps Boolean values as JSON strings, reading them with nextString and writing
 * "true" or "false"; a JSON null token reads as null.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class BooleanStringAdapter extends TypeAdapter<Boolean>
{
    @Override
    public Boolean read(final JsonReader jsonReader) throws IOException {
        return this.readBoolean(jsonReader);
    }
    
    @Override
    public void write(final JsonWriter jsonWriter, final Boolean b) throws IOException {
        this.writeBoolean(jsonWriter, b);
    }

    public Boolean readBoolean(final JsonReader jsonReader) throws IOException {
        Boolean value = null;
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
        }
        else {
            // Boolean.valueOf is true only for "true" ignoring case, so "1" or "yes" give false; a
            // bare boolean token makes nextString throw.
            value = Boolean.valueOf(jsonReader.nextString());
        }
        return value;
    }

    public void writeBoolean(final JsonWriter jsonWriter, final Boolean value) throws IOException {
        String s;
        // A null value is written as the string "null", not as JSON null, so reading it back gives
        // false rather than null.
        if(value == null)
            s = "null";
        else
            s = value.toString();
        jsonWriter.value(s);
    }
}
