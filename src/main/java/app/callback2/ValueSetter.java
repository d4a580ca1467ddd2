/*
 * Applies a fixed payload to whatever object apply receives: modes 0 and 2 pass it to Sink.accept,
 * modes 1 and 3 to Sink.deliver, and any other mode stores it in a Holder's payload field.
 */
package app.callback2;

import consumers.Applier;
import model.Payload;
import model.Sink;
import tracking.Holder;
import tracking.Source;

/** Hands a payload to a sink, or stores it in a holder, depending on the mode. */
public final class ValueSetter implements Applier {
    public final int mode;
    public final Payload value;

    public ValueSetter(int mode, Payload value) {
        this.mode = mode;
        this.value = value;
    }

    /**
     * Always uses mode 4, which apply handles in its default branch, so the payload is stored into
     * a Holder.
     */
    public ValueSetter(Source source, Payload value) {
        this.mode = 4;
        this.value = value;
    }

    @Override
    public final void apply(Object object) {
        Payload value = this.value;
        switch (mode) {
            case 0:
                ((Sink) object).accept(value);
                break;
            case 1:
                ((Sink) object).deliver(value);
                break;
            case 2:
                ((Sink) object).accept(value);
                break;
            case 3:
                ((Sink) object).deliver(value);
                break;
            default:
                ((Holder) object).payload = value;
                break;
        }
    }
}
