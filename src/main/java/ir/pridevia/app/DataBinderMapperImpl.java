/*
 * Turns a layout resource id plus an inflated root view into the binding object for one of twenty
 * layouts, and answers the reverse lookups. getDataBinder converts the resource id to a local
 * constant through INTERNAL_LAYOUT_ID_LOOKUP, reads the root view's tag, and builds the matching
 * binding only when the tag equals "layout/<name>_0" for that layout. getLayoutId runs the other
 * way, from such a tag to the resource id through InnerLayoutIdLookup, and convertBrIdToString
 * turns the variable ids from BR back into their names. The two tables, the switch cases and the
 * tag literals describe the same twenty layouts and have to be edited together.
 * collectDependencies hands back one further mapper from the data binding base adapters library.
 */
package ir.pridevia.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.pridevia.app.databinding.FragmentCupBindingImpl;
import ir.pridevia.app.databinding.FragmentCupPlayoffsBindingImpl;
import ir.pridevia.app.databinding.FragmentCupPlayoffsDetailBindingImpl;
import ir.pridevia.app.databinding.FragmentFootballBindingImpl;
import ir.pridevia.app.databinding.FragmentFootballMainBindingImpl;
import ir.pridevia.app.databinding.FragmentLeagueBindingImpl;
import ir.pridevia.app.databinding.FragmentLeagueFixturesBindingImpl;
import ir.pridevia.app.databinding.FragmentLeagueTableBindingImpl;
import ir.pridevia.app.databinding.FragmentLeagueTopsBindingImpl;
import ir.pridevia.app.databinding.FragmentWorldCupBindingImpl;
import ir.pridevia.app.databinding.FragmentWorldCupGroupBindingImpl;
import ir.pridevia.app.databinding.RowCupPlayoffsBindingImpl;
import ir.pridevia.app.databinding.RowLeagueFixtureGameBindingImpl;
import ir.pridevia.app.databinding.RowLeagueLoadingBindingImpl;
import ir.pridevia.app.databinding.RowLeagueTopBindingImpl;
import ir.pridevia.app.databinding.RowMatchHeaderBindingImpl;
import ir.pridevia.app.databinding.RowMatchLoadingBindingImpl;
import ir.pridevia.app.databinding.RowNewsAdBindingImpl;
import ir.pridevia.app.databinding.RowTourLoadingBindingImpl;
import ir.pridevia.app.databinding.RowWorldCupStandingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1, not 0, because SparseIntArray.get returns 0 for an absent key, so
   * the greater-than-zero test in getDataBinder reads 0 as a layout this mapper does not know.
   */
  private static final int LAYOUT_FRAGMENTCUP = 1;

  private static final int LAYOUT_FRAGMENTCUPPLAYOFFS = 2;

  private static final int LAYOUT_FRAGMENTCUPPLAYOFFSDETAIL = 3;

  private static final int LAYOUT_FRAGMENTFOOTBALL = 4;

  private static final int LAYOUT_FRAGMENTFOOTBALLMAIN = 5;

  private static final int LAYOUT_FRAGMENTLEAGUE = 6;

  private static final int LAYOUT_FRAGMENTLEAGUEFIXTURES = 7;

  private static final int LAYOUT_FRAGMENTLEAGUETABLE = 8;

  private static final int LAYOUT_FRAGMENTLEAGUETOPS = 9;

  private static final int LAYOUT_FRAGMENTWORLDCUP = 10;

  private static final int LAYOUT_FRAGMENTWORLDCUPGROUP = 11;

  private static final int LAYOUT_ROWCUPPLAYOFFS = 12;

  private static final int LAYOUT_ROWLEAGUEFIXTUREGAME = 13;

  private static final int LAYOUT_ROWLEAGUELOADING = 14;

  private static final int LAYOUT_ROWLEAGUETOP = 15;

  private static final int LAYOUT_ROWMATCHHEADER = 16;

  private static final int LAYOUT_ROWMATCHLOADING = 17;

  private static final int LAYOUT_ROWNEWSAD = 18;

  private static final int LAYOUT_ROWTOURLOADING = 19;

  private static final int LAYOUT_ROWWORLDCUPSTANDING = 20;

  /**
   * Keyed by R.layout resource id, valued by the local constants; the initial capacity of 20
   * equals the number of entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    // Every resource id here gets a distinct constant, and every constant has a case in the
    // single-view switch; a layout added here without a case would fall through that switch and
    // make getDataBinder return null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cup, LAYOUT_FRAGMENTCUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cup_playoffs, LAYOUT_FRAGMENTCUPPLAYOFFS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cup_playoffs_detail, LAYOUT_FRAGMENTCUPPLAYOFFSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_football, LAYOUT_FRAGMENTFOOTBALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_football_main, LAYOUT_FRAGMENTFOOTBALLMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_league, LAYOUT_FRAGMENTLEAGUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_league_fixtures, LAYOUT_FRAGMENTLEAGUEFIXTURES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_league_table, LAYOUT_FRAGMENTLEAGUETABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_league_tops, LAYOUT_FRAGMENTLEAGUETOPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_world_cup, LAYOUT_FRAGMENTWORLDCUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_world_cup_group, LAYOUT_FRAGMENTWORLDCUPGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_cup_playoffs, LAYOUT_ROWCUPPLAYOFFS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_league_fixture_game, LAYOUT_ROWLEAGUEFIXTUREGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_league_loading, LAYOUT_ROWLEAGUELOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_league_top, LAYOUT_ROWLEAGUETOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_match_header, LAYOUT_ROWMATCHHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_match_loading, LAYOUT_ROWMATCHLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_news_ad, LAYOUT_ROWNEWSAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_tour_loading, LAYOUT_ROWTOURLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_world_cup_standing, LAYOUT_ROWWORLDCUPSTANDING);
  }

  /**
   * Returns null when layoutId is not in the table, throws RuntimeException when the root view has
   * no tag, and throws IllegalArgumentException when the tag differs from the one expected for
   * that layout; otherwise returns a new binding for the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown id, such as one from a layout not listed in the static block, gives 0 here and
    // skips straight to the final return of null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong to this mapper, so views from other
      // layouts are never required to carry one.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTCUP: {
          // The literal's equals is called with the tag, so a tag that is not a String simply
          // fails the comparison instead of raising ClassCastException; a view inflated from
          // fragment_cup passes with the tag "layout/fragment_cup_0".
          if ("layout/fragment_cup_0".equals(tag)) {
            return new FragmentCupBindingImpl(component, view);
          }
          // A mismatch throws rather than returning null, and the message includes the tag
          // actually received so the wrong layout can be spotted.
          throw new IllegalArgumentException("The tag for fragment_cup is invalid. Received: " + tag);
        }
        // Each remaining case repeats the same pattern: one exact tag string, one binding class,
        // or an exception naming the layout.
        case  LAYOUT_FRAGMENTCUPPLAYOFFS: {
          if ("layout/fragment_cup_playoffs_0".equals(tag)) {
            return new FragmentCupPlayoffsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cup_playoffs is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCUPPLAYOFFSDETAIL: {
          if ("layout/fragment_cup_playoffs_detail_0".equals(tag)) {
            return new FragmentCupPlayoffsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cup_playoffs_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFOOTBALL: {
          if ("layout/fragment_football_0".equals(tag)) {
            return new FragmentFootballBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_football is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFOOTBALLMAIN: {
          if ("layout/fragment_football_main_0".equals(tag)) {
            return new FragmentFootballMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_football_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLEAGUE: {
          if ("layout/fragment_league_0".equals(tag)) {
            return new FragmentLeagueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_league is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLEAGUEFIXTURES: {
          if ("layout/fragment_league_fixtures_0".equals(tag)) {
            return new FragmentLeagueFixturesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_league_fixtures is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLEAGUETABLE: {
          if ("layout/fragment_league_table_0".equals(tag)) {
            return new FragmentLeagueTableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_league_table is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLEAGUETOPS: {
          if ("layout/fragment_league_tops_0".equals(tag)) {
            return new FragmentLeagueTopsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_league_tops is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWORLDCUP: {
          if ("layout/fragment_world_cup_0".equals(tag)) {
            return new FragmentWorldCupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_world_cup is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWORLDCUPGROUP: {
          if ("layout/fragment_world_cup_group_0".equals(tag)) {
            return new FragmentWorldCupGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_world_cup_group is invalid. Received: " + tag);
        }
        // Row layouts are handled in exactly the same way as the fragment layouts above; the tag
        // suffix is _0 for each of them too.
        case  LAYOUT_ROWCUPPLAYOFFS: {
          if ("layout/row_cup_playoffs_0".equals(tag)) {
            return new RowCupPlayoffsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_cup_playoffs is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWLEAGUEFIXTUREGAME: {
          if ("layout/row_league_fixture_game_0".equals(tag)) {
            return new RowLeagueFixtureGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_league_fixture_game is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWLEAGUELOADING: {
          if ("layout/row_league_loading_0".equals(tag)) {
            return new RowLeagueLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_league_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWLEAGUETOP: {
          if ("layout/row_league_top_0".equals(tag)) {
            return new RowLeagueTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_league_top is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWMATCHHEADER: {
          if ("layout/row_match_header_0".equals(tag)) {
            return new RowMatchHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_match_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWMATCHLOADING: {
          if ("layout/row_match_loading_0".equals(tag)) {
            return new RowMatchLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_match_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWNEWSAD: {
          if ("layout/row_news_ad_0".equals(tag)) {
            return new RowNewsAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_news_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWTOURLOADING: {
          if ("layout/row_tour_loading_0".equals(tag)) {
            return new RowTourLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_tour_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWWORLDCUPSTANDING: {
          if ("layout/row_world_cup_standing_0".equals(tag)) {
            return new RowWorldCupStandingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_world_cup_standing is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the id is absent from the table, since each of the twenty cases either
    // returns or throws.
    return null;
  }

  /**
   * The overload for a layout inflated into several root views: a null or empty array returns null
   * before any lookup, and only the tag of views[0] is checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // views[0] is dereferenced here without a null check, so the array's first element must be a
      // real view.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no cases in this switch, a known layout id with a tagged first view ends at the
      // return of null below, while an untagged first view still throws first.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * The inverse of the tag check: "layout/row_news_ad_0" yields R.layout.row_news_ad, while a null
   * or unrecognised tag yields 0, the same value the lookup table uses for an absent key.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check is needed because unboxing a missing Integer from the HashMap would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Ids 0 and 1 give "_all" and "item", matching the BR constants; any other id gives null from
   * SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The list has a capacity of one and holds just the base adapters mapper, built new on every
   * call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder class whose static table is built the first time convertBrIdToString reads
   * sKeys, following Java's rules for class initialisation.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // These keys and names must stay equal to the values declared in BR, or convertBrIdToString
      // returns a wrong name or null.
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
    }
  }

  /**
   * Built on the first getLayoutId call with a non-null tag; a null tag returns before this class
   * is touched.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

    static {
      // Each key is the same literal that getDataBinder compares against, so renaming a layout
      // means changing its string here, in the switch and in its error message.
      sKeys.put("layout/fragment_cup_0", R.layout.fragment_cup);
      sKeys.put("layout/fragment_cup_playoffs_0", R.layout.fragment_cup_playoffs);
      sKeys.put("layout/fragment_cup_playoffs_detail_0", R.layout.fragment_cup_playoffs_detail);
      sKeys.put("layout/fragment_football_0", R.layout.fragment_football);
      sKeys.put("layout/fragment_football_main_0", R.layout.fragment_football_main);
      sKeys.put("layout/fragment_league_0", R.layout.fragment_league);
      sKeys.put("layout/fragment_league_fixtures_0", R.layout.fragment_league_fixtures);
      sKeys.put("layout/fragment_league_table_0", R.layout.fragment_league_table);
      sKeys.put("layout/fragment_league_tops_0", R.layout.fragment_league_tops);
      sKeys.put("layout/fragment_world_cup_0", R.layout.fragment_world_cup);
      sKeys.put("layout/fragment_world_cup_group_0", R.layout.fragment_world_cup_group);
      sKeys.put("layout/row_cup_playoffs_0", R.layout.row_cup_playoffs);
      sKeys.put("layout/row_league_fixture_game_0", R.layout.row_league_fixture_game);
      sKeys.put("layout/row_league_loading_0", R.layout.row_league_loading);
      sKeys.put("layout/row_league_top_0", R.layout.row_league_top);
      sKeys.put("layout/row_match_header_0", R.layout.row_match_header);
      sKeys.put("layout/row_match_loading_0", R.layout.row_match_loading);
      sKeys.put("layout/row_news_ad_0", R.layout.row_news_ad);
      sKeys.put("layout/row_tour_loading_0", R.layout.row_tour_loading);
      sKeys.put("layout/row_world_cup_standing_0", R.layout.row_world_cup_standing);
    }
  }
}
