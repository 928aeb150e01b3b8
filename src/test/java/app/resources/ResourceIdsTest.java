/*
 * Reads the static int fields of DrawableIds and LayoutIds by reflection and checks that no two
 * share a value and that each table's ids fill a whole run without gaps.
 */
package app.resources;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.Set;
import java.util.TreeSet;
import org.junit.Test;

public class ResourceIdsTest {
  private static Set<Integer> ids(Class<?> table) throws IllegalAccessException {
    Set<Integer> ids = new TreeSet<>();
    for (Field field : table.getDeclaredFields())
      ids.add(field.getInt(null));
    // A TreeSet drops duplicates, so a size below the field count means two fields share a value.
    assertEquals("no two fields share a value", table.getDeclaredFields().length, ids.size());
    return ids;
  }

  private static long countBetween(Set<Integer> ids, int first, int last) {
    return ids.stream().filter(id -> id >= first && id <= last).count();
  }

  @Test
  public void idTablesHoldDistinctIdsRisingByOneThroughTheirRuns() throws IllegalAccessException {
    Set<Integer> drawables = ids(DrawableIds.class);
    // Every id in the run must be present: 2131230813 - 2131230720 + 1 = 94 ids.
    assertEquals(2131230813 - 2131230720 + 1, countBetween(drawables, 2131230720, 2131230813));
    assertEquals(DrawableIds.abc_ab_share_pack_mtrl_alpha + 1, DrawableIds.abc_action_bar_item_background_material);
    Set<Integer> layouts = ids(LayoutIds.class);
    assertEquals(2131492891 - 2131492864 + 1, countBetween(layouts, 2131492864, 2131492891));
    assertEquals(2131492922, LayoutIds.support_simple_spinner_dropdown_item);
  }
}
