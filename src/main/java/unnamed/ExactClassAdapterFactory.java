/*
 * Gson factory that returns its adapter only when the token's raw class is identical to the
 * configured class; subclasses and every other type get null.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public final class ExactClassAdapterFactory implements TypeAdapterFactory {
    final TypeAdapter adapter;
    final Class type;
    
    public ExactClassAdapterFactory(final Class type, final TypeAdapter adapter) {
        this.type = type;
        this.adapter = adapter;
    }
    
    @Override
    public <T> TypeAdapter<T> create(final Gson gson, final TypeToken<T> typeToken) {
        // Only the raw class is compared, so Map<String,Integer> and Map<Long,Long> both match a
        // configured Map.
        if (typeToken.getRawType() == this.type) {
            return (TypeAdapter<T>)this.adapter;
        }
        return null;
    }
    
    @Override
    public String toString() {
        return "Factory[type=" + this.type.getName() + ",adapter=" + this.adapter + "]";
    }
}
