/*
 * Keeps the app's station list and the user's station settings in one SharedPreferences file. Four
 * keys hold JSON: hidden ids, per-id name overrides, favourite stations and custom stations. The
 * constructor reads the hidden set and the overrides first, because reloadStations needs both to
 * build the list. It then reads favourites, so a bad stored value never stops construction. The
 * hidden set and favourites are exposed as flows. Save methods only write preferences; callers
 * change nameOverrides or the list first, then save, and reload where needed.
 */
package app.importer;

import H5.B_2;
import H5.w_2;
import H5.x;
import H5.y_2;

import android.content.Context;
import android.content.SharedPreferences;

import app.model.Station;
import app.radio.data.RadioStations;

import app.flow.K_2;
import app.flow.P_2;
import app.flow.d0_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import app.coroutines.y6_2;

public final class StationStore {
    public final d0_2 favoritesFlow;
    public final K_2 favoriteStations;
    public final d0_2 hiddenFlow;
    public final K_2 hiddenStations;
    public final LinkedHashMap nameOverrides;
    public final SharedPreferences prefs;
    /**
     * Built-in stations that aren't hidden, then custom stations, with name overrides applied. It
     * is rebuilt in place by reloadStations.
     */
    public final ArrayList stations;

    public StationStore(final Context context) {
        V5.j.f("context", context);
        // Mode 0 is Context.MODE_PRIVATE, so the file belongs to this app only.
        final SharedPreferences sharedPreferences = context.getSharedPreferences("rada_stations", 0);
        V5.j.e("getSharedPreferences(...)", sharedPreferences);
        this.prefs = sharedPreferences;
        this.stations = new ArrayList();
        this.nameOverrides = new LinkedHashMap();

        final String hiddenStr = this.prefs.getString("hidden_stations", (String) null);
        Object hiddenIds;
        if (hiddenStr != null) {
            try {
                JSONArray array = new JSONArray(hiddenStr);
                Iterator indexIterator = y6_2.j(0, array.length()).iterator();
                Collection ids = new LinkedHashSet();
                // the range iterator exposes its hasNext state as field R
                while (((a6.c_2) indexIterator).R) {
                    ids.add(array.getString(((B_2) indexIterator).a()));
                }
                hiddenIds = ids;
            } catch (Exception e) {
                // Any malformed stored JSON falls back to y_2.P instead of failing, so the store
                // still opens.
                hiddenIds = y_2.P;
            }
        } else {
            hiddenIds = y_2.P;
        }

        // Must exist before reloadStations runs below, since it filters built-in stations by this
        // flow's current value.
        this.hiddenFlow = P_2.c(hiddenIds);
        this.hiddenStations = new K_2(this.hiddenFlow);
        final LinkedHashMap nameMap = this.nameOverrides;
        final String jsonStr = this.prefs.getString("station_name_overrides", (String) null);
        Map overrides;
        if (jsonStr != null) {
            try {
                JSONObject object = new JSONObject(jsonStr);
                Iterator<String> keys = object.keys();
                V5.j.e("keys(...)", keys);
                final c6.h_2 keySequence = c6.j.b(keys);
                Map destination = new LinkedHashMap();
                for (Iterator keyIterator = ((c6.a_2) keySequence).iterator(); keyIterator.hasNext();) {
                    Object key = keyIterator.next();
                    destination.put(key, object.getString((String) key));
                }
                overrides = destination;
            } catch (Exception e) {
                overrides = x.P;
            }
        } else {
            overrides = x.P;
        }

        // Filled before reloadStations, so the first list built already carries the user's renamed
        // titles.
        nameMap.putAll(overrides);
        this.reloadStations();

        final String favoritesStr = this.prefs.getString("favorite_stations", (String) null);
        Object favorites;
        if (favoritesStr != null) {
            try {
                JSONArray jsonArray = new JSONArray(favoritesStr);
                final Iterator iterator2 = y6_2.j(0, jsonArray.length()).iterator();
                final ArrayList destination2 = new ArrayList();
                while (true) {
                    if (!((a6.c_2) iterator2).R) {
                        favorites = destination2;
                        break;
                    }
                    // optJSONObject gives null for a non-object element, which is skipped. A
                    // missing id, name or url makes getString throw, and the whole favourites list
                    // falls back to w_2.P.
                    final JSONObject item = jsonArray.optJSONObject(((B_2) iterator2).a());
                    Station value = null;
                    if (item != null) {
                        final String string = item.getString("id");
                        V5.j.e("getString(...)", string);
                        final String string2 = item.getString("name");
                        V5.j.e("getString(...)", string2);
                        final String string3 = item.getString("url");
                        V5.j.e("getString(...)", string3);
                        final String optString = item.optString("genre", "");
                        V5.j.e("optString(...)", optString);
                        final String optString2 = item.optString("description", "");
                        V5.j.e("optString(...)", optString2);
                        final String optString3 = item.optString("logoUrl", "");
                        V5.j.e("optString(...)", optString3);
                        final String optString4 = item.optString("country", "");
                        V5.j.e("optString(...)", optString4);
                        value = new Station(string, string2, string3, optString, optString2, optString3, optString4);
                    }
                    if (value == null) {
                        continue;
                    }
                    destination2.add(value);
                }
            } catch (Exception e2) {
                favorites = w_2.P;
            }
        } else {
            favorites = w_2.P;
        }

        // Assigned after reloadStations, so nothing in the reload may read favourites.
        this.favoritesFlow = P_2.c(favorites);
        this.favoriteStations = new K_2(this.favoritesFlow);
    }

