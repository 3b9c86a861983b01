/*
 * Checks that the DrawableIds and LayoutIds tables hold the exact integer constants asserted for
 * two drawable names and two layout names.
 */
package app.resources;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ResourceIdsTest {

    @Test
    public void tablesGiveTheirConstants() {
        assertEquals(2131165191, DrawableIds.abc_action_bar_item_background_material);
        assertEquals(2131165194, DrawableIds.abc_btn_check_material_anim);
        assertEquals(2131492865, LayoutIds.abc_action_bar_up_container);
        assertEquals(2131492985, LayoutIds.support_simple_spinner_dropdown_item);
    }
}
