/*
 * When the class loads, builds an array indexed by enum ordinal that maps megabytes to 1, tiles to
 * 2 and any other constant to 0.
 */
package app.mapbox;

import com.mapbox.maps.TileCacheBudget;

/**
 * Ordinal lookup table used to switch over {@link TileCacheBudget.Type}.
 */
public abstract class TileCacheBudgetMapper {

  public static final int[] $SwitchMap$com$mapbox$maps$TileCacheBudget$Type;

  static {
    int[] mapping = new int[TileCacheBudget.Type.values().length];
    // If a constant is missing at run time, its NoSuchFieldError is swallowed and its entry stays
    // 0.
    try {
      mapping[TileCacheBudget.Type.TILE_CACHE_BUDGET_IN_MEGABYTES.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      mapping[TileCacheBudget.Type.TILE_CACHE_BUDGET_IN_TILES.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    $SwitchMap$com$mapbox$maps$TileCacheBudget$Type = mapping;
  }
}
