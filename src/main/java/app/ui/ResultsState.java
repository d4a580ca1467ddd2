/*
 * Results variant of DiscoverUiState wrapping a HomeSections value; equality and the hash code
 * both depend on that value alone.
 */
package app.ui;

public final class ResultsState implements DiscoverUiState {
    public final HomeSections results;

    public ResultsState(HomeSections homeSections) {
        this.results = homeSections;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = false;
        if (this != obj) {
            if (obj instanceof ResultsState) {
                ResultsState resultsState = (ResultsState) obj;
                if (V5.j.a(this.results, resultsState.results)) {
                    z = true;
                }
            }
        } else {
            z = true;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        // results must be non-null here, because its hashCode is called directly; a null value
        // throws NullPointerException.
        return this.results.hashCode();
    }

    @Override
    public final String toString() {
        return "Results(results=" + this.results + ")";
    }
}
