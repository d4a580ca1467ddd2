/*
 * Puts many single-argument bodies behind one c(Object) and picks one by classId. They include:
 * keys and content types for lazy-list items, an identity on Integer, a serial-descriptor build
 * for five JSON element names, a key:value formatter for map entries, two readers over D3.c_2
 * objects, and a setter on a Json builder. Each branch casts its argument to the type it expects,
 * so an object of the wrong type fails with ClassCastException.
 */
package app.playlist.ui3;

import java.util.Map;

public final class StationKeyLambda implements U5.c_2 {
    // Selects which of the merged lambda bodies runs.
    public final int classId;

    public StationKeyLambda(int classId) {
        this.classId = classId;
    }

    public StationKeyLambda(w3.z_2 config) {
        // The config argument is ignored; an instance built this way always takes branch 7, which
        // throws.
        this(7);
    }

    @Override
    public final Object c(Object obj) {
        switch (this.classId) {
            case 0:
                V5.j.f("it", (app.model.Station) obj);
                // Every station gets the same value, so rows using this as their content type
                // share one type.
                return "station";
            case 1: {
                model.WlEntry entry = (model.WlEntry) obj;
                V5.j.f("it", entry);
                // For example, an entry with id 42 yields "wl-42".
                return "wl-" + entry.id;
            }
            case 2: {
                model.Stream stream = (model.Stream) obj;
                V5.j.f("it", stream);
                return stream.id;
            }
            case 3: {
                model.Stream stream = (model.Stream) obj;
                V5.j.f("it", stream);
                return "stream";
            }
            case 4: {
                Integer integer = (Integer) obj;
                integer.intValue();
                return integer;
            }
            case 5: {
                s6.a_2 descriptorBuilder = (s6.a_2) obj;
                V5.j.f("$this$buildSerialDescriptor", descriptorBuilder);
                // Registers the five names in this order, each paired with a v6.o_2 that wraps an
                // F3.c_2 built with 6 through 10.
                s6.a_2.a(descriptorBuilder, "JsonPrimitive", new v6.o_2(new F3.c_2(6)));
                s6.a_2.a(descriptorBuilder, "JsonNull", new v6.o_2(new F3.c_2(7)));
                s6.a_2.a(descriptorBuilder, "JsonLiteral", new v6.o_2(new F3.c_2(8)));
                s6.a_2.a(descriptorBuilder, "JsonObject", new v6.o_2(new F3.c_2(9)));
                s6.a_2.a(descriptorBuilder, "JsonArray", new v6.o_2(new F3.c_2(10)));
                return G5.z_2.a;
            }
            case 6: {
                Map.Entry entry = (Map.Entry) obj;
                V5.j.f("<destruct>", entry);
                String key = (String) entry.getKey();
                v6.l_2 element = (v6.l_2) entry.getValue();
                StringBuilder sb = new StringBuilder();
                // The key is written through w6.s_2.a first; then ':' and the element's own string
                // form are appended.
                w6.s_2.a(sb, key);
                sb.append(':');
                sb.append(element);
                String result = sb.toString();
                V5.j.e("toString(...)", result);
                return result;
            }
            case 7:
                V5.j.f("config", (w3.a_2) obj);
                throw new G5.h_2();
            case 8: {
                D3.c_2 statement = (D3.c_2) obj;
                V5.j.f("it", statement);
                return statement.W();
            }
            case 9: {
                D3.c_2 statement = (D3.c_2) obj;
                V5.j.f("statement", statement);
                I5.i_2 values = new I5.i_2();
                // Keeps reading while statement.W() returns true and narrows each K(0) result with
                // an (int) cast. The collected values are passed to H5.E_2.a, and an empty
                // statement yields whatever that call returns for no values.
                while (statement.W()) {
                    values.add(Integer.valueOf((int) statement.K(0)));
                }
                return H5.E_2.a(values);
            }
            default: {
                v6.h_2 builder = (v6.h_2) obj;
                V5.j.f("$this$Json", builder);
                // Sets field c to true on the builder and changes nothing else on it.
                builder.c = true;
                return G5.z_2.a;
            }
        }
    }
}
