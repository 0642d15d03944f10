/*
 * Gson factory that returns its adapter only when the requested TypeToken equals the configured
 * one, type arguments included, and otherwise returns null.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public final class ExactTypeAdapterFactory implements TypeAdapterFactory {
    final TypeToken type;
    final TypeAdapter adapter;
    public ExactTypeAdapterFactory(final TypeToken type, final TypeAdapter adapter) {
        this.type = type;
        this.adapter = adapter;
    }
    
    @Override
    public <T> TypeAdapter<T> create(final Gson gson, final TypeToken<T> typeToken) {
        // A token for List<String> does not match a request for List<Integer> or for a raw List.
        if (typeToken.equals(this.type)) {
            return (TypeAdapter<T>)this.adapter;
        }
        return null;
    }
}