    /**
     * Scans only the loaded list, so a hidden built-in station isn't found and the result is null.
     * The first station with an equal id wins.
     */
    public final Station findById(final String id) {
        V5.j.f("id", id);
        final Iterator iterator = this.stations.iterator();

        Object found;
        while (true) {
            if (iterator.hasNext()) {
                found = iterator.next();
                if (!V5.j.a(((Station) found).id, id)) {
                    continue;
                }
            } else {
                found = null;
            }
            return (Station) found;
        }
    }

    public final List loadCustomStations() {
        final String json = this.prefs.getString("custom_stations", (String) null);
        // Returned as is when the key is absent. It is also kept on any parse error, so one bad
        // element drops the whole custom list rather than just that element.
        List result = w_2.P;
        if (json == null) {
            return result;
        } else {
            try {
                final JSONArray array = new JSONArray(json);
                final Iterator indexIterator = y6_2.j(0, array.length()).iterator();
                final ArrayList customStations = new ArrayList();

                while (((a6.c_2) indexIterator).R) {
                    final JSONObject item = array.getJSONObject(((B_2) indexIterator).a());
                    final String id = item.getString("id");
                    V5.j.e("getString(...)", id);
                    final String name = item.getString("name");
                    V5.j.e("getString(...)", name);
                    final String url = item.getString("url");
                    V5.j.e("getString(...)", url);
                    // Elements stored without a genre load as "Custom".
                    final String genre = item.optString("genre", "Custom");
                    V5.j.e("optString(...)", genre);
                    customStations.add(new Station(id, name, url, genre, null, null, 112));
                }

                result = customStations;
            } catch (Exception e) {
            }
            return result;
        }
    }

    public final void reloadStations() {
        // Cleared first so repeated reloads don't duplicate entries.
        this.stations.clear();
        final Iterable builtInStations = RadioStations.stations;
        final Collection visible = new ArrayList();
        final Iterator iterator = builtInStations.iterator();
        while (true) {
            if (iterator.hasNext()) {
                final Object element = iterator.next();
                final Station station = (Station) element;
                if (!((Set) this.hiddenFlow.getValue()).contains(station.id)) {
                    visible.add(element);
                    continue;
                }
            } else {
                this.stations.addAll(visible);
                // Custom stations are appended after built-ins and aren't checked against the
                // hidden set.
                this.stations.addAll(this.loadCustomStations());

                final int sizeBefore = this.stations.size();
                // sizeBefore equals the list size, since set() replaces in place; each station
                // matching an override id is swapped for a copy carrying the new name.
                for (int i = 0; i < sizeBefore; ++i) {
                    final Station station = (Station) this.stations.get(i);
                    final String nameOverride = (String) this.nameOverrides.get(station.id);
                    if (nameOverride != null) {
                        this.stations.set(i, Station.copy$default(station, nameOverride, null, 125));
                    }
                }

                return;
            }
        }
    }

    /**
     * Writes id, name, url and genre, the fields loadCustomStations reads back. Any station whose
     * id matches a built-in one is left out, even if renamed or added again.
     */
    public final void saveCustomStations() {
        try {
            final List stations = this.stations;
            final Collection customStations = new ArrayList();
            final Iterator iterator = stations.iterator();

            while (true) {
                if (iterator.hasNext()) {
                    final Object element = iterator.next();
                    final Station candidate = (Station) element;
                    final String id = candidate.id;
                    final String checkedId = candidate.id;
                    V5.j.f("id", checkedId);

                    boolean containsId = false;
                    for (Station station : (List<Station>) stations) {
                        if (V5.j.a(station.id, id)) {
                            containsId = true;
                            break;
                        }
                    }
                    if (!containsId) {
                        continue;
                    }

                    // built-in stations are not stored as custom ones
                    boolean isBuiltIn = false;
                    Iterable builtInStations = RadioStations.stations;
                    for (Object builtIn : builtInStations) {
                        final Station builtInStation = (Station) builtIn;
                        if (V5.j.a(builtInStation.id, checkedId)) {
                            isBuiltIn = true;
                            break;
                        }
                    }

                    if (isBuiltIn) {
                        continue;
                    }

                    customStations.add(element);
                    continue;
                }

                final JSONArray array = new JSONArray();

                SharedPreferences.Editor editor;
                for (Object element : customStations) {
                    final Station station = (Station) element;
                    final JSONObject item = new JSONObject();
                    item.put("id", station.id);
                    item.put("name", station.name);
                    item.put("url", station.url);
                    item.put("genre", station.genre);
                    array.put((Object) item);
                }
                editor = this.prefs.edit();
                editor.putString("custom_stations", array.toString()).apply();
                return;
            }
        } catch (Throwable thrown) {
            // JSONObject.put declares a checked JSONException; it leaves here unchecked.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Replaces the stored set wholesale with hiddenIds. hiddenFlow and the loaded list are not
     * changed here, so the new set only takes effect once the flow is updated and reloadStations
     * runs.
     */
    public final void saveHiddenStations(final Set hiddenIds) {
        final JSONArray array = new JSONArray();
        for (final String itId : (Set<String>) hiddenIds) {
            array.put(itId);
        }

        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putString("hidden_stations", array.toString()).apply();
    }

    /**
     * Stores the whole current nameOverrides map as one JSON object, so any removed key disappears
     * from storage too.
     */
    public final void saveNameOverrides() {
        try {
            final JSONObject object = new JSONObject();
            for (Map.Entry entry : (Set<Map.Entry>) this.nameOverrides.entrySet()) {
                object.put((String) entry.getKey(), (String) entry.getValue());
            }
            this.prefs.edit().putString("station_name_overrides", object.toString()).apply();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Declared to return RuntimeException so call sites can be written as "throw
        // sneakyThrow(t)", but it always throws the given throwable itself.
        throw (T) thrown;
    }
}
