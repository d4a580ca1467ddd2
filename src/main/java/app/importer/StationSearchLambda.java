/*
 * Runs a station search that merges name matches with tag matches for one query. invoke makes a
 * fresh copy through m and runs it at once. invokeSuspend searches StationDirectory by name and
 * then by tag. It appends only those tag results whose id is not already present, then passes the
 * combined list and the limit to CollectionsKt.J.
 */
package app.importer;

import app.model.Station;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt__IterablesKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

public final class StationSearchLambda extends SuspendLambda implements Function2 {
    public Object scope;

    public final String query;

    public final StationDirectory repository;

    public final int limit;

    public StationSearchLambda(int limit, Continuation completion, StationDirectory stationDirectory, String query) {
        super(2, completion);
        this.query = query;
        this.repository = stationDirectory;
        this.limit = limit;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((StationSearchLambda) m((Continuation) continuation, (CoroutineScope) scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation m(Continuation completion, Object value) {
        StationSearchLambda lambda = new StationSearchLambda(this.limit, completion, this.repository, this.query);
        lambda.scope = value;
        return lambda;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        Object b2;
        ResultKt.throwOnFailure(object);
        String text = StringsKt.trim(this.query).toString();
        Map nameQuery = MapsKt.mapOf(new Pair("name", text));
        StationDirectory stationDirectory = this.repository;
        // The name search is not guarded, so its exceptions propagate. A failing tag search is
        // replaced by an empty list, and the name results still come back.
        List<Station> nameList = StationDirectory.search(stationDirectory, nameQuery, this.limit);
        try {
            b2 = StationDirectory.search(stationDirectory, MapsKt.mapOf(new Pair("tag", text)), this.limit);
        } catch (Throwable th) {
            b2 = ResultKt.createFailure(th);
        }
        if (b2 instanceof Result.Failure) {
            b2 = EmptyList.INSTANCE;
        }
        List<Station> tagList = (List<Station>) b2;
        // With no tag results, the name list is passed on by itself.
        if (tagList.isEmpty()) {
            return CollectionsKt.J(this.limit, nameList);
        }
        // Ids of the name matches, so tag matches already present are skipped
        ArrayList arrayList = new ArrayList(CollectionsKt__IterablesKt.collectionSizeOrDefault(nameList, 10));
        Iterator iterator = nameList.iterator();
        while (iterator.hasNext()) {
            arrayList.add(((Station) iterator.next()).id);
        }
        // The set starts with the name-match ids and also collects each newly added tag id, so
        // duplicates within the tag results are dropped too. Example: name ids [1, 2] and tag ids
        // [2, 3, 3] append only station 3, giving [1, 2, 3] with name matches first.
        HashSet hashSet = new HashSet(MapsKt.mapCapacity(CollectionsKt__IterablesKt.collectionSizeOrDefault(arrayList, 12)));
        CollectionsKt.toCollection(arrayList, hashSet);
        ArrayList arrayList2 = new ArrayList();
        for (Station station : tagList) {
            if (hashSet.add(station.id)) {
                arrayList2.add(station);
            }
        }
        return CollectionsKt.J(this.limit, CollectionsKt.plus(nameList, arrayList2));
    }
}
