/*
 * Gson factory that serves one shared adapter for exactly two raw classes. It returns null for
 * anything else, so Gson moves on to its next factory.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public final class EitherTypeAdapterFactory implements TypeAdapterFactory
{
    final Class firstType;
    final Class secondType;
    final TypeAdapter adapter;

    public EitherTypeAdapterFactory(final Class type1, final Class type2, final TypeAdapter adapter) {
        this.firstType = type1;
        this.secondType = type2;
        this.adapter = adapter;
    }
 
    @Override
    public <T> TypeAdapter<T> create(final Gson gson, final TypeToken<T> typeToken) {
        Class<? super T> rawType = typeToken.getRawType();
        // The classes are compared by identity, so subclasses don't match. Only the raw class
        // counts, so List<String> matches a configured List.
        if(rawType == firstType || rawType == secondType)
            return (TypeAdapter<T>) adapter;
        return null;
    }

    @Override
    public String toString() {
        // Lists the second type before the first, giving for example
        // "Factory[type=B+A,adapter=…]".
        return "Factory[type=" + secondType.getName() + "+" + firstType.getName() + ",adapter=" + adapter + "]";
    }
}
