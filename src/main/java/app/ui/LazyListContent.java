/*
 * Serves as a one-argument callback whose meaning depends on mode. Mode 0 fills a row builder from
 * the List held in state. Mode 1 saves a WavlakeStationSettings and then writes false to state.
 * Any other mode fills a row builder from a one-element chart list. The row modes pass n the item
 * count plus index-key, item-key and item-content lambdas that all capture the same list.
 */
package app.ui;

import androidx.compose.runtime.MutableState;
import app.data.dao.SongQueryFunction;
import app.lazy.IndexKeyLambda;
import app.nostr.feed.WavlakeRepository;
import app.nostr.feed.WavlakeStationSettings;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.Json;

public final class LazyListContent implements Function1 {
    public final int mode;
    public final SearchViewModel viewModel;
    public final MutableState state;

    public LazyListContent(final SearchViewModel viewModel, final MutableState state, final int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
        this.state = state;
    }

    /**
     * This constructor takes the state first and always fixes mode to 0, whereas the other
     * constructor takes the view model first and accepts any mode.
     */
    public LazyListContent(final MutableState state, final SearchViewModel viewModel) {
        this.mode = 0;
        this.state = state;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(final Object arg) {
        final int argCount = mode;
        switch (argCount) {
            case 0: {
                final d0.h_2 $this$LazyRow = (d0.h_2) arg;
                V5.j.f("$this$LazyRow", $this$LazyRow);
                // The list is read once, so the count and all three lambdas share one list
                // instance, and an empty list gives a count of 0.
                final List value = (List) this.state.getValue();
                final SongQueryFunction songQueryFunction = new SongQueryFunction(22);
                // The item content is a SearchChipLambda in mode 1 over the same list and view
                // model, wrapped in C0.d_2 with key -632812321 and true.
                $this$LazyRow.n(value.size(), new IndexKeyLambda(songQueryFunction, 22, value), new ItemKeyLambda(2, value), new C0.d_2(-632812321, new SearchChipLambda(value, viewModel, 1), true));
                return Unit.INSTANCE;
            }
            case 1: {
                final WavlakeStationSettings wavlakeStationSettings = (WavlakeStationSettings) arg;
                V5.j.f("it", wavlakeStationSettings);
                final WavlakeRepository repository = viewModel.wavlakeRepository;
                // The settings are encoded to JSON with the class's own serializer and stored
                // under the key "wavlake_settings" via apply().
                repository.getPreferences().edit().putString("wavlake_settings", Json.Default.encodeToString(WavlakeStationSettings.Companion.serializer(), wavlakeStationSettings)).apply();
                // In this mode state holds a boolean, not the list used by mode 0, and false is
                // written only after the preference edit is applied.
                state.setValue(false);
                return Unit.INSTANCE;
            }
            default: {
                final d0.h_2 $this$LazyRow3 = (d0.h_2) arg;
                V5.j.f("$this$LazyRow", $this$LazyRow3);
                // The list has exactly one item, ChartType.ALL, so n receives a count of 1, and
                // ChartSectionContent (mode 0) gets that list with the view model and state.
                final List list2 = CollectionsKt.listOf(ChartType.ALL);
                final ItemKeyMapper itemKeyMapper = new ItemKeyMapper(5);
                $this$LazyRow3.n(list2.size(), new IndexKeyLambda(itemKeyMapper, 16, list2), new ItemKeyLambda(0, list2), new C0.d_2(-632812321, new ChartSectionContent(list2, viewModel, state, 0), true));
                return Unit.INSTANCE;
            }
        }
    }
}
