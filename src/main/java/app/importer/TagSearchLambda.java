/*
 * Runs a single StationDirectory search keyed by "tag" for a normalised tag and the limit; invoke
 * builds a fresh copy through m and runs it at once.
 */
package app.importer;

import java.util.Locale;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

public final class TagSearchLambda extends SuspendLambda implements Function2 {

    public final String tag;

    public final StationDirectory repository;

    public final int limit;

    public TagSearchLambda(int limit, Continuation completion, StationDirectory stationDirectory, String tag) {
        super(2, completion);
        this.repository = stationDirectory;
        this.tag = tag;
        this.limit = limit;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((TagSearchLambda) m((Continuation) continuation, (CoroutineScope) scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation m(Continuation completion, Object value) {
        // The scope value is not stored, since invokeSuspend never reads it.
        return new TagSearchLambda(this.limit, completion, this.repository, this.tag);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ResultKt.throwOnFailure(object);
        // Trimming and lowercasing with Locale.ROOT keep the key independent of the device locale,
        // so "  Jazz " becomes "jazz". Search exceptions are not caught here, unlike the tag
        // search in StationSearchLambda.
        String b = StringsKt.trim(this.tag).toString().toLowerCase(Locale.ROOT);
        Intrinsics.e("toLowerCase(...)", b);
        return StationDirectory.search(this.repository, MapsKt.mapOf(new Pair("tag", b)), this.limit);
    }
}
