/*
 * Gson factory that returns its adapter for the configured base type and every subtype of it, and
 * returns null for any other type.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public final class TypeHierarchyAdapterFactory implements TypeAdapterFactory {
    final TypeAdapter adapter;
    final Class baseType;
    
    public TypeHierarchyAdapterFactory(final Class baseType, final TypeAdapter adapter) {
        this.baseType = baseType;
        this.adapter = adapter;
    }
    
    @Override
    public <T> TypeAdapter<T> create(final Gson gson, final TypeToken<T> typeToken) {
        // isAssignableFrom includes the base type itself, its subclasses and its implementors.
        // With Number as the base, Integer and Long match but Object does not.
        if (this.baseType.isAssignableFrom(typeToken.getRawType())) {
            return (TypeAdapter<T>)this.adapter;
        }
        return null;
    }
    
    @Override
    public String toString() {
        // Labelled typeHierarchy to tell it apart from the exact-class factories.
        return "Factory[typeHierarchy=" + this.baseType.getName() + ",adapter=" + this.adapter + "]";
    }
}
