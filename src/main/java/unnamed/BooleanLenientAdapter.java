/*
 * Gson adapter for Boolean that accepts JSON true/false, quoted strings or null, and writes a bare
 * boolean or JSON null; read and write delegate to the helpers below.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class BooleanLenientAdapter extends TypeAdapter<Boolean> {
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
        final JsonToken peek = jsonReader.peek();
        if (peek == JsonToken.NULL) {
            jsonReader.nextNull();
        }
        else if (peek == JsonToken.STRING) {
            // parseBoolean gives true only for "true" in any case; other strings such as "yes" or
            // "1" read as false rather than failing.
            value = Boolean.parseBoolean(jsonReader.nextString());
        }
        else {
            // Any other token, such as a number, goes to nextBoolean, which throws
            // IllegalStateException unless the token is a boolean.
            value = jsonReader.nextBoolean();
        }
        return value;
    }
    
    public void writeBoolean(final JsonWriter jsonWriter, final Boolean value) throws IOException {
        if (value == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.value(value.booleanValue());
    }
}
