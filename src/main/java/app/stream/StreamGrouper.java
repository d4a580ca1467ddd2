/*
 * Turns the stream list and search query into a sorted map from group name to that group's
 * streams. d builds a fresh grouper holding each pair of inputs. q then filters by the query,
 * buckets entries by group under a key that ignores case, orders each bucket, and returns a
 * TreeMap keyed the same way.
 */
package app.stream;

import G5.z_2;

import H5.C_2;
import H5.n_2;

import d6.m_2;

import app.model.StreamEntry;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public final class StreamGrouper extends M5.i_2 implements U5.f_2 {
    public final StreamsViewModel viewModel;
    public List streams;
    public String query;

    public StreamGrouper(StreamsViewModel streamsViewModel, K5.d_2 continuation) {
        super(3, continuation);
        this.viewModel = streamsViewModel;
    }

    /**
     * The instance the view model builds has a null continuation and no inputs. Copying the inputs
     * into a new object leaves that template unchanged across calls.
     */
    @Override
    public final Object d(Object streams, Object query, Object continuation) {
        StreamGrouper grouper = new StreamGrouper(viewModel, (K5.d_2) continuation);
        grouper.streams = (List) streams;
        grouper.query = (String) query;
        return grouper.q(z_2.a);
    }

    @Override
    public final Object q(Object result) {
        G5.a_2.e(result);
        Iterable entries = streams;
        String filter = query;
        viewModel.getClass();
        // keep only streams whose name, URL or group contains the query
        if (!m_2.C(filter)) {
            ArrayList filtered = new ArrayList();
            for (Object element : entries) {
                StreamEntry stream = (StreamEntry) element;
                if (m_2.r(stream.name, filter, true)
                        || m_2.r(stream.url, filter, true)
                        || m_2.r(stream.group, filter, true)) {
                    filtered.add(element);
                }
            }
            entries = filtered;
        }
        // Groups that differ only in case share one key, the first-seen spelling, so their
        // streams go into one list.
        TreeMap grouped = new TreeMap(new NameComparator(0));
        for (Object element : entries) {
            String group = ((StreamEntry) element).group;
            Object list = grouped.get(group);
            if (list == null) {
                list = new ArrayList();
                grouped.put(group, list);
            }
            ((List) list).add(element);
        }
        // sort each group by name, then order the groups case-insensitively
        Map sorted = new LinkedHashMap(C_2.b(grouped.size()));
        for (Map.Entry entry : (Set<Map.Entry>) grouped.entrySet()) {
            sorted.put(entry.getKey(), n_2.I((List) entry.getValue(), new NameComparator(1)));
        }
        // Copying into a fresh TreeMap with the same comparator hands the caller a map that orders
        // and looks up groups without regard to case, rather than by insertion order.
        TreeMap treeMap = new TreeMap(new NameComparator(0));
        treeMap.putAll(sorted);
        return treeMap;
    }
}
