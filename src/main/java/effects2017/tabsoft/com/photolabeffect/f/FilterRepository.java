/*
 * Keeps a single shared FilterRepository and builds the fixed catalogue of filter entries that
 * FilterAdapter shows. Callers get the instance through getInstance and then call createFilters,
 * which builds a new list on every call. The list order is the order the rows appear in, and each
 * entry's key is its one-based position written as a string. Every entry has a flag of 0, so the
 * entries differ only in key, filter type and raw resource.
 */
package effects2017.tabsoft.com.photolabeffect.f;

import effects2017.tabsoft.com.photolabeffect.FilterPresets;
import effects2017.tabsoft.com.photolabeffect.R;

import java.util.ArrayList;
import java.util.List;

public class FilterRepository {
    private static FilterRepository instance;

    /**
     * The constructor is private, so getInstance is the only way to get an instance.
     */
    private FilterRepository() {
    }

    public static FilterRepository getInstance() {
        // The first null check skips the lock once the instance exists. The second check, made
        // inside the lock, stops two threads that both saw null from each creating an instance;
        // the second thread finds the one made by the first.
        if (instance == null) {
            synchronized (FilterRepository.class) {
                if (instance == null) {
                    instance = new FilterRepository();
                }
            }
        }
        return instance;
    }

    /**
     * Builds 46 entries, from key "1" to key "46", so an adapter fed this list reports a count of
     * 46 and position p holds key p + 1. For example, position 0 is the NORMAL entry and position
     * 45 is key "46".
     */
    public List<FilterItem> createFilters() {
        List<FilterItem> filterItemList = new ArrayList<FilterItem>();
        // The NORMAL entry reuses the afterglow resource id, the same one as the next entry.
        // FilterAdapter reads only the filter type, so this row is still drawn with the NORMAL
        // filter.
        filterItemList.add(new FilterItem("1", FilterPresets.FilterType.NORMAL, 0, R.raw.afterglow));
        filterItemList.add(new FilterItem("2", FilterPresets.FilterType.ACV_afterglow, 0, R.raw.afterglow));
        filterItemList.add(new FilterItem("3", FilterPresets.FilterType.ACV_alice_in_wonderland, 0, R.raw.alice_in_wonderland));
        filterItemList.add(new FilterItem("4", FilterPresets.FilterType.ACV_ambers, 0, R.raw.ambers));
        filterItemList.add(new FilterItem("5", FilterPresets.FilterType.ACV_august_march, 0, R.raw.august_march));
        filterItemList.add(new FilterItem("6", FilterPresets.FilterType.ACV_aurora, 0, R.raw.aurora));
        filterItemList.add(new FilterItem("7", FilterPresets.FilterType.ACV_blood_orange, 0, R.raw.blood_orange));
        filterItemList.add(new FilterItem("8", FilterPresets.FilterType.ACV_blue_poppies, 0, R.raw.blue_poppies));
        filterItemList.add(new FilterItem("9", FilterPresets.FilterType.ACV_carousel, 0, R.raw.carousel));
        filterItemList.add(new FilterItem("10", FilterPresets.FilterType.ACV_cold_desert, 0, R.raw.cold_desert));
        filterItemList.add(new FilterItem("11", FilterPresets.FilterType.ACV_cold_heart, 0, R.raw.cold_heart));
        filterItemList.add(new FilterItem("12", FilterPresets.FilterType.ACV_digital_film, 0, R.raw.digital_film));
        filterItemList.add(new FilterItem("13", FilterPresets.FilterType.ACV_documentary, 0, R.raw.documentary));
        filterItemList.add(new FilterItem("14", FilterPresets.FilterType.ACV_electric, 0, R.raw.electric));
        filterItemList.add(new FilterItem("15", FilterPresets.FilterType.ACV_ghosts_in_your_head, 0, R.raw.ghosts_in_your_head));
        filterItemList.add(new FilterItem("16", FilterPresets.FilterType.ACV_good_luck_charm, 0, R.raw.good_luck_charm));
        filterItemList.add(new FilterItem("17", FilterPresets.FilterType.ACV_green_envy, 0, R.raw.green_envy));
        filterItemList.add(new FilterItem("18", FilterPresets.FilterType.ACV_humming_bees, 0, R.raw.humming_bees));
        filterItemList.add(new FilterItem("19", FilterPresets.FilterType.ACV_hummingbirds, 0, R.raw.hummingbirds));
        filterItemList.add(new FilterItem("20", FilterPresets.FilterType.ACV_kiss_kiss, 0, R.raw.kiss_kiss));
        filterItemList.add(new FilterItem("21", FilterPresets.FilterType.ACV_left_hand_blues, 0, R.raw.left_hand_blues));
        filterItemList.add(new FilterItem("22", FilterPresets.FilterType.ACV_light_parades, 0, R.raw.light_parades));
        filterItemList.add(new FilterItem("23", FilterPresets.FilterType.ACV_lullabye, 0, R.raw.lullabye));
        filterItemList.add(new FilterItem("24", FilterPresets.FilterType.ACV_midnight_hour, 0, R.raw.midnight_hour));
        filterItemList.add(new FilterItem("25", FilterPresets.FilterType.ACV_moth_wings, 0, R.raw.moth_wings));
        filterItemList.add(new FilterItem("26", FilterPresets.FilterType.ACV_old_postcards, 0, R.raw.old_postcards));
        filterItemList.add(new FilterItem("27", FilterPresets.FilterType.ACV_old_postcards_ii, 0, R.raw.old_postcards_ii));
        filterItemList.add(new FilterItem("28", FilterPresets.FilterType.ACV_peacock_feathers, 0, R.raw.peacock_feathers));
        filterItemList.add(new FilterItem("29", FilterPresets.FilterType.ACV_pistol, 0, R.raw.pistol));
        filterItemList.add(new FilterItem("30", FilterPresets.FilterType.ACV_ragdoll, 0, R.raw.ragdoll));
        filterItemList.add(new FilterItem("31", FilterPresets.FilterType.ACV_rivers_and_rain, 0, R.raw.rivers_and_rain));
        filterItemList.add(new FilterItem("32", FilterPresets.FilterType.ACV_rose_thorns_one, 0, R.raw.rose_thorns_one));
        filterItemList.add(new FilterItem("33", FilterPresets.FilterType.ACV_rose_thorns_two, 0, R.raw.rose_thorns_two));
        filterItemList.add(new FilterItem("34", FilterPresets.FilterType.ACV_set_you_free, 0, R.raw.set_you_free));
        filterItemList.add(new FilterItem("35", FilterPresets.FilterType.ACV_snow_white, 0, R.raw.snow_white));
        filterItemList.add(new FilterItem("36", FilterPresets.FilterType.ACV_sparks, 0, R.raw.sparks));
        filterItemList.add(new FilterItem("37", FilterPresets.FilterType.ACV_toes_in_the_ocean, 0, R.raw.toes_in_the_ocean));
        filterItemList.add(new FilterItem("38", FilterPresets.FilterType.ACV_twin_lungs, 0, R.raw.twin_lungs));
        filterItemList.add(new FilterItem("39", FilterPresets.FilterType.ACV_tz_curves_s, 0, R.raw.tz_curves_s));
        filterItemList.add(new FilterItem("40", FilterPresets.FilterType.ACV_wild_at_heart, 0, R.raw.wild_at_heart));
        filterItemList.add(new FilterItem("41", FilterPresets.FilterType.ACV_window_warmth, 0, R.raw.window_warmth));
        filterItemList.add(new FilterItem("42", FilterPresets.FilterType.ACV_daisyspell, 0, R.raw.daisyspell));
        filterItemList.add(new FilterItem("43", FilterPresets.FilterType.ACV_goldvase, 0, R.raw.goldvase));
        filterItemList.add(new FilterItem("44", FilterPresets.FilterType.ACV_lemonpell, 0, R.raw.lemonpell));
        filterItemList.add(new FilterItem("45", FilterPresets.FilterType.ACV_oldpoppy, 0, R.raw.oldpoppy));
        filterItemList.add(new FilterItem("46", FilterPresets.FilterType.ACV_ivorybow, 0, R.raw.ivorybow));


        // The list is a fresh ArrayList, so a caller can add, remove or reorder entries without
        // changing what later callers receive.
        return filterItemList;
    }
}
