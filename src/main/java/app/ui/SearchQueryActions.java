/*
 * Runs a no-argument action chosen by kind. Kind 0 searches with the current query text. Any other
 * value clears the view model's results and error through i(null), then sets the query to null.
 */
package app.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SearchQueryActions implements Function0 {
    public final int kind;
    public final SearchViewModel viewModel;
    public final MutableState queryState;

    public SearchQueryActions(SearchViewModel searchViewModel, MutableState queryState, int kind) {
        this.kind = kind;
        this.viewModel = searchViewModel;
        this.queryState = queryState;
    }

    @Override
    public final Object invoke() {
        SearchViewModel searchViewModel;
        switch (this.kind) {
            case 0:
                // The query is read at call time, so the search uses whatever the state holds at
                // that moment.
                String str = (String) this.queryState.getValue();
                this.viewModel.search(str);
                return Unit.INSTANCE;
            default:
                searchViewModel = this.viewModel;
                searchViewModel.searchResults.i(null);
                searchViewModel.errorState.i(null);
                this.queryState.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
