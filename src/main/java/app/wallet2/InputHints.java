/*
 * Holds three composable lambda constants, each under its own fixed key. They wrap the custom
 * amount, Lightning address and message hints.
 */
package app.wallet2;

import lambdas.ComposableLambda;

// Shared composable lambdas for the payment form fields.
public abstract class InputHints {

    public static final ComposableLambda customAmountLabel = new ComposableLambda(537130924, HintText.customAmountHint, false);
    public static final ComposableLambda lightningAddressLabel = new ComposableLambda(-1867083051, HintText.lightningAddressHint, false);
    public static final ComposableLambda messageLabel = new ComposableLambda(1942938996, HintText.messageHint, false);
}
