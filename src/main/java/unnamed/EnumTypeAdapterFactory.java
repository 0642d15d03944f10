/*
 * Gson factory for enum types that normalises each requested type to its declaring enum and
 * delegates to Gson's built-in enum factory.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;

public final class EnumTypeAdapterFactory implements TypeAdapterFactory {
    @Override
    public <T> TypeAdapter<T> create(final Gson gson, final TypeToken<T> type) {
        final Class<? super T> rawType = type.getRawType();
        // Non-enum types and Enum itself return null, leaving them to other factories.
        if (!Enum.class.isAssignableFrom(rawType) || rawType == Enum.class) {
            return null;
        }
        // Constants with their own bodies are subclasses; use the declaring enum type.
        Class<? super T> enumType = rawType;
        if (!rawType.isEnum()) {
            // For a constant with a body, the runtime class is an anonymous subclass of the enum;
            // getSuperclass returns the enum, so names map as they do for plain constants.
            enumType = rawType.getSuperclass();
        }
        return (TypeAdapter<T>)TypeAdapters.ENUM_FACTORY.create(gson, TypeToken.get(enumType));
    }
}
