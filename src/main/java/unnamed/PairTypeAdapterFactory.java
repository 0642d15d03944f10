/*
 * Gson factory that returns one shared adapter when the raw class is identical to either of two
 * configured classes, and null otherwise so that Gson keeps searching.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public final class PairTypeAdapterFactory implements TypeAdapterFactory
{
    final Class firstType;
    final Class secondType;
    final TypeAdapter adapter;

    public PairTypeAdapterFactory(final Class type1, final Class type2, final TypeAdapter adapter) {
        this.firstType = type1;
        this.secondType = type2;
        this.adapter = adapter;
    }
 
    @Override
    public <T> TypeAdapter<T> create(final Gson gson, final TypeToken<T> typeToken) {
        Class<? super T> rawType = typeToken.getRawType();
        // Identity comparison on the raw class: subclasses don't match, and type arguments are
        // ignored.
        if(rawType == this.firstType || rawType == this.secondType)
            return (TypeAdapter<T>) this.adapter;
        return null;
    }

    @Override
    public String toString() {
        // Lists the types in constructor order, for example "Factory[type=A+B,adapter=…]".
        return "Factory[type=" + firstType.getName() + "+" + secondType.getName() + ",adapter=" + adapter + "]";
    }
}
