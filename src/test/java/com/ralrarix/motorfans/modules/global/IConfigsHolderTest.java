/*
 * Checks IConfigsHolder.Helper.parseEntrance, which turns the server's entrance configs into the
 * app's entrance items through an id map and writes them into a target list.
 */
package com.ralrarix.motorfans.modules.global;

import static org.junit.Assert.assertEquals;

import com.ralrarix.motorfans.common.base.IntegerProvider;
import com.ralrarix.motorfans.modules.global.api.Configs;
import com.ralrarix.motorfans.modules.global.widget.EntranceItemVO2;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The configured entrance list shows the displayed entrances that the app knows, in the server's order. */
public class IConfigsHolderTest {

    @Test
    public void parseEntranceKeepsDisplayedKnownEntrancesInOrder() {
        EntranceItemVO2.Impl refuel = new EntranceItemVO2.Impl(1, new IntegerProvider(0), "refuel");
        EntranceItemVO2.Impl agency = new EntranceItemVO2.Impl(3, new IntegerProvider(0), "agency");
        EntranceItemVO2.Impl rescue = new EntranceItemVO2.Impl(4, new IntegerProvider(0), "rescue");
        Map<Integer, EntranceItemVO2.Impl> mapping = new HashMap<>();
        mapping.put(1, refuel);
        mapping.put(3, agency);
        mapping.put(4, rescue);
        List<EntranceItemVO2.Impl> target = new ArrayList<>(Arrays.asList(rescue));

        // Traced: id 3 is shown, giving agency; id 99 has no mapping and is dropped; id 4 is not
        // shown and is dropped; id 1 is shown, giving refuel. The target, which held rescue
        // beforehand, ends as exactly [agency, refuel], so its earlier content does not survive.
        IConfigsHolder.Helper.parseEntrance(mapping, Arrays.asList(
                new Configs.Entrance(3, true),
                new Configs.Entrance(99, true),
                new Configs.Entrance(4, false),
                new Configs.Entrance(1, true)), target);

        assertEquals(Arrays.asList(agency, refuel), target);
    }
}
