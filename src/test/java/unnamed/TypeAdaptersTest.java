/*
 * Tests Gson type adapters and the factories that pick them. The number adapters narrow
 * out-of-range values, accept numbers given as strings and turn parse failures into
 * JsonSyntaxException. One Boolean adapter is lenient, and the other reads and writes booleans as
 * text. Each factory returns its adapter only for its own types: an exact class, a class
 * hierarchy, an exact generic type, a primitive and its box, or any enum.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

public class TypeAdaptersTest {

    enum Level { LOW, HIGH { @Override public String toString() { return "high"; } } }

    static class Box {
        byte b;
        short s;
        int i;
        long l;
        float f;
        /**
         * lenient and text are boxed, so a JSON null leaves them null and each test can read them
         * with either Boolean adapter.
         */
        Boolean lenient;
        Boolean text;
    }

    /**
     * Covers each primitive with its box. short goes through the either factory, and Boolean
     * matches only its exact class with the lenient adapter.
     */
    private final Gson numbers = new GsonBuilder()
            .registerTypeAdapterFactory(new PairTypeAdapterFactory(byte.class, Byte.class, new ByteAdapter()))
            .registerTypeAdapterFactory(new EitherTypeAdapterFactory(short.class, Short.class, new ShortAdapter()))
            .registerTypeAdapterFactory(new PairTypeAdapterFactory(int.class, Integer.class, new IntegerAdapter()))
            .registerTypeAdapterFactory(new PairTypeAdapterFactory(long.class, Long.class, new LongAdapter()))
            .registerTypeAdapterFactory(new PairTypeAdapterFactory(float.class, Float.class, new FloatAdapter()))
            .registerTypeAdapterFactory(new ExactClassAdapterFactory(Boolean.class, new BooleanLenientAdapter()))
            .create();

    @Test
    public void numbersNarrowAndAcceptNumericStrings() {
        Box box = numbers.fromJson("{\"b\":200,\"s\":40000,\"i\":\"42\",\"l\":\"9000000000\",\"f\":1e39}", Box.class);
        // 200 does not fit a byte and wraps to 200 - 256 = -56; 40000 wraps to 40000 - 65536 =
        // -25536. "42" is parsed from a string, and 1e39 is above the float range, so it becomes
        // infinity.
        assertEquals(-56, box.b);
        assertEquals(-25536, box.s);
        assertEquals(42, box.i);
        assertEquals(9000000000L, box.l);
        assertEquals(Float.POSITIVE_INFINITY, box.f, 0);
    }

    @Test
    public void badNumberIsJsonSyntaxException() {
        // 2147483648 is one past the int maximum and is rejected rather than wrapped. Non-numeric
        // strings fail for both byte and long.
        for (String json : new String[] {"{\"i\":2147483648}", "{\"b\":\"x\"}", "{\"l\":\"x\"}"}) {
            try {
                numbers.fromJson(json, Box.class);
                fail(json);
            } catch (JsonSyntaxException expected) {
                // the adapter's own wrapping
            }
        }
    }

    @Test
    public void booleansLenientAndAsText() {
        Gson gson = new GsonBuilder()
                .registerTypeAdapterFactory(new TypeHierarchyAdapterFactory(Boolean.class, new BooleanStringAdapter()))
                .create();
        // The lenient adapter reads "TRUE" as true and "yes" as false.
        Box lenient = numbers.fromJson("{\"lenient\":\"TRUE\",\"text\":\"yes\"}", Box.class);
        assertEquals(true, lenient.lenient);
        assertEquals(false, lenient.text);
        // The lenient adapter writes a plain boolean literal.
        assertEquals("false", numbers.toJson(false));
        assertNull(numbers.fromJson("{\"lenient\":null}", Box.class).lenient);
        // The text adapter, found through the hierarchy factory, reads "True" as true and writes
        // true as the quoted string "true".
        Box text = gson.fromJson("{\"lenient\":\"True\",\"text\":\"no\"}", Box.class);
        assertEquals(true, text.lenient);
        assertEquals(false, text.text);
        assertEquals("\"true\"", gson.toJson(true));
        try {
            gson.fromJson("{\"text\":true}", Box.class);
            fail("a boolean literal is not text");
        } catch (JsonSyntaxException expected) {
            // nextString refuses a literal
        }
    }

    @Test
    public void factoriesMatchTheirTypesOnly() {
        Gson gson = new Gson();
        TypeToken<List<String>> strings = new TypeToken<List<String>>() { };
        // Matches only the full generic type, so List<Integer> gets null.
        ExactTypeAdapterFactory exactType = new ExactTypeAdapterFactory(strings, new IntegerAdapter());
        assertEquals(IntegerAdapter.class, exactType.create(gson, strings).getClass());
        assertNull(exactType.create(gson, new TypeToken<List<Integer>>() { }));
        // The exact-class factory skips the subclass ArrayList, and the hierarchy factory accepts
        // it.
        assertNull(new ExactClassAdapterFactory(List.class, new IntegerAdapter()).create(gson, TypeToken.get(ArrayList.class)));
        assertEquals(IntegerAdapter.class, new TypeHierarchyAdapterFactory(List.class, new IntegerAdapter()).create(gson, TypeToken.get(ArrayList.class)).getClass());
        // Pair and either factories match only their two classes, so Number and long get null.
        assertNull(new PairTypeAdapterFactory(int.class, Integer.class, new IntegerAdapter()).create(gson, TypeToken.get(Number.class)));
        assertNull(new EitherTypeAdapterFactory(int.class, Integer.class, new IntegerAdapter()).create(gson, TypeToken.get(long.class)));
    }

    @Test
    public void enumFactoryReadsAndWritesConstants() {
        Gson gson = new Gson();
        EnumTypeAdapterFactory factory = new EnumTypeAdapterFactory();
        // Constants are written by name.
        assertEquals("LOW", factory.create(gson, TypeToken.get(Level.class)).toJsonTree(Level.LOW).getAsString());
        // HIGH has its own body, so its class is a subclass of Level
        assertEquals(Level.HIGH, factory.create(gson, TypeToken.get(Level.HIGH.getClass())).fromJsonTree(new JsonPrimitive("HIGH")));
        // Neither a non-enum class nor Enum itself gets an adapter.
        assertNull(factory.create(gson, TypeToken.get(String.class)));
        assertNull(factory.create(gson, TypeToken.get(Enum.class)));
    }
}
