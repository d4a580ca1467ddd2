/*
 * Fills the top app bar of the library screen. The title comes from a shared singleton lambda, and
 * the navigation icon is built from the two actions. The actions slot renders StreamsContent
 * through its mode 0 constructor, with every remaining field forwarded in order. The bar's colors
 * come from TopBarDefaults with a transparent color.
 */
package app.playlist.ui;

import java.util.ArrayList;

import base.Unit;
import functions.Action;
import functions.ColumnContent;
import graphics.ColorValues;
import lambdas.ComposableLambda;
import lambdas.ComposableLambdas;
import material.TopBarDefaults;
import material.TopBars;
import results.ResultLauncher;
import runtime.Composer;
import runtime.MutableLongState;

public final class StreamsScaffold implements ColumnContent {
    public final Action primaryAction;
    public final Action secondaryAction;
    public final LibraryViewModel viewModel;
    public final MutableLongState menuExpanded;
    public final MutableLongState uiState;
    public final ResultLauncher firstLauncher;
    public final ResultLauncher secondLauncher;
    public final MutableLongState secondMenuExpanded;
    public final ArrayList playlists;
    public final MutableLongState optionState;
    public final MutableLongState secondOptionState;
    public final MutableLongState retryState;

    /**
     * Stores every input the actions slot needs so they can be passed through on each composition.
     * From viewModel onward, the field order matches the argument order of the StreamsContent mode
     * 0 constructor.
     */
    public StreamsScaffold(Action primaryAction, Action secondaryAction, LibraryViewModel viewModel, MutableLongState menuExpanded, MutableLongState uiState, ResultLauncher firstLauncher, ResultLauncher secondLauncher, MutableLongState secondMenuExpanded, ArrayList playlists, MutableLongState optionState, MutableLongState secondOptionState, MutableLongState retryState) {
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.viewModel = viewModel;
        this.menuExpanded = menuExpanded;
        this.uiState = uiState;
        this.firstLauncher = firstLauncher;
        this.secondLauncher = secondLauncher;
        this.secondMenuExpanded = secondMenuExpanded;
        this.playlists = playlists;
        this.optionState = optionState;
        this.secondOptionState = secondOptionState;
        this.retryState = retryState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The bar is composed unless the low two flag bits equal 2 and the composer allows
        // skipping. For example, flags 2 while skipping keeps the previous bar.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            ComposableLambda title = ComposableSingletons.contentLambda01;
            ComposableLambda navigationIcon = ComposableLambdas.remember(-1096334043, new DefaultSettings(this.primaryAction, this.secondaryAction, 0), composer);
            // A new StreamsContent is created on every call and handed to
            // ComposableLambdas.remember under a fixed key, alongside the navigation lambda.
            ComposableLambda actions = ComposableLambdas.remember(1268339662, new StreamsContent(this.viewModel, this.menuExpanded, this.uiState, this.firstLauncher, this.secondLauncher, this.secondMenuExpanded, this.playlists, this.optionState, this.secondOptionState, this.retryState), composer);
            float height = TopBarDefaults.height;
            TopBars.topAppBar(title, null, navigationIcon, actions, 0.0f, null, TopBarDefaults.colors(ColorValues.transparent, composer), composer, 3462);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
