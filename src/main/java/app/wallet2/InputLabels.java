/*
 * Holds ten composable lambda constants for the login form, each created once with a fixed key.
 * Each one wraps either a ButtonLabels entry or one of HintText's shared instances for indices 0
 * to 4. Because the fields are static and final, every caller shares the same objects rather than
 * building new lambdas.
 */
package app.wallet2;

import lambdas.ComposableLambda;

// Shared composable lambdas for the login form fields.
public abstract class InputLabels {

    public static final ComposableLambda headerText = new ComposableLambda(-1847753725, ButtonLabels.header, false);
    public static final ComposableLambda nsecFieldLabel = new ComposableLambda(1840001900, ButtonLabels.nsecField, false);
    public static final ComposableLambda nsecLabel = new ComposableLambda(987807752, HintText.nsecHint, false);
    public static final ComposableLambda npubFieldLabel = new ComposableLambda(-1940698364, ButtonLabels.npubField, false);
    public static final ComposableLambda npubLabel = new ComposableLambda(1433345063, HintText.npubHint, false);
    public static final ComposableLambda walletConnectFieldLabel = new ComposableLambda(-1495161053, ButtonLabels.walletConnectField, false);
    public static final ComposableLambda nostrConnectLabel = new ComposableLambda(272802591, HintText.nostrConnectHint, false);
    public static final ComposableLambda displayNameLabel = new ComposableLambda(-1059643870, HintText.displayNameHint, false);
    public static final ComposableLambda aboutLabel = new ComposableLambda(1333951883, HintText.aboutHint, false);
    public static final ComposableLambda footerText = new ComposableLambda(-1517867957, ButtonLabels.footer, false);
}
