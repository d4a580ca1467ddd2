/*
 * Holds a fixed, static list of eleven streaming stations and looks one up by id. The list is
 * built once when the class loads. findStation walks it in declared order and returns the first
 * station whose id passes the j.a check against the argument.
 */
package app.radio.data;

import H5.o_2;

import V5.j;

import java.util.Iterator;
import java.util.List;

// Built-in list of radio stations.
public abstract class RadioStations {
   /**
    * Every entry shares the same country code and final number, and the ids are all distinct, so a
    * lookup can match at most one entry.
    */
   public static final List<app.model.Station> stations = o_2.f(new app.model.Station[]{new app.model.Station("cliamp-lofi", "Lofi Stream", "https://radio.cliamp.stream/lofi/stream", "Lofi", "24/7 lofi beats to chill and code to", "US", 32), new app.model.Station("cliamp-synthwave", "Synthwave Stream", "https://radio.cliamp.stream/synthwave/stream", "Synthwave", "Retro synthwave nights — neon drives at midnight", "US", 32), new app.model.Station("cliamp-edm", "EDM Stream", "https://radio.cliamp.stream/edm/stream", "EDM", "Non-stop EDM pulse", "US", 32), new app.model.Station("ncs-radio", "NCS Stream", "https://radio.cliamp.stream/ncs/stream", "NCS", "NoCopyrightSounds — unlimited gaming music", "US", 32), new app.model.Station("ncs-house", "NCS House Stream", "https://radio.cliamp.stream/ncs-house/stream", "NCS", "NoCopyrightSounds house mixes", "US", 32), new app.model.Station("ncs-dubstep", "NCS Dubstep Stream", "https://radio.cliamp.stream/ncs-dubstep/stream", "NCS", "NoCopyrightSounds dubstep — heavy bass drops", "US", 32), new app.model.Station("ncs-dnb", "NCS Drum & Bass Stream", "https://radio.cliamp.stream/ncs-dnb/stream", "NCS", "NoCopyrightSounds drum & bass", "US", 32), new app.model.Station("ncs-trap", "NCS Trap Stream", "https://radio.cliamp.stream/ncs-trap/stream", "NCS", "NoCopyrightSounds trap beats", "US", 32), new app.model.Station("ncs-phonk", "NCS Phonk Stream", "https://radio.cliamp.stream/ncs-phonk/stream", "NCS", "NoCopyrightSounds phonk — drift phonk and cowbells", "US", 32), new app.model.Station("ncs-pop", "NCS Pop Stream", "https://radio.cliamp.stream/ncs-pop/stream", "NCS", "NoCopyrightSounds pop hits", "US", 32), new app.model.Station("ncs-chill", "NCS Chill Stream", "https://radio.cliamp.stream/ncs-chill/stream", "NCS", "NoCopyrightSounds chill mixes", "US", 32)});

   // Returns the station with the given id, or null if there is none.
   public static app.model.Station findStation(String id) {
      j.f("id", id);

      Iterator iterator = stations.iterator();
      Object candidate;
      while(true) {
         if (iterator.hasNext()) {
            candidate = iterator.next();
            // Non-matching stations are skipped; for "ncs-dnb" the six entries before it are
            // passed over and the seventh is returned.
            if (!j.a(((app.model.Station)candidate).id, id)) {
               continue;
            }
         } else {
            // Reaching the end without a match, as for an unknown id, leaves null as the result.
            candidate = null;
         }

         return (app.model.Station)candidate;
      }
   }
}
