/*
 * Checks AppLayer's static helpers against fixed inputs. It covers the failure and success tests
 * on 32-bit result codes, the all-bits flag test, and building typed items from an array of native
 * handles in order.
 */
package com.valrivio.fuzemeeting.applayer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valrivio.fuzemeeting.applayer.model.Alert;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppLayerTest {
    @Test
    public void failuresAreThe32BitCodesWithBothTopBitsSet() {
        assertTrue(AppLayer.isFailure(0xC0000001L));
        assertTrue(AppLayer.isFailure(0xFFFFFFFFL));
        assertFalse(AppLayer.isFailure(0));
        assertFalse(AppLayer.isFailure(0x80000000L));
        // a sign-extended int is not a failure
        assertFalse(AppLayer.isFailure((long) (int) 0xC0000001L));
        // This value has bit 30 clear, so even with bit 31 set it counts as success.
        assertTrue(AppLayer.isSuccess(0xBFFFFFFFL));
    }

    @Test
    public void flagsAreSetOnlyWhenAllTheirBitsAre() {
        assertTrue(AppLayer.isFlagSet(0b1011, 0b0011));
        // 0b1001 has bit 0 of the mask but not bit 1, so a partial match does not count as set.
        assertFalse(AppLayer.isFlagSet(0b1001, 0b0011));
    }

    @Test
    public void itemsAreBuiltFromHandlesInOrderAndFailuresDropped() {
        Alert[] alerts = AppLayer.getItemsFromHandles(new long[] {5, 7}, Alert.class);
        assertEquals(2, alerts.length);
        assertArrayEquals(new long[] {5, 7}, new long[] {alerts[0].handle(), alerts[1].handle()});
        // String has no constructor that takes the boxed handle: every item is dropped
        assertEquals(0, AppLayer.getItemsFromHandles(new long[] {5}, String.class).length);
    }
}
