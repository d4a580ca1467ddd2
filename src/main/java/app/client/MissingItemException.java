package app.client;

import app.items.ChildItem;

/**
 * Thrown when a required {@link ChildItem} is missing.
 */
public final class MissingItemException extends UnsupportedOperationException {

    /**
     * The item that was required but absent, kept for the message.
     */
    public final ChildItem item;

    public MissingItemException(ChildItem item) {
        this.item = item;
    }

    /**
     * The message is built on each call, so it reflects the item's current text form.
     */
    @Override
    public String getMessage() {
        return "Missing " + item;
    }
}
