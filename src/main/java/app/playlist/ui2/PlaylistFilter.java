/*
 * Runs one of two list transforms as the combiner of several flows. For each new set of inputs, k
 * copies them onto a fresh PlaylistFilter of the same kind and runs q on it at once. Kind 0
 * narrows playlists to names that match the query and sorts them by the chosen PlaylistSortOrder.
 * Any other kind drops favourite stations, narrows the rest by name, genre or description, and
 * groups them by genre.
 */
package app.playlist.ui2;

import G5.z_2;

import com.branolix.data.local.entity.PlaylistEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import app.model.Station;

public final class PlaylistFilter extends M5.i_2 implements U5.g_2 {
    // 0: filter and sort playlists; otherwise group non-favourite stations by genre
    public final int kind;
    /**
     * Filled only on the copies k creates and read by q; on the instance built for the view model
     * they stay null.
     */
    public List items;
    public String query;
    /**
     * Holds a PlaylistSortOrder for kind 0 and a List of Station favourites otherwise; q casts it
     * to match the kind.
     */
    public Object extra;

    public PlaylistFilter(int arity, K5.d_2 continuation, int caseIndex) {
        this.kind = caseIndex;
        super(arity, continuation);
    }

    /**
     * Each call works on a new object, so the inputs of one emission never share fields with this
     * instance or with another call's copy.
     */
    @Override
    public final Object k(Object itemsArg, Object queryArg, Object selectionArg, Object continuationArg) {
        int selectedKind = this.kind;
        List list = (List) itemsArg;
        String str = (String) queryArg;
        switch (selectedKind) {
            case 0: {
                PlaylistSortOrder playlistSortOrder = (PlaylistSortOrder) selectionArg;
                K5.d_2 continuation = (K5.d_2) continuationArg;
                PlaylistFilter playlistFilter = new PlaylistFilter(4, continuation, 0);
                playlistFilter.items = list;
                playlistFilter.query = str;
                playlistFilter.extra = playlistSortOrder;
                return playlistFilter.q(z_2.a);
            }
            default: {
                List favourites = (List) selectionArg;
                K5.d_2 continuation = (K5.d_2) continuationArg;
                PlaylistFilter playlistFilter = new PlaylistFilter(4, continuation, 1);
                playlistFilter.items = list;
                playlistFilter.query = str;
                playlistFilter.extra = favourites;
                return playlistFilter.q(z_2.a);
            }
        }
    }

    @Override
    public final Object q(Object result) {
        switch (this.kind) {
            case 0: {
                G5.a_2.e(result);
                Iterable iterable = this.items;
                String str = this.query;
                PlaylistSortOrder playlistSortOrder = (PlaylistSortOrder) this.extra;
                // Name filtering runs only when d6.m_2.C rejects the query; otherwise every
                // playlist goes straight to sorting.
                if (!d6.m_2.C(str)) {
                    ArrayList arrayList = new ArrayList();
                    for (Object element : iterable) {
                        String name = ((PlaylistEntity) element).getName();
                        if (d6.m_2.r(name, str, true)) {
                            arrayList.add(element);
                        }
                    }
                    iterable = arrayList;
                }
                List list;
                // Maps each ordinal to a comparator mode: NAME_ASC to 0, NAME_DESC to 2,
                // DATE_NEWEST to 3 (which the comparator treats as id descending) and DATE_OLDEST
                // to 1. Any other ordinal throws F4.m_2.
                switch (playlistSortOrder.ordinal()) {
                    case 0:
                        list = H5.n_2.I(iterable, new PlaylistComparator(0));
                        break;
                    case 1:
                        list = H5.n_2.I(iterable, new PlaylistComparator(2));
                        break;
                    case 2:
                        list = H5.n_2.I(iterable, new PlaylistComparator(3));
                        break;
                    case 3:
                        list = H5.n_2.I(iterable, new PlaylistComparator(1));
                        break;
                    default:
                        throw new F4.m_2();
                }
                return list;
            }
            default: {
                G5.a_2.e(result);
                Iterable iterable = this.items;
                String str = this.query;
                Iterable<Station> favourites = (List) this.extra;
                ArrayList favouriteIdList = new ArrayList(H5.p_2.j(favourites, 10));
                for (Station station : favourites) {
                    favouriteIdList.add(station.id);
                }
                // Holds the ids of all favourites; each station's id is checked against it below
                // so that favourites are dropped from the result.
                Set favouriteIds = H5.n_2.Q(favouriteIdList);
                if (!d6.m_2.C(str)) {
                    ArrayList matching = new ArrayList();
                    for (Object element : iterable) {
                        Station station = (Station) element;
                        boolean matches = true;
                        // A station is kept if any of its name, genre or description matches;
                        // matches is cleared only when all three fail.
                        if (!d6.m_2.r(station.name, str, true) && !d6.m_2.r(station.genre, str, true) && !d6.m_2.r(station.description, str, true)) {
                            matches = false;
                        }
                        if (matches) {
                            matching.add(element);
                        }
                    }
                    iterable = matching;
                }
                ArrayList remaining = new ArrayList();
                Iterator iterator = iterable.iterator();
                // This loop leaves only through the return. It first keeps stations whose id is
                // not a favourite, then, once the iterator runs out, groups those stations.
                while (true) {
                    if (!iterator.hasNext()) {
                        // LinkedHashMap keeps groups in the order their first station appears, and
                        // each list keeps station order. For example, genres Rock, Jazz, Rock give
                        // Rock with the first and third station, then Jazz with the second.
                        LinkedHashMap linkedHashMap = new LinkedHashMap();
                        Iterator remainingIterator = remaining.iterator();
                        while (remainingIterator.hasNext()) {
                            Object item = remainingIterator.next();
                            String[] delimiters = {" / "};
                            // The first genre segment names the group
                            CharSequence charSequence = (CharSequence) H5.n_2.u(d6.m_2.M(((Station) item).genre, delimiters, 0, 6));
                            // An empty segment is filed under Other rather than under an empty
                            // key.
                            if (charSequence.length() == 0) {
                                charSequence = "Other";
                            }
                            String group = (String) charSequence;
                            Object groupItems = linkedHashMap.get(group);
                            if (groupItems == null) {
                                groupItems = new ArrayList();
                                linkedHashMap.put(group, groupItems);
                            }
                            ((List) groupItems).add(item);
                        }
                        return linkedHashMap;
                    }
                    Object next = iterator.next();
                    if (!favouriteIds.contains(((Station) next).id)) {
                        remaining.add(next);
                    }
                }
            }
        }
    }
}
