/*
 * Runs one of two actions, chosen by kind, over two state holders each time a is called.
 */
package app.ui;

import java.util.Map;

public final class TextLookupAction implements U5.a_2 {
    public final u0.U_2 map;
    public final u0.U_2 state;
    public final int kind;

    public TextLookupAction(u0.U_2 map, u0.U_2 state, int kind) {
        super();
        this.kind = kind;
        this.map = map;
        this.state = state;
    }

    @Override
    public final Object a() {
        // Kind 0 returns the map entry for the key held in state, or null when absent; any other
        // kind writes false into map's holder, then true into state, and returns unit.
        switch (this.kind) {
            case 0:
                Map values = (Map) this.map.getValue();
                String key = (String) this.state.getValue();
                // The key goes through V5.j.c before the lookup, so a null key never reaches the
                // map.
                V5.j.c(key);
                return (String) values.get(key);
            default:
                this.map.setValue(Boolean.FALSE);
                Boolean flag = Boolean.TRUE;
                this.state.setValue(flag);
                return G5.z_2.a;
        }
    }
}
